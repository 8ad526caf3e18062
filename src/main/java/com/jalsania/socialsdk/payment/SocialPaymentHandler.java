/*
 * Base class for a payment provider: it holds the caller's params Bundle and is driven by the
 * entry activity through setListener, startPay or continuePay, and stop.
 */
package com.jalsania.socialsdk.payment;

import android.app.Activity;
import android.os.Bundle;

import com.jalsania.socialsdk.entity.SocialPaymentResponse;

import rx.subscriptions.CompositeSubscription;

public abstract class SocialPaymentHandler {

    protected SocialPaymentSDK.OnPaymentListener mListener;
    protected CompositeSubscription mSubscriptions = new CompositeSubscription();
    protected Bundle mParams;

    public SocialPaymentHandler(Bundle params) {
        mParams = params;
    }

    public void setListener(SocialPaymentSDK.OnPaymentListener listener) {
        mListener = listener;
    }

    abstract public void startPay(Activity activity);

    abstract public void continuePay(Activity activity);

    abstract protected void handleResponse(SocialPaymentResponse response);

    public void stop() {
        // clear() unsubscribes pending work while keeping the set reusable, and the listener is
        // dropped along with it.
        mSubscriptions.clear();
        mListener = null;
    }

}

/*
 * Base class for a login provider: the entry activity sets a listener, calls startLogin or
 * continueLogin, and calls stop on destroy.
 */
package com.jalsania.socialsdk.login;

import android.app.Activity;

import com.jalsania.socialsdk.entity.SocialLoginResponse;

import rx.subscriptions.CompositeSubscription;

public abstract class SocialLoginHandler {

    protected SocialLoginSDK.SocialLoginListener mListener;
    protected CompositeSubscription mSubscriptions = new CompositeSubscription();

    public void setListener(SocialLoginSDK.SocialLoginListener listener) {
        mListener = listener;
    }

    abstract public void startLogin(Activity activity);

    abstract public void continueLogin(Activity activity);

    abstract protected void handleLoginResponse(SocialLoginResponse response);

    public void stop() {
        // clear() unsubscribes current work but leaves the set reusable, and nulling the listener
        // drops the reference to the finished activity.
        mSubscriptions.clear();
        mListener = null;
    }

}

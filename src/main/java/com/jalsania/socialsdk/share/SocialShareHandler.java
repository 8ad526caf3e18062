/*
 * Base for per-platform share handlers: the entry activity sets a listener, then calls startShare
 * on first creation or continueShare after re-creation, and subclasses report results through
 * mListener. stop() clears the subscriptions and drops the listener.
 */
package com.jalsania.socialsdk.share;

import android.app.Activity;

import com.jalsania.socialsdk.entity.SocialShareResponse;

import rx.subscriptions.CompositeSubscription;

public abstract class SocialShareHandler {

    protected SocialShareSDK.SocialShareListener mListener;
    protected CompositeSubscription mSubscriptions = new CompositeSubscription();

    public abstract void startShare(Activity activity);

    public abstract void continueShare(Activity activity);

    protected abstract void handleResponse(SocialShareResponse response);

    public void setListener(SocialShareSDK.SocialShareListener listener) {
        mListener = listener;
    }

    public void stop() {
        mSubscriptions.clear();
        mListener = null;
    }
}

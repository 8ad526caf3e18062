/*
 * Sends and verifies registration text codes through RegisterRepository, running each call on the
 * io scheduler and delivering results on the ui scheduler. Each outcome becomes a call on the
 * View. A sent code shows a toast and starts the countdown, and selected failure codes stop the
 * countdown and bring up or refresh the image captcha. A verified code moves to the next page. All
 * subscriptions collect in one CompositeSubscription, which unsubscribe clears.
 */
package com.jalsania.hushuo.user.register;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.config.ConfigManager;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.RegisterRepository;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.util.MD5Util;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RegisterByPhoneNumberInputCaptchaPresenter implements RegisterByPhoneNumberInputCaptchaContract.Presenter {
    @NonNull
    private RegisterByPhoneNumberInputCaptchaContract.View mView;
    @NonNull
    private RegisterRepository mRepository;
    @NonNull
    private CompositeSubscription mSubscription;

    public RegisterByPhoneNumberInputCaptchaPresenter(@NonNull RegisterByPhoneNumberInputCaptchaContract.View view, @NonNull RegisterRepository repository) {
        mView = view;
        mRepository = repository;
        mSubscription = new CompositeSubscription();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes everything held but leaves the composite usable, so requests made
        // after unsubscribe are still added and run.
        mSubscription.clear();
    }

    @Override
    public void requestMsgCaptcha(@NonNull final String phoneNumber, @NonNull final String imageCaptcha, final boolean isDebug) {
        // The same timestamp goes into both the request and the signature.
        final long timeStamp = System.currentTimeMillis();
        Subscription subscription = mRepository.requestMsgCaptcha(phoneNumber, timeStamp, imageCaptcha, generateSign(phoneNumber, imageCaptcha, timeStamp))
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<String>(mView) {
                    @Override
                    public void onError(Throwable error) {
                        mView.showNetError();
                    }

                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable String msgCaptcha) {
                        // The code is shown only when the flag is set and the server returned one;
                        // the resend notice and the countdown follow either way.
                        if (msgCaptcha != null && isDebug) {
                            mView.toastMsgCaptchaForDebug(msgCaptcha);
                        }
                        mView.showMsgCaptchaHasResend();
                        mView.startCountDown();
                    }

                    @Override
                    protected void onFailure(int code, @Nullable Popup popup, @Nullable String data) {
                        // Default failure handling runs first. Code -10006 then stops the
                        // countdown and reveals the image captcha, and -10004 stops it and loads a
                        // new image; other codes get only the default handling.
                        super.onFailure(code, popup, data);
                        if (-10006 == code) {
                            mView.stopCountDown();
                            mView.showImageCaptcha();
                            mView.refreshImageCaptcha();
                        } else if (-10004 == code) {
                            mView.stopCountDown();
                            mView.refreshImageCaptcha();
                        }
                    }
                });
        mSubscription.add(subscription);
    }

    /**
     * The signature is the MD5 of the configured "paramSignKey", the timestamp, the image captcha
     * and the phone number, concatenated in that order; a different order gives a different
     * signature.
     */
    private String generateSign(@NonNull String phoneNumber, @NonNull String imageCaptcha, long timeStamp) {
        String key = ConfigManager.getInstance().getConfig("paramSignKey", String.class, "");
        return MD5Util.encode(key + timeStamp + imageCaptcha + phoneNumber);
    }

    @Override
    public void verifyMsgCaptcha(@NonNull String phoneNumber, @NonNull String msgCaptcha) {
        // The repository takes the code first and the phone number second. Only success is handled
        // here; failure responses fall to NetSubscriber's own handling.
        Subscription subscription = mRepository.verifyMsgCaptcha(msgCaptcha, phoneNumber)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<Object>(mView) {
                    @Override
                    public void onError(Throwable error) {
                        mView.showNetError();
                    }

                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable Object data) {
                        mView.nextPage();
                    }
                });
        mSubscription.add(subscription);
    }
}

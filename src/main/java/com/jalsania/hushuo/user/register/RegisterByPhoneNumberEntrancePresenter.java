/*
 * Validates phone numbers locally and issues the two network calls of the phone registration entry
 * screen: the already-registered check and the SMS code request. The check's success calls
 * onPhoneNumberVerifyPass, which in the view triggers requestMsgCaptcha; that request is signed
 * from a config key, timestamp, image captcha and number, and its success advances the view while
 * two failure codes reveal or refresh the image captcha. All requests run on the IO scheduler,
 * report on the UI scheduler and are held in one CompositeSubscription cleared by unsubscribe.
 */
package com.jalsania.hushuo.user.register;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.config.ConfigManager;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.RegisterRepository;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.util.MD5Util;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RegisterByPhoneNumberEntrancePresenter implements RegisterByPhoneNumberEntranceContract.Presenter {
    @NonNull
    private RegisterByPhoneNumberEntranceContract.View mView;
    @NonNull
    private RegisterRepository mRepository;
    /**
     * Collects both kinds of request; clear() in unsubscribe cancels them but keeps the composite
     * reusable for later calls.
     */
    @NonNull
    private CompositeSubscription mSubscription;

    public RegisterByPhoneNumberEntrancePresenter(@NonNull RegisterByPhoneNumberEntranceContract.View view, @NonNull RegisterRepository registerRepository) {
        this.mView = view;
        this.mRepository = registerRepository;
        mSubscription = new CompositeSubscription();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mSubscription.clear();
    }

    /**
     * 验证手机格式是否正确
     */
    @Override
    public boolean verifyPhoneNumberFormat(@Nullable String inputPhoneNumber) {
        // Null or empty input returns false before the pattern runs, so trim is never called on
        // null.
        if (TextUtils.isEmpty(inputPhoneNumber)) {
            return false;
        }
        // matches() requires the whole trimmed string to fit: a 1 followed by exactly ten digits.
        // "12345678901" passes, while "1234567890" (ten digits) and "+8612345678901" fail.
        Pattern pattern = Pattern.compile("1[0-9]{10}");
        Matcher matcher = pattern.matcher(inputPhoneNumber.trim());
        return matcher.matches();
    }

    @Override
    public void verifyPhoneNumberRegistered(@NonNull String inputPhoneNumber) {
        Subscription subscription = mRepository.verifyPhoneNumberRegistered(inputPhoneNumber)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<Object>(mView) {
                    @Override
                    public void onError(Throwable e) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                        mView.showNetError();
                    }

                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable Object data) {
                        // Any success advances, whatever its code or data; failures fall to
                        // NetSubscriber's own onFailure because it is not overridden here.
                        mView.onPhoneNumberVerifyPass();
                    }
                });
        mSubscription.add(subscription);
    }

    @Override
    public void requestMsgCaptcha(@NonNull String phoneNumber, @NonNull String imageCaptcha, boolean debug) {
        long timeStamp = System.currentTimeMillis();
        // The repository receives number, timestamp, captcha and signature, and the same timestamp
        // value goes into the signature.
        Subscription subscription = mRepository.requestMsgCaptcha(phoneNumber, timeStamp, imageCaptcha, generateSign(phoneNumber, imageCaptcha, timeStamp))
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<String>(mView) {

                    @Override
                    public void onError(Throwable e) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                        mView.showNetError();
                    }

                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable String data) {
                        // The debug toast needs both a returned code and debug true; nextPage runs
                        // after every success, even with no data.
                        if (data != null) {
                            if (debug) {
                                mView.toastMsgCaptchaForDebug(data);
                            }
                        }
                        mView.nextPage();
                    }

                    @Override
                    protected void onFailure(int code, @Nullable Popup popup, @Nullable String data) {
                        // The base handling runs first; the code checks below only add captcha
                        // actions on top of it.
                        super.onFailure(code, popup, data);
                        // -10006: an image captcha is required; -10004: the image captcha was rejected
                        if (-10006 == code) {
                            mView.showImageCaptcha();
                            mView.refreshCaptcha();
                        } else if (-10004 == code) {
                            mView.refreshCaptcha();
                        }
                    }
                });
        mSubscription.add(subscription);
    }

    private String generateSign(@NonNull String phoneNumber, @NonNull String imageCaptcha, long timeStamp) {
        // Hashes key + timestamp + captcha + number in that order; with timestamp 123, captcha
        // "x7k2" and number "12345678901" the input is key + "123" + "x7k2" + "12345678901".
        // Changing the order changes the digest.
        String paramSignKey = ConfigManager.getInstance().getConfig("paramSignKey", String.class, "");
        return MD5Util.encode(paramSignKey + timeStamp + imageCaptcha + phoneNumber);
    }
}

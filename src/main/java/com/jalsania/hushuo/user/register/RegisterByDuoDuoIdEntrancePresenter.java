/*
 * Sends the DuoDuo ID registration request and, on success, loads the new user's profile before
 * telling the view to move on. register hashes the password with MD5, signs the request from a
 * config key plus timestamp, captcha and digest, and runs it on the IO scheduler with results
 * delivered on the UI scheduler. A successful result marks the user logged in and chains into
 * queryUserInfo, whose success stores the profile and calls nextPage with the ID. Both requests go
 * into one CompositeSubscription that unsubscribe clears.
 */
package com.jalsania.hushuo.user.register;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.config.ConfigManager;
import com.jalsania.hushuo.data.entity.RegisterByDuoDuoIdResult;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.RegisterRepository;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.util.MD5Util;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RegisterByDuoDuoIdEntrancePresenter implements RegisterByDuoDuoIdEntranceContract.Presenter {
    @NonNull
    private RegisterByDuoDuoIdEntranceContract.View mView;
    @NonNull
    private RegisterRepository mRepository;
    /**
     * Holds every in-flight request; clear() unsubscribes them but leaves the composite usable, so
     * requests made after a pause and resume can still be added.
     */
    @NonNull
    private CompositeSubscription mSubscription;

    public RegisterByDuoDuoIdEntrancePresenter(@NonNull RegisterByDuoDuoIdEntranceContract.View view, @NonNull RegisterRepository registerRepository) {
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

    @Override
    public boolean verityPassword(@NonNull String inputPassword, int minLength, int maxLength) {
        // Both bounds are inclusive: with min 6 and max 16, lengths 6 and 16 pass while 5 and 17
        // fail.
        return inputPassword.length() >= minLength && inputPassword.length() <= maxLength ? true : false;
    }

    @Override
    public void register(@NonNull String password, @NonNull String imageCaptcha) {
        long timeStamp = System.currentTimeMillis();
        // Only the MD5 digest of the password is sent, and the same digest feeds the signature.
        String passworkEncoded = MD5Util.encode(password);
        Subscription subscription = mRepository.registerByDuoDuoId(passworkEncoded, imageCaptcha, timeStamp, generateSign(passworkEncoded, imageCaptcha, timeStamp))
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<RegisterByDuoDuoIdResult>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable RegisterByDuoDuoIdResult data) {
                        // A success that carries no data neither logs in nor advances the view.
                        if (data != null) {
                            UserService.getInstance().didLogin(data.userId, false);
                            queryUserInfo(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, @Nullable Popup popup, @Nullable RegisterByDuoDuoIdResult data) {
                        // The base class handling runs before the captcha refresh below.
                        super.onFailure(code, popup, data);
                        // image captcha rejected, load a new one
                        if (-10004 == code) {
                            mView.refreshCaptcha();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                        // Transport errors are logged and shown as the network-error snackbar; the
                        // captcha is not refreshed on this path.
                        mView.showNetError();
                    }
                });
        mSubscription.add(subscription);
    }

    /**
     * Concatenates key, timestamp, captcha and password digest in that order and hashes the
     * result; e.g. timestamp 123 and captcha "x7k2" hash key + "123" + "x7k2" + digest. The
     * timestamp passed to the repository is the same value, read once in register.
     */
    private String generateSign(@NonNull String passworkEncoded, @NonNull String imageCaptcha, long timeStamp) {
        String paramSignKey = ConfigManager.getInstance().getConfig("paramSignKey", String.class, "");
        return MD5Util.encode(paramSignKey + timeStamp + imageCaptcha + passworkEncoded);
    }

    private void queryUserInfo(@NonNull RegisterByDuoDuoIdResult registerByDuoDuoIdResult) {
        Subscription subscription = mRepository.queryUserInfo(registerByDuoDuoIdResult.userId)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<UserInfo>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable UserInfo data) {
                        if (data != null) {
                            UserService.getInstance().recordUserInfo(data);
                            // Login is recorded a second time, now with the userId from the
                            // fetched profile, after the profile is stored.
                            UserService.getInstance().didLogin(data.userId, false);
                            // The ID handed to the view comes from the registration result, not
                            // from the profile, converted with String.valueOf.
                            mView.nextPage(String.valueOf(registerByDuoDuoIdResult.ddId));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                        mView.showNetError();
                    }
                });
        mSubscription.add(subscription);
    }
}

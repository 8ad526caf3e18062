/*
 * Registers a phone account and then loads its user info, each call running on the io scheduler
 * with results on the ui scheduler. A successful register passes the returned id to UserService
 * and starts queryUserInfo. That query records the info, marks the login with its userId and calls
 * nextPage. Both requests join one CompositeSubscription, so unsubscribe drops whichever one is
 * pending.
 */
package com.jalsania.hushuo.user.register;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.RegisterRepository;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.util.MD5Util;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RegisterByPhonePasswordPresenter implements RegisterByPhoneNumberPasswordContract.Presenter {
    @NonNull
    private RegisterByPhoneNumberPasswordContract.View mView;
    @NonNull
    private RegisterRepository mRepository;
    @NonNull
    private CompositeSubscription mSubscription;

    public RegisterByPhonePasswordPresenter(@NonNull RegisterByPhoneNumberPasswordContract.View view, @NonNull RegisterRepository repository) {
        mView = view;
        mRepository = repository;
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
    public void verityPassword(@NonNull String inputPassword, int minLength, int maxLength) {
        // Bounds are inclusive: with a minimum of 6 and a maximum of 16, lengths 5 and 17 disable
        // Next, while 6 and 16 enable it.
        if (inputPassword.length() >= minLength && inputPassword.length() <= maxLength) {
            mView.setNextButtonEnable(true);
        } else {
            mView.setNextButtonEnable(false);
        }
    }

    @Override
    public void register(@NonNull String phoneNumber, @NonNull String password, @NonNull String msgCaptcha) {
        // Only the MD5 hash of the password is passed to the repository.
        String encryptedPassword = MD5Util.encode(password);
        Subscription subscription = mRepository.registerByPhoneNumber(phoneNumber, encryptedPassword, msgCaptcha)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<Long>(mView) {
                    @Override
                    public void onError(Throwable error) {
                        mView.showNetError();
                    }

                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable Long data) {
                        // A success with no id does nothing further and leaves the user on the
                        // password screen.
                        if (data != null) {
                            UserService.getInstance().didLogin(data, false);
                            queryUserInfo(data);
                        }
                    }
                });
        mSubscription.add(subscription);
    }

    /**
     * Runs only after registration succeeds with an id. Only a non-null result records the info
     * and advances, so a success without data leaves the screen as it is.
     */
    private void queryUserInfo(@NonNull Long data) {
        Subscription subscription = mRepository.queryUserInfo(data)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<UserInfo>(mView) {
                    @Override
                    public void onError(Throwable error) {
                        mView.showNetError();
                    }

                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable UserInfo data) {
                        if (data != null) {
                            UserService.getInstance().recordUserInfo(data);
                            UserService.getInstance().didLogin(data.userId, false);
                            mView.nextPage();
                        }
                    }
                });
        mSubscription.add(subscription);
    }
}

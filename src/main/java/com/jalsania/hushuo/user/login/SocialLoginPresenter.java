/*
 * Exchanges a WeChat code, or a QQ openid and access token, for a UserInfo through
 * LoginRepository, with the work on the io scheduler and the results on the ui scheduler. On a
 * success with data it stores the user, marks them logged in and records login history, which the
 * login dialog reads later. Every other outcome reports onLoginFailed. setView must be called
 * before either login method, because the subscribers call back through mView. Each request is
 * kept in a CompositeSubscription so unsubscribe can cancel it.
 */
package com.jalsania.hushuo.user.login;

import android.support.annotation.Nullable;

import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.LoginRepository;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SocialLoginPresenter implements LoginContract.ISocialLoginPresenter {
    private LoginRepository mLoginRepository;
    private CompositeSubscription mSubscriptions;
    private LoginContract.ISocialLoginView mView;

    public SocialLoginPresenter(LoginRepository loginRepository) {
        mLoginRepository = loginRepository;
        // One composite holds every request this presenter starts, so one clear cancels them all.
        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear, unlike unsubscribe, leaves the composite usable, so later logins can still be
        // added.
        mSubscriptions.clear();
    }

    @Override
    public void setView(LoginContract.ISocialLoginView view) {
        mView = view;
    }

    /**
     * 通过微信登录
     *
     * Generate user's login info by wechat login.
     *
     * @param authKey code
     */
    @Override
    public void loginByWechat(String authKey) {
        generateUserByWechat(authKey);
    }

    /**
     * 通过QQ登录
     *
     * Generate user's login info by QQ login.
     *
     * @param accessToken access token
     * @param authKey     openid
     */
    @Override
    public void loginByQQ(String authKey, String accessToken) {
        generateUserByQQ(authKey, accessToken);
    }

    private void generateUserByWechat(String authCode) {
        Subscription subscription = mLoginRepository.loginByWechatCode(authCode)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<UserInfo>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable UserInfo data) {
                        if (data != null) {
                            UserService.getInstance().recordUserInfo(data);
                            UserService.getInstance().didLogin(data.userId, true);
                            // Type 3 marks WeChat, so the history dialog next offers WeChat as the
                            // last method and hides its separate button.
                            LoginHistoryRecorder.recordLoginInfo(3, data.socialName, data.socialAvatar);
                            mView.onLoginSuccess();
                        } else {
                            // A success with no data is treated as a failure. The empty message
                            // means the caller shows nothing.
                            mView.onLoginFailed("");
                        }
                    }

                    @Override
                    protected void onFailure(int code, @Nullable Popup popup, @Nullable UserInfo data) {
                        // A server-reported failure also sends an empty message, so nothing is
                        // shown to the user.
                        mView.onLoginFailed("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a thrown error carries text, which the dialog passes to T.show.
                        mView.onLoginFailed("使用微信登录失败，请重新尝试！");
                    }
                });
        // Tracked so the activity's onDestroy can cancel it through unsubscribe.
        mSubscriptions.add(subscription);
    }

    private void generateUserByQQ(String authCode, String accessToken) {
        Subscription subscription = mLoginRepository.loginByQQ(authCode, accessToken)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<UserInfo>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable UserInfo data) {
                        if (data != null) {
                            UserService.getInstance().recordUserInfo(data);
                            UserService.getInstance().didLogin(data.userId, true);
                            // Type 2 marks QQ in the login history, matching the QQ case in the
                            // dialog.
                            LoginHistoryRecorder.recordLoginInfo(2, data.socialName, data.socialAvatar);
                            mView.onLoginSuccess();
                        } else {
                            mView.onLoginFailed("");
                        }
                    }

                    @Override
                    protected void onFailure(int code, @Nullable Popup popup, @Nullable UserInfo data) {
                        mView.onLoginFailed("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a thrown error carries text; failures from the server and null data
                        // send an empty message, as in the WeChat path.
                        mView.onLoginFailed("使用QQ登录失败，请重新尝试！");
                    }
                });
        mSubscriptions.add(subscription);
    }
}

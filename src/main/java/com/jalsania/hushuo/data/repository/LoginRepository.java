/*
 * Login-side data access that mostly forwards one call to a remote login source, a local login
 * source or a user source, and returns that source's Observable unchanged. Only the three-argument
 * constructor sets the local source, which handles stored login records. The two social-login
 * methods chain two remote calls: first the platform login, then a user-info query by the returned
 * user id. They merge the platform nickname and avatar into the emitted user info. Each inner
 * subscription is added to the downstream subscriber, so unsubscribing downstream reaches the
 * running requests.
 */
package com.jalsania.hushuo.data.repository;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.data.entity.LoginRecord;
import com.jalsania.hushuo.data.entity.SocialLoginResult;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.LoginDataSource;
import com.jalsania.hushuo.data.source.UserDataSource;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class LoginRepository {

    /**
     * Source for captcha, password login, password change and both social logins; every remote
     * login call in this class goes through it.
     */
    private LoginDataSource mLoginRemoteDataSource;
    /**
     * Source for stored login records; stays null under the two-argument constructor, so
     * queryLocalRecords, saveLocalRecords and deleteLocalRecords then throw NullPointerException.
     */
    private LoginDataSource mLoginLocalDataSource;
    /**
     * Source used by queryUserInfo and by the second step of both social logins.
     */
    private UserDataSource mUserDataSource;

    public LoginRepository(@NonNull LoginDataSource loginRemoteDataSource,
                           @NonNull LoginDataSource loginLocalDataSource,
                           @NonNull UserDataSource userDataSource) {
        mLoginRemoteDataSource = loginRemoteDataSource;
        mLoginLocalDataSource = loginLocalDataSource;
        mUserDataSource = userDataSource;
    }

    /**
     * Leaves the local source unset; use it only where login records are never read, saved or
     * deleted.
     */
    public LoginRepository(@NonNull LoginDataSource loginRemoteDataSource,
                           @NonNull UserDataSource userDataSource) {
        mLoginRemoteDataSource = loginRemoteDataSource;
        mUserDataSource = userDataSource;
    }

    /**
     * Same as the three-argument constructor; each call builds a new repository, nothing is
     * cached.
     */
    public static LoginRepository newInstance(@NonNull LoginDataSource loginRemoteDataSource,
                                              @NonNull LoginDataSource loginLocalDataSource,
                                              @NonNull UserDataSource userDataSource) {
        return new LoginRepository(loginRemoteDataSource, loginLocalDataSource, userDataSource);
    }

    public static LoginRepository newInstance(@NonNull LoginDataSource loginRemoteDataSource,
                                              @NonNull UserDataSource userDataSource) {
        return new LoginRepository(loginRemoteDataSource, userDataSource);
    }

    /**
     * All four values are forwarded as given; timeStamp and sign are not computed or checked here,
     * so the caller supplies both.
     */
    public Observable<NetResult<String>> requestMsgCaptcha(@NonNull String phoneNumber,
                                                            long timeStamp,
                                                            @NonNull String imageCaptcha,
                                                            @NonNull String sign) {
        return mLoginRemoteDataSource.requestMsgCaptcha(phoneNumber, timeStamp, imageCaptcha, sign);
    }

    public Observable<NetResult<Object>> verifyMsgCaptcha(@NonNull String msgCaptcha, @NonNull String phoneNumber) {
        return mLoginRemoteDataSource.verifyMsgCaptcha(msgCaptcha, phoneNumber);
    }

    public Observable<NetResult<Long>> loginByDuoDUo(@NonNull String account,
                                                     @NonNull String encryptedPassword,
                                                     @NonNull String msgCaptcha) {
        return mLoginRemoteDataSource.loginByDuoDUo(account, encryptedPassword, msgCaptcha);
    }

    /**
     * Chooses the route from the flag: true sends the same three arguments to loginByPhone, false
     * to loginByDuoDUo; either way the remote source's Observable comes back unchanged.
     */
    public Observable<NetResult<Long>> login(boolean loginByPhoneNumber, @NonNull String account,
                            @NonNull String encryptedPassword, @NonNull String msgCaptcha) {
        return loginByPhoneNumber ? loginByPhone(account, encryptedPassword, msgCaptcha)
                : loginByDuoDUo(account, encryptedPassword, msgCaptcha);
    }

    public Observable<NetResult<Long>> loginByPhone(@NonNull String account,
                                                    @NonNull String encryptedPassword,
                                                    @NonNull String msgCaptcha) {
        return mLoginRemoteDataSource.loginByPhone(account, encryptedPassword, msgCaptcha);
    }

    public Observable<NetResult<Long>> modifyPassword(@NonNull String phoneNumber, @NonNull String encryptedPassword,
                                                @NonNull String msgCaptcha) {
        return mLoginRemoteDataSource.modifyPassword(phoneNumber, encryptedPassword, msgCaptcha);
    }

    public Observable<NetResult<UserInfo>> queryUserInfo(long userId) {
        return mUserDataSource.queryUserInfo(userId);
    }

    /**
     * Reads through the local source, so it needs the three-argument constructor.
     */
    public Observable<List<LoginRecord>> queryLocalRecords(int source) {
        return mLoginLocalDataSource.queryLocalRecords(source);
    }

    /**
     * An IOException from the local source propagates to the caller directly rather than becoming
     * an Observable error.
     */
    public void saveLocalRecords(@NonNull List<LoginRecord> list) throws IOException {
        mLoginLocalDataSource.saveLocalRecords(list);
    }

    public void deleteLocalRecords(int source, List<LoginRecord> list) throws IOException {
        mLoginLocalDataSource.deleteLocalRecords(source, list);
    }

    /**
     * Emits one NetResult<UserInfo>. When the WeChat code login returns a user id, the result is
     * that user's info with the social nickname and avatar copied in. Otherwise it is a result
     * with null data carrying the login's code and popups. Nothing runs until subscription, since
     * the work sits in the OnSubscribe.
     */
    public Observable<NetResult<UserInfo>> loginByWechatCode(@NonNull String wechatCode) {
        return Observable.create(new Observable.OnSubscribe<NetResult<UserInfo>>() {
            @Override
            public void call(final Subscriber<? super NetResult<UserInfo>> subscriber) {
                // The login request is subscribed on the io scheduler and its Subscription is
                // added to the downstream subscriber, so an unsubscribe downstream cancels it.
                subscriber.add(mLoginRemoteDataSource.loginByWechatCode(wechatCode).subscribeOn(SchedulerProvider.getInstance().io())
                        .subscribe(new Subscriber<NetResult<SocialLoginResult>>() {
                            // Completion of the login stream is not forwarded; downstream
                            // completion comes from the user-info query or from the fallback
                            // branch below.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // The error reaches RxJavaErrorLogger's aspect before it is passed
                                // downstream.
                                RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                                subscriber.onError(e);
                            }

                            @Override
                            public void onNext(NetResult<SocialLoginResult> socialLoginNetResult) {
                                // Both the response body and its user id must be present to look
                                // the user up; either being null sends control to the fallback
                                // branch.
                                if (socialLoginNetResult.data != null && socialLoginNetResult.data.userId != null) {
                                    // Copied into final locals so the inner subscriber can read
                                    // them after this onNext has returned.
                                    final String socialNickName = socialLoginNetResult.data.nickName;
                                    final String socialAvatar = socialLoginNetResult.data.avatar;
                                    // Second request, also on the io scheduler and also tied to
                                    // the downstream subscriber; its completion and errors are the
                                    // ones forwarded downstream.
                                    subscriber.add(mUserDataSource.queryUserInfo(socialLoginNetResult.data.userId)
                                            .subscribeOn(SchedulerProvider.getInstance().io())
                                            .subscribe(new Subscriber<NetResult<UserInfo>>() {
                                                @Override
                                                public void onCompleted() {
                                                    subscriber.onCompleted();                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                                                    subscriber.onError(e);
                                                }

                                                @Override
                                                public void onNext(NetResult<UserInfo> userInfoNetResult) {
                                                    // With null data the result is passed on unchanged,
                                                    // without the social fields.
                                                    if (userInfoNetResult.data != null) {
                                                        userInfoNetResult.data.socialName = socialNickName;
                                                        userInfoNetResult.data.socialAvatar = socialAvatar;
                                                    }

                                                    subscriber.onNext(userInfoNetResult);
                                                }
                                            }));
                                } else {
                                    // Fallback result with null data plus the login's code and
                                    // popups. For example, a response whose data has no userId
                                    // arrives downstream as one result with that code and null
                                    // data, followed by onCompleted.
                                    NetResult<UserInfo> userInfoNetResult = new NetResult<>();
                                    userInfoNetResult.data = null;
                                    userInfoNetResult.code = socialLoginNetResult.code;
                                    userInfoNetResult.popups = socialLoginNetResult.popups;
                                    subscriber.onNext(userInfoNetResult);
                                    subscriber.onCompleted();
                                }
                            }
                        }));
            }
        });
    }

    /**
     * Same two-step flow as loginByWechatCode, with openId and accessToken as the first request;
     * errors, completion and the fallback result behave identically.
     */
    public Observable<NetResult<UserInfo>> loginByQQ(@NonNull final String openId, @NonNull final String accessToken) {
        return Observable.create(new Observable.OnSubscribe<NetResult<UserInfo>>() {
            @Override
            public void call(final Subscriber<? super NetResult<UserInfo>> subscriber) {
                // Subscribed on the io scheduler and tied to the downstream subscriber's lifetime.
                subscriber.add(mLoginRemoteDataSource.loginByQQ(openId, accessToken).subscribeOn(SchedulerProvider.getInstance().io())
                        .subscribe(new Subscriber<NetResult<SocialLoginResult>>() {
                            // Ignored as in loginByWechatCode; completion arrives from the inner
                            // query or the fallback.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                                subscriber.onError(e);
                            }

                            @Override
                            public void onNext(NetResult<SocialLoginResult> socialLoginNetResult) {
                                // A null body or a null user id skips the user-info request.
                                if (socialLoginNetResult.data != null && socialLoginNetResult.data.userId != null) {
                                    final String socialNickName = socialLoginNetResult.data.nickName;
                                    final String socialAvatar = socialLoginNetResult.data.avatar;
                                    subscriber.add(mUserDataSource.queryUserInfo(socialLoginNetResult.data.userId)
                                            .subscribeOn(SchedulerProvider.getInstance().io())
                                            .subscribe(new Subscriber<NetResult<UserInfo>>() {
                                                @Override
                                                public void onCompleted() {
                                                    subscriber.onCompleted();
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                                                    subscriber.onError(e);
                                                }

                                                @Override
                                                public void onNext(NetResult<UserInfo> userInfoNetResult) {
                                                    if (userInfoNetResult.data != null) {
                                                        // The social nickname and avatar overwrite
                                                        // socialName and socialAvatar on the fetched user
                                                        // info.
                                                        userInfoNetResult.data.socialName = socialNickName;
                                                        userInfoNetResult.data.socialAvatar = socialAvatar;
                                                    }

                                                    subscriber.onNext(userInfoNetResult);
                                                }
                                            }));
                                } else {
                                    // Null data with the login's code and popups, emitted once and
                                    // then completed.
                                    NetResult<UserInfo> userInfoNetResult = new NetResult<>();
                                    userInfoNetResult.data = null;
                                    userInfoNetResult.code = socialLoginNetResult.code;
                                    userInfoNetResult.popups = socialLoginNetResult.popups;
                                    subscriber.onNext(userInfoNetResult);
                                    subscriber.onCompleted();
                                }
                            }
                        }));
            }
        });
    }
}

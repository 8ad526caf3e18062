/*
 * Drives the login screen. It checks the typed account, password and captcha, sends the login
 * request, and on success records the user, fetches the user's profile and stores the login
 * locally. subscribe() loads the saved login records for the current type into the view. Every Rx
 * subscription started here goes into one CompositeSubscription, which unsubscribe() clears. A
 * failed login can set mNeedCaptcha, which changes how later login() calls check the captcha, and
 * the login callbacks and the end of the profile request call restoreAfterLogin() to undo
 * prepareForLogin().
 */
package com.jalsania.hushuo.user.login;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.data.entity.LoginRecord;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.LoginRepository;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.network.handler.ConfigurableNetResultHandler;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.util.MD5Util;
import com.jalsania.hushuo.util.schedulers.BaseSchedulerProvider;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

class LoginPresenter implements LoginContract.Presenter {

    /**
     * Login type given by the caller. Type 1 lets any non-empty account through validateAccount(),
     * and the repository login call receives true only for type 0.
     */
    private int mLoginType;
    /**
     * Set to true by onFailure() for codes -10004, -10006 and -10007. Nothing in this class sets
     * it back, so from then on login() requires a 4-character captcha.
     */
    private boolean mNeedCaptcha;

    @NonNull
    private LoginRepository mLoginRepository;

    @NonNull
    private BaseSchedulerProvider mSchedulerProvider;

    @NonNull
    private LoginContract.View mView;

    @NonNull
    private CompositeSubscription mSubscriptions;

    /**
     * Kept in a field so its own callbacks can unsubscribe it after the first list or terminal
     * event. It is also added to mSubscriptions so unsubscribe() can cancel it early.
     */
    private Subscription mRecordsSub;

    LoginPresenter(@NonNull LoginContract.View view,
                   int loginType,
                   @NonNull LoginRepository loginRepository,
                   @NonNull BaseSchedulerProvider schedulerProvider) {
        mView = view;
        mLoginType = loginType;
        mLoginRepository = loginRepository;
        mSchedulerProvider = schedulerProvider;
        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void subscribe() {
        // Lets the view set its layout for the type before the saved records arrive.
        mView.updateByLoginType(mLoginType);
        // Reads the stored records on the io scheduler and delivers them on the ui scheduler.
        mRecordsSub = mLoginRepository
                .queryLocalRecords(mLoginType)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Subscriber<List<LoginRecord>>() {
                    @Override
                    public void onCompleted() {
                        mRecordsSub.unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                        mRecordsSub.unsubscribe();
                    }

                    @Override
                    public void onNext(List<LoginRecord> loginRecords) {
                        mView.loadLocalRecords(loginRecords);
                        // Ending the subscription here means only the first emitted list reaches
                        // the view.
                        mRecordsSub.unsubscribe();
                    }
                });
        mSubscriptions.add(mRecordsSub);
    }

    @Override
    public void unsubscribe() {
        // clear() unsubscribes every held subscription but, unlike unsubscribe(), leaves the
        // composite usable, so later subscribe() or login calls can still add to it.
        mSubscriptions.clear();
    }

    @Override
    public void login(String account, String password, String captcha) {
        // The checks run in the order account, password, captcha and stop at the first failure, so
        // each call sends at most one invalid-input notice. For example, an empty account with a
        // short password only yields notifyInvalidAccount().
        if (!validateAccount(account)) {
            mView.notifyInvalidAccount();
            return;
        }
        if (!validatePassword(password)) {
            mView.notifyInvalidPassword();
            return;
        }
        if (!validateCaptcha(captcha)) {
            mView.notifyInvalidCaptcha();
            return;
        }
        // From here on only the encoded key is used, and it is the same value saveLoginRecord()
        // stores.
        String encryptedPassword = MD5Util.encode(password);
        loginWithEncryptedKey(account, encryptedPassword, captcha);
    }

    @Override
    public void loginWithEncryptedKey(final String account, final String encryptedKey, String captcha) {
        // Each branch below that ends the attempt calls restoreAfterLogin() to pair with this
        // call.
        mView.prepareForLogin();
        // Toasts are turned off because the callbacks below report the known error codes through
        // the view; per its comment, other failures are left to this handler.
        ConfigurableNetResultHandler configurableNetResultHandler = new ConfigurableNetResultHandler.Builder(mView)
                .disableToast(true)//界面展示错误
                .build();
        Subscription subscription =
                mLoginRepository.login(mLoginType == 0, account, encryptedKey, captcha)
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new NetSubscriber<Long>(configurableNetResultHandler) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable Long data) {
                        // A non-null id completes the login. restoreAfterLogin() is then left to
                        // queryUserInfo(), which calls it when the profile request completes or
                        // fails.
                        if (data != null) {
                            UserService.getInstance().didLogin(data, true);
                            queryUserInfo(data, account);
                            //保存
                            saveLoginRecord(mLoginType, account, encryptedKey);
                        } else {
                            mView.restoreAfterLogin();
                        }
                    }

                    @Override
                    protected void onFailure(int code, @Nullable Popup popup, @Nullable Long data) {
                        // One code can trigger more than one block. For example, -10007 flags the
                        // password and also switches the captcha on, while -10004 flags the
                        // captcha and switches it on.
                        if (code == -10005 || code == -10007) {
                            mView.notifyInvalidPassword();
                        }

                        if (code == -10006 ||
                                code == -10007 ||
                                code == -10004) {
                            if (code == -10004) {
                                mView.notifyInvalidCaptcha();
                            }
                            // After this, validateCaptcha() rejects anything but a 4-character
                            // captcha on the next login() call.
                            mNeedCaptcha = true;
                            mView.updateForCaptcha();
                        }
                        if (code == -10001 ||
                                code == -10010) {
                            mView.notifyAccountNotRegister();
                        }
                        //other errors are already handled in configurableNetResultHandler
                        mView.restoreAfterLogin();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors show a generic network message and still restore the
                        // view.
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                        mView.showNetError();
                        mView.restoreAfterLogin();
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * The record goes into a one-element list because the repository stores records as a list. Any
     * exception is reported and printed rather than thrown, so a failed save does not undo the
     * login already passed to UserService.
     */
    private void saveLoginRecord(int loginType, @NonNull String account, @NonNull String encryptedPassword) {
        try {
            LoginRecord record = new LoginRecord();
            record.type = loginType;
            record.account = account;
            record.encryptKey = encryptedPassword;
            List<LoginRecord> records = new ArrayList<>();
            records.add(record);
            mLoginRepository.saveLocalRecords(records);
        } catch (Exception e) {
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void deleteLoginRecord(@NonNull String account, @NonNull String encryptedPassword) {
        try {
            LoginRecord record = new LoginRecord();
            record.account = account;
            record.encryptKey = encryptedPassword;
            List<LoginRecord> records = new ArrayList<>();
            records.add(record);
            mLoginRepository.deleteLocalRecords(mLoginType, records);
        } catch (Exception e) {
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            e.printStackTrace();
        }
    }

    /**
     * 在用户登录成功后调用，接口获取用户详细资料（包含头像等）
     * @param data 登录成功后的用户id
     * @param account 登录账号
     */
    private void queryUserInfo(@NonNull Long data, @NonNull final String account) {
        // The threads come from the SchedulerProvider singleton, not from the injected
        // mSchedulerProvider.
        Subscription userInfoSubscription = mLoginRepository.queryUserInfo(data)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<UserInfo>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable UserInfo data) {
                        if (data != null) {
                            UserService.getInstance().recordUserInfo(data);
                            // didLogin() runs a second time, now with the id from the profile; the
                            // first call in the login callback used the id that the login
                            // returned.
                            UserService.getInstance().didLogin(data.userId, true);
                            // Any login type other than 0 is written to the history as 1.
                            LoginHistoryRecorder.recordLoginInfo(mLoginType == 0 ? 0 : 1,account, data.avatar);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(throwable);
                        // Both error and completion end with restoreAfterLogin(), which closes the
                        // busy state opened in loginWithEncryptedKey().
                        mView.restoreAfterLogin();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.restoreAfterLogin();
                    }
                });
        mSubscriptions.add(userInfoSubscription);
    }

    //@Inner Logics
    private boolean validateAccount(String account) {
        // Type 1 accepts any non-empty account; every other type needs exactly 11 characters, so a
        // 10-character entry fails under type 0.
        return !TextUtils.isEmpty(account) && (mLoginType == 1 || account.length() == 11);
    }

    private boolean validatePassword(String password) {
        // Requires at least 6 characters; no upper limit is checked here.
        return !TextUtils.isEmpty(password) && password.length() >= 6;
    }

    private boolean validateCaptcha(String captcha) {
        // && binds tighter than ||, so this reads !mNeedCaptcha || (non-empty && length 4). While
        // no captcha is needed, even null passes; after the flag is set, "12345" fails.
        return !mNeedCaptcha || !TextUtils.isEmpty(captcha) && captcha.length() == 4;
    }
}

/*
 * Drives the password-recovery screens: it checks input, asks for and checks an SMS code through
 * LoginRepository, then submits the new password and logs the user in with the returned account.
 * Each request runs on the io scheduler and delivers on the ui scheduler. Results go to the
 * current sub view, which must be set through setSubView before any query method runs. Every
 * subscription goes into one CompositeSubscription that unsubscribe clears. mNeedCaptcha is shared
 * state: failure codes switch it on, setNeedCaptcha restores it, and validateCaptcha reads it
 * before each code request.
 */
package com.jalsania.hushuo.user.login.recovery;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.jalsania.hushuo.config.ConfigManager;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.LoginRepository;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.network.handler.ConfigurableNetResultHandler;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.util.MD5Util;
import com.jalsania.hushuo.util.schedulers.BaseSchedulerProvider;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

 class RecoveryPresenter implements RecoveryContract.Presenter {
    @NonNull
    private LoginRepository mLoginRepository;

    @NonNull
    private  RecoveryContract.View mView;

    @NonNull
    private BaseSchedulerProvider mSchedulerProvider;

    /**
     * Holds every in-flight request so that one call can cancel them all.
     */
    @NonNull
    private CompositeSubscription mSubscription;

    /**
     * Set only through setSubView, not the constructor, so it stays null until a sub fragment
     * registers; the query methods use it without a null check.
     */
    @NonNull
    private RecoveryContract.SubView mSubView;

    /**
     * Whether the image captcha is required for the next code request; it is false at
     * construction, so the first request skips the captcha check.
     */
    private boolean mNeedCaptcha;

     RecoveryPresenter(@NonNull RecoveryContract.View view, @NonNull LoginRepository loginRepository, @NonNull BaseSchedulerProvider schedulerProvider) {
        mView = view;
        mLoginRepository = loginRepository;
        mSchedulerProvider = schedulerProvider;
        mSubscription = new CompositeSubscription();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Cancels pending requests so their callbacks no longer reach the paused sub view; clear,
        // unlike unsubscribe on the composite, keeps it usable for requests added after the next
        // resume.
        mSubscription.clear();
    }

    @Override
    public void setSubView(RecoveryContract.SubView view) {
        mSubView = view;
    }

     @Override
     public void queryValidationCode(String phoneNumber, String imageCaptcha) {

         // The checks run in order: a bad account returns before the captcha check, so each
         // attempt sends at most one notification.
         if(!validateAccount(phoneNumber)) {
             mSubView.notifyInvalidAccount();
             return;
         }
         if(!validateCaptcha(imageCaptcha)) {
             mSubView.notifyInvalidCaptcha();
             return;
         }

         // Disables the main button before the request; each outcome below calls restoreAfterQuery
         // to undo it.
         mSubView.prepareForQuery();
         // The same timestamp value goes both to generateSign and to the request, which keeps the
         // sign and the sent parameters in step.
         final long timestamp = System.currentTimeMillis();
         String sign = generateSign(phoneNumber, imageCaptcha, timestamp);

         Subscription subscription = mLoginRepository.requestMsgCaptcha(phoneNumber, timestamp, imageCaptcha, sign)
                 .subscribeOn(SchedulerProvider.getInstance().io())
                 .observeOn(SchedulerProvider.getInstance().ui())
                 .subscribe(new NetSubscriber<String>(mView){

                     @Override
                     public void onStart() {
                         super.onStart();
                     }

                     @Override
                     public void onError(Throwable e) {
                         // Any error from the stream shows a network error and re-enables the main
                         // button, leaving mNeedCaptcha unchanged.
                         Log.d("DevLog", e.toString());
                         mSubView.showNetError();
                         mSubView.restoreAfterQuery();
                     }

                     @Override
                     protected void onSuccess(int code, @Nullable Popup popup, @Nullable String data) {
                         mSubView.onQuerySuccess();
                         mSubView.restoreAfterQuery();
                     }

                     @Override
                     protected void onFailure(int code, @Nullable Popup popup, @Nullable String data) {
                         // The base failure handling runs first; the switch only adds captcha
                         // state on top of it.
                         super.onFailure(code, popup, data);

                         // Codes -10004, -10006 and -10007 mark the image captcha as required and
                         // show it. -10005 and any other code change nothing here before
                         // onQueryFail runs.
                         switch (code) {
                             case -10005:
                                 break;
                             case -10006:
                                 mNeedCaptcha = true;
                                 mSubView.updateForCaptcha();
                                 break;
                             case -10007:
                                 mSubView.updateForCaptcha();
                                 mNeedCaptcha = true;
                                 break;
                             case -10004:
                                 mSubView.updateForCaptcha();
                                 mNeedCaptcha = true;
                                 break;
                         }
                         // This runs for every failure code, so the sub view can re-enable its
                         // resend control.
                         mSubView.onQueryFail();
                         mSubView.restoreAfterQuery();
                     }
                 });

         mSubscription.add(subscription);
     }

     @Override
     public void verifyMsgCaptcha(@NonNull  String phoneNumber, @NonNull String captcha) {
         mSubView.prepareForQuery();

         Subscription subscription = mLoginRepository.verifyMsgCaptcha(captcha, phoneNumber)
                 .subscribeOn(SchedulerProvider.getInstance().io())
                 .observeOn(SchedulerProvider.getInstance().ui())
                 .subscribe(new NetSubscriber<Object>(mView) {

                     @Override
                     public void onError(Throwable e) {
                         mSubView.showNetError();
                         mSubView.restoreAfterQuery();
                     }

                     @Override
                     protected void onFailure(int code, @Nullable Popup popup, @Nullable Object data) {
                         super.onFailure(code, popup, data);

                         switch (code) {
                             case -10005:
                                 break;
                             case -10006:
                                 mSubView.updateForCaptcha();
                                 break;
                             case -10007:
                                 mSubView.updateForCaptcha();
                                 break;
                             case -10004:
                                 mSubView.updateForCaptcha();
                                 break;
                         }

                         mSubView.restoreAfterQuery();
                     }

                     @Override
                     protected void onSuccess(int code, @Nullable Popup popup, @Nullable Object data) {
                         // The sub view decides what comes next on success;
                         // RecoveryValidationFragment forwards to the next step from here.
                         mSubView.onQuerySuccess();
                         mSubView.restoreAfterQuery();

                     }
                 });
         mSubscription.add(subscription);
     }

     @Override
     public void modifyPassword(@NonNull String phoneNumber, @NonNull String password, @NonNull String validationCode) {
         mSubView.prepareForQuery();
         // The subscriber below is built from this handler instead of directly from mView.
         ConfigurableNetResultHandler handler = new ConfigurableNetResultHandler.Builder(mView)
                 .disableToast(false)
                 .build();
         // Only the MD5 digest of the password is passed to the repository.
         String encryptPassword = MD5Util.encode(password);
         Subscription subscription = mLoginRepository.modifyPassword(phoneNumber, encryptPassword, validationCode)
                 .flatMap(new Func1<NetResult<Long>, Observable<NetResult<UserInfo>>>() {
                     @Override
                     public Observable<NetResult<UserInfo>> call(final NetResult<Long> longNetResult) {
                         if(longNetResult.code >= 0) {
                             return mLoginRepository.queryUserInfo(longNetResult.data);
                         } else {
                             return Observable.create(new Observable.OnSubscribe<NetResult<UserInfo>>() {
                                 @Override
                                 public void call(Subscriber<? super NetResult<UserInfo>> subscriber) {
                                     NetResult<UserInfo> emptyNetResult = new NetResult<>();
                                     emptyNetResult.code = longNetResult.code;
                                     emptyNetResult.popups = longNetResult.popups;
                                     subscriber.onNext(emptyNetResult);
                                     subscriber.onCompleted();
                                 }
                             });
                         }
                     }
                 }, new Func1<Throwable, Observable<? extends NetResult<UserInfo>>>() {

                     // Errors from modifyPassword are re-emitted unchanged so that onError below
                     // handles them.
                     @Override
                     public Observable<? extends NetResult<UserInfo>> call(final Throwable throwable) {
                         return Observable.create(new Observable.OnSubscribe<NetResult<UserInfo>>() {
                             @Override
                             public void call(Subscriber<? super NetResult<UserInfo>> subscriber) {
                                 subscriber.onError(throwable);
                             }
                         });
                     }
                 }, new Func0<Observable<? extends NetResult<UserInfo>>>() {
                     @Override
                     public Observable<? extends NetResult<UserInfo>> call() {
                         return null;
                     }
                 })
                 .subscribeOn(SchedulerProvider.getInstance().io())
                 .observeOn(SchedulerProvider.getInstance().ui())
                 .subscribe(new NetSubscriber<UserInfo>(handler){

                     @Override
                     public void onError(Throwable e) {
                         mSubView.showNetError();
                         mSubView.restoreAfterQuery();
                     }

                     @Override
                     protected void onSuccess(int code, @Nullable Popup popup, @Nullable UserInfo data) {
                         // A result carrying user data is stored and the user is marked logged in
                         // through UserService; a success with null data is treated as a failure.
                         if(data != null) {
                             UserService.getInstance().recordUserInfo(data);
                             UserService.getInstance().didLogin(data.userId, true);
                         } else {
                             mSubView.onQueryFail();
                             mSubView.restoreAfterQuery();
                         }
                     }

                     @Override
                     protected void onFailure(int code, @Nullable Popup popup, @Nullable UserInfo data) {
                         super.onFailure(code, popup, data);
                         // -10012 gets only the base handling and skips onQueryFail; every other
                         // code also calls onQueryFail.
                         switch (code) {
                             case -10012:
                                 break;
                             default:
                                 mSubView.onQueryFail();
                         }
                         mSubView.restoreAfterQuery();
                     }
                 });

         mSubscription.add(subscription);
     }

     @Override
     public void forward(Bundle bundle) {
         mView.forward(bundle);
     }

     /**
      * Hashes the config key, timestamp, image captcha and phone number, joined in that order with
      * the timestamp as decimal digits. For example, timestamp 1000, captcha "ab" and phone
      * "12345678901" hash the key followed by "1000ab12345678901". Reordering the parts changes
      * the sign.
      */
     private String generateSign(@NonNull String phoneNumber, @NonNull String imageCaptcha, long timestamp) {

         String paramSignKey = ConfigManager.getInstance().getConfig("paramSignKey", String.class, "");
         return MD5Util.encode(paramSignKey + timestamp + imageCaptcha + phoneNumber);
     }

     @Override
     public void setNeedCaptcha(boolean needCaptcha) {
         mNeedCaptcha = needCaptcha;
     }

     @Override
     public void backward() {
         mView.backward();
     }

     /**
      * Accepts only non-empty strings of exactly 11 characters and does not check the characters,
      * so "abcdefghijk" passes and a 10-digit number fails.
      */
     private boolean validateAccount(String phoneNumber) {
         return !TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11;
     }

     private boolean validateCaptcha(String captcha) {
         // When no captcha is needed, any value passes, including null or empty.
         if(!mNeedCaptcha) {
             return true;
         } else {
             return !TextUtils.isEmpty(captcha);
         }
     }
}

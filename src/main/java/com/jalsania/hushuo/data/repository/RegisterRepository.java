/*
 * Registration calls forwarded to a RegisterDataSource, plus one user-info lookup through a
 * UserDataSource. The calls cover checking a phone number, requesting and verifying a message
 * captcha, registerByPhoneNumber and registerByDuoDuoId. Each method returns the source's
 * Observable without combining calls, so any order between steps is set by the caller.
 */
package com.jalsania.hushuo.data.repository;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.RegisterByDuoDuoIdResult;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.RegisterDataSource;
import com.jalsania.hushuo.data.source.UserDataSource;

import rx.Observable;

public class RegisterRepository {

    @NonNull
    private RegisterDataSource mRegisterDataSource;

    /**
     * Used only by queryUserInfo.
     */
    @NonNull
    private UserDataSource mUserDataSource;

    public RegisterRepository(@NonNull RegisterDataSource registerDataSource,
                              @NonNull UserDataSource userDataSource) {
        mRegisterDataSource = registerDataSource;
        mUserDataSource = userDataSource;
    }

    public Observable<NetResult<Object>> verifyPhoneNumberRegistered(@NonNull String phoneNumber) {
        return this.mRegisterDataSource.verifyPhoneNumberRegistered(phoneNumber);
    }

    /**
     * timeStamp and sign are forwarded as given; nothing here computes or checks them.
     */
    public Observable<NetResult<String>> requestMsgCaptcha(@NonNull String phoneNumber, long timeStamp,
                                                            @NonNull String imageCaptcha,  @NonNull String sign) {
        return this.mRegisterDataSource.requestMsgCaptcha(phoneNumber, timeStamp, imageCaptcha, sign);
    }

    public Observable<NetResult<Object>> verifyMsgCaptcha(@NonNull String msgCaptcha, @NonNull String phoneNumber) {
        return this.mRegisterDataSource.verifyMsgCaptcha(msgCaptcha, phoneNumber);
    }

    /**
     * All three strings pass through untouched; no encryption or validation happens in this class.
     */
    public Observable<NetResult<Long>> registerByPhoneNumber(@NonNull String phoneNumber,
                                                             @NonNull String encryptedPassword,
                                                             @NonNull String msgCaptcha) {
        return this.mRegisterDataSource.registerByPhoneNumber(phoneNumber, encryptedPassword, msgCaptcha);
    }

    /**
     * The only call that goes to the user source instead of the register source.
     */
    public Observable<NetResult<UserInfo>> queryUserInfo(long userId) {
        return mUserDataSource.queryUserInfo(userId);
    }

    /**
     * Takes no phone number, unlike registerByPhoneNumber; the timestamp and sign travel with the
     * password and captcha to the source, and the result has its own type instead of a Long.
     */
    public Observable<NetResult<RegisterByDuoDuoIdResult>> registerByDuoDuoId(@NonNull String encryptedPassword,
                                                                              @NonNull String msgCaptcha,
                                                                              long timestamp, @NonNull String sign){
        return this.mRegisterDataSource.registerByDuoDuoId(encryptedPassword, msgCaptcha, timestamp, sign);
    }
}

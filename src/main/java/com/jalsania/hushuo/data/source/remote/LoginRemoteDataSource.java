/*
 * Carries every remote account operation: SMS captcha request and check, password change, password
 * login by phone or by DuoDuo account, QQ and WeChat login, and logout. Each method hands its
 * arguments to one Retrofit service built in the constructor and returns its Observable unchanged.
 * The local login-record methods required by LoginDataSource have no effect here.
 */
package com.jalsania.hushuo.data.source.remote;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.LoginRecord;
import com.jalsania.hushuo.data.entity.SocialLoginResult;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.LoginDataSource;
import com.jalsania.hushuo.network.NetService;

import java.io.IOException;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * business : login 数据源
 */
public class LoginRemoteDataSource implements LoginDataSource {

    /**
     * 接口
     */
    interface LoginService {
        /**
         * Every value travels as a query parameter: phone number, timestamp, the image captcha
         * text and a sign string.
         */
        @GET("a/sms/captcha.json")
        Observable<NetResult<String>> requestMsgCaptcha(@Query("phone") @NonNull String phoneNumber
                , @Query("ts") long timeStamp
                , @Query("imgCaptcha") @NonNull String imageCaptcha
                , @Query("sign") @NonNull String sign);

        /**
         * The phone number is placed in the path and the SMS code goes as the captcha query
         * parameter.
         */
        @GET("a/account/phone/{phone}/captcha/valid.json")
        Observable<NetResult<Object>> verifyMsgCaptcha(@Path("phone") String phoneNumber
                , @Query("captcha") @NonNull String msgCaptcha);

        /**
         * The phone goes in the path, and the password and captcha go as form fields, as in the
         * login calls.
         */
        @FormUrlEncoded @POST("/a/account/phone/{phone}/pwd/modify.json")
        Observable<NetResult<Long>> modifyPassword(@Path("phone") String phoneNumber
                , @Field("pwd") @NonNull String encryptedPassword
                , @Field("captcha") @NonNull String msgCaptcha);

        /**
         * The DuoDuo account id fills the path, and the encrypted password and SMS captcha go as
         * form fields.
         */
        @FormUrlEncoded @POST("a/account/dd/{ddId}/login.json")
        Observable<NetResult<Long>> loginByDuoDUo(@Path("ddId") @NonNull String account
                , @Field("pwd") @NonNull String encryptedPassword
                , @Field("captcha") @NonNull String msgCaptcha);

        /**
         * Same shape as the DuoDuo login, with the phone number in the path.
         */
        @FormUrlEncoded @POST("/a/account/phone/{phone}/login.json")
        Observable<NetResult<Long>> loginByPhone(@Path("phone") @NonNull String account
                , @Field("pwd") @NonNull String encryptedPassword
                , @Field("captcha") @NonNull String msgCaptcha);

        /**
         * A POST with no parameters or body.
         */
        @POST("a/account/logout.json")
        Observable<NetResult<Object>> logout();

        /**
         * openId fills the path and the QQ access token is sent as a form field.
         */
        @FormUrlEncoded @POST("a/account/qq/{openId}/login.json")
        Observable<NetResult<SocialLoginResult>> loginByQQ(@Path("openId") String openId, @Field("accessToken") String accessToken);

        /**
         * The WeChat authorization code is carried only in the path, with no body.
         */
        @POST("a/account/wx/{code}/login.json")
        Observable<NetResult<SocialLoginResult>> loginByWechatCode(@Path("code") String code);
    }

    /**
     * Built once in the constructor and used by every remote call.
     */
    private LoginService mLoginService;

    public LoginRemoteDataSource() {
        mLoginService = NetService.create(LoginService.class);
    }

    /**
     * Returns a new instance each time, with its own service.
     */
    public static LoginRemoteDataSource newInstance() {
        return new LoginRemoteDataSource();
    }

    @Override
    public Observable<NetResult<Object>> verifyMsgCaptcha(@NonNull  String msgCaptcha, @NonNull String phoneNumber) {
        // The interface takes the captcha first and the phone second, but the service takes phone
        // first, so the order is swapped here.
        return mLoginService.verifyMsgCaptcha(phoneNumber, msgCaptcha);
    }

    @Override
    public Observable<NetResult<String>> requestMsgCaptcha(@NonNull String phoneNumber
            , long timeStamp, @NonNull String imageCaptcha, @NonNull String sign) {
        return mLoginService.requestMsgCaptcha(phoneNumber, timeStamp, imageCaptcha, sign);
    }

    @Override
    public Observable<NetResult<Long>> modifyPassword(@NonNull String phoneNumber
            , @NonNull String encryptedPassword, @NonNull String msgCaptcha) {
        // Passes the already encrypted password through; nothing is encrypted here.
        return mLoginService.modifyPassword(phoneNumber, encryptedPassword, msgCaptcha);
    }

    @Override
    public Observable<NetResult<Long>> loginByDuoDUo(@NonNull String account
            , @NonNull String encryptedPassword, @NonNull String msgCaptcha) {
        return mLoginService.loginByDuoDUo(account, encryptedPassword, msgCaptcha);
    }

    @Override
    public Observable<NetResult<Long>> loginByPhone(@NonNull String account
            , @NonNull String encryptedPassword, @NonNull String msgCaptcha) {
        return mLoginService.loginByPhone(account, encryptedPassword, msgCaptcha);
    }

    @Override
    public Observable<NetResult<SocialLoginResult>> loginByWechatCode(String wechatCode) {
        return mLoginService.loginByWechatCode(wechatCode);
    }

    @Override
    public Observable<NetResult<SocialLoginResult>> loginByQQ(@NonNull String openId, @NonNull String accessToken) {
        return mLoginService.loginByQQ(openId, accessToken);
    }

    @Override
    public Observable<List<LoginRecord>> queryLocalRecords(@LoginRecord.Type int type) {
        return null;
    }

    @Override
    public void saveLocalRecords(List<LoginRecord> newRecords) throws IOException {
    }

    @Override
    public void deleteLocalRecords(@LoginRecord.Type int type
            , List<LoginRecord> deleteRecords) throws IOException {

    }

    /**
     * Not part of LoginDataSource; callers need this concrete type to log out.
     */
    public Observable<NetResult<Object>> logout() {

        return mLoginService.logout();
    }
}

/*
 * Covers account registration: it checks whether a phone number is registered, requests and checks
 * an SMS captcha, and registers by phone number or by generated id. A phone sign-up usually calls
 * verifyPhoneNumberRegistered, then requestMsgCaptcha, verifyMsgCaptcha and registerByPhoneNumber.
 * Every method forwards to a Retrofit proxy and returns its Observable unchanged.
 */
package com.jalsania.hushuo.data.source.remote;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.RegisterByDuoDuoIdResult;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.RegisterDataSource;
import com.jalsania.hushuo.network.NetService;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public class RegisterRemoteDataSource implements RegisterDataSource {

    @NonNull
    private RegisterService mService;

    public RegisterRemoteDataSource() {
        mService = NetService.create(RegisterService.class);
    }

    /**
     * The phone number fills a path segment, so Retrofit URL-encodes it, and a null value throws
     * when the request is built.
     */
    @Override
    public Observable<NetResult<Object>> verifyPhoneNumberRegistered(@NonNull String phoneNumber) {
        return mService.verifyPhoneNumberRegistered(phoneNumber);
    }

    /**
     * timeStamp and sign are sent as the "ts" and "sign" query parameters exactly as given. This
     * method computes neither, so the caller must build the signature before calling.
     */
    @Override
    public Observable<NetResult<String>> requestMsgCaptcha(@NonNull String phoneNumber, long timeStamp, @NonNull String imageCaptcha, @NonNull String sign) {
        return mService.requestMsgCaptcha(phoneNumber, timeStamp, imageCaptcha, sign);
    }

    /**
     * The interface takes the captcha first, but the service takes the phone first. The arguments
     * are swapped here so that the phone fills the {phone} path and the captcha goes to the
     * "captcha" query. Passing them in declared order would send the captcha as the path.
     */
    @Override
    public Observable<NetResult<Object>> verifyMsgCaptcha(@NonNull String msgCaptcha, @NonNull String phoneNumber) {
        return mService.verifyMsgCaptcha(phoneNumber, msgCaptcha);
    }

    /**
     * encryptedPassword is posted unchanged as the "pwd" form field, so any encryption must happen
     * before this call. The captcha comes from the earlier SMS step.
     */
    @Override
    public Observable<NetResult<Long>> registerByPhoneNumber(@NonNull String phoneNumber,
                                                             @NonNull String encryptedPassword, @NonNull String captcha) {
        return mService.registerByPhoneNumber(phoneNumber, encryptedPassword, captcha);
    }

    /**
     * Posts the password, captcha, timestamp and signature as form fields. The caller supplies all
     * of them, because nothing here derives the signature.
     */
    @Override
    public Observable<NetResult<RegisterByDuoDuoIdResult>> registerByDuoDuoId(@NonNull String encryptedPassword,
                                                                              @NonNull String captcha,
                                                                              long timeStamp,
                                                                              @NonNull String sign) {
        return mService.registerByDuoDuoId(encryptedPassword, captcha, timeStamp, sign);
    }


    interface RegisterService {

        @GET("a/account/phone/{phone}/valid.json")
        Observable<NetResult<Object>> verifyPhoneNumberRegistered(@Path("phone") @NonNull String phoneNumber);

        @GET("a/sms/captcha.json")
        Observable<NetResult<String>> requestMsgCaptcha(@Query("phone") @NonNull String phoneNumber,
                                                        @Query("ts") long timeStamp,
                                                        @Query("imgCaptcha") @NonNull String imageCaptcha,
                                                        @Query("sign") @NonNull String sign);

        @GET("a/account/phone/{phone}/captcha/valid.json")
        Observable<NetResult<Object>> verifyMsgCaptcha(@Path("phone") String phoneNumber,
                                                       @Query("captcha") @NonNull String msgCaptcha);

        @FormUrlEncoded
        @POST("a/account/phone/{phone}/register.json")
        Observable<NetResult<Long>> registerByPhoneNumber(@Path("phone") @NonNull String phoneNumber,
                                                          @Field("pwd") @NonNull String encryptedPassword,
                                                          @Field("captcha") @NonNull String captcha);


        @FormUrlEncoded
        @POST("a/account/dd/register.json")
        Observable<NetResult<RegisterByDuoDuoIdResult>> registerByDuoDuoId(@Field("pwd") @NonNull String encryptedPassword,
                                                                           @Field("captcha") @NonNull String captcha,
                                                                           @Field("ts") long timeStamp,
                                                                           @Field("sign") @NonNull String sign);
    }
}

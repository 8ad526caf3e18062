package com.jalsania.hushuo.data.source;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.RegisterByDuoDuoIdResult;
import com.jalsania.hushuo.data.entity.base.NetResult;

import rx.Observable;

/**
 * This requestMsgCaptcha takes an appId and no captchaType, so it differs from
 * LoginDataSource.requestMsgCaptcha and the two are not interchangeable. registerByPhoneNumber
 * takes the captcha again, so verifyMsgCaptcha alone does not carry it into registration.
 */
public interface RegisterDataSource {

    /**
     * 验证手机号
     * @param phone 手机号
     */
    Observable<NetResult<Object>> verifyPhoneNumberRegistered(@NonNull String phone);

    /**
     * 请求发送验证码
     * @param phone 手机号
     * @param timestamp 时间戳
     */
    Observable<NetResult<String>> requestMsgCaptcha(@NonNull String phone, long timestamp,
                                                    @NonNull String sign, @NonNull String appId);

    /**
     * 验证验证码
     * @param phone 手机号码
     * @param captcha 验证码
     */
    Observable<NetResult<Object>> verifyMsgCaptcha(@NonNull String phone, @NonNull String captcha);

    /**
     * 注册
     * @param phone 手机号
     * @param password 密码
     * @return 注册结果长ID
     */
    Observable<NetResult<Long>> registerByPhoneNumber(@NonNull String phone,
                                                      @NonNull String captcha,
                                                      @NonNull String password);

    /**
     * 通过多多ID（旧的登录账号）注册
     * @param duoDuoId 多多ID
     * @param password 密码
     * @param timestamp 时间戳
     * @param sign 签名
     * @return 注册结果
     */
    Observable<NetResult<RegisterByDuoDuoIdResult>> registerByDuoDuoId(@NonNull String duoDuoId,
                                                                       @NonNull String password,
                                                                       long timestamp,
                                                                       @NonNull String sign);

}

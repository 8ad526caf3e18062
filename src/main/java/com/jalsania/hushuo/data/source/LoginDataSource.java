/*
 * Declares the login calls plus the captcha and password calls around them, each returning an
 * Observable, apart from the two methods that write login records. Social logins (a WeChat code,
 * or a QQ uid and token) yield a SocialLoginResult, while phone and DuoDuo-id logins yield a Long.
 * queryLocalRecords reads saved LoginRecord entries up to a limit, with no NetResult wrapper. The
 * save and delete methods return nothing and report failure by throwing IOException rather than
 * through an Observable.
 */
package com.jalsania.hushuo.data.source;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.LoginRecord;
import com.jalsania.hushuo.data.entity.SocialLoginResult;
import com.jalsania.hushuo.data.entity.base.NetResult;

import java.io.IOException;
import java.util.List;

import rx.Observable;

/**
 * 包含登录相关接口
 */
public interface LoginDataSource {

    /**
     * 通过微信code登录。
     */
    Observable<NetResult<SocialLoginResult>> loginByWechatCode(String code);

    /**
     * 通过QQ授权信息登录。
     */
    Observable<NetResult<SocialLoginResult>> loginByQQ(@NonNull String uid,
                                                              @NonNull String token);

    /**
     * 短信登录
     */
    Observable<NetResult<Long>> loginByPhone(@NonNull String phoneNumber,
                                                    @NonNull String captchaType,
                                                    @NonNull String captchaValue);

    /**
     * 多多 ID 登录
     */
    Observable<NetResult<Long>> loginByDuoDUo(@NonNull String duoduoId,
                                                     @NonNull String password,
                                                     @NonNull String captchaValue);

    /**
     * 获取最近登录列表
     */
    Observable<List<LoginRecord>> queryLocalRecords(int limit);

    /**
     * Persists the given records; because it is not wrapped in an Observable, the caller must
     * handle IOException itself and choose which thread runs it.
     */
    void saveLocalRecords(List<LoginRecord> loginRecords) throws IOException;

    /**
     * Takes a limit like queryLocalRecords together with the record list, and reports storage
     * failure as IOException.
     */
    void deleteLocalRecords(int limit,List<LoginRecord> loginRecords) throws IOException;

    /**
     * 请求验证码
     */
    Observable<NetResult<String>> requestMsgCaptcha(@NonNull String phoneNumber,
                                                           long timeStamp,
                                                           @NonNull String captchaType,
                                                           @NonNull String sign);
    /**
     * 验证验证码
     * @param phoneNumber 手机号码
     * @param captcha 验证码
     */
    Observable<NetResult<Object>> verifyMsgCaptcha(@NonNull String phoneNumber,
                                              @NonNull String captcha);
    /**
     * 修改密码
     */
    Observable<NetResult<Long>> modifyPassword(@NonNull String oldPassword,
                                                      @NonNull String phoneNumber,
                                                      @NonNull String password);

}

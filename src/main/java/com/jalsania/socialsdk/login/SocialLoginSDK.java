/*
 * Entry point and Intent contract for social login: launches SocialLoginEntryActivity and defines
 * the extra keys and type codes its result uses.
 */
package com.jalsania.socialsdk.login;

import android.app.Activity;
import android.content.Intent;

import com.jalsania.socialsdk.entity.SocialLoginResponse;

public class SocialLoginSDK {

    public static final String VAR_TYPE = "loginType";
    public static final String AUTH_KEY = "authKey";
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String RESULT = "result";
    public static final String CODE = "code";
    public static final String MESSAGE = "message";


    /**
     * 登陆类型 : 微信
     */
    public static final int TYPE_LOGIN_WECHAT = 101;
    /**
     * 登陆类型 : QQ
     */
    public static final int TYPE_LOGIN_QQ = 102;


    /**
     * 以ActivityResult形式获取
     *
     * @param activity 发起请求的Activity
     * @param type     TYPE_ …
     */
    public static void loginByActivityResult(Activity activity, int type) {
        //启动Entry页，获取结果后再销毁
        Intent intent = new Intent(activity, SocialLoginEntryActivity.class);
        // Only TYPE_LOGIN_WECHAT and TYPE_LOGIN_QQ are handled; any other type yields
        // RESULT_CANCELED with no data.
        intent.putExtra(VAR_TYPE, type);
        // The result arrives in the caller's onActivityResult under request code 10001, carrying
        // RESULT plus either CODE and MESSAGE or the token extras.
        activity.startActivityForResult(intent, 10001);
    }


    public interface SocialLoginListener {

        void onLoginSuccess(SocialLoginResponse response);

        void onLoginFailed(int code, String message);
    }

}

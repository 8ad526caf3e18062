/*
 * Declares the view and presenter interfaces for the login screens. View and Presenter cover
 * account and password login, which CommonLoginFragment implements on the view side;
 * ISocialLoginView and ISocialLoginPresenter cover QQ and WeChat login.
 */
package com.jalsania.hushuo.user.login;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.base.BasePresenter;
import com.jalsania.hushuo.base.BaseView;
import com.jalsania.hushuo.data.entity.LoginRecord;

import java.util.List;

public class LoginContract {

    /**
     * In CommonLoginFragment, prepareForLogin and restoreAfterLogin bracket a login request, and
     * the notify methods only pick a message to show.
     */
    public interface View extends BaseView<Presenter> {
        void notifyInvalidAccount();

        void notifyAccountNotRegister();

        void notifyInvalidPassword();

        void notifyInvalidCaptcha();

        void prepareForLogin();

        void restoreAfterLogin();

        void updateByLoginType(int loginType);

        void updateForCaptcha();

        void loadLocalRecords(List<LoginRecord> loginRecords);
    }

    /**
     * In CommonLoginFragment, login receives the typed password and loginWithEncryptedKey a saved
     * record's stored key; deleteLoginRecord removes a saved record by account and key.
     */
    public interface Presenter extends BasePresenter {
        void login(String account, String encryptedKey, String captcha);

        void loginWithEncryptedKey(String account, String encryptedKey, String captcha);

        void deleteLoginRecord(@NonNull String account, @NonNull String encryptKey);
    }

    public interface ISocialLoginView extends BaseView<ISocialLoginPresenter> {
        /**
         * 登录成功.
         */
        void onLoginSuccess();

        /**
         * 登录失败.
         * @param loginPlatform 登录方式, 比如微信登录
         */
        void onLoginFailed(String loginPlatform);
    }

    public interface ISocialLoginPresenter extends BasePresenter {
        /**
         * 登录.
         * @param openId QQ openId
         * @param accessToken QQ 返回的 token
         */
        void loginByQQ(String openId, String accessToken);

        /**
         * 登录.
         * @param authCode 授权码
         */
        void loginByWechat(String authCode);

        /**
         * 设置需要处理的目标 View.
         * @param view 接收绑定事件的 View.
         */
        void setView(ISocialLoginView view);
    }

}

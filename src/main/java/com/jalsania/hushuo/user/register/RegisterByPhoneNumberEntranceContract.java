/*
 * Declares the contract between the phone-number registration entry screen and its presenter: the
 * presenter validates and queries the server, then calls back into the view to advance, show the
 * image captcha or refresh it.
 */
package com.jalsania.hushuo.user.register;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.base.BasePresenter;
import com.jalsania.hushuo.base.BaseView;

/**
 * 手机注册界面总入口
 */
public class RegisterByPhoneNumberEntranceContract {

    public interface View extends BaseView<RegisterByPhoneNumberEntranceContract.Presenter> {

        /**
         * Called after the registered-number check succeeds; the view answers by requesting the
         * SMS code.
         */
        void onPhoneNumberVerifyPass();

        void nextPage();

        void toastMsgCaptchaForDebug(String msgCaptcha);

        /**
         * Reveals the image captcha row, after which the view requires captcha text before
         * enabling Next.
         */
        void showImageCaptcha();

        void refreshCaptcha();
    }

    public interface Presenter extends BasePresenter {

        /**
         * 验证手机格式是否正确
         * @param inputPhoneNumber
         * @return f 格式不正确
         */
        boolean verifyPhoneNumberFormat(@Nullable String inputPhoneNumber);

        /**
         * 校验手机号码是否被注册
         * @param inputPhoneNumber
         */
        void verifyPhoneNumberRegistered(@NonNull String inputPhoneNumber);

        /**
         * 获取手机验证码
         *
         * @param phoneNumber
         * @param imageCaptcha
         * @param debug        是否把返回的短信验证码 toast 出来
         */
        void requestMsgCaptcha(@NonNull String phoneNumber, @NonNull String imageCaptcha, boolean debug);
    }
}

/*
 * Pairs the code-entry screen's two interfaces: the presenter sends or verifies a text code. The
 * view reacts by advancing, showing toasts, showing or refreshing an image captcha, and starting
 * or stopping the resend countdown.
 */
package com.jalsania.hushuo.user.register;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.base.BasePresenter;
import com.jalsania.hushuo.base.BaseView;

public class RegisterByPhoneNumberInputCaptchaContract {
    public interface Presenter extends BasePresenter {

        void requestMsgCaptcha(@NonNull String phoneNumber, @NonNull String imageCaptcha, boolean isDebug);

        void verifyMsgCaptcha(@NonNull String phoneNumber, @NonNull String msgCaptcha);
    }

    public interface View extends BaseView<Presenter> {

        void nextPage();

        void toastMsgCaptchaForDebug(String msgCaptcha);

        void showImageCaptcha();

        void refreshImageCaptcha();

        void showMsgCaptchaHasResend();

        void startCountDown();

        void stopCountDown();
    }
}

/*
 * Pairs the view and presenter for DuoDuo id registration. The presenter registers an id with a
 * password and checks a password against minimum and maximum lengths. The view can refresh a
 * captcha and advance to the next page with a captcha code.
 */
package com.jalsania.hushuo.user.register;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.base.BasePresenter;
import com.jalsania.hushuo.base.BaseView;

/**
 * 使用多多号注册
 */
public class RegisterByDuoDuoIdEntranceContract {
    public interface View extends BaseView<Presenter> {
        void refreshCaptcha();

        void nextPage(@NonNull String catptchaCode);
    }

    public interface Presenter extends BasePresenter {
        void register(@NonNull String duoduoId, @NonNull String password);

        boolean verityPassword(@NonNull String password, int minLength, int maxLength);
    }
}

/*
 * Pairs the password screen's interfaces: the presenter checks password length and registers, and
 * the view toggles Next and advances on success.
 */
package com.jalsania.hushuo.user.register;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.base.BasePresenter;
import com.jalsania.hushuo.base.BaseView;

public class RegisterByPhoneNumberPasswordContract {

    public interface Presenter extends BasePresenter {

        void verityPassword(@NonNull String password, int minLength, int maxLength);

        void register(@NonNull String phoneNumber, @NonNull String password, @NonNull String msgCaptcha);

    }

    public interface View extends BaseView<Presenter> {
        void setNextButtonEnable(boolean enable);

        void nextPage();
    }
}

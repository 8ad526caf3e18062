/*
 * Pairs the sign-in screen with its presenter: the view receives a Signed result or a failure
 * message, given either as a string resource or as text.
 */
package com.jalsania.hushuo.sign;

import android.support.annotation.StringRes;

import com.jalsania.hushuo.base.BasePresenter;
import com.jalsania.hushuo.base.BaseView;
import com.jalsania.hushuo.data.entity.Signed;

public class SignContract {

    public interface View extends BaseView<Presenter> {

        void onSignSuccess(Signed signed);

        void onSignFailure(@StringRes int messageRes);

        void onSignFailure(String message);
    }

    public interface Presenter extends BasePresenter {

    }
}

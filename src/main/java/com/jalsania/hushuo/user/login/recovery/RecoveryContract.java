/*
 * Declares the recovery contract. View is the host that moves between steps, and Presenter runs
 * the code, captcha and password requests and the navigation. SubView is the set of callbacks each
 * step gets for a request's start, end and outcome, plus captcha and account errors.
 */
package com.jalsania.hushuo.user.login.recovery;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalsania.hushuo.base.BasePresenter;
import com.jalsania.hushuo.base.BaseView;

public class RecoveryContract {

    public interface View extends BaseView<Presenter> {
        void forward(Bundle bundle);
        void backward();
    }

    public interface Presenter extends BasePresenter{
        void queryValidationCode(String phoneNumber, String captcha);
        void verifyMsgCaptcha(@NonNull String phoneNumber, @NonNull String captcha);
        void modifyPassword(@NonNull String phoneNumber, @NonNull String password, @NonNull String captcha);

        void forward(Bundle bundle);
        void backward();
        void setSubView(SubView view);
        void setNeedCaptcha(boolean need);
    }

    public interface SubView extends BaseView<Presenter> {
        void prepareForQuery();
        void restoreAfterQuery();
        void updateForCaptcha();
        void notifyInvalidCaptcha();
        void notifyInvalidAccount();
        void onQueryFail();
        void onQuerySuccess();
    }
}

/*
 * Holds the observable form state for three password-recovery screens, one nested subclass each:
 * phone number entry, validation code entry and new password entry. Every setter of an input that
 * feeds the main button calls toggleMainButtonEnable. That method works out whether the button
 * should be enabled and calls setMainButtonEnable only when the answer differs from the stored
 * flag, so data binding hears only about real changes. The phone and validation models also
 * publish the captcha image URL and the captcha view visibility through notifyPropertyChanged,
 * while the password model keeps no captcha state.
 */
package com.jalsania.hushuo.user.login.recovery;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

/**
 * 忘记密码viewModel
 *
 */
public abstract class RecoveryViewModel extends BaseObservable {

    @Bindable
    public abstract int getCaptchaViewVisibility();
    public abstract void setCaptchaViewVisibility(int visible);
    @Bindable
    public abstract void setCaptchaUrl(String url);
    public abstract void setMainButtonEnable(boolean enable);
    /**
     * Contract for subclasses: re-evaluate the inputs and flip the flag through
     * setMainButtonEnable only when it disagrees, so repeated calls with unchanged input raise no
     * notification.
     */
    protected abstract void toggleMainButtonEnable();

    public static class RecoveryPhoneNumViewModel extends RecoveryViewModel {
        @NonNull
        private Context mContext;
        @NonNull
        private RecoveryContract.Presenter mPresenter;

        @Nullable
        private String mAccount;
        private String mCaptchaUrl;
        /**
         * Starts as GONE, so until the captcha view is shown the button rule ignores mCaptcha and
         * getCaptcha returns an empty string.
         */
        private int mCaptchaViewVisibility = View.GONE;
        @Nullable
        private String mCaptcha;
        private boolean mMainButtonEnable;

        /**
         * Phone-number account length of 11 characters; declared static but not final.
         */
        public static int LENGTH_MAX_ACCOUNT_PHONE = 11;

        public RecoveryPhoneNumViewModel() {

        }

        public RecoveryPhoneNumViewModel(@NonNull Context context,
                                         @NonNull RecoveryContract.Presenter presenter) {
            mContext = context;
            mPresenter = presenter;
        }

        @Nullable
        public String getAccount() {
            return mAccount;
        }

        /**
         * Re-runs the button rule after each change, so clearing the account turns the button off
         * at once.
         */
        public void setAccount(@Nullable String account) {
            mAccount = account;
            toggleMainButtonEnable();
        }

        @Bindable
        public boolean getMainButtonEnable() {
            return mMainButtonEnable;
        }

        @Override
        public void setMainButtonEnable(boolean enable) {
            mMainButtonEnable = enable;
            // binding id of mainButtonEnable
            notifyPropertyChanged(120);
        }

        @Override
        public void toggleMainButtonEnable() {
            // The button should be on when the account is non-empty and either the captcha view is
            // GONE or a captcha has been typed; the first branch turns off an enabled button that
            // breaks this, the second turns on a disabled one that meets it. Example: account "a",
            // captcha VISIBLE and empty, button on: the first branch matches and the button turns
            // off; typing captcha "x" then matches the second branch and turns it back on. With
            // INVISIBLE and an empty captcha neither branch matches, so the flag stays as it was.
            if ((mMainButtonEnable && (TextUtils.isEmpty(mAccount)
                    || mCaptchaViewVisibility == View.VISIBLE && TextUtils.isEmpty(mCaptcha)))
                    || (!mMainButtonEnable && !TextUtils.isEmpty(mAccount)
                    && (mCaptchaViewVisibility == View.GONE || !TextUtils.isEmpty(mCaptcha)))) {
                setMainButtonEnable(!mMainButtonEnable);
            }
        }

        @Override
        @Bindable
        public int getCaptchaViewVisibility() {
            return mCaptchaViewVisibility;
        }

        @Override
        public void setCaptchaViewVisibility(int visible) {
            // Visibility is part of the button rule, so the rule is re-run after notifying;
            // showing the captcha while its field is empty turns an enabled button off.
            mCaptchaViewVisibility = visible;
            // binding id of captchaViewVisibility
            notifyPropertyChanged(23);
            toggleMainButtonEnable();
        }

        @Bindable
        public String getCaptchaUrl() {
            return mCaptchaUrl;
        }

        @Override
        @Bindable
        public void setCaptchaUrl(String captchaUrl) {
            mCaptchaUrl = captchaUrl;
            // binding id of captchaUrl
            notifyPropertyChanged(21);
        }

        @Nullable
        public String getCaptcha() {
            // Typed captcha text is reported only while the captcha view is VISIBLE, otherwise an
            // empty string; mCaptcha itself is kept, and a null captcha comes back as null when
            // visible.
            return mCaptchaViewVisibility == View.VISIBLE ? mCaptcha : "";
        }

        public void setCaptcha(@Nullable String captcha) {
            mCaptcha = captcha;
            toggleMainButtonEnable();
        }

    }

    /**
     * Validation-code step of the recovery flow.
     */
    public static class RecoveryValidationViewModel extends RecoveryViewModel {
        @NonNull
        private Context mContext;
        @NonNull
        private RecoveryContract.Presenter mPresenter;

        @Nullable
        private String mValidationCode;
        @Nullable
        private String mCaptcha;
        private boolean mMainButtonEnable;
        private int mCaptchaViewVisibility = View.GONE;
        private String mCaptchaUrl;

        public RecoveryValidationViewModel() {

        }

        public RecoveryValidationViewModel(@NonNull Context context,
                                           @NonNull RecoveryContract.Presenter presenter) {
            mContext = context;
            mPresenter = presenter;
        }

        @Nullable
        public String getValidationCode() {
            return mValidationCode;
        }

        public void setValidationCode(@Nullable String validationCode) {
            mValidationCode = validationCode;
            toggleMainButtonEnable();
        }

        @Bindable
        public boolean getMainButtonEnable() {
            return mMainButtonEnable;
        }

        @Override
        public void setMainButtonEnable(boolean enable) {
            mMainButtonEnable = enable;
            // binding id of mainButtonEnable
            notifyPropertyChanged(120);
        }

        @Override
        public void toggleMainButtonEnable() {
            // On exactly when the validation code is non-empty; the captcha setters still call
            // this, but captcha text and visibility are not part of the rule, so a visible empty
            // captcha leaves the button on.
            if ((mMainButtonEnable && TextUtils.isEmpty(mValidationCode))
                    || (!mMainButtonEnable && !TextUtils.isEmpty(mValidationCode))) {
                setMainButtonEnable(!mMainButtonEnable);
            }
        }

        @Override
        @Bindable
        public int getCaptchaViewVisibility() {
            return mCaptchaViewVisibility;
        }

        @Override
        public void setCaptchaViewVisibility(int visible) {
            mCaptchaViewVisibility = visible;
            // binding id of captchaViewVisibility
            notifyPropertyChanged(23);
            toggleMainButtonEnable();
        }

        @Bindable
        public String getCaptchaUrl() {
            return mCaptchaUrl;
        }

        @Override
        public void setCaptchaUrl(String captchaUrl) {
            mCaptchaUrl = captchaUrl;
            // binding id of captchaUrl
            notifyPropertyChanged(21);
        }

        @Nullable
        public String getCaptcha() {
            return mCaptchaViewVisibility == View.VISIBLE ? mCaptcha : "";
        }

        public void setCaptcha(@Nullable String captcha) {
            mCaptcha = captcha;
            toggleMainButtonEnable();
        }

    }

    /**
     * New-password step: the button is on exactly when the password is non-empty.
     */
    public static class RecoverPasswordViewModel extends RecoveryViewModel {
        @NonNull
        private Context mContext;
        @NonNull
        private RecoveryContract.Presenter mPresenter;

        @Nullable
        private String mPassword;
        private boolean mMainButtonEnable;
        /**
         * Input types for the password field: TYPE_CLASS_TEXT with the visible-password variation
         * shows the text, with the password variation masks it.
         */
        public static int FLAG_VISIBLE_PASSWORD
                = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
        public static int FLAG_INVISIBLE_PASSWORD
                = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;

        public RecoverPasswordViewModel() {

        }

        public RecoverPasswordViewModel(@NonNull Context context,
                                        @NonNull RecoveryContract.Presenter presenter) {
            mContext = context;
            mPresenter = presenter;
        }

        @Nullable
        public String getPassword() {
            return mPassword;
        }

        public void setPassword(@Nullable String password) {
            mPassword = password;
            toggleMainButtonEnable();
        }

        @Bindable
        public boolean getMainButtonEnable() {
            return mMainButtonEnable;
        }

        @Override
        public void setMainButtonEnable(boolean enable) {
            mMainButtonEnable = enable;
            // binding id of mainButtonEnable
            notifyPropertyChanged(120);
        }

        @Override
        public void toggleMainButtonEnable() {
            if ((mMainButtonEnable && TextUtils.isEmpty(mPassword))
                    || (!mMainButtonEnable && !TextUtils.isEmpty(mPassword))) {
                setMainButtonEnable(!mMainButtonEnable);
            }
        }

        /**
         * This model stores no captcha state: the getter always returns 0 and both setters ignore
         * their argument, so nothing is notified.
         */
        @Override
        public int getCaptchaViewVisibility() {
            return 0;
        }

        @Override
        public void setCaptchaViewVisibility(int visibility) {

        }

        @Override
        public void setCaptchaUrl(String captchaUrl) {

        }
    }
}

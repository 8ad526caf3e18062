/*
 * Holds the login form's input and display state for data binding. The text setters re-check
 * whether the login button should be enabled, and the visibility and URL setters notify their
 * bound property by integer id. The captcha field's visibility affects both the button rule and
 * what getCaptcha() returns.
 */
package com.jalsania.hushuo.user.login;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

public class LoginViewModel extends BaseObservable {

    @NonNull
    private Context mContext;

    @NonNull
    private LoginContract.Presenter mPresenter;

    @Nullable
    private String mAccount;
    @Nullable
    private String mPassword;
    @Nullable
    private String mCaptcha;
    private boolean mLoginButtonEnable;
    private int mForgetViewVisibility;
    /**
     * Starts hidden, while the other visibility fields start at 0, which is View.VISIBLE.
     */
    private int mCaptchaViewVisibility = View.GONE;
    private int mPasswordMaskVisibility;

    /**
     * Input types used to switch the password field between plain and masked text.
     */
    public static int FLAG_VISIBLE_PASSWORD = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
    public static int FLAG_INVISIBLE_PASSWORD = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;

    public static int LENGTH_MAX_PASSWORD = 16;
    public static int LENGTH_MAX_ACCOUNT_PHONE = 11;
    public static int LENGTH_MAX_ACCOUNT_DUODUO = 12;

    private String mCaptchaUrl;

    public LoginViewModel() {
    }

    public LoginViewModel(@NonNull Context context, @NonNull LoginContract.Presenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    @Nullable
    public String getAccount() {
        return mAccount;
    }

    public void setAccount(@Nullable String account) {
        this.mAccount = account;
        // Account and password send no change notice of their own; they only re-evaluate the
        // button.
        toggleLoginButtonEnable();
    }

    @Nullable
    public String getPassword() {
        return mPassword;
    }

    public void setPassword(@Nullable String password) {
        this.mPassword = password;
        toggleLoginButtonEnable();
    }

    @Bindable
    public int getForgetViewVisibility() {
        return mForgetViewVisibility;
    }

    public void setForgetViewVisibility(int forgetViewVisibility) {
        this.mForgetViewVisibility = forgetViewVisibility;
        notifyPropertyChanged(70);
    }

    @Bindable
    public boolean getLoginButtonEnable() {
        return mLoginButtonEnable;
    }

    /**
     * The flag flips only when it differs from the wanted state, so listeners get one notice per
     * change. Example: with account "a", password "b" and the captcha hidden, a disabled button
     * turns on; showing the captcha field while mCaptcha is empty turns it off again.
     */
    public void toggleLoginButtonEnable() {
        if ((mLoginButtonEnable && (TextUtils.isEmpty(mAccount) || TextUtils.isEmpty(mPassword) || mCaptchaViewVisibility == View.VISIBLE && TextUtils.isEmpty(mCaptcha)))
                || (!mLoginButtonEnable && !TextUtils.isEmpty(mAccount) && !TextUtils.isEmpty(mPassword) && (mCaptchaViewVisibility == View.GONE || !TextUtils.isEmpty(mCaptcha)))) {
            this.mLoginButtonEnable = !mLoginButtonEnable;
            notifyPropertyChanged(113);
        }
    }

    @Bindable
    public int getCaptchaViewVisibility() {
        return mCaptchaViewVisibility;
    }

    public void setCaptchaViewVisibility(int captchaViewVisibility) {
        this.mCaptchaViewVisibility = captchaViewVisibility;
        notifyPropertyChanged(23);
        // Re-checked after the notice because showing or hiding the captcha field changes whether
        // the button may be enabled.
        toggleLoginButtonEnable();
    }

    @Bindable
    public String getCaptchaUrl() {
        return mCaptchaUrl;
    }

    public void setCaptchaUrl(String captchaUrl) {
        this.mCaptchaUrl = captchaUrl;
        notifyPropertyChanged(21);
    }

    @Nullable
    public String getCaptcha() {
        // While the captcha field is not visible this returns "", so text typed before it was
        // hidden is not handed out.
        return mCaptchaViewVisibility == View.VISIBLE ? mCaptcha : "";
    }

    public void setCaptcha(@Nullable String captcha) {
        this.mCaptcha = captcha;
        toggleLoginButtonEnable();
    }

    @Bindable
    public int getPasswordMaskVisibility() {
        return mPasswordMaskVisibility;
    }

    public void setPasswordMaskVisibility(int passwordMaskVisibility) {
        this.mPasswordMaskVisibility = passwordMaskVisibility;
        notifyPropertyChanged(148);
    }
}

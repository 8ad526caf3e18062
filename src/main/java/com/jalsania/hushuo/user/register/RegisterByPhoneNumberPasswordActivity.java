/*
 * Final step of phone registration: it collects a password and enables Next only while its length
 * is within configured bounds. It then asks the presenter to register with the phone number and
 * text code passed from the previous screen. Validation runs on every keystroke through the
 * presenter, which calls setNextButtonEnable back. A successful registration ends in nextPage,
 * which records the login and routes onward.
 */
package com.jalsania.hushuo.user.register;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.LoginFilter;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.databinding.ActivityRegisterByPhoneNumberPasswordBinding;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.router.ParamFetcher;
import com.jalsania.hushuo.user.login.LoginHistoryRecorder;
import com.jalsania.hushuo.widgets.NetErrorSnackbar;

public class RegisterByPhoneNumberPasswordActivity extends BaseActivity implements RegisterByPhoneNumberPasswordContract.View {

    private ActivityRegisterByPhoneNumberPasswordBinding mBinding;

    private String mPhoneNumber;
    private RegisterByPhoneNumberPasswordContract.Presenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_register_by_phone_number_password);
        setToolbar(mBinding.toolbar, getString(R.string.register_by_phone_number));

        mPhoneNumber = ParamFetcher.getAsString(getIntent().getExtras(), "phoneNumber", "");
        // The code from the previous screen is kept final for the click handler; it is not shown
        // or editable here.
        final String msgCaptcha = ParamFetcher.getAsString(getIntent().getExtras(), "msgCaptcha", "");

        mBinding.checkboxShowPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The checkbox switches between visible and masked password types. The caret
                // position is read before setInputType and restored after, so toggling keeps it
                // where it was.
                int inputType;
                if (isChecked) {
                    inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
                } else {
                    inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                }
                int cursorPosition = mBinding.editTextPassword.getSelectionStart();
                mBinding.editTextPassword.setInputType(inputType);
                mBinding.editTextPassword.setSelection(cursorPosition);
            }
        });

        mBinding.setNextHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                // The password is sent untrimmed, and the presenter hashes it before the request.
                mPresenter.register(mPhoneNumber, mBinding.editTextPassword.getText().toString(), msgCaptcha);
            }
        });

        final int maxLength = getResources().getInteger(R.integer.password_max_length);
        final int minLength = getResources().getInteger(R.integer.password_min_length);
        mBinding.editTextPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, so Next tracks the length rule as the user types.
                mPresenter.verityPassword(s.toString(), minLength, maxLength);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        // LengthFilter cuts input beyond maxLength, and PasswordFilterGMail limits which
        // characters can be entered.
        mBinding.editTextPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength), new LoginFilter.PasswordFilterGMail()});

        setPresenter(new RegisterByPhonePasswordPresenter(this, RegisterInjection.provideRepository()));
        mPresenter.subscribe();
    }

    public void setPresenter(@NonNull RegisterByPhoneNumberPasswordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops pending register and user-info requests when the screen leaves the foreground.
        mPresenter.unsubscribe();
    }

    @Override
    public void setNextButtonEnable(boolean enable) {
        mBinding.textViewNext.setEnabled(enable);
    }

    @Override
    public void nextPage() {
        // Passes 0, the phone number and an empty string to LoginHistoryRecorder, then routes to
        // "changeUserInfoAfterRegister".
        LoginHistoryRecorder.recordLoginInfo(0, mPhoneNumber, "");
        ActivityRouter.getInstance().startActivity(this, "changeUserInfoAfterRegister");
    }

    @Override
    public void showNetError() {
        NetErrorSnackbar.make((ViewGroup) mBinding.getRoot()).show();
    }
}

/*
 * Drives the first screen of registering by DuoDuo ID: the user types a password and an image
 * captcha, and Next stays disabled until both pass verify(). Next hands the raw password and
 * trimmed captcha to the presenter, which calls back nextPage, refreshCaptcha or showNetError. The
 * captcha image is reloaded on every resume and on request, and pending requests are cancelled on
 * pause through the presenter's unsubscribe. onCreateView must run first, since it creates both
 * the binding and the presenter that every other method uses.
 */
package com.jalsania.hushuo.user.register;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.LoginFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseFragment;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.databinding.FragmentRegisterByDuoduoIdEntranceBinding;
import com.jalsania.hushuo.domain.Domain;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.user.UserTermsHelper;
import com.jalsania.hushuo.user.login.LoginHistoryRecorder;
import com.jalsania.hushuo.widgets.NetErrorSnackbar;

import java.util.HashMap;
import java.util.Map;

public class RegisterByDuoDuoIdEntranceFragment extends BaseFragment implements RegisterByDuoDuoIdEntranceContract.View {

    public static RegisterByDuoDuoIdEntranceFragment newInstance() {
        return new RegisterByDuoDuoIdEntranceFragment();
    }

    /**
     * Assigned at the end of onCreateView; the click and text listeners registered earlier only
     * dereference it when they fire, after that assignment.
     */
    private RegisterByDuoDuoIdEntranceContract.Presenter mPresenter;
    private FragmentRegisterByDuoduoIdEntranceBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentRegisterByDuoduoIdEntranceBinding.inflate(inflater, container, false);

        // The two-argument fromHtml exists only from API 24; older devices use the single-argument
        // form, so the terms text renders as HTML on both.
        if (Build.VERSION.SDK_INT >= 24) {
            mBinding.textViewTerms.setText(Html.fromHtml(getString(R.string.register_means_agree_terms), Html.FROM_HTML_MODE_LEGACY));
        } else {
            mBinding.textViewTerms.setText(Html.fromHtml(getString(R.string.register_means_agree_terms)));
        }

        mBinding.setTermsHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                UserTermsHelper.openUserTerms(RegisterByDuoDuoIdEntranceFragment.this.getActivity());
            }
        });
        mBinding.setNextHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                // The password is sent exactly as typed, while the captcha has surrounding spaces
                // trimmed.
                mPresenter.register(mBinding.editTextPassword.getText().toString(), mBinding.editTextCaptcha.getText().toString().trim());
            }
        });
        mBinding.setRefreshCaptchaHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                loadCaptcha();
            }
        });
        mBinding.checkboxShowPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int inputType = isChecked ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                // Changing the input type moves the cursor, so its position is read first and
                // restored afterwards, keeping the caret where the user left it when toggling
                // visibility.
                int selection = mBinding.editTextPassword.getSelectionStart();
                mBinding.editTextPassword.setInputType(inputType);
                mBinding.editTextPassword.setSelection(selection);
            }
        });
        mBinding.editTextPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit in either field re-runs verify, so the Next button always follows the
                // current input.
                verify();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.editTextCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verify();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The length filter caps typing at the configured maximum and the GMail password filter
        // drops characters it does not accept, so verify's upper bound can be reached but not
        // exceeded by typing.
        int maxLength = getResources().getInteger(R.integer.password_max_length);
        mBinding.editTextPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength), new LoginFilter.PasswordFilterGMail()});
        setPresenter(new RegisterByDuoDuoIdEntrancePresenter(this, RegisterInjection.provideRepository()));
        return mBinding.getRoot();
    }

    /**
     * Enables Next only when the password length lies in the configured inclusive range and the
     * captcha field is non-empty; e.g. with a minimum of 6, five characters plus a captcha keep it
     * disabled and a sixth enables it.
     */
    public void verify() {
        int maxLength = getResources().getInteger(R.integer.password_max_length);
        int minLength = getResources().getInteger(R.integer.password_min_length);

        boolean passworkVerify = mPresenter.verityPassword(mBinding.editTextPassword.getText().toString(), minLength, maxLength);
        boolean captchaVerify = !TextUtils.isEmpty(mBinding.editTextCaptcha.getText().toString()) ? true : false;
        mBinding.textViewNext.setEnabled((passworkVerify && captchaVerify) ? true : false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter's subscribe has an empty body; the call pairs with unsubscribe in onPause.
        mPresenter.subscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new captcha is requested each time the screen resumes, replacing any image shown
        // before the app went to the background.
        loadCaptcha();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Clears the presenter's subscriptions, so a register or user-info request still running
        // at pause never delivers its callback to this view.
        mPresenter.unsubscribe();
    }

    private void loadCaptcha() {
        // Appending the current time in milliseconds makes each captcha URL differ from the
        // previous one, so setting it always counts as a new value and the image is loaded again.
        mBinding.setCaptchaUrl(Domain.getInstance().getWWWDomain() + "/a/captcha.json?t=" + System.currentTimeMillis());
    }

    @Override
    public void nextPage(@NonNull String duoduoId) {
        // Records a login-history entry with type 1, the new ID and an empty third value, then
        // opens the registerByDuoDuoId route with the password as typed (not its digest) and the
        // ID.
        LoginHistoryRecorder.recordLoginInfo(1, duoduoId, "");
        Map<String, String> params = new HashMap<>();
        params.put("password", mBinding.editTextPassword.getText().toString());
        params.put("duoduoId", duoduoId);
        ActivityRouter.getInstance().startActivity(getActivity(), "registerByDuoDuoId", params);
    }

    @Override
    public void refreshCaptcha() {
        loadCaptcha();
    }

    @Override
    public void showNetError() {
        // The root is cast to ViewGroup to anchor the snackbar, which requires the layout's root
        // view to be a ViewGroup.
        NetErrorSnackbar.make((ViewGroup) mBinding.getRoot()).show();
    }

    @Override
    public void setPresenter(@NonNull RegisterByDuoDuoIdEntranceContract.Presenter presenter) {
        this.mPresenter = presenter;
    }
}

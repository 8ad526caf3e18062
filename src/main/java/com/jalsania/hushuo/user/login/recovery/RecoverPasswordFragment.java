/*
 * Last recovery step: takes a new password and submits it with the phone number and code handed
 * over in its arguments. The view is bound to a view model and the presenter. The presenter then
 * drives the button state and the failure toast through the SubView callbacks below.
 */
package com.jalsania.hushuo.user.login.recovery;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.databinding.FragmentRecoverPasswordBinding;
import com.jalsania.hushuo.router.ParamFetcher;
import com.jalsania.hushuo.util.T;

public class RecoverPasswordFragment extends RecoverySubFragment {
    public final static String FRAGMENT_TAG = RecoverPasswordFragment.class.getSimpleName();

    private FragmentRecoverPasswordBinding mBinding;
    private String mPhoneNumber;
    private String mValidation;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reads both values from the arguments set in forward, with an empty string passed as the
        // default.
        mPhoneNumber = ParamFetcher.getAsString(getArguments(), "phoneNumber", "");
        mValidation = ParamFetcher.getAsString(getArguments(), "captcha", "");
        RecoveryViewModel.RecoverPasswordViewModel vm = new RecoveryViewModel.RecoverPasswordViewModel(getActivity(), mPresenter);
        // Kept in the inherited mViewModel field, which the query callbacks below use.
        mViewModel = vm;
        mBinding = FragmentRecoverPasswordBinding.inflate(inflater, container, false);
        mBinding.setViewModel(vm);
        mBinding.setPresenter(mPresenter);
        getBaseActivity().setToolbar(mBinding.toolBar, getString(R.string.recover_password_title));
        mBinding.passwordMask.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean on) {
                // Changing the input type can move the cursor, so its position is saved and
                // restored.
                int index = mBinding.editTextPassword.getSelectionStart();
                mBinding.editTextPassword.setInputType(on ?
                        RecoveryViewModel.RecoverPasswordViewModel.FLAG_VISIBLE_PASSWORD :
                        RecoveryViewModel.RecoverPasswordViewModel.FLAG_INVISIBLE_PASSWORD);
                mBinding.editTextPassword.setSelection(index);
            }
        });
        mBinding.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's back arrow steps back through the presenter, not through the
                // activity's own back handling.
                mPresenter.backward();
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mBinding.setMainButtonHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                // A password shorter than six characters is ignored without a message. For
                // example, 12345 does nothing, while 123456 is sent.
                if(validatePassword(mBinding.editTextPassword.getText())) {
                    String password = mBinding.editTextPassword.getText().toString();
                    mPresenter.modifyPassword(mPhoneNumber, password, mValidation);
                }
            }
        });
        mBinding.setRefreshCaptchaHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                loadCaptcha();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void prepareForQuery() {
        // Disables the main button while the request runs. restoreAfterQuery calls the view
        // model's toggle afterwards.
        mViewModel.setMainButtonEnable(false);
    }

    @Override
    public void onQueryFail() {
        T.show(getContext(), R.string.recover_fail_modify);
    }

    @Override
    public void restoreAfterQuery() {
        mViewModel.toggleMainButtonEnable();
    }

    private boolean validatePassword(Editable text){
        // TextUtils.isEmpty also treats null as empty, so the length check never sees null.
        return !TextUtils.isEmpty(text) && text.length() >= 6;
    }
}

package com.jalsania.hushuo.user.login.recovery;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.databinding.FragmentRecoveryPhoneNumBinding;
import com.jalsania.hushuo.util.T;

/**
 * First recovery step: the phone number (and the image captcha when the server asks for it). The
 * layout's main button sends both to the presenter, which requests the SMS code; on success the
 * number is handed to the validation step.
 */
public class RecoveryPhoneNumFragment extends RecoverySubFragment {
    public static final String FRAGMENT_TAG = RecoveryPhoneNumFragment.class.getSimpleName();
    private FragmentRecoveryPhoneNumBinding mBinding;
    private RecoveryViewModel.RecoveryPhoneNumViewModel mPhoneNumViewModel;

    public RecoveryPhoneNumFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mPhoneNumViewModel = new RecoveryViewModel.RecoveryPhoneNumViewModel(getActivity(), mPresenter);
        mViewModel = mPhoneNumViewModel;

        mBinding = FragmentRecoveryPhoneNumBinding.inflate(inflater, container, false);
        mBinding.setViewModel(mPhoneNumViewModel);
        mBinding.setPresenter(mPresenter);
        // The first step keeps the toolbar's default navigation, which leaves the screen.
        getBaseActivity().setToolbar(mBinding.toolBar, getString(R.string.recover_password_title));
        mBinding.editTextAccount.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(RecoveryViewModel.RecoveryPhoneNumViewModel.LENGTH_MAX_ACCOUNT_PHONE)});

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mBinding.setRefreshCaptchaHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                loadCaptcha();
            }
        });
    }

    @Override
    public void notifyInvalidAccount() {
        T.show(getContext(), R.string.login_phone_invalid);
    }

    @Override
    public void notifyInvalidCaptcha() {
        // As on the login screen: a wrong entry when the captcha shows, else it is now required.
        T.show(getContext(), mViewModel.getCaptchaViewVisibility() == View.VISIBLE ?
                R.string.login_capture_invalid : R.string.login_need_captcha);
    }

    @Override
    public void prepareForQuery() {
        // Keeps the button disabled while the request is in flight.
        mViewModel.setMainButtonEnable(false);
    }

    @Override
    public void restoreAfterQuery() {
        mViewModel.toggleMainButtonEnable();
    }

    @Override
    public void onQuerySuccess() {
        super.onQuerySuccess();
        // The SMS code was sent: the validation step reads the number under this key.
        Bundle bundle = new Bundle();
        bundle.putString("phoneNumber", mPhoneNumViewModel.getAccount());
        mPresenter.forward(bundle);
    }
}

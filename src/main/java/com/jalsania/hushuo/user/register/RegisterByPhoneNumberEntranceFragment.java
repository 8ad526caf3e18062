/*
 * Runs the first phone-number registration screen: the user enters a phone number and, only after
 * the presenter calls showImageCaptcha, an image captcha. Next first asks the presenter to check
 * the number; on success the view requests the SMS code with the trimmed number and captcha, and a
 * successful request opens the captcha-input screen with the number. verify enables Next only for
 * a well-formed number plus, while the captcha row is visible, non-empty captcha text. Requests
 * are cancelled on pause, and onCreateView must run first since it builds the binding and the
 * presenter.
 */
package com.jalsania.hushuo.user.register;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseFragment;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.databinding.FragmentRegisterByPhoneNumberEntranceBinding;
import com.jalsania.hushuo.domain.Domain;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.user.UserTermsHelper;
import com.jalsania.hushuo.util.T;
import com.jalsania.hushuo.widgets.NetErrorSnackbar;

import java.util.HashMap;
import java.util.Map;

public class RegisterByPhoneNumberEntranceFragment extends BaseFragment implements RegisterByPhoneNumberEntranceContract.View {

    public static RegisterByPhoneNumberEntranceFragment newInstance() {
        return new RegisterByPhoneNumberEntranceFragment();
    }

    private RegisterByPhoneNumberEntranceContract.Presenter mPresenter;
    private FragmentRegisterByPhoneNumberEntranceBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentRegisterByPhoneNumberEntranceBinding.inflate(inflater, container, false);
        if (Build.VERSION.SDK_INT >= 24) {
            mBinding.textViewTerms.setText(Html.fromHtml(getString(R.string.register_means_agree_terms), Html.FROM_HTML_MODE_LEGACY));
        } else {
            mBinding.textViewTerms.setText(Html.fromHtml(getString(R.string.register_means_agree_terms)));
        }
        mBinding.setTermsHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                UserTermsHelper.openUserTerms(RegisterByPhoneNumberEntranceFragment.this.getActivity());
            }
        });
        mBinding.setNextHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                // The number is sent untrimmed to the registered check, while the format check and
                // the SMS request use trimmed text.
                mPresenter.verifyPhoneNumberRegistered(mBinding.editTextPhoneNumber.getText().toString());
            }
        });
        mBinding.editTextPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit of the number or the captcha re-runs verify to update the Next button.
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
        mBinding.setRefreshCaptchaHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                loadCaptcha();
            }
        });
        setPresenter(new RegisterByPhoneNumberEntrancePresenter(this, RegisterInjection.provideRepository()));
        return mBinding.getRoot();
    }

    /**
     * The captcha counts only while its row is visible; while hidden, verifyCaptcha stays true and
     * the phone format alone decides. E.g. "12345678901" with the row hidden enables Next, but
     * once the row is shown the same number with an empty captcha disables it.
     */
    public void verify() {
        boolean verifyPhoneNumber = mPresenter.verifyPhoneNumberFormat(mBinding.editTextPhoneNumber.getText().toString());
        boolean verifyCaptcha = true;
        if (mBinding.getImageCaptchaVisibility()) {
            if (TextUtils.isEmpty(mBinding.editTextCaptcha.getText().toString())) {
                verifyCaptcha = false;
            } else {
                verifyCaptcha = true;
            }
        }
        setNextButtonEnable((verifyPhoneNumber && verifyCaptcha) ? true : false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter's subscribe has an empty body; the call pairs with unsubscribe in onPause.
        mPresenter.subscribe();
    }

    @Override
    public void setPresenter(@NonNull RegisterByPhoneNumberEntranceContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The captcha image is loaded on resume only once the row has been shown, so no image is
        // requested before the presenter asks for one.
        if (mBinding.getImageCaptchaVisibility()) {
            loadCaptcha();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears pending check and SMS requests so their callbacks do not reach a paused screen.
        mPresenter.unsubscribe();
    }

    public void setNextButtonEnable(boolean enable) {
        mBinding.textViewNext.setEnabled(enable);
    }

    @Override
    public void onPhoneNumberVerifyPass() {
        // The captcha field is read even while hidden, in which case it is normally empty and sent
        // as an empty string; debug is passed as false, so this path never toasts the SMS code.
        String captcha = mBinding.editTextCaptcha.getText().toString().trim();
        if (TextUtils.isEmpty(captcha)) {
            captcha = "";
        }
        mPresenter.requestMsgCaptcha(mBinding.editTextPhoneNumber.getText().toString().trim(), captcha,false);
    }

    @Override
    public void nextPage() {
        Map<String, String> params = new HashMap<>();
        // Only the trimmed number is passed to the registerByPhoneNumberInputCaptcha route; the
        // image captcha is not forwarded.
        params.put("phoneNumber", mBinding.editTextPhoneNumber.getText().toString().trim());
        ActivityRouter.getInstance().startActivity(getContext(), "registerByPhoneNumberInputCaptcha", params);
    }


    @Override
    public void showNetError() {
        NetErrorSnackbar.make((ViewGroup) mBinding.getRoot()).show();
    }

    @Override
    public void toastMsgCaptchaForDebug(String msgCaptcha) {
        // Shows the code returned by the server; reached only when requestMsgCaptcha runs with
        // debug true.
        T.show(getContext(), msgCaptcha);
    }

    @Override
    public void showImageCaptcha() {
        // Sets the binding flag that verify and onResume read, so from now on Next also needs
        // captcha text.
        mBinding.setImageCaptchaVisibility(true);
    }

    @Override
    public void refreshCaptcha() {
        loadCaptcha();
    }

    private void loadCaptcha() {
        // Appending the current time in milliseconds makes each captcha URL differ from the
        // previous one, so the image is loaded again.
        mBinding.setCaptchaUrl(Domain.getInstance().getWWWDomain() + "/a/captcha.json?t=" + System.currentTimeMillis());
    }
}

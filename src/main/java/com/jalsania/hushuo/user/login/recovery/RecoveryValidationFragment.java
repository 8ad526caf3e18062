/*
 * Screen where the user enters the SMS code sent to the phone number from the fragment arguments,
 * with a 60-second resend countdown. Button handlers call the presenter's verifyMsgCaptcha and
 * queryValidationCode. The presenter answers through the SubView callbacks, which either start the
 * countdown or forward to the next step. Countdown state lives in mCountDownRemain and
 * mCountdownTimer; it is saved across instance state as an absolute end time and restarted in
 * onResume.
 */
package com.jalsania.hushuo.user.login.recovery;

import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.databinding.FragmentRecoveryValidationBinding;
import com.jalsania.hushuo.router.ParamFetcher;
import com.jalsania.hushuo.util.timers.SimpleTimer;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class RecoveryValidationFragment extends RecoverySubFragment {
    public static final String FRAGMENT_TAG = RecoveryValidationFragment.class.getSimpleName();
    private FragmentRecoveryValidationBinding mBinding;


    private String mPhoneNumber;
    private String mMsgCaptcha;
    private SimpleTimer mCountdownTimer;

    /**
     * Seconds left on the resend countdown, or -1 when none runs; onSaveInstanceState saves only
     * when it is not -1.
     */
    private long mCountDownRemain = -1;

    public RecoveryValidationFragment(){
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view model and the binding both receive mPresenter here, so setPresenter must be
        // called before the view is created.
        RecoveryViewModel.RecoveryValidationViewModel viewModel = new RecoveryViewModel.RecoveryValidationViewModel(getActivity(), mPresenter);
        mViewModel = viewModel;

        mBinding = FragmentRecoveryValidationBinding.inflate(inflater, container, false);
        mBinding.setViewModel(viewModel);

        mPhoneNumber = ParamFetcher.getAsString(getArguments(), "phoneNumber", "");
        // Html.fromHtml with a flags argument exists only from API 24; older versions use the
        // single-argument form.
        if(Build.VERSION.SDK_INT >= 24) {
            mBinding.textViewPhoneNumber.setText(Html.fromHtml(getString(R.string.register_msg_has_send_to_phone_number, mPhoneNumber),
                    Html.FROM_HTML_MODE_LEGACY));
        } else {
            mBinding.textViewPhoneNumber.setText(Html.fromHtml(getString(R.string.register_msg_has_send_to_phone_number, mPhoneNumber)));
        }

        mBinding.setPresenter(mPresenter);
        getBaseActivity().setToolbar(mBinding.toolBar, getString(R.string.recover_password_title));
        mBinding.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.backward();
            }
        });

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

        mBinding.setResendCaptchaHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                onResendMsgCaptcha();
            }
        });

        mBinding.setMainButtonHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                // The code is trimmed and kept in mMsgCaptcha because onQuerySuccess passes it on
                // to the next step.
                mMsgCaptcha = mBinding.editTextValidation.getText().toString().trim();
                mPresenter.verifyMsgCaptcha(mPhoneNumber, mMsgCaptcha);
            }
        });

        // A saved end time is in SystemClock.elapsedRealtime milliseconds; an end 45999 ms ahead
        // at restore gives 45 seconds by integer division. With no saved state, a fresh 60-second
        // countdown starts; an end that has already passed starts none.
        long countDownEnd = -1;
        if(savedInstanceState != null) {
            countDownEnd = savedInstanceState.getLong("KEY_COUNTDOWN_END", -1);
        }

        if((countDownEnd == -1 || countDownEnd > SystemClock.elapsedRealtime())) {
            startCountDown(
                    countDownEnd == -1 ? 60 : (countDownEnd - SystemClock.elapsedRealtime()) / 1000
            );
        }

        Log.d("DevLog-Validation", "onActivityCreated");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d("DevLog-Validation", "onSaveInstanceState");
        if(mCountDownRemain != -1) {
            // Stores the end time rather than the remaining seconds, so time passed while the
            // instance is gone still counts; for example, 30 seconds left at 100000 ms saves
            // 130000.
            outState.putLong("KEY_COUNTDOWN_END", SystemClock.elapsedRealtime() + mCountDownRemain * 1000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts from the remaining seconds so the countdown continues when the fragment is
        // shown again.
        if(mCountdownTimer != null) {
            mCountdownTimer.stop();
            startCountDown(mCountDownRemain);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("DevLog-Validation", "onDestroyView");
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so its ticks no longer touch the binding after the fragment is
        // destroyed.
        if(mCountdownTimer != null) {
            mCountdownTimer.stop();
        }
        Log.d("DevLog-Validation", "onDestroy");
    }


    @Override
    public void prepareForQuery() {
        // Paired with restoreAfterQuery, which toggles the button back.
        mViewModel.setMainButtonEnable(false);

    }

    @Override
    public void onQuerySuccess() {
        super.onQuerySuccess();
        // Both code requests and code checks end here. A disabled resend button with no timer is
        // the state onResendMsgCaptcha leaves, so the success belongs to a resend and starts a new
        // countdown. Otherwise the code check passed, and the phone number and code are forwarded.
        if(!mBinding.textViewReSendCaptcha.isEnabled() && mCountdownTimer == null) {
            startCountDown(60);
        } else {
            final Bundle bundle = new Bundle();
            bundle.putString("phoneNumber", mPhoneNumber);
            bundle.putString("captcha", mMsgCaptcha);
            mPresenter.forward(bundle);
        }
    }

    @Override
    public void onQueryFail() {
        super.onQueryFail();
        // Uses the same test as onQuerySuccess: a failed resend re-enables the button so the user
        // can retry.
        if(!mBinding.textViewReSendCaptcha.isEnabled() && mCountdownTimer == null) {
            mBinding.textViewReSendCaptcha.setEnabled(true);
        }
    }

    @Override
    public void restoreAfterQuery() {
        // Toggles rather than sets, so it relies on exactly one preceding prepareForQuery; an
        // unpaired call would flip the button the wrong way.
        mViewModel.toggleMainButtonEnable();
    }

    /**
     * Shows the full duration at once, then on each tick shows duration minus the tick value; for
     * example, duration 60 and tick 15 show 45. When the tick reaches the duration, the button is
     * re-enabled, the timer is dropped and mCountDownRemain returns to -1.
     */
    public void startCountDown(final long duration) {
        mBinding.textViewReSendCaptcha.setEnabled(false);
        mBinding.textViewReSendCaptcha.setText(getString(R.string.resend_with_count_down,duration));
        mBinding.textViewReSendCaptcha.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_gray, null));

        mCountDownRemain = duration;

        // Stops any running timer first so that two timers never update the same label.
        if(mCountdownTimer != null) {
            mCountdownTimer.stop();
        }
        mCountdownTimer = new SimpleTimer(1, TimeUnit.SECONDS, true);
        mCountdownTimer.start(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if(aLong < duration) {
                    mCountDownRemain = duration - aLong;
                    mBinding.textViewReSendCaptcha.setText(getString(R.string.resend_with_count_down,  duration - aLong));
                    setResendMsgCaptchaButtonEnable(false);

                    mBinding.textViewReSendCaptcha.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_gray, null));
                } else {
                    mBinding.textViewReSendCaptcha.setText(getString(R.string.resend));
                    setResendMsgCaptchaButtonEnable(true);
                    mBinding.textViewReSendCaptcha.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_dark, null));
                    mCountdownTimer.stop();
                    mCountDownRemain = -1;
                    mCountdownTimer = null;
                }
            }
        }, 0);
    }

    public void setResendMsgCaptchaButtonEnable(boolean enable) {
        mBinding.textViewReSendCaptcha.setEnabled(enable);
    }

    private void onResendMsgCaptcha() {
        final String imageCaptcha = mBinding.editTextCaptcha.getText().toString().trim();

        // Requests a new code only when the captcha field is hidden or filled. Disabling the
        // button with no timer running leaves the state that onQuerySuccess and onQueryFail test.
        if(mBinding.editTextCaptcha.getVisibility() == View.GONE || !TextUtils.isEmpty(imageCaptcha)) {
            mBinding.textViewReSendCaptcha.setEnabled(false);
            mPresenter.queryValidationCode(mPhoneNumber, imageCaptcha);
        }
    }

}

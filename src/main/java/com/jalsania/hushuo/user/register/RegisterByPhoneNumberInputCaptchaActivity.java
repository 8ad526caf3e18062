/*
 * Second step of phone registration: it shows the number a text code was sent to, runs a resend
 * countdown, and hands the typed code to a presenter for checking. onCreate builds the binding,
 * wires the click handlers, creates the presenter and starts or resumes the countdown. The
 * presenter then calls back through the View methods to advance, show errors, reveal an image
 * captcha, or restart and stop the countdown. Countdown state lives in mTimer and
 * mCountDownRemain. onSaveInstanceState turns it into an absolute end time, so a recreated
 * activity resumes with the seconds still left.
 */
package com.jalsania.hushuo.user.register;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.databinding.ActivityRegisterByPhoneNumberInputCaptchaBinding;
import com.jalsania.hushuo.domain.Domain;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.router.ParamFetcher;
import com.jalsania.hushuo.util.T;
import com.jalsania.hushuo.util.timers.SimpleTimer;
import com.jalsania.hushuo.widgets.NetErrorSnackbar;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class RegisterByPhoneNumberInputCaptchaActivity extends BaseActivity implements RegisterByPhoneNumberInputCaptchaContract.View {

    private ActivityRegisterByPhoneNumberInputCaptchaBinding mBinding;

    private String mPhoneNumber;
    private RegisterByPhoneNumberInputCaptchaContract.Presenter mPresenter;
    /**
     * Seconds left on the resend countdown, or -1 when no countdown is running;
     * onSaveInstanceState and onResume both read it.
     */
    private long mCountDownRemain = -1;
    /**
     * The running countdown timer, set to null once it finishes or stopCountDown runs; onResume
     * and onDestroy stop it when present.
     */
    private SimpleTimer mTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        System.out.println("RegisterByPhoneNumberInputCaptchaActivity.onCreate");
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_register_by_phone_number_input_captcha);
        setToolbar(mBinding.toolbar, getString(R.string.register_by_phone_number));

        // Phone number from the launching intent extras, empty when absent; it is shown in the
        // message and sent with every request.
        mPhoneNumber = ParamFetcher.getAsString(getIntent().getExtras(), "phoneNumber", "");

        // Html.fromHtml(String, int) exists only from API 24, so older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            mBinding.textViewPhoneNumber.setText(Html.fromHtml(getString(R.string.register_msg_has_send_to_phone_number, mPhoneNumber), 0));
        } else {
            mBinding.textViewPhoneNumber.setText(Html.fromHtml(getString(R.string.register_msg_has_send_to_phone_number, mPhoneNumber)));
        }
        mBinding.setNextHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                // The code is trimmed before verification; if the presenter reports success, it
                // calls nextPage.
                mPresenter.verifyMsgCaptcha(mPhoneNumber, mBinding.editTextMsgCaptcha.getText().toString().trim());
            }
        });

        mBinding.editTextMsgCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Next stays enabled only while the code field holds text.
                mBinding.textViewNext.setEnabled(!TextUtils.isEmpty(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        mBinding.setResendCaptchaHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                onResendMsgCaptcha();
            }
        });
        mBinding.setRefreshImageCaptchaHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                loadCaptcha();
            }
        });

        // The presenter must exist before any click handler fires, because every handler
        // dereferences mPresenter.
        setPresenter(new RegisterByPhoneNumberInputCaptchaPresenter(this, RegisterInjection.provideRepository()));
        mPresenter.subscribe();

        // -1 means no saved end time, either on first launch or because the previous countdown had
        // already ended, and starts a full 60 seconds. A future end time resumes the remainder,
        // and an end time already passed starts nothing. For example, an end 25,500 ms after now
        // gives 25,500 / 1000 = 25 seconds.
        long lastCountDownEndTime = -1;
        if (savedInstanceState != null) {
            lastCountDownEndTime = savedInstanceState.getLong("KEY_COUNTDOWN_END", -1);
        }
        if (lastCountDownEndTime == -1 || lastCountDownEndTime > SystemClock.elapsedRealtime()) {
            long duration;
            if (lastCountDownEndTime == -1) {
                duration = 60L;
            } else {
                duration = (lastCountDownEndTime - SystemClock.elapsedRealtime()) / 1000;
            }
            doStartCountDown(duration);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The countdown is saved as an elapsedRealtime end point rather than as the remaining
        // count, so time spent while the activity is gone still counts down. Example: 40 seconds
        // left at time T saves T + 40000.
        if (mCountDownRemain != -1) {
            outState.putLong("KEY_COUNTDOWN_END", SystemClock.elapsedRealtime() + mCountDownRemain * 1000);
        }
    }

    @Override
    public void startCountDown() {
        doStartCountDown(60L);
    }

    /**
     * Replaces mTimer with a fresh one-second timer, and the callback treats count as ticks
     * elapsed. With duration 60, count 0 shows 60 and count 59 shows 1. Count 60 restores the
     * resend label, re-enables the button, stops the timer and resets the state to -1 and null.
     */
    public void doStartCountDown(final long duration) {
        mBinding.textViewReSendCaptcha.setEnabled(false);
        mBinding.textViewReSendCaptcha.setText(getString(R.string.resend_with_count_down, duration));
        mBinding.textViewReSendCaptcha.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_gray, null));
        mTimer = new SimpleTimer(1L, TimeUnit.SECONDS, true);
        mCountDownRemain = duration;
        mTimer.start(new Action1<Long>() {
            @Override
            public void call(Long count) {
                if (count < duration) {
                    mCountDownRemain = duration - count;
                    mBinding.textViewReSendCaptcha.setText(getString(R.string.resend_with_count_down, (duration - count)));
                    setResendMsgCaptchaButtonEnable(false);
                    mBinding.textViewReSendCaptcha.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_gray, null));
                } else {
                    mBinding.textViewReSendCaptcha.setText(getString(R.string.resend));
                    setResendMsgCaptchaButtonEnable(true);
                    mBinding.textViewReSendCaptcha.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_dark, null));

                    mTimer.stop();
                    mCountDownRemain = -1;
                    mTimer = null;
                }
            }
        }, 0L);
    }

    public void setResendMsgCaptchaButtonEnable(boolean enable) {
        mBinding.textViewReSendCaptcha.setEnabled(enable);
    }

    @Override
    public void nextPage() {
        // The phone number is read again from the intent extras, and the code is taken untrimmed;
        // both go as string params to the route named "registerByPhoneNumberPassword".
        Map<String, String> params = new HashMap<>();
        String phoneNumber = ParamFetcher.getAsString(getIntent().getExtras(), "phoneNumber", "");
        params.put("phoneNumber", phoneNumber);
        params.put("msgCaptcha", mBinding.editTextMsgCaptcha.getText().toString());
        ActivityRouter.getInstance().startActivity(this, "registerByPhoneNumberPassword", params);
    }

    @Override
    public void showNetError() {
        NetErrorSnackbar.make((ViewGroup) mBinding.getRoot()).show();
    }

    @Override
    public void toastMsgCaptchaForDebug(String msgCaptcha) {
        // Shows the code in a toast; the presenter calls this only when its debug flag is set and
        // a code came back.
        T.show(getApplicationContext(), msgCaptcha);
    }

    @Override
    public void showImageCaptcha() {
        // Reveals the image captcha area and loads a new image; the toast asks the user to fill it
        // in and tap resend again.
        mBinding.setCaptchaUrlVisibility(true);
        T.show(getApplicationContext(), R.string.input_image_captcha_re_click_resend);
        loadCaptcha();
    }

    @Override
    public void refreshImageCaptcha() {
        loadCaptcha();
    }

    @Override
    public void showMsgCaptchaHasResend() {
        T.show(getApplicationContext(), R.string.msg_captcha_has_resend);
    }

    /**
     * Cancels the countdown early and makes resend available at once; the presenter calls this
     * when a resend request fails with certain codes.
     */
    @Override
    public void stopCountDown() {
        if (mTimer != null) {
            mTimer.stop();
        }
        mTimer = null;
        mCountDownRemain = -1;
        mBinding.textViewReSendCaptcha.setText(getString(R.string.resend));
        setResendMsgCaptchaButtonEnable(true);
    }

    public void setPresenter(@NonNull RegisterByPhoneNumberInputCaptchaContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the image captcha while it is visible, so each return to the screen fetches a
        // new image.
        if (mBinding.getCaptchaUrlVisibility()) {
            loadCaptcha();
        }
        // A running timer is replaced by a new one that starts from the seconds still remaining.
        if (mTimer != null) {
            mTimer.stop();
            doStartCountDown(mCountDownRemain);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the presenter's pending requests, so responses that arrive while the screen is
        // paused are dropped.
        mPresenter.unsubscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.stop();
        }
    }

    private void loadCaptcha() {
        // The timestamp query parameter makes each URL distinct, so the image is fetched again
        // rather than reused.
        mBinding.setCaptchaUrl(Domain.getInstance().getWWWDomain() + "/a/captcha.json?t=" + System.currentTimeMillis());
    }

    private void onResendMsgCaptcha() {
        // The image captcha is trimmed, and an empty field sends an empty string. The debug flag
        // passed here is false, so no code toast appears.
        String imageCaptcha = mBinding.editTextImageCaptcha.getText().toString().trim();
        if (TextUtils.isEmpty(imageCaptcha)) {
            imageCaptcha = "";
        }
        mPresenter.requestMsgCaptcha(mPhoneNumber, imageCaptcha, false);
    }
}

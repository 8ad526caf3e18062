/*
 * Shows a bottom sheet of share targets over the caller. Tapping a target starts
 * SocialShareEntryActivity with request 20002, and its result is passed on to this activity's
 * caller as RESULT_OK with result, target, code and message extras. Before that, failures other
 * than codes -2, -4 and 2333 show a toast. Tapping outside the sheet, the cancel button or back
 * slides the sheet down and ends with RESULT_CANCELED. Opening and closing are 400 ms translationY
 * slides, and window transitions are turned off with overridePendingTransition(0, 0).
 */
package com.jalsania.socialsdk.share;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.jalsania.socialsdk.R;
import com.jalsania.socialsdk.databinding.ActivityShareUiBinding;
import com.jalsania.socialsdk.util.Callback;

public class SocialShareUIActivity extends AppCompatActivity {

    private ActivityShareUiBinding mBinding;
    private boolean mIsWaitingFinish = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Applied before the content view is set, so the sheet opens already fullscreen when the
        // caller was.
        if (getIntent().getExtras() != null &&
                getIntent().getExtras().getBoolean("fullscreen", false))
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Turns off the opening transition so only the sheet's own slide shows.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_share_ui);

        mBinding.setClickCallback(new Callback<Integer>() {
            @Override
            public void onCallback(Integer obj) {
                // obj is the target id the layout passes; it becomes the entry activity's "target"
                // extra.
                SocialShareSDK.shareByActivityResult(SocialShareUIActivity.this, obj);
            }
        });
        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishByAnimation();
            }
        });
        mBinding.buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishByAnimation();
            }
        });
        // Consumes taps on the sheet itself so they don't reach the root's listener and dismiss
        // it.
        mBinding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // nothing to do
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Runs once the window exists; the sheet slides from sheet_height pixels below its place
        // up to 0.
        playEnterAnimation();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so every exit, result relays included, closes without a window
        // transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        finishByAnimation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 20002) {
            // Any other result code, such as the entry activity's back press, is ignored and the
            // sheet stays open for another choice.
            if (resultCode == RESULT_OK) {
                boolean result = data.getExtras().getBoolean("result", false);
                // No default given, so a missing target reads as 0; the entry activity's timeout
                // intent carries none, so it arrives here as target 0, code 2333.
                int target = data.getExtras().getInt("target");
                if (result) {
                    onShareSuccess(target);
                } else {
                    int code = data.getExtras().getInt("code", 0);
                    String msg = data.getExtras().getString("message", "");
                    onShareFailure(target, code, msg);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void onShareSuccess(int target) {
        Intent data = new Intent();
        data.putExtra("result", true);
        data.putExtra("target", target);
        setResult(RESULT_OK, data);
        finish();
    }

    private void onShareFailure(int target, int code, String msg) {
        // Codes -2, -4 and 2333 skip the toast; for other codes an empty msg falls back to the
        // share_failure string.
        if (code != -2 &&
                code != -4 &&
                code != 2333) {
            Toast toast;
            if (TextUtils.isEmpty(msg))
                toast = Toast.makeText(getApplicationContext(), R.string.share_failure, Toast.LENGTH_SHORT);
            else
                toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
            toast.show();
        }

        Intent data = new Intent();
        data.putExtra("result", false);
        data.putExtra("target", target);
        data.putExtra("code", code);
        data.putExtra("message", msg);

        setResult(RESULT_OK, data);
        finish();
    }

    private void playEnterAnimation() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.contentLayout, "translationY",
                getResources().getDimensionPixelSize(R.dimen.sheet_height), 0);
        animator.setDuration(400);
        animator.start();
    }

    private void finishByAnimation() {
        // Stops repeated taps during the 400 ms slide from starting a second animation; the end
        // and cancel handlers clear it.
        if (!mIsWaitingFinish) {
            mIsWaitingFinish = true;
            ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.contentLayout, "translationY",
                    0, getResources().getDimensionPixelSize(R.dimen.sheet_height));
            animator.setDuration(400);

            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    Intent data = new Intent();
                    data.putExtra("result", false);
                    // A dismissal reports RESULT_CANCELED with result false.
                    setResult(RESULT_CANCELED, data);
                    mIsWaitingFinish = false;
                    finish();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // A cancelled slide resets the guard without finishing, so a later tap can
                    // dismiss again.
                    mIsWaitingFinish = false;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
        }
    }
}

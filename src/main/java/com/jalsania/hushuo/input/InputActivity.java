/*
 * Hosts the shared input bar as a full-screen page that another screen starts with extras for the
 * length limit, reply name, starting panel, @ support and draft text. InputView does the editing
 * and calls back here through InputViewDelegate. Every exit returns the current text as the
 * "content" extra, with RESULT_OK after a send and RESULT_FIRST_USER otherwise. The @ picker is
 * started with request code 0, and its result is fed back into InputView in onActivityResult.
 */
package com.jalsania.hushuo.input;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.data.entity.SimpleUserInfo;
import com.jalsania.hushuo.databinding.ActivityInputBinding;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.router.ParamFetcher;
import com.jalsania.hushuo.story.twilight.TwilightActivity;

/**
 * 输入框页面
 */
public class InputActivity extends TwilightActivity implements InputContract.InputViewDelegate {

    private static final String TAG = InputActivity.class.getSimpleName();

    private ActivityInputBinding mBinding;

    private InputView mInputView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing 0 for both animations makes the page appear without a transition; finish(int)
        // does the same on exit.
        overridePendingTransition(0, 0);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_input);
        // A missing or non-positive "threshold" falls back to the resource limit, so an extra of 0
        // uses the default while 200 sets a limit of 200.
        int inputThreshold = ParamFetcher.getAsInt(getIntent().getExtras(), "threshold", 0);
        mInputView = new InputView(mBinding.inputView, this, inputThreshold > 0 ? inputThreshold : getResources().getInteger(R.integer.input_length_threshold));

        String replyUserName = getIntent().getStringExtra("replyUserName");
        if (!TextUtils.isEmpty(replyUserName)) {
            mInputView.setReplyUserName(replyUserName);
        }

        int inputType = ParamFetcher.getAsInt(getIntent().getExtras(), "inputType", 0);
        // inputType 1 opens the emoji panel instead of the keyboard; any other value keeps
        // keyboard mode.
        if (inputType == 1) {
            mInputView.switchInput();
        }

        boolean enableAt = ParamFetcher.getAsBoolean(getIntent().getExtras(), "enableAt", true);
        mInputView.setEnableAt(enableAt);

        String content = getIntent().getStringExtra("content");
        mInputView.setContent(content);

        // Tapping the mask outside the bar closes the page and returns the draft through finish().
        mBinding.viewMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getSoftInputResistiveContainer() {
        return R.id.soft_input_resistive_container;
    }

    @Override
    protected void twilightOver(boolean isNight) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 matches the one openAt uses to start the picker.
        if (resultCode == RESULT_OK && requestCode == 0) {
            SimpleUserInfo userInfo = data.getParcelableExtra("userInfo");
            if (userInfo != null) {
                Log.d(TAG, "userInfo: " + userInfo);
                mInputView.receiveAt(userInfo);
                // Brings the keyboard back after returning from the picker.
                mInputView.toggleSoftInput();
            } else {
                Log.d(TAG, "userInfo is null");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        //如果需要直接显示键盘，那么需要在本页面显示键盘
        if (mInputView.getInputType() == 0) {
            mBinding.getRoot().postOnAnimationDelayed(new Runnable() {
                @Override
                public void run() {
                    mInputView.showSoftInput();
                }
            }, 100);
        } else {
            mInputView.hideSoftInput();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mInputView.hideSoftInput();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Every plain close, including a back press or a mask tap, reports RESULT_FIRST_USER with
        // the draft so the caller can keep it.
        finish(RESULT_FIRST_USER);
    }

    public void finish(int resultCode) {
        Intent intent = new Intent();
        // getInputContent never returns null, so the caller always gets a string, possibly empty.
        intent.putExtra("content", mInputView.getInputContent());

        setResult(resultCode, intent);

        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void doSend(@NonNull String content) {
        // Empty text is ignored here, so RESULT_OK always comes with content.
        if (!TextUtils.isEmpty(content)) {
            finish(RESULT_OK);
        }
    }

    @Override
    public void openAt() {
        ActivityRouter.getInstance().startActivityForResult(this, "at", null, 0);
    }

    @Override
    public void onSoftInputChanged(boolean isShowing) {
        // 只处理键盘输入
        if (!isShowing && mInputView.getInputType() == 0) {
            finish();
        }
    }
}

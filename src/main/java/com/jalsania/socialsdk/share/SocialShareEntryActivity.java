/*
 * Runs one share to a single target and returns its outcome to the caller. It reads the target int
 * from the starting intent, picks a QQ handler for 203 and 204 or a WeChat handler for anything
 * else, and registers itself as that handler's listener. The handler reports back through
 * onShareSuccess or onShareFailure, which build the result intent, notify SocialSDKManager and
 * finish. For targets 201 and 202, coming back to this activity after it was stopped arms a
 * one-second timer that ends the share as a failure with code 2333 unless a callback cancels it
 * first.
 */
package com.jalsania.socialsdk.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.jalsania.socialsdk.SocialSDKManager;
import com.jalsania.socialsdk.entity.SocialShareResponse;
import com.jalsania.socialsdk.qq.QQShareHandler;
import com.jalsania.socialsdk.wechat.WechatShareHandler;

public class SocialShareEntryActivity extends AppCompatActivity implements SocialShareSDK.SocialShareListener {

    private int mTarget;
    private SocialShareHandler mShareHandler;
    private boolean mIsRestarted = false;
    private Handler mHandler;

    /**
     * Timeout result: a failure with code 2333, an empty message and no target extra, returned as
     * RESULT_OK so the caller reads it like any other failed share.
     */
    private Runnable finishTask = new Runnable() {
        @Override
        public void run() {
            Intent data = new Intent();
            data.putExtra("result", false);
            data.putExtra("code", 2333);
            data.putExtra("message", "");

            setResult(Activity.RESULT_OK, data);
            finish();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getExtras() must not be null here; a missing target becomes 201, which falls to the
        // WeChat handler.
        mTarget = getIntent().getExtras().getInt("target", 201);

        switch (mTarget) {
            case 203:
            case 204:
                mShareHandler = new QQShareHandler(mTarget);
                break;

            default:
                mShareHandler = new WechatShareHandler(mTarget);
                break;
        }

        mShareHandler.setListener(this);
        // A re-created activity resumes the share already under way with continueShare instead of
        // starting a second one.
        if (savedInstanceState == null) mShareHandler.startShare(this);
        else mShareHandler.continueShare(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("target", mTarget);
    }

    @Override
    public void onBackPressed() {
        // Back returns RESULT_CANCELED with no data intent, which SocialShareUIActivity ignores.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) mHandler.removeCallbacks(finishTask);
        // Clears the handler's subscriptions and drops its listener so no callback reaches a
        // destroyed activity.
        mShareHandler.stop();
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Set only when coming back from the stopped state, so the first onResume after onCreate
        // never arms the timer.
        mIsRestarted = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (mIsRestarted) {
            // Only targets 201 and 202 get the timeout; target 203 resumes with no timer and waits
            // for the QQ handler's callback.
            if (mTarget == 201 || mTarget == 202) {
                // Created once and reused so that removeCallbacks in onStop, onDestroy and
                // onSocialResponse find the posted task.
                if (mHandler == null) mHandler = new Handler();
                mHandler.postDelayed(finishTask, 1000); // finish with code 2333 unless a share callback arrives first
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mIsRestarted = false;
        if (mHandler != null) mHandler.removeCallbacks(finishTask);
    }

    private void onSocialResponse() {
        // Cancels a pending timeout so a real result is not overwritten by the code 2333 failure.
        if (mHandler != null) mHandler.removeCallbacks(finishTask);
    }

    @Override
    public void onShareSuccess(SocialShareResponse response) {
        onSocialResponse();
        Intent data = new Intent();
        data.putExtra("result", true);
        data.putExtra("target", mTarget);
        setResult(Activity.RESULT_OK, data);

        SocialSDKManager.getInstance().onShareFinish();

        finish();
    }

    @Override
    public void onShareFailure(int code, String message) {
        onSocialResponse();

        Intent data = new Intent();
        data.putExtra("result", false);
        data.putExtra("target", mTarget);
        data.putExtra("code", code);
        data.putExtra("message", message);

        setResult(Activity.RESULT_OK, data);

        SocialSDKManager.getInstance().onShareFinish();

        finish();
    }
}

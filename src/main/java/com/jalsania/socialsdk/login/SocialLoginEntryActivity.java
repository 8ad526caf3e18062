/*
 * Runs a WeChat or QQ login and returns the outcome to the caller through setResult. onCreate
 * picks a SocialLoginHandler from the type extra and registers itself as its listener. The handler
 * later calls onLoginSuccess or onLoginFailed, which pack an Intent, notify SocialSDKManager and
 * finish. For WeChat, a one-second finishTask starts when the activity returns from being stopped,
 * and it ends the flow with a failure unless a response arrives first.
 */
package com.jalsania.socialsdk.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.jalsania.socialsdk.SocialSDKManager;
import com.jalsania.socialsdk.entity.SocialLoginResponse;
import com.jalsania.socialsdk.qq.QQLoginHandler;
import com.jalsania.socialsdk.wechat.WechatLoginHandler;

public class SocialLoginEntryActivity extends AppCompatActivity implements
        SocialLoginSDK.SocialLoginListener {

    private SocialLoginHandler mSocialLoginHandler;
    private Handler mHandler;
    private int mType;
    private boolean mIsRestarted = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() is read without a null check, so the launching Intent must carry extras, as
        // loginByActivityResult does.
        mType = getIntent().getExtras().getInt(SocialLoginSDK.VAR_TYPE);
        switch (mType) {
            case SocialLoginSDK.TYPE_LOGIN_WECHAT:
                mSocialLoginHandler = new WechatLoginHandler();
                break;
            case SocialLoginSDK.TYPE_LOGIN_QQ:
                mSocialLoginHandler = new QQLoginHandler();
                break;
            default:
                // Unknown types finish without setResult, so the caller sees RESULT_CANCELED with
                // no data.
                finish();
                return;
        }
        mSocialLoginHandler.setListener(this);

        // A non-null saved state means the activity was recreated mid-login, so the handler
        // resumes rather than starting a second login.
        if (savedInstanceState != null) mSocialLoginHandler.continueLogin(this);
        else mSocialLoginHandler.startLogin(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SocialLoginSDK.VAR_TYPE, mType);
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending timeout and stops the handler, which clears its subscriptions and
        // drops this listener.
        if (mHandler != null) mHandler.removeCallbacks(finishTask);
        if (mSocialLoginHandler != null) mSocialLoginHandler.stop();
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mIsRestarted = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onRestart followed by onResume means the activity came back from being stopped; for
        // WeChat only, finishTask reports failure after 1000 ms unless a response or onStop
        // cancels it first.
        if (mIsRestarted && mType == SocialLoginSDK.TYPE_LOGIN_WECHAT) {
            if (mHandler == null) mHandler = new Handler();
            mHandler.postDelayed(finishTask, 1000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mIsRestarted = false;
        if (mHandler != null) mHandler.removeCallbacks(finishTask);
    }

    private Runnable finishTask = new Runnable() {
        @Override
        public void run() {
            Intent data = new Intent();
            data.putExtra(SocialLoginSDK.RESULT, false);
            // The result code is RESULT_OK here as in every other outcome, so callers must read
            // the RESULT boolean to tell success from failure.
            data.putExtra(SocialLoginSDK.CODE, -600);
            data.putExtra(SocialLoginSDK.MESSAGE, "微信自动取消");
            setResult(RESULT_OK, data);
            finish();
        }
    };

    private void onSocialResponse() {
        if (mHandler != null) mHandler.removeCallbacks(finishTask);
    }


    @Override
    public void onLoginSuccess(SocialLoginResponse response) {
        onSocialResponse();
        Intent data = new Intent();
        data.putExtra(SocialLoginSDK.RESULT, true);
        // Tokens are added only when non-null, so on success either extra may be missing.
        if (response.authKey != null) data.putExtra(SocialLoginSDK.AUTH_KEY, response.authKey);
        if (response.accessToken != null) data.putExtra(SocialLoginSDK.ACCESS_TOKEN, response.accessToken);
        setResult(RESULT_OK, data);
        SocialSDKManager.getInstance().onLoginFinish();
        finish();
    }

    @Override
    public void onLoginFailed(int code, String message) {
        onSocialResponse();
        Intent data = new Intent();
        data.putExtra(SocialLoginSDK.RESULT, false);
        data.putExtra(SocialLoginSDK.CODE, code);
        data.putExtra(SocialLoginSDK.MESSAGE, message);
        setResult(RESULT_OK, data);
        SocialSDKManager.getInstance().onLoginFinish();
        finish();
    }
}

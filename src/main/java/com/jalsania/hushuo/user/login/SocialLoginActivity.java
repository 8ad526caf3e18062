/*
 * Runs a blank page that launches the third-party login for the SDK type given in the "type"
 * extra, then hands the returned credentials to the social login presenter. Control flows from
 * onCreate to SocialLoginSDK, back through onActivityResult with request code 10001, then to
 * disposeSuccessResult or disposeFailtureResult and the presenter. It ends in onLoginSuccess or
 * onLoginFailed, which finish with RESULT_OK and a "result" flag plus "message" for the caller.
 */
package com.jalsania.hushuo.user.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.socialsdk.login.SocialLoginSDK;

/**
 * 空白页面，仅仅用于发起第三方登录
 *
 * Login activity which is used for calling 3-party login activity.
 */
public class SocialLoginActivity extends BaseActivity implements LoginContract.ISocialLoginView {
    private LoginContract.ISocialLoginPresenter mPresenter;
    private int mType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置Mvp
        mPresenter = LoginInjection.provideSocialLoginPresenter();
        mPresenter.setView(this);

        mType = getIntent().getExtras().getInt("type");
        // The SDK is launched only on first creation. After recreation its result is still
        // delivered here, and launching again would start a second login.
        if (savedInstanceState == null) {
            SocialLoginSDK.loginByActivityResult(this, mType);
        }
        showLoading();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", mType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The SDK's result is expected with request code 10001. Other result codes are not
        // handled, and other request codes go to the base class.
        if (requestCode == 10001) {
            if (resultCode == RESULT_OK) {
                boolean isSuccess = data.getExtras().getBoolean("result", false);
                if (isSuccess) {
                    String authKey = data.getExtras().getString("authKey", "");
                    String accessToken = data.getExtras().getString("accessToken", "");
                    disposeSuccessResult(authKey, accessToken);
                } else {
                    int code = data.getExtras().getInt("code", 0);
                    String message = data.getExtras().getString("message", "");
                    disposeFailtureResult(code, message);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the presenter's pending network subscriptions so they cannot call back into this
        // activity after it is destroyed.
        mPresenter.unsubscribe();
        super.onDestroy();
    }

    private void disposeSuccessResult(String authKey, String accessToken) {
        switch (mType) {
            case SocialLoginSDK.TYPE_LOGIN_WECHAT:
                mPresenter.loginByWechat(authKey);
                break;
            case SocialLoginSDK.TYPE_LOGIN_QQ:
                mPresenter.loginByQQ(authKey, accessToken);
                break;
            default:
                // Any type other than WeChat or QQ finishes without calling setResult, so the
                // caller gets RESULT_CANCELED and ignores it.
                finish();
                break;
        }
    }

    private void disposeFailtureResult(int code, String message) {
        // error codes -2 and -4 fail without a message
        if (code != -2 && code != -4) {
            onLoginFailed(message);
        } else {
            onLoginFailed("");
        }
    }

    @Override
    public void onLoginSuccess() {
        Intent data = new Intent();
        data.putExtra("result", true);
        // Both success and failure return RESULT_OK; the caller tells them apart by the "result"
        // extra.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onLoginFailed(String message) {
        Intent data = new Intent();
        data.putExtra("result", false);
        data.putExtra("message", message);
        setResult(RESULT_OK, data);
        finish();
    }
}

/*
 * Runs a WeChat or QQ Wallet payment and returns the outcome to the caller through setResult.
 * onCreate builds a SocialPaymentHandler from the type and params extras, then starts or resumes
 * the payment. The handler reports to onPaySuccess or onPayFailure, which pack an Intent, notify
 * SocialSDKManager and finish. For WeChat, a one-second finishTask after returning from the
 * stopped state ends the flow with a failure unless a response arrives first.
 */
package com.jalsania.socialsdk.payment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.jalsania.socialsdk.SocialSDKManager;
import com.jalsania.socialsdk.entity.SocialPaymentResponse;
import com.jalsania.socialsdk.qq.QQWalletPaymentHandler;
import com.jalsania.socialsdk.wechat.WechatPaymentHandler;

public class SocialPaymentEntryActivity extends AppCompatActivity implements SocialPaymentSDK.OnPaymentListener {

    private SocialPaymentHandler mPaymentHandler = null;
    private int mType;
    private Handler mHandler;
    private boolean mIsRestarted = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing type defaults to 1, which is TYPE_PAY_WECHAT.
        mType = getIntent().getExtras().getInt(SocialPaymentSDK.VAR_TYPE, 1);
        // The params Bundle travels as a Parcelable extra and is passed unchanged to the handler's
        // constructor; it is null if the extra is absent.
        Bundle params = getIntent().getExtras().getParcelable(SocialPaymentSDK.VAR_PARAMS);
        switch (mType) {
            case SocialPaymentSDK.TYPE_PAY_WECHAT:
                mPaymentHandler = new WechatPaymentHandler(params);
                break;
            case SocialPaymentSDK.TYPE_PAY_QQ:
                mPaymentHandler = new QQWalletPaymentHandler(params);
                break;
        }
        if (mPaymentHandler != null) mPaymentHandler.setListener(this);

        // An unknown type still produces a result: RESULT false with code -600, rather than a
        // silent cancel.
        if (mPaymentHandler == null) {
            onPayFailure(-600, "支付方式不存在");
            finish();
        } else if (savedInstanceState == null) {
            // A fresh start begins the payment; a non-null saved state means the activity was
            // recreated mid-payment, so the handler continues instead.
            mPaymentHandler.startPay(this);
        } else {
            mPaymentHandler.continuePay(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SocialPaymentSDK.VAR_TYPE, mType);
    }

    @Override
    protected void onDestroy() {
        // Cancels the timeout and stops the handler, which clears its subscriptions and listener.
        if(mHandler != null) mHandler.removeCallbacks(finishTask);
        if (mPaymentHandler != null) mPaymentHandler.stop();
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
        // After onRestart, WeChat gets 1000 ms for a response before finishTask fails the payment;
        // onStop and any response cancel that timeout.
        if (mIsRestarted && mType == SocialPaymentSDK.TYPE_PAY_WECHAT) {
            if(mHandler == null) mHandler = new Handler();
            mHandler.postDelayed(finishTask, 1000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mIsRestarted = false;
        if(mHandler != null) mHandler.removeCallbacks(finishTask);
    }

    private Runnable finishTask = new Runnable() {
        @Override
        public void run() {
            Intent data = new Intent();
            data.putExtra(SocialPaymentSDK.RESULT, false);
            data.putExtra(SocialPaymentSDK.RESULT_CODE, -600);
            data.putExtra(SocialPaymentSDK.RESULT_MSG, "微信自动取消");
            setResult(RESULT_OK, data);
            finish();
        }
    };

    private void onSocialResponse() {
        if (mHandler != null) mHandler.removeCallbacks(finishTask);
    }

    @Override
    public void onPaySuccess(SocialPaymentResponse response) {
        onSocialResponse();
        Intent data = new Intent();
        // Success sends only RESULT true; code and message are set only on failure.
        data.putExtra(SocialPaymentSDK.RESULT, true);
        setResult(RESULT_OK, data);

        SocialSDKManager.getInstance().onPaymentFinish();
        finish();
    }

    @Override
    public void onPayFailure(int code, String message) {
        onSocialResponse();
        Intent data = new Intent();
        data.putExtra(SocialPaymentSDK.RESULT, false);
        data.putExtra(SocialPaymentSDK.RESULT_CODE, code);
        data.putExtra(SocialPaymentSDK.RESULT_MSG, message);
        setResult(RESULT_OK, data);

        SocialSDKManager.getInstance().onPaymentFinish();
        finish();
    }
}

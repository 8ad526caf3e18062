/*
 * Responds to a result code by clearing the stored token and then, through the activity's
 * safeHandleFragment, showing the login dialog. The mIsShowing flag is set when the dialog is
 * shown and cleared by a Handler callback 1000 ms later. Until then it suppresses repeat dialogs
 * when several requests report the code in quick succession.
 */
package com.jalsania.hushuo.network.handler;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.network.NetService;
import com.jalsania.hushuo.user.login.LoginDialogHelper;

public class RequiredLoginResultCodeHandler implements IResultCodeHandler {
    private BaseActivity mActivity;
    private android.os.Handler mHandler;
    private boolean mIsShowing;

    public RequiredLoginResultCodeHandler(@NonNull BaseActivity activity) {
        mActivity = activity;
        mHandler = new android.os.Handler();
        mIsShowing = false;
    }

    @Override
    public void handle(int resultCode, @Nullable Popup popup) {
        // Runs on every call, even when the dialog itself is suppressed.
        NetService.removeToken();

        mActivity.safeHandleFragment(new Runnable() {
            @Override
            public void run() {
                if (!mIsShowing) {
                    LoginDialogHelper.showLoginDialog(mActivity);
                    mIsShowing = true;
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mIsShowing = false;
                        }
                    }, 1000);
                }
            }
        });
    }
}

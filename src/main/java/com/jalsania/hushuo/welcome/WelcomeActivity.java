/*
 * A full-screen splash screen. It closes at once unless it is the task root; otherwise it shows
 * its layout and starts the storage-permission flow. When that flow settles it sets
 * mHasRequestPermission, which onResume checks before starting a 500 ms timer. When the timer
 * fires, the screen opens either the guide or the main screen and then finishes.
 */
package com.jalsania.hushuo.welcome;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.permission.StoragePermissionHelper;
import com.jalsania.hushuo.push.PushManager;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.util.CommonPrefs;
import com.jalsania.hushuo.util.PhoneInfoUtil;
import com.jalsania.hushuo.util.T;
import com.jalsania.hushuo.util.timers.SimpleTimer;
import com.jalsania.hushuo.uuid.BTDeviceIDService;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class WelcomeActivity extends BaseActivity {
    private SimpleTimer mTimer;
    /**
     * Becomes true when permission is already granted, when the request returns a result, or when
     * the user earlier declined and no rationale should be shown. If it turns true only after
     * onResume has run, routing waits for a later onResume.
     */
    private boolean mHasRequestPermission = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window flags and the no-title feature are set before super.onCreate and before any
        // content view.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (!isTaskRoot()) {
            // A second launch on top of an existing task closes immediately, without layout or
            // timer.
            finish();
        } else {
            DataBindingUtil.setContentView(this, R.layout.activity_welcome);
            mTimer = new SimpleTimer(500, TimeUnit.MILLISECONDS);

            requestPermission();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mHasRequestPermission) {
            mTimer.start(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    // Navigates only while fragments are resumed, but the activity finishes either
                    // way. A stored guide version below 3 is raised to 3 before the guide opens,
                    // so version 2 shows the guide once and the next launch goes to main.
                    if (isFragmentsResumed()) {
                        if (CommonPrefs.getInstance().getGuideVersion() >= 3) {
                            ActivityRouter.getInstance().startActivity(WelcomeActivity.this, "main");
                        } else {
                            CommonPrefs.getInstance().setGuideVersion(3);
                            ActivityRouter.getInstance().startActivity(WelcomeActivity.this, "guide");
                        }
                    }
                    finish();
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the timer so routing cannot fire in the background; onResume starts it again.
        mTimer.stop();
    }

    @Override
    protected void onDestroy() {
        if (PhoneInfoUtil.isHuawei()) {
            PushManager.getInstance().disconnectHuawei();
        }
        super.onDestroy();
    }

    /**
     * Back is ignored so the splash cannot be dismissed before routing.
     */
    @Override
    public void onBackPressed() {
    }

    private void requestPermission() {
        if (!StoragePermissionHelper.checkPermission(this)) {
            // The toast appears on every launch while storage permission is missing.
            T.show(this, R.string.please_give_storage_permission, Toast.LENGTH_LONG);
            //user reject storage,can't use still
            if (CommonPrefs.getInstance().getBoolean("userRejectStorage") && !StoragePermissionHelper.shouldShowRequestPermissionRationale(this)) {
                // The device ID is initialized only when none exists yet.
                if (TextUtils.isEmpty(BTDeviceIDService.getInstance().getDeviceId())) {
                    BTDeviceIDService.getInstance().init(getApplicationContext());
                }
                mHasRequestPermission = true;
            } else {
                StoragePermissionHelper.requestPermissionIfNeed(this, new StoragePermissionHelper.StoragePermissionListener() {
                    @Override
                    public void onPermissionDenied() {
                        // Records the denial so a later launch can skip the request.
                        CommonPrefs.getInstance().put("userRejectStorage", true);
                    }

                    @Override
                    public void onResult(@NonNull int[] grantResults) {
                        if (TextUtils.isEmpty(BTDeviceIDService.getInstance().getDeviceId())) {
                            BTDeviceIDService.getInstance().init(getApplicationContext());
                        }
                        mHasRequestPermission = true;
                    }
                });
            }
        } else {
            mHasRequestPermission = true;
        }
    }
}

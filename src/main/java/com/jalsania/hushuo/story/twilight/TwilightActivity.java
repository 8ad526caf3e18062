/*
 * Base activity that applies the stored night-mode setting as the activity is created and lets
 * subclasses flip it at runtime. onCreate sets the AppCompat delegate's local night mode from
 * SettingManager. Only when the manifest entry for the activity lists uiMode in configChanges does
 * it create a TwilightLayoutHook, before super.onCreate runs. toggleTwilight flips and saves the
 * setting. When the hook exists, it then reapplies the mode, calls the subclass's twilightOver and
 * finally has the hook reload tracked view resources and notify observers.
 */
package com.jalsania.hushuo.story.twilight;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDelegate;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.setting.SettingManager;

public abstract class TwilightActivity extends BaseActivity implements TwilightLayoutHook.TwilightHooked {

    protected TwilightLayoutHook mTwilightLayoutHook;

    private boolean mTwilightDisabled = false;

    protected SettingManager mSettingManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mSettingManager = new SettingManager(this);
        getDelegate().setLocalNightMode(mSettingManager.isNightMode() ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        if (ensureConfigUIMode()) {
            mTwilightLayoutHook = new TwilightLayoutHook(this);
        }
        super.onCreate(savedInstanceState);
    }

    private boolean ensureConfigUIMode() {
        PackageManager pm = getPackageManager();
        try {
            ActivityInfo info = pm.getActivityInfo(new ComponentName(this, this.getClass()), 0);
            // Without uiMode in configChanges, twilight is disabled: no hook is made, and
            // toggleTwilight only saves the setting. A failed lookup is reported and still returns
            // true, so the hook is created anyway.
            if (0 == (info.configChanges & ActivityInfo.CONFIG_UI_MODE)) {
                mTwilightDisabled = true;
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            e.printStackTrace();
        }
        return true;
    }

    protected void toggleTwilight() {
        mSettingManager.setNightMode(!mSettingManager.isNightMode());
        // mTwilightLayoutHook is non-null exactly when this flag is false, so the notify call
        // below runs only when the hook exists.
        if (!mTwilightDisabled) {
            getDelegate().setLocalNightMode(mSettingManager.isNightMode() ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
            twilightOver(mSettingManager.isNightMode());
            mTwilightLayoutHook.notifyTwilightOver(mSettingManager.isNightMode());
        }
    }

    /**
     * Receives the new mode after the delegate has been switched and before the hook reloads the
     * recorded view resources.
     */
    protected abstract void twilightOver(boolean isNightMode);

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Resources getRes() {
        return getResources();
    }
}

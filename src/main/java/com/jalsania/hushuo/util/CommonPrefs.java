/*
 * Wraps one private preferences file that holds launch, guide and tutorial state, reached through
 * a single lazily created instance. init must run before any getter or setter, since it assigns
 * the preferences. It also records whether this is the first launch and then marks the app as
 * launched. Every write uses apply, so the in-memory preferences change at once and the disk write
 * happens in the background.
 */
package com.jalsania.hushuo.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import java.util.Locale;

public class CommonPrefs {
    private static volatile CommonPrefs mCommonPrefs;

    private SharedPreferences mSharedPreferences;
    private boolean mFirstLaunch;

    public void init(@NonNull Context context) {
        mSharedPreferences = context.getSharedPreferences("commonPrefs", Context.MODE_PRIVATE);
        // This is read before setHasLaunch writes false, so isFirstLaunch stays true for the whole
        // run in which the flag was first missing.
        mFirstLaunch = mSharedPreferences.getBoolean("firstLaunch", true);
        setHasLaunch();
    }

    public static CommonPrefs getInstance() {
        if (mCommonPrefs == null) {
            mCommonPrefs = new CommonPrefs();
        }
        return mCommonPrefs;
    }

    public int getGuideVersion() {
        return mSharedPreferences.getInt("guideVersion", 0);
    }

    public void setGuideVersion(int version) {
        mSharedPreferences.edit().putInt("guideVersion", version).apply();
    }

    /**
     * 获取写作教程版本号
     * 版本号小于当前写作教程版本时需要显示新版本写作教程
     */
    public int getWritingInstructionVersion() {
        return getInt("writingInstructionVersion");
    }

    /**
     * 更新写作教程版本号
     */
    public void setWritingInstructionVersion(int version) {
        put("writingInstructionVersion", version);
    }

    public void put(String key, String value) {
        mSharedPreferences.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        mSharedPreferences.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        mSharedPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Missing keys read as null, 0 and false in the three typed getters.
     */
    public String getString(String key) {
        return mSharedPreferences.getString(key, null);
    }

    public int getInt(String key) {
        return mSharedPreferences.getInt(key, 0);
    }

    public boolean getBoolean(String key) {
        return mSharedPreferences.getBoolean(key, false);
    }

    public boolean isFirstLaunch() {
        return mFirstLaunch;
    }

    private void setHasLaunch() {
        mSharedPreferences.edit().putBoolean("firstLaunch", false).apply();
    }

    public boolean isClickSettingNewVersionGuide() {
        // The key resolves to "settingNewVersionGuide17", and the setter below builds the same
        // key.
        return mSharedPreferences.getBoolean(String.format(Locale.getDefault(), "settingNewVersionGuide%d", 17), false);
    }

    public void setHasClickSettingNewVersionGuide() {
        mSharedPreferences.edit()
            .putBoolean(String.format(Locale.getDefault(), "settingNewVersionGuide%d", 17), true)
            .apply();
    }
}

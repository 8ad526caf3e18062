/*
 * Reads and writes user settings in the private SharedPreferences file "setting". Each getter
 * returns a fixed default when its key is absent: speed 1, night mode off, animation, sound and
 * push on, and hint flags false. Each setter writes one key with apply(), which updates the
 * in-memory values at once and saves to disk in the background.
 */
package com.jalsania.hushuo.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

public class SettingManager {
    private SharedPreferences mSharedPreferences;

    public SettingManager(@NonNull Context context) {
        // Every instance uses the same "setting" file, so managers created on different screens
        // read each other's writes.
        mSharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    public int getAutoPlaySpeed() {
        // SettingActivity stores speeds 0 to 3; any other int is returned as stored.
        return mSharedPreferences.getInt("story_auto_play_speed", 1);
    }

    public boolean isNightMode() {
        return mSharedPreferences.getBoolean("night_mode", false);
    }

    public boolean isStoryAnimEnable() {
        return mSharedPreferences.getBoolean("story_anim_enable", true);
    }

    public boolean isStorySoundEnable() {
        return mSharedPreferences.getBoolean("story_sound_enable", true);
    }

    public boolean isMessagePushEnable() {
        return mSharedPreferences.getBoolean("msg_push_enable", true);
    }

    /**
     * The three hint flags each store one boolean under their own key and default to false until
     * the matching setter writes true.
     */
    public boolean isStoryOperationHintClick() {
        return mSharedPreferences.getBoolean("story_operation_hint_click", false);
    }

    public boolean isStoryOperationHintLongClick() {
        return mSharedPreferences.getBoolean("story_operation_hint_long_click", false);
    }

    public boolean isStoryOperationHintSoundReading() {
        return mSharedPreferences.getBoolean("story_operation_hint_sound_reading", false);
    }

    public void setAutoPlaySpeed(int speed) {
        // apply() returns without waiting for the disk write, so it can be called on the main
        // thread.
        mSharedPreferences.edit().putInt("story_auto_play_speed", speed).apply();
    }

    public void setNightMode(boolean isNightMode) {
        mSharedPreferences.edit().putBoolean("night_mode", isNightMode).apply();
    }

    public void setStoryAnimEnable(boolean enable) {
        mSharedPreferences.edit().putBoolean("story_anim_enable", enable).apply();
    }

    public void setStorySoundEnable(boolean enable) {
        mSharedPreferences.edit().putBoolean("story_sound_enable", enable).apply();
    }

    public void setMessagePushEnable(boolean enable) {
        mSharedPreferences.edit().putBoolean("msg_push_enable", enable).apply();
    }

    public void setStoryOperationHintClick(boolean alreadyHint) {
        mSharedPreferences.edit().putBoolean("story_operation_hint_click", alreadyHint).apply();
    }

    public void setStoryOperationHintLongClick(boolean alreadyHint) {
        mSharedPreferences.edit().putBoolean("story_operation_hint_long_click", alreadyHint).apply();
    }

    public void setStoryOperationHintSoundReading(boolean alreadyHint) {
        mSharedPreferences.edit().putBoolean("story_operation_hint_sound_reading", alreadyHint).apply();
    }
}

/*
 * Saves and restores one sound-reading record per story in a private SharedPreferences file. Each
 * record is stored as the string from SoundReadingInfo.toString, under a key built from the story
 * id, and rebuilt with fromString.
 */
package com.jalsania.hushuo.story.soundreading;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

public class SoundReadingInfoManager {

    private SharedPreferences mSharedPreferences;

    public SoundReadingInfoManager(@NonNull Context context) {
        mSharedPreferences = context.getSharedPreferences("setting-sound-reading",
                Context.MODE_PRIVATE);
    }

    /**
     * 以 SharedPreferences 存储方式获取本地的朗读记录。
     * @param storyId story id
     * @return SoundReadingInfo 对象
     */
    public SoundReadingInfo loadSoundReadingInfo(long storyId) {

        SoundReadingInfo soundReadingInfo;

        // Story 42 maps to key "sound-reading-info-42"; save builds the same key from
        // soundReadingInfo.storyId, so both must keep this format.
        String info = mSharedPreferences.getString(String.format(Locale.CHINA,
                "sound-reading-info-%d", storyId), "");

        Log.d("sound-reading", "load --> " + info);
        //store as String
        if (TextUtils.isEmpty(info)) {
            // No stored string means no record, so callers get null rather than an empty object.
            return null;
        } else {
            soundReadingInfo = new SoundReadingInfo();
            soundReadingInfo.fromString(info);
        }

        return soundReadingInfo;
    }

    /**
     * 以 SharedPreferences 存储方式存储本地的朗读信息。
     *
     * @param soundReadingInfo SoundReadingInfo 对象
     */
    public void saveSoundReadingInfo(SoundReadingInfo soundReadingInfo) {

        String info = soundReadingInfo.toString();
        Log.d("sound-reading", "save --> " + info);

        // apply writes to disk asynchronously and reports no failure to the caller.
        mSharedPreferences.edit().putString(String.format(Locale.CHINA,
                "sound-reading-info-%d", soundReadingInfo.storyId), info).apply();
    }
}

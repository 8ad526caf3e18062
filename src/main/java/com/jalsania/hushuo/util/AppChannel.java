/*
 * Keeps the app's distribution channel in a private preferences file, working it out once per init
 * from the channel Walle reads from the installed package and the value saved on an earlier run.
 * init must run before getChannel, because the preferences field is only assigned there. Detection
 * writes its result back, so later reads are plain lookups.
 */
package com.jalsania.hushuo.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.walle.WalleChannelReader;

/**
 * 应用渠道
 */

public class AppChannel {
    private static SharedPreferences sSharedPreferences;

    public static void init(@NonNull Context context) {
        sSharedPreferences = context.getSharedPreferences("appChannel", Context.MODE_PRIVATE);
        detectChannel(context);
    }

    @NonNull
    public static String getChannel() {
        // Falls back to the built-in default only when nothing has been stored yet.
        return sSharedPreferences.getString(Key.CHANNEL, Default.CHANNEL);
    }

    private static String readCachedChannel() {
        return sSharedPreferences.getString(Key.CHANNEL, "");
    }

    /**
     * 检测渠道
     *
     * 新安装用户的渠道是当前的有效渠道，旧用户第一次升级更新渠道
     */
    @NonNull
    private static String getDetectChannel(@NonNull Context context) {
        String cachedChannel = readCachedChannel();
        String channel = WalleChannelReader.getChannel(context.getApplicationContext());
        // Example: with no cached value and a packed channel of "update", the result is the
        // default. With a cached "a" and an empty packed channel, "a" is kept. Any other non-empty
        // packed value replaces the cache.
        if (TextUtils.isEmpty(cachedChannel)) {
            if (TextUtils.isEmpty(channel) || "update".equals(channel)) {
                channel = Default.CHANNEL;
            }
        } else {
            if (TextUtils.isEmpty(channel) || "update".equals(channel)) {
                channel = cachedChannel;
            }
        }
        return channel;
    }

    private static void detectChannel(@NonNull Context context) {
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putString(Key.CHANNEL, getDetectChannel(context));
        editor.apply();
    }

    /**
     * 默认逻辑Value
     */
    private interface Default {
        String CHANNEL = "pchushuo";
    }

    /**
     * 存储的key值
     */
    private interface Key {
        String CHANNEL = "BTChannel";
    }
}

/*
 * Stores and reads the most recent login's type, account and avatar in a private SharedPreferences
 * file. init must run before any other method, since every method uses the static preferences it
 * sets. getLatestLoginTypeName maps type 1 to the id name, 2 to QQ, 3 to WeChat and anything else
 * to phone number.
 */
package com.jalsania.hushuo.user.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.R;

/**
 * 登录历史记录器.
 */
public class LoginHistoryRecorder {

    /**
     * Null until init runs; each accessor dereferences it.
     */
    private static SharedPreferences sSharePreference;

    /**
     * 初始化记录器.
     * @param context 上下文.
     */
    public static void init(@NonNull Context context) {
        sSharePreference = context.getSharedPreferences("LoginHistoryRecorder", Context.MODE_PRIVATE);
    }

    /**
     * 记录用户登录信息.
     * @param loginType 登录类型
     * @param avatar 登录头像
     */
    public static void recordLoginInfo(int loginType, @NonNull String account, @Nullable String avatar) {

        // All three values go in one edit. apply writes to disk in the background but updates the
        // in-memory values at once, so a read right after sees them.
        sSharePreference
                .edit()
                .putInt("KEY_LOGIN_TYPE", loginType)
                .putString("KEY_LOGIN_ACCOUNT", account)
                .putString("KEY_LOGIN_AVATAR", avatar)
                .apply();
    }

    /**
     * 记录用户登录的图像
     * @param avatar 用户上次登录的头像
     */
    public static void recordLoginAvatar(@Nullable String avatar) {
        sSharePreference
                .edit()
                .putString("KEY_LOGIN_AVATAR", avatar)
                .apply();
    }

    /**
     * 获取上次登录的类型.
     * @return 上次登录的类型, 没有记录时为 -1
     */
    public static int getLatestLoginType() {
        return sSharePreference.getInt("KEY_LOGIN_TYPE", -1);
    }

    /**
     * 获取上次登录的账号.
     * @return 用户上次登录的账号.
     */
    @NonNull
    public static String getLatestLoginAccount() {
        // Returns an empty string, never null, when no account is stored.
        return sSharePreference.getString("KEY_LOGIN_ACCOUNT", "");
    }

    /**
     * 获取上次登录的头像.
     * @return 用户上次登录的头像.
     */
    @NonNull
    public static String getLatestLoginAvatar() {
        return sSharePreference.getString("KEY_LOGIN_AVATAR", "");
    }


    /**
     * 获取上次登录的名称.
     * @param loginType {@link #getLatestLoginType()}
     * @param context 上下文.
     * @return 用户上次登录名称.
     */
    @NonNull
    public static String getLatestLoginTypeName(int loginType, @NonNull Context context) {
        String latestLoginTypeName;
        switch ((loginType)) {
            case 1:
                latestLoginTypeName = context.getString(R.string.duoduo_id);
                break;
            case 2:
                latestLoginTypeName = context.getString(R.string.qq);
                break;
            case 3:
                latestLoginTypeName = context.getString(R.string.wechat);
                break;
            // The default also covers 0 and the -1 value that means no record.
            default:
                latestLoginTypeName = context.getString(R.string.phone_number);
                break;
        }
        return latestLoginTypeName;
    }

}

/*
 * Reads device identity and system properties: getDeviceID asks TelephonyManager for the device id
 * only after checking READ_PHONE_STATE, and isHuawei calls getBuildProp, which starts a getprop
 * process and reads its output. Failures are logged or reported rather than thrown, so callers
 * must handle null.
 */
package com.jalsania.hushuo.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 手机信息工具
 */

public class PhoneInfoUtil {
    private static final String TAG = "PhoneInfo";

    /**
     * 无权限时返回空
     * 需要{@link Manifest.permission#READ_PHONE_STATE}权限
     */
    @SuppressLint("HardwareIds")
    @Nullable
    public static String getDeviceID(@NonNull Context context) {
        String deviceId = null;
        // Without the grant, the method logs and returns null without calling TelephonyManager.
        int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
            if (deviceId == null) {
                Log.e(TAG, "deviceId is null");
            }
        } else {
            Log.e(TAG, "permission: READ_PHONE_STATE denied, can not get device id");
        }
        return deviceId;
    }

    @NonNull
    public static String getAppId() {
        return "hushuo";
    }

    public static boolean isHuawei() {
        // A null result from getBuildProp, for example after an IOException, also counts as empty,
        // so the answer is false.
        return !TextUtils.isEmpty(getBuildProp("ro.build.version.emui"));//emui:华为手机的操作系统是Emotion UI;
    }

    public static String getBuildProp(String prop) {
        BufferedReader input = null;
        String line = null;
        Process p = null;
        try {
            // Runs getprop as a separate process, with the property name appended after a space.
            p = Runtime.getRuntime().exec("getprop " + prop);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            // Only the first output line is kept; it is null if the process printed nothing.
            line = input.readLine();
        } catch (IOException e) {
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            Log.e(TAG, "Unable to read prop " + prop, e);
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    ExceptionAopReporter.aspectOf().beforeHandlerException(e);
                    e.printStackTrace();
                }
            }
            if (p != null) {
                p.destroy();
            }
        }
        return line;
    }
}

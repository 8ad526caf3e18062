/*
 * Reads the active network from ConnectivityManager to tell whether the device is connected and
 * whether that connection is Wi-Fi.
 */
package com.jalsania.hushuo.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;

/**
 * 网络工具类
 * <p>
 * Description 检测网络
 * <p>
 */
public class NetUtil {

    /**
     * 检测网络
     *
     * @return true 表示有网络, false表示无网络
     */
    public static boolean checkIfNetWorkUnAvailable(@NonNull Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Returns true only when an active network exists and is connected; no active network
        // gives false.
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * wifi网络判断
     *
     * @return true 是wifi网络, false 不是wifi网络
     */
    public static boolean checkConnectToWifi(@NonNull Context context) {

        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // The type name is compared to "WIFI" ignoring case, so any other connected type, such as
        // mobile, gives false.
        return netInfo != null && netInfo.isConnected() && netInfo
                .getTypeName().equalsIgnoreCase("WIFI");
    }
}

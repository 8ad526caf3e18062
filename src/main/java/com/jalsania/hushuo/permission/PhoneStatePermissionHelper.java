/*
 * Checks whether READ_PHONE_STATE is granted and, if not, asks the activity for it.
 */
package com.jalsania.hushuo.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.jalsania.hushuo.base.BaseActivity;

public class PhoneStatePermissionHelper {
    public static boolean checkPermission(Context context) {
        int permissionResult = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        return permissionResult == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissionIfNeed(BaseActivity activity) {
        if (!checkPermission(activity)) {
            // The delegate is registered with the activity before the request goes out; its
            // callback is empty, so the outcome is not acted on here.
            activity.addRequestPermissionDelegate(new RequestPermissionDelegate() {
                @Override
                public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

                }
            });

            // Request code 0; the storage helper uses 1.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
        }
    }
}

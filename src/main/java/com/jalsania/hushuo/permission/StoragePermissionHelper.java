/*
 * Checks and requests WRITE_EXTERNAL_STORAGE for an activity. The outcome reaches the listener
 * through a delegate registered with the activity before the request is sent. If the permission is
 * already granted, nothing is requested and the listener is never called.
 */
package com.jalsania.hushuo.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.jalsania.hushuo.base.BaseActivity;

public class StoragePermissionHelper {

    public static boolean checkPermission(Context context) {
        int permissionResult = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permissionResult == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissionIfNeed(BaseActivity activity, @NonNull final StoragePermissionListener listener) {
        if (!checkPermission(activity)) {
            activity.addRequestPermissionDelegate(new RequestPermissionDelegate() {
                @Override
                public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
                    // An empty results array counts as a denial, as does a first entry other than
                    // granted.
                    if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        listener.onPermissionDenied();
                    }
                    // Runs on both outcomes, so after a denial the listener gets
                    // onPermissionDenied and then onResult.
                    listener.onResult(grantResults);
                }
            });

            // Request code 1; the phone-state helper uses 0.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * True when the system suggests explaining the storage request before asking again.
     */
    public static boolean shouldShowRequestPermissionRationale(BaseActivity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public interface StoragePermissionListener {
        void onPermissionDenied();

        void onResult(@NonNull int[] grantResult);
    }
}

/*
 * Receives the result of a runtime permission request from the activity.
 */
package com.jalsania.hushuo.permission;

import android.support.annotation.NonNull;

public interface RequestPermissionDelegate {
    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
}

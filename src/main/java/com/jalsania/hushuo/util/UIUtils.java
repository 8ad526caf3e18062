package com.jalsania.hushuo.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Small window helpers.
 */
public class UIUtils {

    /**
     * On Marshmallow and later, light = true gives dark status bar icons (for a light bar) and
     * false the default light icons. Older systems are left as they are.
     */
    public static void requestStatusBarLightOnMarshmallow(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int visibility = decorView.getSystemUiVisibility();
            if (light) {
                visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(visibility);
        }
    }
}

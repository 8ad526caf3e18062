package com.jalsania.hushuo.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;

/**
 * Screen size and density. init(Activity) takes the metrics of the activity's display (every
 * BaseActivity calls it in onCreate); until then, e.g. in the Application or a service, the
 * system resources' display metrics are used.
 */
public class ScreenUtil {

    private static volatile DisplayMetrics sDisplayMetrics;

    public static void init(@NonNull Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        sDisplayMetrics = displayMetrics;
    }

    @NonNull
    public static DisplayMetrics getDisplayMetrics() {
        DisplayMetrics displayMetrics = sDisplayMetrics;
        return displayMetrics != null ? displayMetrics : Resources.getSystem().getDisplayMetrics();
    }

    /**
     * @return screen width in pixels
     */
    public static int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    /**
     * @return screen height in pixels
     */
    public static int getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    /**
     * @return density in dots per inch, e.g. 480 for xxhdpi
     */
    public static int getDpi() {
        return getDisplayMetrics().densityDpi;
    }

    /**
     * @return the system status bar height in pixels, 0 if the system does not define it
     */
    public static int getStatusBarHeight(@NonNull Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}

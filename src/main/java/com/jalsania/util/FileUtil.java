package com.jalsania.util;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * File helpers of the shared jalsania util kit. init keeps the application context the helpers
 * work against; it is called once by the analytics provider at start.
 */
public class FileUtil {

    private static Context sContext;

    public static void init(@NonNull Context context) {
        sContext = context.getApplicationContext();
    }
}

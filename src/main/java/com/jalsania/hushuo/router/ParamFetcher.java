/*
 * Reads typed values from a Bundle whose entries were stored as strings, as ActivityRouter stores
 * them, falling back to the given default. A null bundle, a missing key or an empty string each
 * give the default. For the numeric getters, a string that fails to parse is reported through
 * ExceptionAopReporter and also gives the default.
 */
package com.jalsania.hushuo.router;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;

public class ParamFetcher {

    /**
     * Example: "42" gives 42, while "4.2" or "99999999999" fails to parse and gives defaultValue.
     */
    public static int getAsInt(@Nullable Bundle bundle, @NonNull String key, int defaultValue) {
        if (null != bundle) {
            String valueStr = bundle.getString(key);
            if (!TextUtils.isEmpty(valueStr)) {
                try {
                    return Integer.parseInt(valueStr);
                } catch (NumberFormatException e) {
                    ExceptionAopReporter.aspectOf().beforeHandlerException(e);
                }
            }
        }
        return defaultValue;
    }

    public static long getAsLong(@Nullable Bundle bundle, @NonNull String key, long defaultValue) {
        if (null != bundle) {
            String valueStr = bundle.getString(key);
            if (!TextUtils.isEmpty(valueStr)) {
                try {
                    return Long.parseLong(valueStr);
                } catch (NumberFormatException e) {
                    ExceptionAopReporter.aspectOf().beforeHandlerException(e);
                }
            }
        }
        return defaultValue;
    }

    /**
     * An empty stored string counts as absent, so "" returns defaultValue.
     */
    @NonNull
    public static String getAsString(@Nullable Bundle bundle, @NonNull String key, @NonNull String defaultValue) {
        if (null != bundle) {
            String value = bundle.getString(key);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return defaultValue;
    }

    public static float getAsFloat(@Nullable Bundle bundle, @NonNull String key, float defaultValue) {
        if (null != bundle) {
            String v = bundle.getString(key);
            if (!TextUtils.isEmpty(v)) {
                try {
                    return Float.parseFloat(v);
                } catch (NumberFormatException e) {
                    ExceptionAopReporter.aspectOf().beforeHandlerException(e);
                }
            }
        }
        return defaultValue;
    }

    /**
     * Only a case-insensitive "true" gives true; any other non-empty string, such as "1" or "yes",
     * gives false rather than the default.
     */
    public static boolean getAsBoolean(@Nullable Bundle bundle, @NonNull String key, boolean defaultValue) {
        if (null != bundle) {
            String v = bundle.getString(key);
            if (!TextUtils.isEmpty(v)) {
                try {
                    return Boolean.parseBoolean(v);
                } catch (NumberFormatException e) {
                    ExceptionAopReporter.aspectOf().beforeHandlerException(e);
                }
            }
        }
        return defaultValue;
    }


}

/*
 * Stand-in for Xiaomi push's Logger (com.xiaomi.mipush.sdk, MiPush SDK not served here): holds the
 * app's LoggerInterface, which the stand-in SDK writes its messages to.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {

    private static LoggerInterface sLogger;

    public static void setLogger(Context context, LoggerInterface logger) {
        sLogger = logger;
    }

    static void log(String content) {
        LoggerInterface logger = sLogger;
        if (logger != null) {
            logger.log(content);
        }
    }
}

/*
 * Sends caught errors to the crash-reporting library's CrashReport; the string overload wraps its
 * message in a new Exception so both go through one call.
 */
package com.jalsania.hushuo.logger;

import com.tencent.bugly.crashreport.CrashReport;

public class ErrorReporter {

    public static void reportError(Throwable throwable) {
        CrashReport.postCatchedException(throwable);// bugly会将这个throwable错误上报服务器
    }

    public static void reportError(String message) {
        Exception exception = new Exception(message);
        CrashReport.postCatchedException(exception);// bugly会将这个throwable错误上报服务器
    }

}

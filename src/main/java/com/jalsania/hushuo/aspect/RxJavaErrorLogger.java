/*
 * Keeps a single instance built at class initialization and returned by aspectOf, with aspectOf
 * throwing NoAspectBoundException if that build failed. beforeOnErrorExecution logs a throwable
 * and passes it to ErrorReporter.
 */
package com.jalsania.hushuo.aspect;

import android.util.Log;

import com.jalsania.hushuo.logger.ErrorReporter;

import org.aspectj.lang.NoAspectBoundException;

public class RxJavaErrorLogger {
    // Singleton instance used by the woven advice
    public static RxJavaErrorLogger ajc$perSingletonInstance = null;
    private static final String TAG = RxJavaErrorLogger.class.getSimpleName();
    private static Throwable ajc$initFailureCause;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable throwable) {
            ajc$initFailureCause = throwable;
        }
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new RxJavaErrorLogger();
    }

    public static RxJavaErrorLogger aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.jalsania.hushuo.aspect.RxJavaErrorLogger", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public void beforeOnErrorExecution(Throwable throwable) {
        if(throwable != null) {
            // Logging and the stack trace happen only when the message is non-null, but every
            // non-null throwable is reported. For example, an exception built with no message is
            // reported without being logged.
            if(throwable.getMessage() != null) {
                Log.e(TAG, throwable.toString());
                throwable.printStackTrace();
            }
            ErrorReporter.reportError(throwable);
        }
    }
}

/*
 * Holds one instance created during class initialization. aspectOf returns it, or throws
 * NoAspectBoundException carrying the saved cause if creating it failed. beforeHandlerException
 * only prints the throwable's stack trace.
 */
package com.jalsania.hushuo.aspect;

import org.aspectj.lang.NoAspectBoundException;

public class ExceptionAopReporter {
    // Singleton instance used by the woven advice
    public static ExceptionAopReporter ajc$perSingletonInstance = null;
    private static Throwable ajc$initFailureCause;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable throwable) {
            // The failure is stored rather than thrown, so class loading still succeeds and
            // aspectOf can report the cause later.
            ajc$initFailureCause = throwable;
        }
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new ExceptionAopReporter();
    }

    public static ExceptionAopReporter aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.jalsania.hushuo.aspect.ExceptionAopReporter", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public void beforeHandlerException(Throwable throwable) {
        throwable.printStackTrace();
    }
}

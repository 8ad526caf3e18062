/*
 * Hands out a new SchedulerProvider as the scheduler source, a fresh instance on each call.
 */
package com.jalsania.hushuo.base;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.util.schedulers.BaseSchedulerProvider;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

public class BaseInjection {

    @NonNull
    public static BaseSchedulerProvider provideScheduler() {
        return new SchedulerProvider();
    }
}

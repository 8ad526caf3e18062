package com.jalsania.hushuo.util.schedulers;

import android.support.annotation.NonNull;

import rx.Scheduler;

/**
 * Allow providing different types of {@link Scheduler}s.
 */
public interface BaseSchedulerProvider {

    /**
     * Scheduler for UI work; never null.
     */
    @NonNull
    Scheduler ui();

    /**
     * Scheduler for I/O work; never null.
     */
    @NonNull
    Scheduler io();
}

/*
 * Runs an action on an RxJava interval, after a delay and then, if repeat is set, every duration.
 * start replaces any running subscription and stop cancels it; without repeat, the timer stops
 * itself after the first tick.
 */
package com.jalsania.hushuo.util.timers;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action1;

/**
 * 简单计时器
 */
public class SimpleTimer {
    private boolean mRepeat;
    private Subscription mSubscription;

    private long mDuration;

    public SimpleTimer(long duration, TimeUnit unit) {
        this(duration, unit, false);
    }

    public SimpleTimer(long duration, TimeUnit unit, boolean repeat) {
        // Stored in milliseconds because the interval uses milliseconds; for example, 2 seconds
        // becomes 2000.
        this.mDuration = unit.toMillis(duration);
        this.mRepeat = repeat;
    }

    public void start(@NonNull final Action1<Long> action1) {
        start(action1, SchedulerProvider.getInstance().ui());
    }

    public void start(@NonNull final Action1<Long> action1, long delay) {
        // delay is always in milliseconds, whatever unit the constructor got.
        start(action1, SchedulerProvider.getInstance().ui(), delay);
    }

    public void start(@NonNull final Action1<Long> action1, Scheduler scheduler) {
        start(action1, scheduler, mDuration);
    }

    public void start(@NonNull final Action1<Long> action1, Scheduler scheduler, long delay) {
        // Cancelling first means a second start replaces the old ticks instead of running both.
        stop();
        // Emits 0, 1, 2 and so on: the first after delay, then one every mDuration.
        mSubscription = Observable.interval(delay, mDuration, TimeUnit.MILLISECONDS)
                .observeOn(scheduler)
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        action1.call(aLong);
                        if (!mRepeat) {
                            stop();
                        }
                    }
                }, new Action1<Throwable>() {
                    // Errors are swallowed; supplying this handler keeps RxJava from throwing for
                    // an unhandled error.
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    public void stop() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }
}

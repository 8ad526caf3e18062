/*
 * Estimates server time as an offset from the local clock. syncTime fetches server time on the IO
 * scheduler and stores the offset on the UI scheduler. It then posts this instance on RxBus so
 * listeners can read the new value. getServerTime adds the offset to the current local time. A
 * flag blocks overlapping requests, and the constructor subscribes to application-state events so
 * that returning from the background starts another sync.
 */
package com.jalsania.hushuo.time;

import android.support.annotation.Nullable;

import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.base.ApplicationState;
import com.jalsania.hushuo.base.BaseInjection;
import com.jalsania.hushuo.bus.RxBus;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.ServerTimeRepository;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.network.handler.EmptyNetResultHandler;
import com.jalsania.hushuo.util.schedulers.BaseSchedulerProvider;

import java.util.Calendar;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class TimeCenter {
  private static TimeCenter sInstance;
  /**
   * True while no request is in flight; it is cleared when a request starts and set again when the
   * request completes or fails.
   */
  private boolean mShouldSyncTime = true;
  /**
   * Server time minus local time in milliseconds, 0 until the first successful sync; a server time
   * of 1000500 against a local 1000000 gives 500.
   */
  private long mServerTimeOffset;
  private ServerTimeRepository mRepository;
  private BaseSchedulerProvider mSchedulerProvider;

  private TimeCenter() {
    mServerTimeOffset = 0;
    mRepository = TimeInjection.provideRepository();
    mSchedulerProvider = BaseInjection.provideScheduler();
    // Registering here means foreground events trigger resyncs from the moment the singleton
    // exists, with no caller needed.
    registerAppBackToForeground();
  }

  public static TimeCenter getInstance() {
    if (sInstance == null) {
      sInstance = new TimeCenter();
    }
    return sInstance;
  }

  public void syncTime() {
    if (mShouldSyncTime) {
      // Cleared before subscribing, so a second call while this request is pending does nothing.
      mShouldSyncTime = false;
      mRepository.getServerTime()
                 .subscribeOn(mSchedulerProvider.io())
                 .observeOn(mSchedulerProvider.ui())
                 .subscribe(new NetSubscriber<Long>(new EmptyNetResultHandler()) {
                   @Override
                   protected void onSuccess(int code, @Nullable Popup popup, @Nullable Long data) {
                     if (data != null) {
                       mServerTimeOffset = data - System.currentTimeMillis();
                       // Posting the instance itself lets subscribers read the fresh offset
                       // through getTimeOffset or getServerTime.
                       RxBus.getDefault().post(TimeCenter.this);
                     }
                   }

                   @Override
                   public void onError(Throwable e) {
                     RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                     // Re-enables syncing so the next call or foreground event retries.
                     mShouldSyncTime = true;
                   }

                   @Override
                   public void onCompleted() {
                     mShouldSyncTime = true;
                   }
                 });
    }
  }

  public long getTimeOffset() {
    return mServerTimeOffset;
  }

  public long getServerTime() {
    // Calendar's current millis are the same wall clock used to compute the offset, so adding it
    // gives server time; for example, local 2000000 plus offset 500 gives 2000500.
    long localTime = Calendar.getInstance().getTimeInMillis();
    return localTime + mServerTimeOffset;
  }

  // 应用从后台回到前台时重新同步服务器时间
  private void registerAppBackToForeground() {
    Observable<ApplicationState> observable = RxBus.getDefault().toObservable(ApplicationState.class);
    observable.map(new Func1<ApplicationState, Boolean>() {
      @Override
      public Boolean call(ApplicationState applicationState) {
        return applicationState.isAppBackToForeground();
      }
    }).subscribe(new Action1<Boolean>() {
      @Override
      public void call(Boolean isAppBackToForeground) {
        if (isAppBackToForeground) {
          syncTime();
        }
      }
    });
  }
}

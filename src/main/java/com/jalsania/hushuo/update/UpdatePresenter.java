/*
 * Queries update info and decides what the view shows. No data, or info saying no upgrade is
 * needed, shows the up-to-date notice. Otherwise the new-version dialog appears for a forced
 * upgrade, a manual check, or an automatic check still under the server's limit for that version
 * and round. The offered version is then recorded and the red point state adjusted before the view
 * refreshes it. Subscriptions are collected so unsubscribe can cancel a pending query.
 */
package com.jalsania.hushuo.update;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.data.entity.UpdateInfo;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.UpdateRepository;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.util.schedulers.BaseSchedulerProvider;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class UpdatePresenter implements UpdateContract.Presenter {

  @NonNull
  private UpdateContract.View mView;
  @NonNull
  private UpdateRepository mRepository;
  @NonNull
  private BaseSchedulerProvider mSchedulerProvider;
  @NonNull
  private CompositeSubscription mSubscription;
  private boolean mIsManual; //是否手动点击检查更新

  public UpdatePresenter(@NonNull UpdateContract.View view, @NonNull UpdateRepository repository,
      @NonNull BaseSchedulerProvider provider, boolean isManual) {

    mView = view;
    mRepository = repository;
    mSchedulerProvider = provider;
    mSubscription = new CompositeSubscription();
    mIsManual = isManual;
  }

  @Override
  public void queryUpdateInfo() {
    Subscription subscription =
        mRepository.queryUpdateInfo()
                   .subscribeOn(mSchedulerProvider.io())
                   .observeOn(mSchedulerProvider.ui())
                   .subscribe(new NetSubscriber<UpdateInfo>(mView) {
                     @Override
                     protected void onSuccess(int code, @Nullable Popup popup,
                         @Nullable UpdateInfo data) {
                       if (data != null) {
                         // The up-to-date notice shows only when both flags are false; either flag
                         // alone leads to the upgrade branch.
                         if (!data.needUpgrade && !data.needForceUpgrade) {
                           mView.showHasLatestVersion();
                         } else {
                           int showTimes = getShownTimes(data);
                           Log.d("update", "showTimes: " + showTimes);
                           // Example: on an automatic check with times 3 and 2 earlier showings,
                           // the dialog shows and 3 is stored; the next automatic check fails 3 <
                           // 3 and stays silent unless the upgrade is forced.
                           if (data.needForceUpgrade || mIsManual || showTimes < data.times) {
                             // Manual checks do not use up the automatic showing allowance.
                             if (!mIsManual) {
                               UpdateRecorder.setHintTimesForRound(data.vercode, data.subcode, data.round,
                                   showTimes + 1); //提示次数+1
                             }
                             mView.showNewVersionDialog(data);
                           }
                           //红点提醒
                           UpdateRecorder.recordVersion(data.vercode, data.subcode);
                           // A stored state of 2 is left as it is; a forced-only offer without
                           // needUpgrade leaves the state unchanged too.
                           if (data.needUpgrade && UpdateRecorder.getCurrentRedPointHint() != 2) {
                             UpdateRecorder.setCurrentRedPointHintState(1);
                           }
                           mView.updateRedPointState();
                         }
                       } else {
                         mView.showHasLatestVersion();
                       }
                     }

                     @Override
                     public void onError(Throwable e) {
                       RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                       // Errors only reach the view as a network error; no hint count or version
                       // is recorded.
                       mView.showNetError();
                     }
                   });
    mSubscription.add(subscription);
  }

  @Override
  public void subscribe() {
  }

  @Override
  public void unsubscribe() {
    // clear cancels pending queries but keeps the composite usable, so queryUpdateInfo can run
    // again afterwards.
    mSubscription.clear();
  }

  private int getShownTimes(UpdateInfo updateInfo) {
    return UpdateRecorder.getHintTimesForRound(updateInfo.vercode, updateInfo.subcode, updateInfo.round);
  }
}

/*
 * Drives the favor list and the favor toggles by running repository calls on the io scheduler and
 * delivering results on the ui scheduler. Page loads go through queryFavorList, with PagerHandler
 * tracking the offset: subscribe starts again from the first page and loadMore continues from the
 * next one. Every request's Subscription goes into one CompositeSubscription, which is cleared on
 * refresh and on unsubscribe.
 */
package com.jalsania.hushuo.user.favor;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.base.handler.CallHandler0;
import com.jalsania.hushuo.data.entity.Favor;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.FavorRepository;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.network.PagerNetSubscriber;
import com.jalsania.hushuo.util.PagerHandler;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class FavorPresenter implements FavorContract.Presenter {
    @NonNull
    private FavorContract.View mView;
    @NonNull
    private FavorRepository mRepository;
    /**
     * Shared by list loads and favor add/cancel requests, so a refresh also cancels any toggle
     * still in flight.
     */
    @NonNull
    private CompositeSubscription mSubscription;
    @NonNull
    private PagerHandler mPagerHandler;

    public FavorPresenter(@NonNull FavorContract.View view, @NonNull FavorRepository repository) {
        mView = view;
        mRepository = repository;

        mSubscription = new CompositeSubscription();
        mPagerHandler = new PagerHandler();
    }

    @Override
    public void loadMore() {
        queryFavorList(true);
    }

    @Override
    public void subscribe() {
        queryFavorList(false);
    }

    private void queryFavorList(final boolean isLoadMore) {
        // A refresh resets paging and clears pending loads, so a late page from an earlier query
        // cannot be appended to the new list.
        if (!isLoadMore) {
            mPagerHandler.refresh();
            mSubscription.clear();
        }

        // getNextOffset is read after any refresh, so the first page starts from the reset
        // position.
        Subscription subscription = mRepository.list(mPagerHandler.getNextOffset())
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new PagerNetSubscriber<Favor>(mView, mPagerHandler, isLoadMore, true) {
                    // Passes isLoadMore through so the view knows whether to replace or append.
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @NonNull List<Favor> data) {
                        mView.onGetFavorList(data, isLoadMore);
                    }
                });

        mSubscription.add(subscription);
    }

    @Override
    public void favorAdd(long storyId, final CallHandler0 callback) {
        Subscription subscription = mRepository.add(storyId)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<Void>(mView) {
                    // Errors only show the network error on the view; the callback does not run,
                    // so the caller's state change never happens.
                    @Override
                    public void onError(Throwable e) {
                        mView.showNetError();
                    }

                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable Void data) {
                        // callback may be null; on success it runs on the ui scheduler, so it may
                        // update views.
                        if (callback != null) {
                            callback.call();
                        }
                    }
                });

        mSubscription.add(subscription);
    }

    @Override
    public void favorCancel(long storyId, final CallHandler0 callback) {
        Subscription subscription = mRepository.cancel(storyId)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<Void>(mView) {
                    @Override
                    public void onError(Throwable e) {
                        mView.showNetError();
                    }

                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable Void data) {
                        if (callback != null) {
                            callback.call();
                        }
                    }
                });

        mSubscription.add(subscription);
    }

    @Override
    public void unsubscribe() {
        // clear rather than unsubscribe keeps the composite usable, so a later subscribe can still
        // add requests.
        mSubscription.clear();
    }
}

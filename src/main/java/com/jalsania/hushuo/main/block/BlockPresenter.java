/*
 * Loads pages of block stories from the repository and passes them to the view. subscribe, refresh
 * and loadMore all go through queryRecommendList. For calls other than load-more, it first resets
 * paging and cancels running requests. It then fetches from the next offset on the IO scheduler
 * and delivers results on the UI scheduler. All requests are kept in one CompositeSubscription,
 * which unsubscribe clears.
 */
package com.jalsania.hushuo.main.block;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.data.entity.CompoundStory;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.BlockRepository;
import com.jalsania.hushuo.network.PagerNetSubscriber;
import com.jalsania.hushuo.util.PagerHandler;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BlockPresenter implements BlockContract.Presenter {

    @NonNull
    private BlockContract.View mView;
    @NonNull
    private BlockRepository mRepository;
    private int mBlockType;
    private int mLabelId;
    @NonNull
    private CompositeSubscription mSubscription;
    @NonNull
    private PagerHandler mPagerHandler;

    public BlockPresenter(@NonNull BlockContract.View view,
                          @NonNull BlockRepository repository, int blockType, int labelId) {
        mView = view;
        mRepository = repository;
        mBlockType = blockType;
        mLabelId = labelId;

        mSubscription = new CompositeSubscription();
        mPagerHandler = new PagerHandler();
    }

    @Override
    public void loadMore() {
        queryRecommendList(true, false);
    }

    @Override
    public void subscribe() {
        queryRecommendList(false, false);
    }

    /**
     * isLoadMore decides whether the view appends or replaces rows. isRefresh is only passed,
     * negated, to the subscriber, so the first load and a pull refresh differ in that flag alone.
     */
    private void queryRecommendList(final boolean isLoadMore, final boolean isRefresh) {
        if (!isLoadMore) {
            // The pager is reset before getNextOffset is read below. Clearing the older requests
            // keeps a stale page from arriving after the reset.
            mPagerHandler.refresh();
            mSubscription.clear();
        }

        Subscription subscription = mRepository.list(mBlockType, mPagerHandler.getNextOffset(), mLabelId)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new PagerNetSubscriber<CompoundStory>(mView, mPagerHandler, isLoadMore, !isRefresh) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @NonNull List<CompoundStory> data) {
                        mView.loadData(data, isLoadMore);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Only first loads and refreshes stop the refresh spinner; load-more
                        // results leave it alone.
                        if (!isLoadMore) {
                            mView.stopRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged before the base subscriber handles it.
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                        super.onError(e);
                        if (!isLoadMore) {
                            mView.stopRefresh();
                        }
                    }
                });
        mSubscription.add(subscription);
    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes the running requests but keeps the CompositeSubscription usable, so a
        // later subscribe or refresh can add new ones.
        mSubscription.clear();
    }

    @Override
    public void refresh() {
        queryRecommendList(false, true);
    }
}

/*
 * Fetches reading records page by page and passes each page to the view. subscribe loads the first
 * page and loadMore the next, both through queryReadRecord. That method takes the offset from the
 * shared PagerHandler, runs the repository query on the io scheduler and delivers the result on
 * the ui scheduler through a PagerNetSubscriber. Every request's Subscription goes into one
 * CompositeSubscription, so unsubscribe cancels them all.
 */
package com.jalsania.hushuo.user.record;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.data.entity.ReadRecord;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.ReadRecordRepository;
import com.jalsania.hushuo.network.PagerNetSubscriber;
import com.jalsania.hushuo.util.PagerHandler;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ReadRecordPresenter implements ReadRecordContract.Presenter {
    @NonNull
    private ReadRecordContract.View mView;
    @NonNull
    private ReadRecordRepository mRepository;
    @NonNull
    private CompositeSubscription mSubscription;
    @NonNull
    private PagerHandler mPagerHandler;

    public ReadRecordPresenter(@NonNull ReadRecordContract.View view, @NonNull ReadRecordRepository repository) {
        mView = view;
        mRepository = repository;
        mSubscription = new CompositeSubscription();
        mPagerHandler = new PagerHandler();
    }

    @Override
    public void loadMore() {
        queryReadRecord(true);
    }

    @Override
    public void subscribe() {
        queryReadRecord(false);
    }

    private void queryReadRecord(final boolean isLoadMore) {
        // A fresh load resets paging and cancels in-flight requests, so a late load-more response
        // cannot append to the new first page.
        if (!isLoadMore) {
            mPagerHandler.refresh();
            mSubscription.clear();
        }

        Subscription subscription = mRepository.queryReadRecord(mPagerHandler.getNextOffset())
            .subscribeOn(SchedulerProvider.getInstance().io())
            .observeOn(SchedulerProvider.getInstance().ui())
            .subscribe(new PagerNetSubscriber<ReadRecord>(mView, mPagerHandler, isLoadMore, true) {
                @Override
                protected void onSuccess(int code, @Nullable Popup popup, @NonNull List<ReadRecord> data) {
                    mView.onGetReadRecordList(data, isLoadMore);
                }
            });

        mSubscription.add(subscription);
    }

    @Override
    public void unsubscribe() {
        mSubscription.clear();
    }
}

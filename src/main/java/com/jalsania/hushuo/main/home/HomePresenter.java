/*
 * Drives the paged home feed. subscribe, refresh and loadMore all go through queryHomeList, which
 * asks the repository for the page at the pager's next offset on the io scheduler and hands the
 * result to the view on the ui scheduler. The PagerHandler and the CompositeSubscription are
 * shared state. A first load or a refresh resets the pager and drops in-flight requests, while a
 * load-more keeps both and adds its request to them.
 */
package com.jalsania.hushuo.main.home;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.data.entity.MultiItemWrapper;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.MainRepository;
import com.jalsania.hushuo.network.PagerNetSubscriber;
import com.jalsania.hushuo.util.PagerHandler;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class HomePresenter implements HomeContract.Presenter {

    @NonNull
    private MainRepository mRepository;

    @NonNull
    private HomeContract.View mView;

    @NonNull
    private CompositeSubscription mSubscription;

    @NonNull
    private PagerHandler mPagerHandler;

    public HomePresenter(@NonNull HomeContract.View view, @NonNull MainRepository repository) {
        mView = view;
        mRepository = repository;
        mSubscription = new CompositeSubscription();
        mPagerHandler = new PagerHandler();
    }

    @Override
    public void loadMore() {
        queryHomeList(true, false);
    }

    @Override
    public void refresh() {
        queryHomeList(false, true);
    }

    @Override
    public void subscribe() {
        queryHomeList(false, false);
    }

    /**
     * isLoadMore decides whether the pager keeps its current offset. isRefresh only flips the last
     * flag passed to PagerNetSubscriber, so subscribe and refresh differ solely in that flag.
     */
    private void queryHomeList(final boolean isLoadMore, final boolean isRefresh) {
        if (!isLoadMore) {
            // The reset must come before getNextOffset is read below, so the query starts from the
            // reset offset. Clearing cancels older requests whose pages could otherwise arrive
            // after the new first page.
            mPagerHandler.refresh();
            mSubscription.clear();
        }
        Subscription subscription = mRepository.queryHomeList(mPagerHandler.getNextOffset())
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new PagerNetSubscriber<MultiItemWrapper>(mView, mPagerHandler, isLoadMore, !isRefresh) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @NonNull List<MultiItemWrapper> data) {
                        // isLoadMore is passed on so the view can tell an appended page from a
                        // fresh list.
                        mView.onQueryDataList(data, isLoadMore);
                    }
                });
        mSubscription.add(subscription);
    }

    @Override
    public void unsubscribe() {
        // clear cancels every pending request but leaves the composite usable, so a later
        // subscribe can add new requests to it.
        mSubscription.clear();
    }
}

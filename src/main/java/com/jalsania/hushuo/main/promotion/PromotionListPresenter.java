package com.jalsania.hushuo.main.promotion;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.data.entity.Promotion;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.MainRepository;
import com.jalsania.hushuo.network.PagerNetSubscriber;
import com.jalsania.hushuo.util.PagerHandler;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 活动列表 Presenter
 */
public class PromotionListPresenter implements PromotionContract.Presenter {


    @NonNull
    private PromotionContract.View mView;

    @NonNull
    private MainRepository mRepository;

    @NonNull
    private CompositeSubscription mSubscription;

    @NonNull
    private PagerHandler mPagerHandler;

    public PromotionListPresenter(@NonNull PromotionContract.View view, @NonNull MainRepository repository) {
        mView = view;
        mRepository = repository;
        mSubscription = new CompositeSubscription();
        mPagerHandler = new PagerHandler();
    }

    @Override
    public void loadMore() {
        queryWritingStory(true, false);
    }

    @Override
    public void subscribe() {
        queryWritingStory(false, false);
    }

    /**
     * A non-load-more call starts over. It resets the pager and clears earlier requests so a late
     * page cannot land on the new list. subscribe and refresh differ only in the last flag given
     * to PagerNetSubscriber.
     */
    private void queryWritingStory(boolean isLoadMore, boolean isRefresh) {
        if (!isLoadMore) {
            mPagerHandler.refresh();
            mSubscription.clear();
        }

        // The offset is read after the reset above, so a refresh always asks for the first page.
        Subscription subscription = mRepository.queryPromotionList(mPagerHandler.getNextOffset())
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new PagerNetSubscriber<Promotion>(mView, mPagerHandler, isLoadMore, !isRefresh) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @NonNull List<Promotion> data) {
                        mView.loadPromotions(data, isLoadMore);
                        // Only first-page loads end the pull-to-refresh animation.
                        if (!isLoadMore) {
                            mView.stopRefresh();
                        }
                    }
                });

        mSubscription.add(subscription);
    }

    @Override
    public void unsubscribe() {
        mSubscription.clear();
    }

    @Override
    public void refresh() {
        queryWritingStory(false, true);
    }
}

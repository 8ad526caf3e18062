/*
 * Loads a category's stories one page at a time, in the chosen sort order, and passes each page to
 * the view. subscribe and refresh restart paging from the first page and cancel requests still in
 * flight. loadMore keeps pending requests and asks for the next offset from the shared
 * PagerHandler. setCategoryId must be called before subscribe, or the query uses category 0. Each
 * query runs on the io scheduler and delivers on the ui scheduler.
 */
package com.jalsania.hushuo.main.category.detail;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.data.entity.Story;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.MainRepository;
import com.jalsania.hushuo.network.PagerNetSubscriber;
import com.jalsania.hushuo.util.PagerHandler;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CategoryDetailPresenter implements CategoryDetailContract.Presenter {

    @NonNull
    private CategoryDetailContract.View mView;
    @NonNull
    private MainRepository mRepository;
    @NonNull
    private CompositeSubscription mSubscription;
    @NonNull
    private PagerHandler mPagerHandler ;

    private long mCategoryId;
    /**
     * The default of 1 is always replaced by the constructor's sortType.
     */
    private int mSortType = 1;

    @Override
    public int getSortType() {
        return mSortType;
    }

    public CategoryDetailPresenter(@NonNull CategoryDetailContract.View view,
                                   @NonNull MainRepository repository,
                                   int sortType) {
        mView = view;
        mRepository = repository;
        mSubscription = new CompositeSubscription();
        mPagerHandler = new PagerHandler();
        mSortType = sortType;
    }

    @Override
    public void loadMore() {
        queryStoryList(true, false);
    }

    @Override
    public void subscribe() {
        queryStoryList(false, false);
    }

    /**
     * isLoadMore false resets the pager and clears every pending subscription, so a late page from
     * the old list cannot be appended to the new one.
     */
    private void queryStoryList(boolean isLoadMore, boolean isRefresh) {
        if (!isLoadMore) {
            mPagerHandler.refresh();
            mSubscription.clear();
        }
        // The last argument is false only for refresh; subscribe and loadMore pass true.
        Subscription subscription = mRepository.queryStoryListByCategory(mPagerHandler.getNextOffset(), mCategoryId, mSortType)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new PagerNetSubscriber<Story>(mView, mPagerHandler, isLoadMore, !isRefresh) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @NonNull List<Story> data) {
                        // isLoadMore tells the view whether to append this page or replace the
                        // list.
                        mView.onQueryResult(data, isLoadMore);
                    }
                });
        mSubscription.add(subscription);
    }

    @Override
    public void unsubscribe() {
        // clear() unsubscribes everything but leaves the composite usable, so a later subscribe
        // can add new requests to it.
        mSubscription.clear();
    }

    @Override
    public void refresh() {
        queryStoryList(false, true);
    }

    @Override
    public void setCategoryId(long categoryId) {
        mCategoryId = categoryId;
    }

    @Override
    public long getCategoryId() {
        return mCategoryId;
    }
}

/*
 * Loads the category list for the view. A non-empty cached list is handed over directly; otherwise
 * the repository is queried on the io scheduler and the result is delivered on the ui scheduler.
 * Every request is added to one CompositeSubscription, which unsubscribe cancels. setView must be
 * called before queryCategoryList, since both callbacks use mView.
 */
package com.jalsania.hushuo.main.category;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.data.entity.StoryCategory;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.MainRepository;
import com.jalsania.hushuo.main.MainContract;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.util.schedulers.BaseSchedulerProvider;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class MainCategoryPresenter implements MainContract.CategoryPresenter {
    @NonNull
    private CompositeSubscription mSubscription;
    private BaseSchedulerProvider mSchedulerProvider;
    private MainContract.CategoryView mView;
    private MainRepository mMainRepository;
    /**
     * When non-empty, queryCategoryList serves this list without a network call.
     */
    private List<StoryCategory> mCachedCategory;

    public MainCategoryPresenter(MainRepository mainRepository, BaseSchedulerProvider schedulerProvider) {
        mMainRepository = mainRepository;
        mSchedulerProvider = schedulerProvider;
        mSubscription = new CompositeSubscription();
    }

    public static MainCategoryPresenter newInstance(MainRepository repository, BaseSchedulerProvider schedulerProvider) {
        return new MainCategoryPresenter(repository, schedulerProvider);
    }

    @Override
    public void setView(MainContract.CategoryView view) {
        mView = view;
    }

    @Override
    public void queryCategoryList() {

        if (null != mCachedCategory && mCachedCategory.size() > 0) {
            mView.loadCategoryList(mCachedCategory);
        } else {
            Subscription subscription = mMainRepository.queryCategoryList()
                    .subscribeOn(mSchedulerProvider.io())
                    .observeOn(mSchedulerProvider.ui())
                    .subscribe(new NetSubscriber<List<StoryCategory>>(mView) {
                        @Override
                        protected void onSuccess(int code, @Nullable Popup popup, @Nullable List<StoryCategory> data) {
                            // The data may be null; the view ignores a null or empty list.
                            mView.loadCategoryList(data);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The error is logged first and then reported to the view; onSuccess
                            // does not run for a failed request.
                            RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                            mView.showNetError();
                        }
                    });

            // Tracked so that unsubscribe cancels a request still in flight when the screen is
            // destroyed.
            mSubscription.add(subscription);
        }
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mSubscription.unsubscribe();
    }
}

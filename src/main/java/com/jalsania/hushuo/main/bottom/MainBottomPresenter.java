/*
 * Loads the reading list and promotions for the bottom panel view from the main repository and
 * hands them back on the UI scheduler. Each query method first checks its cached list and passes
 * it to the view directly when that list is non-empty. Otherwise it runs the repository call on
 * the io scheduler and passes the result to the view on success. On failure it logs the error and
 * asks the view to show its network error state. Every network subscription goes into one
 * CompositeSubscription, which unsubscribe cancels. setView must come before any query, since
 * results go straight to mView.
 */
package com.jalsania.hushuo.main.bottom;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.data.entity.Promotion;
import com.jalsania.hushuo.data.entity.Story;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.MainRepository;
import com.jalsania.hushuo.main.MainContract;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.util.schedulers.BaseSchedulerProvider;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class MainBottomPresenter implements MainContract.BottomPresenter {

    private MainContract.BottomView mView;
    private MainRepository mMainRepository;
    private BaseSchedulerProvider mSchedulerProvider;

    @NonNull
    private CompositeSubscription mSubscription;

    /**
     * Cached lists checked by the query methods; a null or empty cache sends the query to the
     * repository.
     */
    private List<Story> mCachedReading;
    private List<Promotion> mCachedPromotion;

    public MainBottomPresenter(MainRepository mainRepository, BaseSchedulerProvider schedulerProvider) {
        mMainRepository = mainRepository;
        mSchedulerProvider = schedulerProvider;

        mSubscription = new CompositeSubscription();
    }

    public static MainBottomPresenter newInstance(MainRepository mainRepository, BaseSchedulerProvider schedulerProvider) {
        return new MainBottomPresenter(mainRepository, schedulerProvider);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mSubscription.unsubscribe();
    }

    @Override
    public void setView(MainContract.BottomView view) {
        mView = view;
    }

    public void queryReadingList() {
        if (mCachedReading != null && mCachedReading.size() > 0) {
            mView.loadReadingList(mCachedReading);
        } else {
            Subscription subscription = mMainRepository.queryReadingList().subscribeOn(mSchedulerProvider.io())
                    .observeOn(mSchedulerProvider.ui()).subscribe(new NetSubscriber<List<Story>>(mView) {
                        @Override
                        protected void onSuccess(int code, @Nullable Popup popup, @Nullable List<Story> data) {
                            mView.loadReadingList(data);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The error is handed to the logging aspect explicitly before the view
                            // switches to its error state.
                            RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                            mView.showNetError();
                        }
                    });
            // Added so that unsubscribe cancels a request still running when the view goes away.
            mSubscription.add(subscription);
        }
    }

    public void queryPromotion() {
        if (mCachedPromotion != null && mCachedPromotion.size() > 0) {
            mView.loadPromotion(mCachedPromotion);
        } else {
            Subscription subscription = mMainRepository.queryPromotion().subscribeOn(mSchedulerProvider.io())
                    .observeOn(mSchedulerProvider.ui()).subscribe(new NetSubscriber<List<Promotion>>(mView) {
                        @Override
                        protected void onSuccess(int code, @Nullable Popup popup, @Nullable List<Promotion> data) {
                            mView.loadPromotion(data);
                        }

                        @Override
                        public void onError(Throwable e) {
                            RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                            mView.showNetError();
                        }
                    });
            mSubscription.add(subscription);
        }
    }
}

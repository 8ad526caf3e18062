/*
 * Loads a story's catalog and adds or cancels its favourite for the view. Each request is a
 * repository observable subscribed on the io scheduler and observed on the ui scheduler. Every
 * request's Subscription goes into one CompositeSubscription, which unsubscribe clears so results
 * stop reaching the view once it is destroyed. All three requests share one error path: the error
 * is logged, then the view shows a network error and hides the catalog.
 */
package com.jalsania.hushuo.story.catalog;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.data.entity.StoryCatalog;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.FavorRepository;
import com.jalsania.hushuo.data.repository.StoryCatalogRepository;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.util.schedulers.BaseSchedulerProvider;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class StoryCatalogPresenter implements StoryCatalogContract.Presenter {
    @NonNull
    private StoryCatalogRepository mStoryCatalogRepository;
    @NonNull
    private FavorRepository mFavorRepository;
    @NonNull
    private StoryCatalogContract.View mView;
    @NonNull
    private BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private CompositeSubscription mSubscription;
    /**
     * Fixed at construction, so one presenter instance serves a single story.
     */
    private long mStoryId;

    public StoryCatalogPresenter(@NonNull StoryCatalogContract.View view,
                                 @NonNull BaseSchedulerProvider schedulerProvider,
                                 @NonNull StoryCatalogRepository storyCatalogRepository,
                                 @NonNull FavorRepository favorRepository,
                                 long storyId) {
        mView = view;
        mSchedulerProvider = schedulerProvider;
        mStoryCatalogRepository = storyCatalogRepository;
        mFavorRepository = favorRepository;
        mStoryId = storyId;

        mSubscription = new CompositeSubscription();
    }

    @Override
    public void subscribe() {
        // Runs on first view creation and again on each login; each call adds another request to
        // the composite without cancelling earlier ones.
        Subscription subscription = mStoryCatalogRepository.catalog(mStoryId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new NetSubscriber<StoryCatalog>(mView) {
                    @Override
                    public void onError(Throwable throwable) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(throwable);
                        mView.showNetError();
                        mView.hide();
                    }

                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable StoryCatalog data) {
                        // A successful response with null data leaves the view untouched; the code
                        // and popup are not used here.
                        if (data != null) {
                            mView.show(data);
                        }
                    }
                });
        mSubscription.add(subscription);
    }

    @Override
    public void favorAdd() {
        Subscription subscription = mFavorRepository.add(mStoryId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new NetSubscriber<Void>(mView) {
                    @Override
                    public void onError(Throwable throwable) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(throwable);
                        mView.showNetError();
                        // A failed favourite add hides the whole catalog, not just the button.
                        mView.hide();
                    }

                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable Void data) {
                        // On success the view sets isFavor on its cached catalog and rebinds it.
                        mView.favorAdded();
                    }
                });
        mSubscription.add(subscription);
    }

    @Override
    public void favorCancel() {
        Subscription subscription = mFavorRepository.cancel(mStoryId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new NetSubscriber<Void>(mView) {
                    @Override
                    public void onError(Throwable throwable) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(throwable);
                        mView.showNetError();
                        mView.hide();
                    }

                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable Void data) {
                        mView.favorCanceled();
                    }
                });
        mSubscription.add(subscription);

    }

    @Override
    public void unsubscribe() {
        // clear() unsubscribes every held subscription and empties the composite but keeps it
        // usable, so subscribe() can run again afterwards.
        mSubscription.clear();
    }
}

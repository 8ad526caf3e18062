/*
 * Loads the saved author name and submits a new one through the repository. Each request runs on
 * the io scheduler and delivers its result on the ui scheduler. Results go to the view given by
 * setView, which must be called before either request. Each request's Subscription is added to one
 * CompositeSubscription, so unsubscribe cancels any that are still running.
 */
package com.jalsania.hushuo.writing.name;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.StoryWritingRepository;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.util.schedulers.BaseSchedulerProvider;

import java.util.Map;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class StoryWritingAuthorNamePresenter implements StoryWritingNameContract.Presenter {

    private StoryWritingRepository mRepository;
    private BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private CompositeSubscription mSubscription;
    private StoryWritingNameContract.View mView;

    public StoryWritingAuthorNamePresenter(StoryWritingRepository repository, BaseSchedulerProvider schedulerProvider) {
        mRepository = repository;
        mSchedulerProvider = schedulerProvider;
        mSubscription = new CompositeSubscription();
    }

    public static StoryWritingAuthorNamePresenter newInstance(StoryWritingRepository repository, BaseSchedulerProvider schedulerProvider) {
        return new StoryWritingAuthorNamePresenter(repository, schedulerProvider);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        // clear() cancels the current subscriptions but, unlike unsubscribe(), leaves the
        // composite usable for later requests.
        mSubscription.clear();
    }

    @Override
    public void setView(StoryWritingNameContract.View view) {
        mView = view;
    }

    @Override
    public void queryAuthorName() {
        mView.showLoading();
        Subscription subscribe = mRepository.queryAuthorName().subscribeOn(mSchedulerProvider.io())
            .observeOn(mSchedulerProvider.ui())
            .subscribe(new NetSubscriber<Map<String, String>>(mView) {
                @Override
                protected void onSuccess(int code, @Nullable Popup popup, @Nullable Map<String, String> response) {
                    // A null response counts as no name; a map without the "authorName" key gives
                    // null, which validateName also treats as empty.
                    String name = response == null ? "" : response.get("authorName");
                    // Back is released only when no name exists, so the user can leave the form;
                    // with a name, back stays blocked while the view forwards on.
                    if (!validateName(name)) {
                        mView.enableBackPress();
                    }
                    mView.loadAuthorName(name);
                }

                @Override
                protected void onFailure(int code, @Nullable Popup popup, @Nullable Map<String, String> response) {
                    super.onFailure(code, popup, response);
                    // After a failure reply the screen must not be left with the back key blocked.
                    mView.enableBackPress();
                }

                @Override
                public void onCompleted() {
                    mView.dismissLoading();
                }

                @Override
                public void onError(Throwable e) {
                    RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                    // An error releases back, hides loading and shows the error here, since an Rx
                    // stream that errors does not also call onCompleted.
                    mView.enableBackPress();
                    mView.dismissLoading();
                    mView.showNetError();
                }

            });
        mSubscription.add(subscribe);
    }

    @Override
    public void addAuthorName(String authorName) {
        // Null or zero-length text returns at once, with no loading shown and no request sent;
        // whitespace-only text passes, because TextUtils.isEmpty checks only length.
        if (!validateName(authorName)) {
            return;
        }
        mView.showLoading();
        Subscription subscribe = mRepository.addAuthorName(authorName).subscribeOn(mSchedulerProvider.io())
            .observeOn(mSchedulerProvider.ui())
            .subscribe(new NetSubscriber<Object>(mView) {

                @Override
                protected void onSuccess(int code, @Nullable Popup popup, @Nullable Object response) {
                    mView.onAddAuthorNameSuccess();
                }

                @Override
                public void onCompleted() {
                    mView.dismissLoading();
                }

                @Override
                public void onError(Throwable e) {
                    RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                    mView.dismissLoading();
                    mView.showNetError();
                }
            });
        mSubscription.add(subscribe);
    }

    private boolean validateName(String authorName) {
        return !TextUtils.isEmpty(authorName);
    }
}

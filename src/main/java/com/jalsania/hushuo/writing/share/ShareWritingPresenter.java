/*
 * Loads a chapter and turns its first items into share text for the share screen. The view must be
 * attached with setView before fetchStoryForShareData runs, since the fetch shows loading on it
 * and reports through it. The request runs on the io scheduler and delivers on the ui scheduler.
 * It is also added to a CompositeSubscription that unsubscribe clears.
 */
package com.jalsania.hushuo.writing.share;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.data.entity.StoryContent;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.StoryWritingRepository;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.util.ShareHelper;
import com.jalsania.hushuo.util.schedulers.BaseSchedulerProvider;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ShareWritingPresenter implements ShareWritingContract.Presenter {

    private ShareWritingContract.View mView;
    private StoryWritingRepository mRepository;
    private BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private CompositeSubscription mSubscription;

    public ShareWritingPresenter(StoryWritingRepository repository, BaseSchedulerProvider schedulerProvider) {
        mRepository = repository;
        mSchedulerProvider = schedulerProvider;
        mSubscription = new CompositeSubscription();
    }

    public static ShareWritingPresenter newInstance(StoryWritingRepository repository, BaseSchedulerProvider schedulerProvider) {
        return new ShareWritingPresenter(repository, schedulerProvider);
    }

    @Override
    public void setView(ShareWritingContract.View view) {
        mView = view;
    }

    @Override
    public void fetchStoryForShareData(@NonNull Long id, @NonNull Integer chapter, @NonNull String shareUrl) {
        mView.showLoading();
        Subscription subscription = mRepository.queryChapter(id, chapter)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new NetSubscriber<List<StoryContent>>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable List<StoryContent> data) {
                        StringBuilder shareContent = new StringBuilder();
                        // Only the first two items are used. Five items give items 0 and 1 joined,
                        // one item gives just that one, and a null or empty list passes an empty
                        // string to makeShareContent.
                        if (data != null && data.size() > 0) {
                            for (int i=0; i < data.size() && i < 2; i++) {
                                shareContent.append(ShareHelper.parseToShareContent(data.get(i)));
                            }
                        }
                        // The caller's shareUrl is passed through unchanged.
                        mView.onShareDataReady(ShareHelper.makeShareContent(shareContent.toString()), shareUrl);
                    }

                    @Override
                    public void onCompleted() {
                        // Loading is hidden whether the stream completes or fails.
                        mView.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        mView.showNetError();
                    }
                });
        mSubscription.add(subscription);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mSubscription.clear();
    }
}

/*
 * Loads the completed writing list page by page, and the current author name, running requests on
 * the io scheduler and pushing the results to the view on the UI scheduler. All requests share one
 * CompositeSubscription: a refresh clears it before it starts, and unsubscribe clears it when the
 * view goes away. The author name is cached in mAuthorName, which getAuthorName exposes and which
 * decides whether queryAuthorNameIfNeeded sends a request.
 */
package com.jalsania.hushuo.user.writing;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.data.entity.StoryWriting;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.StoryWritingRepository;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.network.PagerNetSubscriber;
import com.jalsania.hushuo.util.PagerHandler;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class WritingStoryPresenter implements WritingStoryContract.Presenter {
    @NonNull
    private WritingStoryContract.View mView;
    @NonNull
    private StoryWritingRepository mRepository;
    @NonNull
    private CompositeSubscription mSubscription;
    @NonNull
    private PagerHandler mPagerHandler;
    private String mAuthorName;

    public WritingStoryPresenter(@NonNull WritingStoryContract.View view,
                                 @NonNull StoryWritingRepository repository) {
        mView = view;
        mRepository = repository;
        mSubscription = new CompositeSubscription();
        mPagerHandler = new PagerHandler();
    }

    /**
     * load more data
     */
    @Override
    public void loadMore() {
        queryWritingStory(true);
    }

    @Override
    public void subscribe() {
        queryWritingStory(false);
    }

    /**
     * 请求编写的故事列表
     *
     * @param isLoadMore 是否为加载更多
     */
    private void queryWritingStory(final boolean isLoadMore) {
        // A refresh resets the pager and cancels every held request, including an author-name
        // query still in flight, before asking for the next offset.
        if (!isLoadMore) {
            mPagerHandler.refresh();
            mSubscription.clear();
        }
        // The offset comes from the pager, and PagerNetSubscriber receives that same pager
        // together with the load-more flag; onSuccess forwards the page unchanged.
        Subscription subscription = mRepository.queryCompleteWritingList(mPagerHandler.getNextOffset())
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new PagerNetSubscriber<StoryWriting>(mView, mPagerHandler, isLoadMore, true) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @NonNull List<StoryWriting> data) {
                        mView.onGetWritingStoryList(data, isLoadMore);
                    }
                });
        mSubscription.add(subscription);
    }

    private void queryAuthorName() {
        Subscription subscription = mRepository.queryAuthorName()
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<Map<String, String>>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable Map<String, String> data) {
                        // Null data stores an empty string, which is non-null and so stops
                        // queryAuthorNameIfNeeded from retrying. Data that lacks the key stores
                        // null, so a later call retries. Only a non-empty name reaches the view.
                        mAuthorName = data == null ? "" : data.get("authorName");
                        if (mAuthorName != null && !mAuthorName.isEmpty()) {
                            mView.onGetAuthorName(mAuthorName);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Replaces NetSubscriber's own onError with logging through
                        // RxJavaErrorLogger and a printed trace; mAuthorName stays unchanged, so a
                        // later call can retry.
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                        e.printStackTrace();
                    }

                    @Override
                    protected void onFailure(int code, @Nullable Popup popup, @Nullable Map<String, String> data) {
                        super.onFailure(code, popup, data);
                    }
                });
        mSubscription.add(subscription);
    }

    @Override
    public void unsubscribe() {
        mSubscription.clear();
    }

    @Override
    public String getAuthorName() {
        // Null until a query succeeds, and empty when the response carried no data.
        return mAuthorName;
    }

    @Override
    public void queryAuthorNameIfNeeded() {
        // Only a null name triggers a request, so an empty cached name is never fetched again.
        if (mAuthorName == null) {
            queryAuthorName();
        }
    }
}

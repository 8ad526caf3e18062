/*
 * Loads a user's written stories page by page for a list view. subscribe starts again from the
 * first page, while loadMore asks for the pager's next offset. Each page's list and the total
 * count go back to the view, along with whether the page should be appended. PagerHandler is
 * shared between this presenter and the PagerNetSubscriber it creates.
 */
package com.jalsania.hushuo.author.writing;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.data.entity.Story;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.AuthorUserRepository;
import com.jalsania.hushuo.network.PagerNetSubscriber;
import com.jalsania.hushuo.util.PagerHandler;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class AuthorStoryWritingPresenter implements AuthorWritingStoryContract.Presenter {

    @NonNull
    private AuthorWritingStoryContract.View mView;
    @NonNull
    private AuthorUserRepository mRepository;
    /**
     * Unlike the other fields this is not marked non-null; it is passed to the repository as
     * given.
     */
    private String mUserId;
    @NonNull
    private CompositeSubscription mSubscription;
    @NonNull
    private PagerHandler mPagerHandler;

    public AuthorStoryWritingPresenter(@NonNull AuthorWritingStoryContract.View view, @NonNull AuthorUserRepository repository, String userId) {
        mView = view;
        mRepository = repository;
        mUserId = userId;
        mSubscription = new CompositeSubscription();
        mPagerHandler = new PagerHandler();
    }

    @Override
    public void loadMore() {
        queryStoryWritingList(true, false);
    }

    @Override
    public void subscribe() {
        queryStoryWritingList(false, false);
    }

    /**
     * Both callers here pass isRefresh as false, so the subscriber always receives true for its
     * last argument.
     */
    private void queryStoryWritingList(final boolean isLoadMore, final boolean isRefresh) {
        // A first-page query resets the pager and cancels any pending requests, including an
        // earlier load-more, before the offset is read. The reset must come before getNextOffset
        // so the request starts from the beginning.
        if (!isLoadMore) {
            mPagerHandler.refresh();
            mSubscription.clear();
        }
        // The offset is taken from the pager's state at the moment of the call, so a load-more
        // depends on what earlier pages left there.
        Subscription subscription = mRepository.queryAuthorStoryWritingList(mUserId, mPagerHandler.getNextOffset())
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new PagerNetSubscriber<Story>(mView, mPagerHandler, isLoadMore, !isRefresh) {
                    @Override
                    protected void onGetTotalCount(int totalCount) {
                        mView.onGetTotalCount(totalCount);
                    }

                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @NonNull List<Story> data) {
                        mView.onQueryResult(data, isLoadMore);
                    }
                });
        mSubscription.add(subscription);
    }

    @Override
    public void unsubscribe() {
        mSubscription.clear();
    }
}

/*
 * Loads a user's friend list page by page from a repository and runs follow and unfollow calls,
 * sending results to the view on the UI scheduler. Every Rx subscription, including the login
 * listener, goes into one CompositeSubscription that unsubscribe clears. The PagerHandler holds
 * the paging state used by first-page loads, load-more and refresh. setView must be called before
 * subscribe or any follow action, because subscribers receive mView when they are created. A
 * successful follow change edits the given UserInfo in place and broadcasts a FollowChangedEvent.
 */
package com.jalsania.hushuo.relationship.list;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.bus.RxBus;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.FriendListRepository;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.network.PagerNetSubscriber;
import com.jalsania.hushuo.relationship.FollowChangedEvent;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.util.PagerHandler;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 朋友列表Presenter
 */
public class FriendListPresenter implements FriendListContract.IPresenter {
    /**
     * clear() unsubscribes all current members but leaves the composite usable, so a later
     * subscribe can add to it again.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();
    private FriendListRepository mRepository;
    private FriendListContract.IView mView;
    private long mUserId;
    /**
     * Supplies the offset for each query and is reset by refresh.
     */
    private PagerHandler mPagerHandler;

    public FriendListPresenter(long userId, FriendListRepository repository) {
        mRepository = repository;
        mUserId = userId;
        mPagerHandler = new PagerHandler();
    }

    @Override
    public void setView(FriendListContract.IView view) {
        mView = view;
    }

    @Override
    public void subscribe() {
        // Loads the first page, then reloads from the start on each login event.
        loadData(false);

        // 订阅用户登录消息
        Subscription subscription = RxBus.getDefault().toObservable(UserService.UserLoginEvent.class)
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new Subscriber<UserService.UserLoginEvent>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is only logged; the login listener stays in the composite
                        // until it is cleared.
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                    }

                    @Override
                    public void onNext(UserService.UserLoginEvent userLoginEvent) {
                        refresh();
                    }
                });
        mSubscriptions.add(subscription);
    }

    public void refresh() {
        // The pager is reset before loading, so the query starts from the first offset and the
        // result replaces the list.
        mPagerHandler.refresh();
        loadData(false);
    }

    @Override
    public void unsubscribe() {
        // In-flight loads and follow calls are also cancelled, so none of their callbacks run
        // afterwards.
        mSubscriptions.clear();
    }

    @Override
    public void loadMore() {
        loadData(true);
    }

    @Override
    public void follow(final UserInfo userInfo) {
        Subscription subscription = mRepository.follow(userInfo.userId)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<Integer>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup,
                                             @Nullable Integer data) {
                        // Any code of zero or more counts as success.
                        if (code >= 0) {
                            // Sets bit 1 and keeps bit 2: a status of 0 becomes 1, and 2 becomes
                            // 3.
                            userInfo.setFollowStatus(userInfo.followStatus | 1);
                            FollowChangedEvent followChangedEvent = new FollowChangedEvent();
                            followChangedEvent.userInfo = userInfo;
                            // Other subscribers to the bus receive the same edited object; the
                            // view then redraws its row.
                            RxBus.getDefault().post(followChangedEvent);
                            mView.onFollowStatusChanged(userInfo);
                        }
                    }

                    @Override
                    protected void onFailure(int code, @Nullable Popup popup, @Nullable Integer data) {
                        super.onFailure(code, popup, data);
                        // Runs after the base failure handling; code -7 skips the null callback,
                        // and any other code sends null so the view shows the retry toast.
                        if (code != -7) {
                            mView.onFollowStatusChanged(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                        // Transport errors show the network error view instead of the retry toast.
                        mView.showNetError();
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void unfollow(final UserInfo userInfo) {
        Subscription subscription = mRepository.unfollow(userInfo.userId)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<Integer>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup,
                                             @Nullable Integer data) {
                        if (code >= 0) {
                            // Keeps only bit 2: 3 becomes 2, and 1 becomes 0.
                            userInfo.setFollowStatus(userInfo.followStatus & 2);
                            FollowChangedEvent followChangedEvent = new FollowChangedEvent();
                            followChangedEvent.userInfo = userInfo;
                            RxBus.getDefault().post(followChangedEvent);
                            mView.onFollowStatusChanged(userInfo);
                        }
                    }

                    @Override
                    protected void onFailure(int code, @Nullable Popup popup, @Nullable Integer data) {
                        super.onFailure(code, popup, data);
                        // As with follow, code -7 skips the null callback.
                        if (code != -7) {
                            mView.onFollowStatusChanged(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                        mView.showNetError();
                    }
                });
        mSubscriptions.add(subscription);
    }

    private void loadData(final boolean isLoadMore) {
        // The offset comes from mPagerHandler, so a first load, a refresh or a load-more each
        // query from the pager's current position.
        Subscription subscription =
                mRepository.queryFriendList(mUserId, mPagerHandler.getNextOffset())
                        .subscribeOn(SchedulerProvider.getInstance().io())
                        .observeOn(SchedulerProvider.getInstance().ui())
                        .subscribe(new PagerNetSubscriber<UserInfo>(mView, mPagerHandler, isLoadMore, isLoadMore) {
                            @Override
                            protected void onSuccess(int status, @Nullable Popup popup,
                                                     @NonNull List<UserInfo> data) {
                                // The isLoadMore flag captured at call time decides whether the
                                // page appends or replaces the list.
                                if (isLoadMore) {
                                    mView.onLoadMoreCompleted(data);
                                } else {
                                    mView.onLoadFirstPage(data);
                                }
                            }
                        });
        mSubscriptions.add(subscription);
    }
}

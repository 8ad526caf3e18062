/*
 * Runs the network and event work behind the home author block. Requests run on the io scheduler
 * and are delivered on the ui scheduler. Every subscription goes into one CompositeSubscription,
 * so unsubscribe cancels them together. subscribe listens on RxBus for follow changes. On success,
 * follow and unFollow update the user's follow status bits and report that user to the view; on
 * failure they report null.
 */
package com.jalsania.hushuo.main.home.author;

import android.support.annotation.Nullable;

import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.bus.RxBus;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.BlockRepository;
import com.jalsania.hushuo.data.repository.FriendListRepository;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.relationship.FollowChangedEvent;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class HomeAuthorPresenter implements HomeAuthorContract.Presenter {

    private BlockRepository mBlockRepository;
    private FriendListRepository mFriendListRepository;
    private HomeAuthorContract.View mView;
    /**
     * Guards against overlapping refreshes. It is cleared on completion, error or unsubscribe.
     */
    private boolean mRefreshing;

    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    public HomeAuthorPresenter(FriendListRepository friendListRepository, BlockRepository blockRepository, HomeAuthorContract.View view) {
        mFriendListRepository = friendListRepository;
        mBlockRepository = blockRepository;
        mView = view;
    }

    @Override
    public void subscribe() {
        // Forwards the user from each FollowChangedEvent posted to the bus to the view on the ui
        // scheduler, so the matching card updates.
        Subscription subscribe = RxBus.getDefault().toObservable(FollowChangedEvent.class)
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new Subscriber<FollowChangedEvent>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                    }

                    @Override
                    public void onNext(FollowChangedEvent followChangedEvent) {
                        mView.onFollowStatusChanged(followChangedEvent.userInfo);
                    }
                });
        mSubscriptions.add(subscribe);
    }

    @Override
    public void unsubscribe() {
        // clear() cancels every held subscription but leaves the composite open for a later
        // subscribe. Resetting mRefreshing lets a new refresh start even though the cancelled one
        // never completed.
        mSubscriptions.clear();
        mRefreshing = false;
    }

    @Override
    public void refreshAuthorBlock() {
        // A second tap while a fetch is running is ignored.
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;

        Subscription subscribe = mBlockRepository.refreshAuthorBlock()
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<List<UserInfo>>(mView) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mRefreshing = false;
                    }

                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable List<UserInfo> data) {
                        // Hands the new list to the view, which hides or resizes the block and
                        // rebinds the grid.
                        mView.loadAuthor(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                        mRefreshing = false;
                        mView.showNetError();
                    }
                });
        mSubscriptions.add(subscribe);
    }

    @Override
    public void follow(final UserInfo userInfo) {
        Subscription subscribe = mFriendListRepository.follow(userInfo.userId)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<Integer>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable Integer integer) {
                        // Non-negative codes count as success.
                        if (code >= 0) {
                            // Sets bit 0x01 and keeps the other bits, so 0x02 becomes 0x03 and 0
                            // becomes 0x01. The same object goes to the view, which copies its
                            // status to the card with that userId.
                            userInfo.setFollowStatus(userInfo.followStatus | 0x01);
                            mView.onFollowStatusChanged(userInfo);
                        }
                    }

                    @Override
                    protected void onFailure(int code, @Nullable Popup popup, @Nullable Integer data) {
                        super.onFailure(code, popup, data);
                        // Failure code -7 skips the retry toast. Any other failure code makes the
                        // view show it.
                        if (code != -7) {
                            mView.onFollowStatusChanged(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                        // A transport error shows the network error without changing any card.
                        mView.showNetError();
                    }
                });

        mSubscriptions.add(subscribe);
    }

    @Override
    public void unFollow(final UserInfo userInfo) {
        Subscription subscribe = mFriendListRepository.unfollow(userInfo.userId)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<Integer>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable Integer integer) {
                        if (code >= 0) {
                            // Keeps only bit 0x02, so 0x03 becomes 0x02 and 0x01 becomes 0.
                            userInfo.setFollowStatus(userInfo.followStatus & 0x02);
                            mView.onFollowStatusChanged(userInfo);
                        }
                    }

                    @Override
                    protected void onFailure(int code, @Nullable Popup popup, @Nullable Integer data) {
                        super.onFailure(code, popup, data);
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
        mSubscriptions.add(subscribe);
    }
}

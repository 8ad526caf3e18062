/*
 * Loads one user's profile and lets the current user follow or unfollow them, reporting each
 * outcome to the view. Every repository call runs on the io scheduler and delivers on the ui
 * scheduler. Each resulting subscription goes into one shared CompositeSubscription, so
 * unsubscribe cancels all pending work at once. changeFollowStatus chooses between follow and
 * unfollow from the old status, and the flipped status reaches the view only after the server call
 * succeeds. On any failure, the error is handed to RxJavaErrorLogger and the view is told to show
 * a network error.
 */
package com.jalsania.hushuo.author;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.AuthorUserRepository;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.relationship.FollowHelper;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class AuthorUserPresenter implements AuthorUserContract.Presenter {

    @NonNull
    private AuthorUserContract.View mView;
    @NonNull
    private AuthorUserRepository mRepository;
    @NonNull
    private String mUserId;
    @NonNull
    private CompositeSubscription mSubscription;

    public AuthorUserPresenter(@NonNull AuthorUserContract.View view, @NonNull AuthorUserRepository repository, @NonNull String userId) {
        mView = view;
        mRepository = repository;
        mUserId = userId;
        mSubscription = new CompositeSubscription();
    }

    @Override
    public void subscribe() {
        queryAuthorUserInfo();
    }

    private void queryAuthorUserInfo() {
        Subscription subscription = mRepository.queryAuthorUser(mUserId)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<UserInfo>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable UserInfo data) {
                        // A successful response with no payload leaves the view untouched and
                        // shows no error.
                        if (data != null) {
                            mView.onGetAuthorUserInfo(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error goes to the aspect logger before the view shows its generic
                        // network error, so the logger sees the exception even though only a
                        // generic message is displayed.
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                        mView.showNetError();
                    }
                });
        mSubscription.add(subscription);
    }

    @Override
    public void unsubscribe() {
        // clear() unsubscribes and removes the held requests but keeps the composite open, unlike
        // unsubscribe(), so a later subscribe() or follow toggle can still add and run new
        // requests.
        mSubscription.clear();
    }

    @Override
    public void changeFollowStatus(int oldFollowStatus) {

        // XOR with 1 flips only the lowest bit: 0 becomes 1 and 1 becomes 0, while a value such as
        // 2 becomes 3, keeping its higher bits.
        int newFollowStatus = oldFollowStatus ^ 1;
        // Which request is sent depends on FollowHelper's reading of the old status, while the
        // value reported afterwards comes from the bit flip above.
        if (FollowHelper.isFollowing(oldFollowStatus)) {
            unFollow(newFollowStatus);
        } else {
            follow(newFollowStatus);
        }
    }

    private void unFollow(int newFollowStatus) {
        Subscription subscription = mRepository.unFollow(mUserId)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<Integer>(mView) {

                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable Integer data) {
                        // The response code and data are ignored; any success reports the
                        // precomputed status, and the view keeps showing the old status until this
                        // arrives.
                        mView.onUpdateFollowStatus(newFollowStatus);
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                        mView.showNetError();
                    }
                });
        mSubscription.add(subscription);
    }

    private void follow(int newFollowStatus) {
        Subscription subscription = mRepository.follow(mUserId)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<Integer>(mView) {

                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable Integer data) {
                        mView.onUpdateFollowStatus(newFollowStatus);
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

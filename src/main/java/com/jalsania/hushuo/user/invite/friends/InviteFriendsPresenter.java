/*
 * Loads the invite info for the invite-friends page and passes the page's copy and invite actions
 * straight back to its view. subscribe fetches the info on the io scheduler and delivers it to
 * display on the ui scheduler. unsubscribe cancels that request through the shared
 * CompositeSubscription.
 */
package com.jalsania.hushuo.user.invite.friends;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.data.entity.InviteInfo;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.InviteRepository;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.util.schedulers.BaseSchedulerProvider;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class InviteFriendsPresenter implements InviteFriendsContract.Presenter {

    @NonNull
    private InviteFriendsContract.View mView;

    @NonNull
    private BaseSchedulerProvider mSchedulerProvider;

    @NonNull
    private InviteRepository mRepository;

    @NonNull
    private CompositeSubscription mSubscriptions;

    public InviteFriendsPresenter(@NonNull InviteFriendsContract.View view,
            @NonNull BaseSchedulerProvider schedulerProvider,
            @NonNull InviteRepository repository) {
        mView = view;
        mSchedulerProvider = schedulerProvider;
        mRepository = repository;
        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void subscribe() {
        Subscription subscription = mRepository.inviteInfo()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new NetSubscriber<InviteInfo>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable InviteInfo inviteInfo) {
                        // inviteInfo may be null and is passed to display as is.
                        mView.display(inviteInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged. The view keeps whatever it showed before, and
                        // no loading state was opened for this call.
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                    }
                });
        mSubscriptions.add(subscription);

    }

    @Override
    public void unsubscribe() {
        // clear cancels the load but keeps the container usable, so subscribe can run again
        // afterwards.
        mSubscriptions.clear();
    }

    @Override
    public void copy() {
        mView.copy();
    }

    @Override
    public void invite() {
        mView.invite();
    }
}

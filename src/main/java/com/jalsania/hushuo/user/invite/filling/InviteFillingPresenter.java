/*
 * Runs the two network calls behind the code-filling page. validateInvitation asks the repository
 * whether the user is already invited, and commit submits the code read from the view. Both show
 * loading first, run on the io scheduler, deliver on the ui scheduler, and close loading on
 * completion or error. onSuccess for commit, or a validation result of true, switches the view to
 * its success state. Every subscription goes into one CompositeSubscription so that unsubscribe
 * cancels them together.
 */
package com.jalsania.hushuo.user.invite.filling;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.InviteRepository;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.util.schedulers.BaseSchedulerProvider;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class InviteFillingPresenter implements InviteFillingContract.Presenter {

    @NonNull
    private InviteFillingContract.View mView;

    @NonNull
    private BaseSchedulerProvider mSchedulerProvider;

    @NonNull
    private InviteRepository mRepository;

    @NonNull
    private CompositeSubscription mSubscriptions;

    public InviteFillingPresenter(@NonNull InviteFillingContract.View view,
            @NonNull BaseSchedulerProvider schedulerProvider,
            @NonNull InviteRepository repository) {

        mView = view;
        mSchedulerProvider = schedulerProvider;
        mRepository = repository;
        mSubscriptions = new CompositeSubscription();
    }

    /**
     * Nothing starts here, because the fragment triggers loading by calling validateInvitation
     * itself.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes every held request but leaves the container usable for later adds.
        mSubscriptions.clear();
    }

    @Override
    public void commit() {
        mView.showLoading();
        // The code is read from the view at the moment of the click, so an empty field is sent as
        // 0.
        Subscription subscription = mRepository
                .invite(mView.getInviteCode())
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new NetSubscriber<Void>(mView) {

                    // Only one of onCompleted and onError ends a stream, so loading is dismissed
                    // once per request either way.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.dismissLoading();
                    }

                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable Void data) {
                        mView.notifyInvited();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the error and closes the loading state.
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                        mView.dismissLoading();
                    }
                });

        mSubscriptions.add(subscription);
    }

    @Override
    public void validateInvitation() {
        mView.showLoading();
        Subscription subscription = mRepository
                .validateInvitation()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new NetSubscriber<Boolean>(mView) {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.dismissLoading();
                    }

                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable Boolean data) {
                        //if user have been invited, update view
                        if (data != null && data) {
                            mView.notifyInvited();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                        mView.dismissLoading();
                    }
                });
        mSubscriptions.add(subscription);
    }
}

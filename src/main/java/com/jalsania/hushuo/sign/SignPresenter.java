/*
 * Runs an automatic sign-in. subscribe fetches sign info on the io scheduler, with results
 * delivered on the ui scheduler. It calls sign when sign-in is enabled, not yet done today and
 * this is not the first launch. sign reports the outcome to the view through onSignSuccess or one
 * of the onSignFailure forms. Every request is added to one CompositeSubscription, which
 * unsubscribe clears.
 */
package com.jalsania.hushuo.sign;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.data.entity.SignInfo;
import com.jalsania.hushuo.data.entity.Signed;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.SignRepository;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.util.CommonPrefs;
import com.jalsania.hushuo.util.schedulers.BaseSchedulerProvider;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SignPresenter implements SignContract.Presenter {

    @NonNull
    private SignContract.View mView;
    @NonNull
    private SignRepository mRepository;
    @NonNull
    private BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private CompositeSubscription mSubscription;

    public SignPresenter(@NonNull SignContract.View signView,
                         @NonNull SignRepository errorReportRepository,
                         @NonNull BaseSchedulerProvider schedulerProvider) {
        this.mView = signView;
        this.mRepository = errorReportRepository;
        this.mSchedulerProvider = schedulerProvider;
        // Holds all in-flight requests so that unsubscribe can cancel them together.
        this.mSubscription = new CompositeSubscription();
    }

    @Override
    public void subscribe() {
        info();
    }

    @Override
    public void unsubscribe() {
        // clear, unlike unsubscribe, leaves the composite usable, so a later subscribe can add new
        // requests.
        mSubscription.clear();
    }

    private void info() {
        Subscription subscription = mRepository.info()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new NetSubscriber<SignInfo>(mView) {

                    @Override
                    protected void onSuccess(int errorId, @Nullable Popup popup, @Nullable SignInfo signInfo) {
                        // All four conditions must hold; a null signInfo or a first launch skips
                        // sign-in without telling the view.
                        if (signInfo != null && signInfo.isOn && !signInfo.hasSignToday && !CommonPrefs.getInstance().isFirstLaunch()) {
                            sign();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors while fetching sign info are only logged; the view is not told.
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                    }
                });
        mSubscription.add(subscription);
    }

    /**
     * Public, so callers can also trigger sign-in directly; the request joins the same composite
     * and is cancelled by unsubscribe.
     */
    public void sign() {
        Subscription subscription = mRepository.sign()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new NetSubscriber<Signed>(mView) {

                    @Override
                    protected void onFailure(int errorId, @Nullable Popup popup, @Nullable Signed signed) {
                        // Prefers the popup text from the response; without a popup the generic
                        // sign_failure string is shown.
                        if (popup == null) {
                            mView.onSignFailure(R.string.sign_failure);
                        } else {
                            mView.onSignFailure(popup.content);
                        }
                    }

                    @Override
                    protected void onSuccess(int errorId, @Nullable Popup popup, @Nullable Signed signed) {
                        // A success without a Signed body is treated as a failure, so
                        // onSignSuccess is never called with null.
                        if (signed != null) {
                            mView.onSignSuccess(signed);
                        } else {
                            mView.onSignFailure(R.string.sign_failure);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                        // Stream errors are logged and then shown as the generic failure.
                        mView.onSignFailure(R.string.sign_failure);
                    }
                });
        mSubscription.add(subscription);
    }

}

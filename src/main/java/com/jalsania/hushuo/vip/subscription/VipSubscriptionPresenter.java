/*
 * Runs the three network tasks of the VIP subscription screen: loading products, creating an order
 * for a chosen product and refreshing user info. Each is an Rx chain subscribed on the io
 * scheduler and observed on the ui scheduler, with its Subscription added to one
 * CompositeSubscription that unsubscribe clears. The product and order requests call showLoading
 * first and dismissLoading on success, on failure and on error. The user-info refresh always
 * answers through onUserVipInfoRefreshed with the user cached in UserService, even when the
 * request fails, so the view can end its loading state.
 */
package com.jalsania.hushuo.vip.subscription;

import android.support.annotation.Nullable;

import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.data.entity.VipSubscriptionProduct;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.UserRepository;
import com.jalsania.hushuo.data.repository.VipSubscriptionRepository;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class VipSubscriptionPresenter implements VipSubscriptionContract.IPresenter {

    private VipSubscriptionContract.IView mView;
    /**
     * clear() unsubscribes the held subscriptions but leaves the composite usable, so later
     * requests can still be added after unsubscribe.
     */
    private CompositeSubscription mSubscriptions;
    private VipSubscriptionRepository mRepository;
    private UserRepository mUserRepository;

    public VipSubscriptionPresenter(VipSubscriptionRepository repository, UserRepository userRepository) {
        mSubscriptions = new CompositeSubscription();
        mRepository = repository;
        mUserRepository = userRepository;
    }

    @Override
    public void subscribe() {
        // Products are loaded only here, so the view must already be set.
        queryVipProductList();
    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    @Override
    public void setView(VipSubscriptionContract.IView view) {
        mView = view;
    }

    @Override
    public void didSelectVipProduct(VipSubscriptionProduct product) {
        // Paired with dismissLoading in each of the three outcomes below.
        mView.showLoading();
        Subscription subscription = mRepository.makeOrder(product.id)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<Long>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable Long data) {
                        // A success without an order id is reported as -1, so the view's
                        // positive-id check skips the payment screen.
                        if (data != null) {
                            mView.onOrderCreated(data, product);
                        } else {
                            mView.onOrderCreated(-1, product);
                        }
                        // Loading is hidden after the view has handled the order, including the
                        // case where the payment screen was started.
                        mView.dismissLoading();
                    }

                    @Override
                    protected void onFailure(int code, @Nullable Popup popup, @Nullable Long data) {
                        // Keeps the base NetSubscriber failure handling, then hides loading.
                        super.onFailure(code, popup, data);
                        mView.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the throwable, then hides loading before showing the network error.
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                        mView.dismissLoading();
                        mView.showNetError();
                    }
                });
        mSubscriptions.add(subscription);
    }



    @Override
    public void refreshUserVipInfo() {
        // Queries the user id currently held by UserService.
        Subscription subscription = mUserRepository.queryUserInfo(UserService.getInstance().getUserId())
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<UserInfo>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable UserInfo data) {
                        // A success with no data keeps the previously cached user info in place.
                        if (data != null) {
                            UserService.getInstance().recordUserInfo(data);
                        }
                        // The view gets the cached copy from UserService rather than the raw
                        // response, so it sees the same state whether or not the cache changed.
                        mView.onUserVipInfoRefreshed(UserService.getInstance().getUserInfo());
                    }

                    @Override
                    protected void onFailure(int code, @Nullable Popup popup, @Nullable UserInfo data) {
                        super.onFailure(code, popup, data);
                        // Failure still reports the cached user so the header stops loading and
                        // the spinner stops.
                        mView.onUserVipInfoRefreshed(UserService.getInstance().getUserInfo());
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                        mView.showNetError();
                        // The error path shows the network error first, then reports the cached
                        // user for the same reason.
                        mView.onUserVipInfoRefreshed(UserService.getInstance().getUserInfo());
                    }
                });
        mSubscriptions.add(subscription);
    }

    private void queryVipProductList() {
        mView.showLoading();

        Subscription subscription = mRepository.queryVipSubscriptionProductList()
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<List<VipSubscriptionProduct>>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup,
                                             @Nullable List<VipSubscriptionProduct> data) {
                        // data may be null here; the view ignores a null list and keeps its
                        // current rows.
                        mView.onVipProductListLoaded(data);
                        mView.dismissLoading();
                    }

                    @Override
                    protected void onFailure(int code, @Nullable Popup popup, @Nullable List<VipSubscriptionProduct> data) {
                        super.onFailure(code, popup, data);
                        mView.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                        // Loading is hidden before the network error is shown, matching the order
                        // path.
                        mView.dismissLoading();
                        mView.showNetError();
                    }
                });
        mSubscriptions.add(subscription);
    }
}

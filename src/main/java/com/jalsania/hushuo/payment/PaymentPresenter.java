/*
 * Runs the network side of paying one order with RxJava: it loads payment types, prepays with the
 * chosen type, polls the payment status and cancels orders. Requests run on the io scheduler, and
 * all but cancellation are delivered on the ui scheduler. Results go to the view, which must be
 * set before any request because each NetSubscriber is built with it. Every request except
 * cancellation is kept in mSubscriptions, and status retries are queued on a main-looper Handler,
 * so unsubscribe stops both.
 */
package com.jalsania.hushuo.payment;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.data.entity.PaymentResult;
import com.jalsania.hushuo.data.entity.PaymentType;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.PaymentRepository;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class PaymentPresenter implements PaymentContract.IPresenter {

    private PaymentContract.IView mView;
    private PaymentRepository mRepository;
    private CompositeSubscription mSubscriptions = new CompositeSubscription();
    private long mOrderId;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Counts status queries in the current polling round; the first query of a round sees 0 and
     * shows loading, and each path that ends a round resets it to 0.
     */
    private int mResultQueryCounter = 0;

    public PaymentPresenter(long orderId, PaymentRepository repository) {
        mOrderId = orderId;
        mRepository = repository;
    }

    @Override
    public void subscribe() {
        // 网络请求支付方式列表数据
        fetchPaymentTypeList();
    }

    @Override
    public void unsubscribe() {
        // clear cancels tracked requests while keeping the composite usable, and the null token
        // removes every pending retry.
        mSubscriptions.clear();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setView(PaymentContract.IView view) {
        mView = view;
    }

    @Override
    public void onSelectedPaymentType(final PaymentType paymentType) {
        Subscription subscription = mRepository.prepayOrder(paymentType.url, mOrderId)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<Map<String, String>>(mView) {
                    @Override
                    protected void onSuccess(int resultCode, @Nullable Popup popup, @Nullable Map<String, String> data) {
                        // The view receives the same PaymentType object it passed in, plus the
                        // parameter map, which may be null.
                        mView.onPrepayedCompleted(paymentType, data);
                    }

                    @Override
                    protected void onFailure(int resultCode, @Nullable Popup popup, @Nullable Map<String, String> data) {
                        // 预支付接口失败后，收起加载圈
                        mView.dismissLoading();

                        super.onFailure(resultCode, popup, data);
                    }

                    // Network errors skip the NetSubscriber default and go to showNetError, whose
                    // activity override also dismisses loading.
                    @Override
                    public void onError(Throwable e) {
                        // 此时网络有问题
                        mView.showNetError();
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void queryPaymentResult() {
        // Only the first query of a round shows loading; retries reuse the spinner already
        // showing.
        if (mResultQueryCounter == 0) {
            // 第一次调用时，显示加载圈
            mView.showLoading();
        }
        // Counted before the request, so the third query sees 3 in its callbacks. Queries 1 and 2
        // that find the payment unfinished schedule a retry 1000 ms later, and query 3 ends the
        // round, giving at most three queries per round.
        mResultQueryCounter++;

        Subscription subscription = mRepository.queryPaymentStatus(mOrderId)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<PaymentResult>(mView) {
                    // Only a status equal to STATUS_SUCCESS counts as paid; any other status is
                    // treated as still pending.
                    @Override
                    protected void onSuccess(int resultCode, @Nullable Popup popup, @Nullable PaymentResult data) {
                        // status 2: 支付成功
                        if (data.status == PaymentResult.STATUS_SUCCESS) {
                            // 支付成功
                            mResultQueryCounter = 0;
                            mView.dismissLoading();
                            mView.onPaymentSuccess();
                        } else {
                            if (mResultQueryCounter >= 3) {
                                // 3次后，依然未查询到支付结果，视为支付失败
                                mResultQueryCounter = 0;
                                mView.dismissLoading();
                                // The failure passes the response's result code with a fixed
                                // Chinese message, which the activity shows as a toast.
                                mView.onPaymentFailure(resultCode, "支付失败，请重试。");
                            } else {
                                // 支付未完成，延时再次请求查询
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        queryPaymentResult();
                                    }
                                }, 1000);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(int resultCode, @Nullable Popup popup, @Nullable PaymentResult data) {
                        // A failed status response first gets the NetSubscriber default handling,
                        // then follows the same retry-or-fail rule as an unfinished payment.
                        super.onFailure(resultCode, popup, data);

                        if (mResultQueryCounter >= 3) {
                            // 3次后，依然未查询到支付结果，视为支付失败
                            mResultQueryCounter = 0;
                            mView.dismissLoading();
                            mView.onPaymentFailure(resultCode, "支付失败，请重试。");
                        } else {
                            // 支付未完成，延时再次请求查询
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    queryPaymentResult();
                                }
                            }, 1000);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors retry the same way, but the third one ends with
                        // showPaymentNetError instead of a payment failure.
                        if (mResultQueryCounter >= 3) {
                            // 3次后，依然未查询到支付结果，显示网络错误
                            mResultQueryCounter = 0;
                            mView.dismissLoading();
                            mView.showPaymentNetError();
                        } else {
                            // 支付未完成，延时再次请求查询
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    queryPaymentResult();
                                }
                            }, 1000);
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void cancelOrder(long orderId) {
        // Not added to mSubscriptions, so unsubscribe does not cancel it, and with no observeOn
        // its callbacks run on the io scheduler; success and error are ignored.
        mRepository.cancelOrder(orderId)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .subscribe(new NetSubscriber<Long>(mView) {
                    @Override
                    protected void onSuccess(int resultCode, @Nullable Popup popup, @Nullable Long data) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    private void fetchPaymentTypeList() {
        Subscription subscription = mRepository.queryPaymentTypeList()
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<List<PaymentType>>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable List<PaymentType> data) {
                        // A null list is passed through; the view then shows the list area with
                        // nothing selected.
                        mView.onPaymentTypeListLoaded(data);
                    }

                    // Network errors go to showNetError; a failure response falls to the
                    // NetSubscriber default.
                    @Override
                    public void onError(Throwable e) {
                        // 此时网络有问题
                        mView.showNetError();
                    }
                });
        mSubscriptions.add(subscription);
    }
}

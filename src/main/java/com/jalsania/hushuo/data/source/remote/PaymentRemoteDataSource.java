/*
 * Handles payment through a Retrofit proxy: it lists payment types, creates and cancels orders,
 * prepays an order against a caller-chosen URL, and polls an order's status. A typical order runs
 * makeOrder for an order id, then prepayOrder, then queryPaymentStatus or cancelOrder with that
 * id. Every method returns the proxy's Observable unchanged.
 */
package com.jalsania.hushuo.data.source.remote;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.PaymentResult;
import com.jalsania.hushuo.data.entity.PaymentType;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.PaymentDataSource;
import com.jalsania.hushuo.network.NetService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public class PaymentRemoteDataSource implements PaymentDataSource {
    private PaymentService mService;

    /**
     * Unlike the other remote sources, this one passes 30 seconds to NetService.create.
     */
    public PaymentRemoteDataSource() {
        mService = NetService.create(
                PaymentService.class, 30, TimeUnit.SECONDS);
    }

    @Override
    public Observable<NetResult<List<PaymentType>>> queryPaymentTypeList() {
        return mService.queryPaymentTypeList();
    }

    @Override
    public Observable<NetResult<Map<String, String>>> prepayOrder(@NonNull String targetUrl, @NonNull long orderId) {
        return mService.prepayOrder(targetUrl, orderId);
    }

    @Override
    public Observable<NetResult<PaymentResult>> queryPaymentStatus(long orderId) {
        return mService.queryPaymentStatus(orderId);
    }

    /**
     * The value is sent as the "payType" query parameter, and the server's Long answer is returned
     * as is.
     */
    @Override
    public Observable<NetResult<Long>> makeOrder(long productId) {
        return mService.makeOrder(productId);
    }

    @Override
    public Observable<NetResult<Long>> cancelOrder(long orderId) {
        return mService.cancelOrder(orderId);
    }

    interface PaymentService {

        @GET("a/pay/way/list.json")
        Observable<NetResult<List<PaymentType>>> queryPaymentTypeList();

        @GET
        Observable<NetResult<Map<String, String>>> prepayOrder(
                @Url String targetUrl,
                @Query("orderId") long orderId);

        @GET("a/pay/order/query.json")
        Observable<NetResult<PaymentResult>> queryPaymentStatus(@Query("orderId") long orderId);

        @GET("a/pay/order/make.json")
        Observable<NetResult<Long>> makeOrder(@Query("payType") long productId);

        @GET("a/pay/order/cancel.json")
        Observable<NetResult<Long>> cancelOrder(@Query("orderId") long orderId);
    }
}

/*
 * Payment calls forwarded to one PaymentDataSource: listing payment types, prepaying an order
 * against a given URL, querying its status and cancelling it, the last three keyed by orderId.
 */
package com.jalsania.hushuo.data.repository;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.PaymentResult;
import com.jalsania.hushuo.data.entity.PaymentType;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.PaymentDataSource;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class PaymentRepository {

    private PaymentDataSource mDataSource;

    public PaymentRepository(PaymentDataSource dataSource) {
        mDataSource = dataSource;
    }

    public Observable<NetResult<List<PaymentType>>> queryPaymentTypeList() {
        return mDataSource.queryPaymentTypeList();
    }

    /**
     * The Map of strings comes back from the source untouched; this class reads none of its keys.
     */
    public Observable<NetResult<Map<String, String>>> prepayOrder(@NonNull String targetUrl, long orderId) {
        return mDataSource.prepayOrder(targetUrl, orderId);
    }

    public Observable<NetResult<PaymentResult>> queryPaymentStatus(long orderId) {
        return mDataSource.queryPaymentStatus(orderId);
    }

    public Observable<NetResult<Long>> cancelOrder(long orderId) {
        return mDataSource.cancelOrder(orderId);
    }
}

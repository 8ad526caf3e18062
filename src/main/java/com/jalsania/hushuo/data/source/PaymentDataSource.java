/*
 * Declares the order flow: makeOrder turns a product id into an order id as a Long, prepayOrder
 * takes a payment type string and an id and returns a string map, and queryPaymentStatus or
 * cancelOrder then act on an order id.
 */
package com.jalsania.hushuo.data.source;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.PaymentResult;
import com.jalsania.hushuo.data.entity.PaymentType;
import com.jalsania.hushuo.data.entity.base.NetResult;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 支付数据源接口。
 */
public interface PaymentDataSource {

    Observable<NetResult<List<PaymentType>>> queryPaymentTypeList();

    Observable<NetResult<Long>> makeOrder(long productId);

    Observable<NetResult<Map<String, String>>> prepayOrder(@NonNull String type, long id);

    Observable<NetResult<PaymentResult>> queryPaymentStatus(long orderId);

    Observable<NetResult<Long>> cancelOrder(long orderId);

}

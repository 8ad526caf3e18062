/*
 * Builds a fresh presenter for the given order on each call, backed by a repository over a new
 * remote data source.
 */
package com.jalsania.hushuo.payment;

import com.jalsania.hushuo.data.repository.PaymentRepository;
import com.jalsania.hushuo.data.source.remote.PaymentRemoteDataSource;

public class PaymentInjection {

    public static PaymentContract.IPresenter providePaymentPresenter(long orderId) {
        return new PaymentPresenter(orderId,
                new PaymentRepository(new PaymentRemoteDataSource()));
    }
}

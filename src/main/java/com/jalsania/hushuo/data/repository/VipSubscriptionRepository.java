/*
 * Splits its work across two sources: the product list goes to VipDataSource and makeOrder to
 * PaymentDataSource, each Observable returned unchanged. The caller must chain listing and
 * ordering itself.
 */
package com.jalsania.hushuo.data.repository;

import com.jalsania.hushuo.data.entity.VipSubscriptionProduct;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.PaymentDataSource;
import com.jalsania.hushuo.data.source.VipDataSource;

import java.util.List;

import rx.Observable;

/**
 * vip连续包月仓库.
 */
public class VipSubscriptionRepository {

	private VipDataSource mDataSource;
	private PaymentDataSource mPaymentDataSource;

	public VipSubscriptionRepository(VipDataSource dataSource, PaymentDataSource paymentDataSource) {
		mDataSource = dataSource;
		mPaymentDataSource = paymentDataSource;
	}

	public Observable<NetResult<List<VipSubscriptionProduct>>> queryVipSubscriptionProductList() {
		return mDataSource.queryVipSubscriptionProductList();
	}

	/**
	 * id is forwarded as given; nothing here checks it against the listed products.
	 */
	public Observable<NetResult<Long>> makeOrder(long id) {
		return mPaymentDataSource.makeOrder(id);
	}
}

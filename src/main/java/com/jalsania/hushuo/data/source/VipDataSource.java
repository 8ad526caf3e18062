/*
 * Declares one read that lists the VIP subscription products, taking no arguments.
 */
package com.jalsania.hushuo.data.source;

import com.jalsania.hushuo.data.entity.VipSubscriptionProduct;
import com.jalsania.hushuo.data.entity.base.NetResult;

import java.util.List;

import rx.Observable;

/**
 * Vip 数据源
 */
public interface VipDataSource {

    Observable<NetResult<List<VipSubscriptionProduct>>> queryVipSubscriptionProductList();

}

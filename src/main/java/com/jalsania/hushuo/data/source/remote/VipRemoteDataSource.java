/*
 * Fetches the list of VIP subscription products from the server through one Retrofit GET built
 * with NetService, passing back its Observable of NetResult unchanged.
 */
package com.jalsania.hushuo.data.source.remote;

import com.jalsania.hushuo.data.entity.VipSubscriptionProduct;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.VipDataSource;
import com.jalsania.hushuo.network.NetService;

import java.util.List;

import retrofit2.http.GET;

import rx.Observable;

public class VipRemoteDataSource implements VipDataSource{

    /**
     * Final and set at construction, so the instance always calls the same service.
     */
    private final VipService mService = NetService.create(VipService.class);

    @Override
    public Observable<NetResult<List<VipSubscriptionProduct>>> queryVipSubscriptionProductList() {
        return mService.queryVipSubscriptionProductList();
    }

    interface VipService{
        @GET("a/pay/vip/type/list.json")
        Observable<NetResult<List<VipSubscriptionProduct>>> queryVipSubscriptionProductList();
    }
}

/*
 * Builds the VIP subscription presenter from new repositories over remote data sources; each call
 * returns a fresh presenter with its own repositories.
 */
package com.jalsania.hushuo.vip.subscription;

import com.jalsania.hushuo.data.repository.UserRepository;
import com.jalsania.hushuo.data.repository.VipSubscriptionRepository;
import com.jalsania.hushuo.data.source.remote.PaymentRemoteDataSource;
import com.jalsania.hushuo.data.source.remote.ReadRecordRemoteDataSource;
import com.jalsania.hushuo.data.source.remote.UserRemoteDataSource;
import com.jalsania.hushuo.data.source.remote.VipRemoteDataSource;

public class VipSubscriptionInjection {

    /**
     * The returned presenter has no view yet, so the caller must call setView before subscribe.
     */
    public static VipSubscriptionContract.IPresenter provideVipSubscriptionPresenter() {
        return new VipSubscriptionPresenter(
                new VipSubscriptionRepository(new VipRemoteDataSource(), new PaymentRemoteDataSource()),
                new UserRepository(new UserRemoteDataSource(), new ReadRecordRemoteDataSource()));
    }
}

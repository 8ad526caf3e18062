/*
 * Builds the story repositories by hand. Each call creates a new repository over newly created
 * remote data sources, so callers never share an instance through these methods.
 */
package com.jalsania.hushuo.story;

import com.jalsania.hushuo.data.repository.StoryContentRepository;
import com.jalsania.hushuo.data.repository.VipSubscriptionRepository;
import com.jalsania.hushuo.data.source.remote.PaymentRemoteDataSource;
import com.jalsania.hushuo.data.source.remote.StoryContentRemoteDataSource;
import com.jalsania.hushuo.data.source.remote.VipRemoteDataSource;

public class StoryContentInjection {

    public static StoryContentRepository provideRepository() {
        return new StoryContentRepository(new StoryContentRemoteDataSource());
    }

    public static VipSubscriptionRepository provideVipSubscriptionRepository() {
        // The VIP repository gets two sources, VIP first and payment second.
        return new VipSubscriptionRepository(new VipRemoteDataSource(), new PaymentRemoteDataSource());
    }
}

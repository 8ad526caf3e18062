/*
 * Builds the guide repository over a new remote data source on each call; nothing is cached or
 * shared.
 */
package com.jalsania.hushuo.welcome.guide;

import com.jalsania.hushuo.base.BaseInjection;
import com.jalsania.hushuo.data.GuideRepository;
import com.jalsania.hushuo.data.source.remote.GuideRemoteDataSource;

public class GuideInjection extends BaseInjection {

    public static GuideRepository provideGuideRepository() {
        return GuideRepository.newInstance(GuideRemoteDataSource.newInstance());
    }
}

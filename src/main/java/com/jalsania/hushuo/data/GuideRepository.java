/*
 * Holds the GuideDataSource given at construction and returns its tempting-story request
 * unchanged, so the caller chooses threads and subscribes.
 */
package com.jalsania.hushuo.data;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.Story;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.GuideDataSource;

import rx.Observable;

/**
 * 引导页 - 数据仓库. Pass-through over GuideDataSource; no scheduler or caching.
 */
public class GuideRepository {

    @NonNull
    private GuideDataSource mGuideDataSource;

    public GuideRepository(@NonNull GuideDataSource guideDataSource) {
        mGuideDataSource = guideDataSource;
    }

    /**
     * Same as the constructor: each call builds a new repository.
     */
    public static GuideRepository newInstance(@NonNull GuideDataSource guideDataSource) {
        return new GuideRepository(guideDataSource);
    }

    public Observable<NetResult<Story>> queryTemptingStory() {
        return mGuideDataSource.queryTemptingStory();
    }
}

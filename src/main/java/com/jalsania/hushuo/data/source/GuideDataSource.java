/*
 * Declares the single read behind the guide screen, which fetches one Story with no arguments.
 */
package com.jalsania.hushuo.data.source;

import com.jalsania.hushuo.data.entity.Story;
import com.jalsania.hushuo.data.entity.base.NetResult;

import rx.Observable;

/**
 * 引导页 - 数据源
 */
public interface GuideDataSource {

    Observable<NetResult<Story>> queryTemptingStory();

}

/*
 * Wires the story-writing repository to a remote data source for the writing screen. It returns
 * whatever StoryWritingRepository.newInstance builds from that source.
 */
package com.jalsania.hushuo.writing;

import com.jalsania.hushuo.base.BaseInjection;
import com.jalsania.hushuo.data.repository.StoryWritingRepository;
import com.jalsania.hushuo.data.source.remote.StoryWritingRemoteDataSource;

public class StoryWritingInjection extends BaseInjection {
    public static StoryWritingRepository provideStoryWritingRepository() {
        return StoryWritingRepository.newInstance(StoryWritingRemoteDataSource.newInstance());
    }
}

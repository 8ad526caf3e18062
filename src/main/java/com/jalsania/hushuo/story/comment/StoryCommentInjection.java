/*
 * Builds a comment repository backed by a new remote data source on every call.
 */
package com.jalsania.hushuo.story.comment;

import com.jalsania.hushuo.data.repository.StoryCommentRepository;
import com.jalsania.hushuo.data.source.remote.StoryCommentRemoteDataSource;

public class StoryCommentInjection {
    public static StoryCommentRepository provideRepository() {
        return new StoryCommentRepository(new StoryCommentRemoteDataSource());
    }
}

/*
 * Story comment operations forwarded to one StoryCommentDataSource: liking and unliking a comment,
 * adding one, paging comments in hottest or latest order, and looking up an offset for a target
 * id.
 */
package com.jalsania.hushuo.data.repository;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.CommentPager;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.StoryCommentDataSource;

import rx.Observable;

public class StoryCommentRepository {

    @NonNull
    private StoryCommentDataSource mStoryCommentDataSource;

    public StoryCommentRepository(@NonNull StoryCommentDataSource storyCommentDataSource) {
        mStoryCommentDataSource = storyCommentDataSource;
    }

    /**
     * Both ids go to the source; like and unlike keep no local state, so repeated calls each reach
     * the source.
     */
    public Observable<NetResult<Void>> like(long storyId, long commentId) {
        return this.mStoryCommentDataSource.like(storyId, commentId);
    }

    public Observable<NetResult<Void>> unlike(long storyId, long commentId) {
        return this.mStoryCommentDataSource.unlike(storyId, commentId);
    }

    public Observable<NetResult<Long>> addComment(long storyId, String content, Long replyId, int lineNum) {
        return this.mStoryCommentDataSource.addComment(storyId, content, replyId, lineNum);
    }

    /**
     * The two list methods differ only in which source method they call; both take the story id
     * and the next offset.
     */
    public Observable<NetResult<CommentPager>> fetchHottestCommentList(long storyId, int nextOffset) {
        return this.mStoryCommentDataSource.fetchHottestCommentList(storyId, nextOffset);
    }

    public Observable<NetResult<CommentPager>> fetchLatestCommentList(long storyId, int nextOffset) {
        return this.mStoryCommentDataSource.fetchLatestCommentList(storyId, nextOffset);
    }

    public Observable<NetResult<Integer>> queryTargetOffset(long targetId) {
        return this.mStoryCommentDataSource.queryTargetOffset(targetId);
    }
}

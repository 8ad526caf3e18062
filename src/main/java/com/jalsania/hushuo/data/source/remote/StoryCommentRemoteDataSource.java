/*
 * Forwards the comment actions on a story (liking and unliking a comment, posting one, paging the
 * hottest or latest lists, and finding where one comment sits) to a Retrofit interface built once
 * through NetService. Each method hands back the Retrofit Observable untouched, so nothing is sent
 * until a caller subscribes, and every reply arrives wrapped in NetResult.
 */
package com.jalsania.hushuo.data.source.remote;

import com.jalsania.hushuo.data.entity.CommentPager;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.StoryCommentDataSource;
import com.jalsania.hushuo.network.NetService;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 评论远程数据池
 */

public class StoryCommentRemoteDataSource implements StoryCommentDataSource {

    /**
     * Built when the data source is constructed and shared by every method; each call below only
     * picks the matching endpoint.
     */
    private StoryContentCommentService mStoryContentCommentService = NetService.create
            (StoryContentCommentService.class);

    @Override
    public Observable<NetResult<Void>> like(long storyId, long commentId) {
        return mStoryContentCommentService.like(storyId, commentId);
    }

    @Override
    public Observable<NetResult<Void>> unlike(long storyId, long commentId) {
        return mStoryContentCommentService.unlike(storyId, commentId);
    }

    @Override
    public Observable<NetResult<Long>> addComment(long storyId, String content, Long replyId, int
            lineNum) {
        // replyId is a boxed Long and may be null; Retrofit leaves a null @Field out of the form
        // body, so the request then carries only content and lineNum.
        return mStoryContentCommentService.addComment(storyId, content, replyId, lineNum);
    }

    @Override
    public Observable<NetResult<CommentPager>> fetchHottestCommentList(long storyId, int nextOffset) {
        // nextOffset is passed as the offset query parameter, so the caller must supply the offset
        // of the page it wants.
        return mStoryContentCommentService.fetchHottestCommentList(storyId, nextOffset);
    }

    @Override
    public Observable<NetResult<CommentPager>> fetchLatestCommentList(long storyId, int nextOffset) {
        return mStoryContentCommentService.fetchLatestCommentList(storyId, nextOffset);
    }

    @Override
    public Observable<NetResult<Integer>> queryTargetOffset(long targetId) {
        return mStoryContentCommentService.queryTargetOffset(targetId);
    }

    interface StoryContentCommentService {

        @POST("/a/story/{storyId}/comment/{commentId}/like.json")
        Observable<NetResult<Void>> like(
                @Path("storyId") long storyId,
                @Path("commentId") long commentId);

        @POST("/a/story/{storyId}/comment/{commentId}/likedel.json")
        Observable<NetResult<Void>> unlike(
                @Path("storyId") long storyId,
                @Path("commentId") long commentId);

        @FormUrlEncoded
        @POST("/a/story/{storyId}/comment/add.json")
        Observable<NetResult<Long>> addComment(
                @Path("storyId") long storyId,
                @Field("content") String content,
                @Field("replyId") Long replyId,
                @Field("lineNum") int lineNum);

        @POST("/a/story/{storyId}/comment/hotlist.json")
        Observable<NetResult<CommentPager>> fetchHottestCommentList(
                @Path("storyId") long storyId,
                @Query("offset") int offset);

        @POST("/a/story/{storyId}/comment/newlist.json")
        Observable<NetResult<CommentPager>> fetchLatestCommentList(
                @Path("storyId") long storyId,
                @Query("offset") int offset);

        /**
         * Unlike the other paths here, this one has no leading slash, so Retrofit resolves it
         * against the base URL's path rather than the host root; commentId is the only input.
         */
        @GET("a/story/comment/{commentId}/offset.json")
        Observable<NetResult<Integer>> queryTargetOffset(
                @Path("commentId") long commentId
        );
    }
}

/*
 * Declares comment calls for one story: hottest and latest lists page by page, adding, liking and
 * unliking comments, and locating a comment's offset.
 */
package com.jalsania.hushuo.data.source;

import com.jalsania.hushuo.data.entity.CommentPager;
import com.jalsania.hushuo.data.entity.base.NetResult;

import rx.Observable;

public interface StoryCommentDataSource {

	Observable<NetResult<CommentPager>> fetchHottestCommentList(long id, int pageIndex);

	Observable<NetResult<CommentPager>>	fetchLatestCommentList(long id, int pageIndex);

	/**
	 * 添加评论。
	 * @param id 剧院id。
	 * @param parentCommentId 回复的评论ID，不设置为0。
	 */
	Observable<NetResult<Long>> addComment(long id, String content, Long parentCommentId, int type);

	/**
	 * like and unlike need the story id as well as the comment id, whereas queryTargetOffset takes
	 * only the comment id.
	 */
	Observable<NetResult<Void>> like(long id, long commentId);

	Observable<NetResult<Void>> unlike(long id, long commentId);

	/**
	 * 取得相应评论所在的评论列表的位置。
	 * @param commentId 评论 ID
	 * @return 评论列表的位置信息
	 */
	Observable<NetResult<Integer>> queryTargetOffset(long commentId);

}

package com.jalsania.hushuo.data.source;

import com.jalsania.hushuo.data.entity.MsgBoard;
import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.base.NetResult;

import rx.Observable;

/**
 * 剧院留言板服务。
 */
public interface MsgBoardDataSource {

	/**
	 * 添加留言。
	 * @param storyId 剧院id.
	 * @param content 留言内容。
	 * @param pid 回复的留言id，如果是直接回复剧院，则传递0。
	 */
	Observable<NetResult<MsgBoard>> add(long storyId, String content, Long pid);

	/**
	 * 删除留言。
	 * @param commentId 留言id。
	 */
	Observable<NetResult<Void>> del(long commentId);

	/**
	 * 点赞留言。
	 * @param commentId 留言id。
	 */
	Observable<NetResult<Void>> like(long commentId);

	/**
	 * 取消点赞。
	 * @param commentId 留言id。
	 */
	Observable<NetResult<Void>> unlike(long commentId);

	/**
	 * 查询留言。
	 * @param storyId 剧院id。
	 * @param page 页索引，从1开始。
	 */
	Observable<NetResult<Pager<MsgBoard>>> list(long storyId, int page);

	/**
	 * 设置开启剧院留言板。
	 */
	Observable<NetResult<Void>> open();

	/**
	 * 设置关闭剧院留言板。
	 */
	Observable<NetResult<Void>> close();

    /**
     * 查找指定评论所在的评论列表的位置。
     * @param commentId 评论 ID
     * @return 评论所在评论列表的索引，如果评论不存在，则值为 -1
     */
    Observable<NetResult<Integer>> queryTargetOffset(long commentId);

}

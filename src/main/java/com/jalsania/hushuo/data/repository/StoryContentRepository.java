/*
 * Gives callers one object for the story-reading calls by passing each one straight to a single
 * StoryContentDataSource and returning its Observable untouched. Nothing is cached, merged or
 * transformed here. Retry, threading and error handling are left to whoever subscribes, and the
 * methods have no required calling order.
 */
package com.jalsania.hushuo.data.repository;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.data.entity.DanmakuComment;
import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.PayTypeData;
import com.jalsania.hushuo.data.entity.StoryDetail;
import com.jalsania.hushuo.data.entity.StoryInfo;
import com.jalsania.hushuo.data.entity.StoryRecommend;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.StoryContentDataSource;

import rx.Observable;

/**
 * 作品详情仓库.
 */
public class StoryContentRepository {
	/**
	 * Set once in the constructor and never reassigned. The annotation is only a lint hint, so a
	 * null source fails with a NullPointerException when a method is first called, not at
	 * construction.
	 */
	@NonNull
	private StoryContentDataSource mStoryContentDataSource;

	public StoryContentRepository(@NonNull StoryContentDataSource storyContentDataSource) {
		mStoryContentDataSource = storyContentDataSource;
	}

	public Observable<NetResult<StoryInfo>> info(long storyId) {
		return mStoryContentDataSource.info(storyId);
	}

	public Observable<NetResult<Void>> like(long storyId, int chapterNum) {
		return mStoryContentDataSource.like(storyId, chapterNum);
	}

	public Observable<NetResult<Void>> unlike(long storyId, int chapterNum) {
		return mStoryContentDataSource.unlike(storyId, chapterNum);
	}

	/**
	 * lineNum and chNum are boxed, so null is a legal value and is forwarded as null rather than
	 * zero. isBefore stays a primitive int, and spm may be null.
	 */
	public Observable<NetResult<StoryDetail>> detail(long storyId, Integer lineNum, int isBefore, Integer chNum, @Nullable String spm) {
		return mStoryContentDataSource.detail(storyId, lineNum, isBefore, chNum, spm);
	}

	public Observable<NetResult<Void>> addReadlog(long storyId, int lineNum, int beginLineNum, int readTime){
		return mStoryContentDataSource.addReadlog(storyId, lineNum, beginLineNum, readTime);
	}

	public Observable<NetResult<PayTypeData>> payUnlockQuery(long storyId, int lineNum) {
		return mStoryContentDataSource.payUnlockQuery(storyId, lineNum);
	}

	public Observable<NetResult<Void>> payUnlockShare(long storyId, int lineNum, long timeStamp, String sign) {
		return mStoryContentDataSource.payUnlockShare(storyId, lineNum, timeStamp, sign);
	}

	public Observable<NetResult<Pager<StoryRecommend>>> recommend(long storyId) {
		return mStoryContentDataSource.recommend(storyId);
	}

	/**
	 * lineNum is a long here while the other line-number methods take int, so an int line from a
	 * caller widens implicitly.
	 */
	public Observable<NetResult<DanmakuComment>> addDanmaku(long storyId, long lineNum, String text) {
		return mStoryContentDataSource.addDanmaku(storyId, lineNum, text);
	}

	public Observable<NetResult<Object>> likeDanmaku(long danmakuId) {
		return mStoryContentDataSource.likeDanmaku(danmakuId);
	}

	public Observable<NetResult<Object>> unlikeDanmaku(long danmakuId) {
		return mStoryContentDataSource.unlikeDanmaku(danmakuId);
	}

	public Observable<NetResult<Object>> sendShareEvent(long storyId, int chapterNum) {
		return mStoryContentDataSource.sendShareEvent(storyId, chapterNum);
	}
}

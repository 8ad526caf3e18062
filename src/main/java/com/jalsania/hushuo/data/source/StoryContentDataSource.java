package com.jalsania.hushuo.data.source;

import android.support.annotation.Nullable;

import com.jalsania.hushuo.data.entity.DanmakuComment;
import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.PayTypeData;
import com.jalsania.hushuo.data.entity.StoryDetail;
import com.jalsania.hushuo.data.entity.StoryInfo;
import com.jalsania.hushuo.data.entity.StoryRecommend;
import com.jalsania.hushuo.data.entity.base.NetResult;

import rx.Observable;

public interface StoryContentDataSource {

    /**
     * 剧院详情。
     */
    Observable<NetResult<StoryDetail>> detail(long id, Integer chapter, int ordType, Integer size,
                                              @Nullable String token);

    /**
     * 获取剧院信息。
     */
    Observable<NetResult<StoryInfo>> info(long id);

    /**
     * Recommendations are keyed by story id only. Although a Pager comes back, there is no page
     * index parameter.
     */
    Observable<NetResult<Pager<StoryRecommend>>> recommend(long id);

    /**
     * 剧院点赞。
     *
     * @param id 剧院id。
     * @param chapterIndex 剧院章号。
     */
    Observable<NetResult<Void>> like(long id, int chapterIndex);

    /**
     * 剧院取消点赞。
     *
     * @param id 剧院id。
     * @param chapterIndex 剧院章号。
     */
    Observable<NetResult<Void>> unlike(long id, int chapterIndex);

    /**
     * 剧院阅读日志。
     *
     * @param id       剧院id。
     * @param chapter  从1开始的剧集章节id。
     * @param progress 从1开始的阅读进度。
     * @param size     当前剧集总页面数。
     */
    Observable<NetResult<Void>> addReadlog(long id, int chapter, int progress,
                                           int size);

    /**
     * 发送付费解锁分享事件
     */
    Observable<NetResult<Object>> sendShareEvent(long storyId, int chapterIndex);

    /**
     * 付费解锁分享。
     */
    Observable<NetResult<Void>> payUnlockShare(long storyId, int chapterIndex,
                                               long shareTargetId, String channel);

    /**
     * 付费解锁查询。
     * @param storyId 剧院id。
     * @param nextChapterIndex 未解锁的一个章节索引。
     */
    Observable<NetResult<PayTypeData>> payUnlockQuery(long storyId, int nextChapterIndex);

    /**
     * 添加弹幕
     * @param storyId 剧院 ID
     * @param chapterIndex 章节索引
     * @param content 弹幕内容
     */
    Observable<NetResult<DanmakuComment>> addDanmaku(long storyId, long chapterIndex, String content);

    /**
     * 发送点赞弹幕请求
     * @param danmakuId 弹幕 ID
     */
    Observable<NetResult<Object>> likeDanmaku(long danmakuId);

    /**
     * 发送取消点赞弹幕请求
     * @param danmakuId 弹幕 ID
     */
    Observable<NetResult<Object>> unlikeDanmaku(long danmakuId);

}

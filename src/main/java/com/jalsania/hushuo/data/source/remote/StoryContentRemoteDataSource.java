/*
 * Sends story reading actions to the server: story info and detail, chapter likes, read logs,
 * paid-unlock query and share unlock, end-of-story recommendations, danmaku posting and liking,
 * and chapter share events. A Retrofit interface created once through NetService does the HTTP
 * work. Each public method passes its arguments straight through and returns the resulting
 * Observable. detail is the only one that reshapes its input, turning an optional spm into a query
 * map. Results come back inside NetResult.
 */
package com.jalsania.hushuo.data.source.remote;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalsania.hushuo.data.entity.DanmakuComment;
import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.PayTypeData;
import com.jalsania.hushuo.data.entity.StoryDetail;
import com.jalsania.hushuo.data.entity.StoryInfo;
import com.jalsania.hushuo.data.entity.StoryRecommend;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.StoryContentDataSource;
import com.jalsania.hushuo.network.NetService;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 故事正文远程数据池
 */

public class StoryContentRemoteDataSource implements StoryContentDataSource {

    /**
     * Created with the instance and used by every method; no per-call state is kept.
     */
    private StoryContentService mService = NetService.create(StoryContentService.class);

    @Override
    public Observable<NetResult<StoryInfo>> info(long storyId) {
        return mService.info(storyId);
    }

    @Override
    public Observable<NetResult<Void>> like(long storyId, int chapterNum) {
        return mService.like(storyId, chapterNum);
    }

    @Override
    public Observable<NetResult<Void>> unlike(long storyId, int chapterNum) {
        return mService.unlike(storyId, chapterNum);
    }

    @Override
    public Observable<NetResult<StoryDetail>> detail(long storyId, Integer lineNum, int isBefore, Integer
            chapterNum, @Nullable String spm) {
        // The map is created even when it stays empty, because Retrofit rejects a null @QueryMap;
        // an empty map simply adds nothing to the URL.
        Map<String, String> queryMap = new HashMap<>();
        // Both null and an empty spm are skipped, so spm appears in the query string only when it
        // has text; for example, spm "a" gives ?spm=a while "" gives no query at all.
        if (!TextUtils.isEmpty(spm)) {
            queryMap.put("spm", spm);
        }
        return mService.detail(storyId, lineNum, isBefore, chapterNum, queryMap);
    }

    @Override
    public Observable<NetResult<Void>> addReadlog(long storyId, int lineNum, int beginLineNum,
            int readTime) {
        return mService.addReadlog(storyId, lineNum, beginLineNum, readTime);
    }

    @Override
    public Observable<NetResult<PayTypeData>> payUnlockQuery(long storyId, int lineNum) {
        return mService.payUnlockQuery(storyId, lineNum);
    }

    /**
     * timeStamp and sign are sent exactly as given, as the ts and sign form fields; neither is
     * computed or checked here.
     */
    @Override
    public Observable<NetResult<Void>> payUnlockShare(long storyId, int lineNum, long timeStamp,
            String sign) {
        return mService.payUnlockShare(storyId, lineNum, timeStamp, sign);
    }

    @Override
    public Observable<NetResult<Pager<StoryRecommend>>> recommend(long storyId) {
        return mService.recommend(storyId);
    }

    /**
     * Posted through a GET, so content travels URL-encoded in the query string along with storyId
     * and lineNum.
     */
    @Override
    public Observable<NetResult<DanmakuComment>> addDanmaku(long storyId, long lineNum, String content) {
        return mService.addDanmaku(storyId, lineNum, content);
    }

    @Override
    public Observable<NetResult<Object>> likeDanmaku(long id) {
        return mService.likeDanmaku(id);
    }

    @Override
    public Observable<NetResult<Object>> unlikeDanmaku(long id) {
        return mService.unlikeDanmaku(id);
    }

    @Override
    public Observable<NetResult<Object>> sendShareEvent(long storyId, int chapterNum) {
        return mService.sendShareEvent(storyId, chapterNum);
    }

    interface StoryContentService {
        /**
         * A POST with only a path parameter, so the request carries no form fields.
         */
        @POST("/a/story/{storyId}/info.json")
        Observable<NetResult<StoryInfo>> info(
                @Path("storyId") long id
        );

        @FormUrlEncoded
        @POST("/a/story/{storyId}/like.json")
        Observable<NetResult<Void>> like(
                @Path("storyId") long id,
                @Field("chapterNum") int chapterNum
        );

        @FormUrlEncoded
        @POST("/a/story/{storyId}/likedel.json")
        Observable<NetResult<Void>> unlike(
                @Path("storyId") long id,
                @Field("chapterNum") int chapterNum
        );

        /**
         * Mixes form fields in the body with the spm query map in the URL.
         */
        @FormUrlEncoded
        @POST("/a/story/{storyId}/detail.json")
        Observable<NetResult<StoryDetail>> detail(
                @Path("storyId") long id,
                @Field("lineNum") Integer lineNum,
                @Field("isBefore") int isBefore,
                @Field("chapterNum") Integer chapterNum,
                @QueryMap Map<String, String> queryMap
        );

        /**
         * storyId travels as a form field here rather than in the path.
         */
        @FormUrlEncoded
        @POST("/a/story/readlog/add.json")
        Observable<NetResult<Void>> addReadlog(
                @Field("storyId") long id,
                @Field("lineNum") int lineNum,
                @Field("beginLineNum") int beginLineNum,
                @Field("readTime") int readTime
        );

        @GET("/a/story/{storyId}/lock/query.json")
        Observable<NetResult<PayTypeData>> payUnlockQuery(
                @Path("storyId") long storyId,
                @Query("lineNum") int lineNum
        );

        @FormUrlEncoded
        @POST("/a/story/{storyId}/unlock.json")
        Observable<NetResult<Void>> payUnlockShare(
                @Path("storyId") long storyId,
                @Field("lineNum") int lineNum,
                @Field("ts") long timeStamp,
                @Field("sign") String sign
        );

        @GET("/a/story/{storyId}/final/recommend.json")
        Observable<NetResult<Pager<StoryRecommend>>> recommend(
                @Path("storyId") long storyId
        );

        @GET("/a/story/danmaku/add.json")
        Observable<NetResult<DanmakuComment>> addDanmaku(
                @Query("storyId") long storyId,
                @Query("lineNum") long lineNum,
                @Query("content") String content
        );

        /**
         * Liking and unliking a danmaku are separate GET endpoints keyed by the danmaku id alone,
         * with no story id.
         */
        @GET("/a/story/danmaku/{id}/like/add.json")
        Observable<NetResult<Object>> likeDanmaku(
                @Path("id") long id
        );

        @GET("/a/story/danmaku/{id}/like/del.json")
        Observable<NetResult<Object>> unlikeDanmaku(
                @Path("id") long id
        );

        /**
         * Both identifiers are path segments, so the share event has no body fields.
         */
        @POST("/a/story/{storyId}/chapter/{chapterNum}/share.json")
        Observable<NetResult<Object>> sendShareEvent(
                @Path("storyId") long storyId,
                @Path("chapterNum") int chapterNum
        );
    }
}

/*
 * Drives the user message board over HTTP: it switches the board on and off, pages a user's
 * entries, adds, deletes and likes entries, and looks up an entry's offset. Every
 * MsgBoardDataSource method forwards to one Retrofit proxy made in the constructor and returns its
 * Observable as is. open, close, del, like and unlike expect a NetResult<Void>, so callers get
 * only the status wrapper back.
 */
package com.jalsania.hushuo.data.source.remote;

import com.jalsania.hushuo.data.entity.MsgBoard;
import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.MsgBoardDataSource;
import com.jalsania.hushuo.network.NetService;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public class MsgBoardRemoteDataSource implements MsgBoardDataSource {

    private MsgBoardService mService;

    public MsgBoardRemoteDataSource() {
        mService = NetService.create(MsgBoardService.class);
    }

    @Override
    public Observable<NetResult<Void>> open() {
        return mService.open();
    }

    @Override
    public Observable<NetResult<Void>> close() {
        return mService.close();
    }

    /**
     * userId fills the {userId} path segment, so the list can be of any user's board and not only
     * the caller's.
     */
    @Override
    public Observable<NetResult<Pager<MsgBoard>>> list(long userId, int nextOffset) {
        return mService.list(userId, nextOffset);
    }

    /**
     * Sent as a form-encoded POST. Retrofit leaves out form fields whose value is null, so passing
     * a null replyId posts a top-level entry with no "replyId" field.
     */
    @Override
    public Observable<NetResult<MsgBoard>> add(long userId, String content, Long replyId) {
        return mService.add(userId, content, replyId);
    }

    @Override
    public Observable<NetResult<Void>> del(long id) {
        return mService.del(id);
    }

    /**
     * like and unlike use separate endpoints, add and cancel. Callers pick one by the current like
     * state, because neither call toggles.
     */
    @Override
    public Observable<NetResult<Void>> like(long id) {
        return mService.like(id);
    }

    @Override
    public Observable<NetResult<Void>> unlike(long id) {
        return mService.unlike(id);
    }

    @Override
    public Observable<NetResult<Integer>> queryTargetOffset(long targetId) {
        return mService.queryTargetOffset(targetId);
    }

    interface MsgBoardService {

        @POST("/a/user/msgboard/open.json")
        Observable<NetResult<Void>> open();

        @POST("/a/user/msgboard/close.json")
        Observable<NetResult<Void>> close();

        @GET("/a/user/{userId}/msgboard/list.json")
        Observable<NetResult<Pager<MsgBoard>>> list(@Path("userId") long userId,
                                                    @Query("offset") int nextOffset);

        @FormUrlEncoded
        @POST("/a/user/{userId}/msgboard/add.json")
        Observable<NetResult<MsgBoard>> add(@Path("userId") long userId,
                                            @Field("content") String content,
                                            @Field("replyId") Long replyId);

        @POST("/a/user/msgboard/{id}/del.json")
        Observable<NetResult<Void>> del(@Path("id") long id);

        @POST("/a/user/msgboard/{id}/like/add.json")
        Observable<NetResult<Void>> like(@Path("id") long id);

        @POST("/a/user/msgboard/{id}/like/cancel.json")
        Observable<NetResult<Void>> unlike(@Path("id") long id);

        /**
         * Unlike the other paths here, this one has no leading slash, so Retrofit appends it to
         * the base URL's path instead of resolving it from the host root.
         */
        @GET("a/user/msgboard/{msgboardId}/offset.json")
        Observable<NetResult<Integer>> queryTargetOffset(@Path("msgboardId") long targetId);
    }
}

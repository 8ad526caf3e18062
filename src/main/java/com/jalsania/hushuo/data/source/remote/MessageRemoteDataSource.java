/*
 * Fetches message notices, unread counts and a target message's offset through a Retrofit proxy
 * built once in the constructor. Each data-source method forwards its arguments unchanged and
 * returns the proxy's Observable, so nothing is sent until a caller subscribes.
 */
package com.jalsania.hushuo.data.source.remote;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.Message;
import com.jalsania.hushuo.data.entity.MessageCount;
import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.MessageDataSource;
import com.jalsania.hushuo.network.NetService;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public class MessageRemoteDataSource implements MessageDataSource {
    @NonNull
    private MessageService mService;

    public MessageRemoteDataSource() {
        mService = NetService.create(MessageService.class);
    }

    /**
     * type and nextOffset become the "type" and "offset" query parameters, in that order.
     */
    @Override
    public Observable<NetResult<Pager<Message>>> queryMessageList(int type, int nextOffset) {
        return mService.queryMessageList(type, nextOffset);
    }

    @Override
    public Observable<NetResult<MessageCount>> queryUnReadMessageCount() {
        return mService.queryUnReadMessageCount();
    }

    /**
     * targetId fills the {msgId} path segment and msgType is sent as the "type" query. The
     * server's Integer answer is passed through untouched.
     */
    @Override
    public Observable<NetResult<Integer>> queryTargetOffset(long targetId, int msgType) {
        return mService.queryTargetOffset(targetId, msgType);
    }

    interface MessageService {

        @GET("a/msg/notice/unread/count.json")
        Observable<NetResult<MessageCount>> queryUnReadMessageCount();

        @GET("a/msg/notice/list.json")
        Observable<NetResult<Pager<Message>>> queryMessageList(@Query("type") int type, @Query("offset") int nextOffset);

        @GET("a/msg/{msgId}/offset.json")
        Observable<NetResult<Integer>> queryTargetOffset(@Path("msgId") long targetId, @Query("type") int msgType);
    }
}

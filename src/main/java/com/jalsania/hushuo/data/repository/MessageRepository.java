/*
 * Message queries passed straight through to one MessageDataSource: a paged list by type, the
 * unread count, and an Integer offset looked up for a target id and type.
 */
package com.jalsania.hushuo.data.repository;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.Message;
import com.jalsania.hushuo.data.entity.MessageCount;
import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.MessageDataSource;

import rx.Observable;

public class MessageRepository {

    /**
     * Set once in the constructor; the repository keeps no other state.
     */
    @NonNull
    private MessageDataSource mMessageDataSource;

    public MessageRepository(@NonNull MessageDataSource messageDataSource) {
        mMessageDataSource = messageDataSource;
    }

    /**
     * type and offset reach the source unchanged; the returned Pager is built there.
     */
    public Observable<NetResult<Pager<Message>>> queryMessageList(int type, int offset) {
        return this.mMessageDataSource.queryMessageList(type, offset);
    }

    public Observable<NetResult<MessageCount>> queryUnReadMessageCount() {
        return this.mMessageDataSource.queryUnReadMessageCount();
    }

    public Observable<NetResult<Integer>> queryTargetOffset(long targetId, int type) {
        return this.mMessageDataSource.queryTargetOffset(targetId, type);
    }
}

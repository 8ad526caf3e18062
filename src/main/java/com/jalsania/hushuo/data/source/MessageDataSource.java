/*
 * Declares message reads: paged lists filtered by type, the unread count, and the position of one
 * message in its list.
 */
package com.jalsania.hushuo.data.source;

import com.jalsania.hushuo.data.entity.Message;
import com.jalsania.hushuo.data.entity.MessageCount;
import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.base.NetResult;

import rx.Observable;

/**
 * 消息数据源接口。
 */
public interface MessageDataSource {

    Observable<NetResult<Pager<Message>>> queryMessageList(int page, int type);

    Observable<NetResult<MessageCount>> queryUnReadMessageCount();

    /**
     * Needs the message type as well as its id, and yields the offset as an Integer.
     */
    Observable<NetResult<Integer>> queryTargetOffset(long messageId, int messageType);

}

/*
 * Message-board operations forwarded to a single MsgBoardDataSource: open and close, paging a
 * user's entries, and adding, deleting, liking and unliking by id. It also looks up an offset by
 * id. No method changes its arguments or results.
 */
package com.jalsania.hushuo.data.repository;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.MsgBoard;
import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.MsgBoardDataSource;

import rx.Observable;

public class MsgBoardRepository {

    @NonNull
    private MsgBoardDataSource mMsgBoardDataSource;

    public MsgBoardRepository(@NonNull MsgBoardDataSource msgBoardDataSource) {
        mMsgBoardDataSource = msgBoardDataSource;
    }

    public Observable<NetResult<Void>> open() {
        return this.mMsgBoardDataSource.open();
    }

    public Observable<NetResult<Void>> close() {
        return this.mMsgBoardDataSource.close();
    }

    public Observable<NetResult<Pager<MsgBoard>>> list(long userId, int offset) {
        return this.mMsgBoardDataSource.list(userId, offset);
    }

    public Observable<NetResult<MsgBoard>> add(long userId, String content, Long replyId) {
        return this.mMsgBoardDataSource.add(userId, content, replyId);
    }

    public Observable<NetResult<Void>> del(long id) {
        return this.mMsgBoardDataSource.del(id);
    }

    public Observable<NetResult<Void>> like(long id) {
        return this.mMsgBoardDataSource.like(id);
    }

    /**
     * like and unlike take only the entry id and keep no local state, so each repeated call goes
     * to the source again.
     */
    public Observable<NetResult<Void>> unlike(long id) {
        return this.mMsgBoardDataSource.unlike(id);
    }

    public Observable<NetResult<Integer>> queryTargetOffset(long id) {
        return this.mMsgBoardDataSource.queryTargetOffset(id);
    }
}

/*
 * Defines the two sides of the message board screen. The Presenter receives user actions such as
 * sending, deleting, liking, replying and opening or closing the board. The View receives the
 * matching after-callbacks plus the loaded pages, and both extend the load-more base interfaces
 * for paging.
 */
package com.jalsania.hushuo.user.msgboard;

import com.jalsania.hushuo.base.BaseLoadMorePresenter;
import com.jalsania.hushuo.base.BaseLoadMoreView;
import com.jalsania.hushuo.data.entity.MsgBoard;

import java.util.List;

/**
 * 留言板contract
 *
 */
public class MsgBoardContract {
    public interface View extends BaseLoadMoreView<Presenter> {
        void afterMsgBoardListQuery();

        void afterMsgBoardAdded(MsgBoard insertResult);

        void afterMsgBoardDeleted(int position);

        void afterMsgBoardToggle();

        void afterMsgBoardReplyAdded(MsgBoard msgBoard, int position);

        /**
         * Delivers one page together with the overall total count and whether more pages remain.
         */
        void fillMsgBoardList(List<MsgBoard> msgBoardList, int totalCount, boolean isFirstPage, boolean hasMore);

        void onMsgBoardDisable();

        void onMsgBoardClose();

        void reply(String reply);

        void finishPage();

        void refreshLoadMoreViewVisibility();
    }

    public interface Presenter extends BaseLoadMorePresenter {
        void refresh();

        void onMsgBoardDelete(MsgBoard msgBoard, int position);

        void onMsgBoardOpen();

        void onMsgBoardClose();

        void onMsgBoardLike(MsgBoard msgBoard);

        void onMsgBoardUnlike(MsgBoard msgBoard);

        void onMsgBoardSend(String message);

        void onReplyPrepare(MsgBoard msgBoard, int listIndex);

        void onReplyClear();
    }
}

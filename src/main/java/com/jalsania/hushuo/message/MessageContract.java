package com.jalsania.hushuo.message;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.base.BaseLoadMorePresenter;
import com.jalsania.hushuo.base.BaseLoadMoreView;
import com.jalsania.hushuo.data.entity.Message;

import java.util.List;

/**
 * 信件 Contract
 */
public class MessageContract {

    public interface View extends BaseLoadMoreView<Presenter> {

        /**
         * showSeeMore adds the "see more" header to the list.
         */
        void onGetMessageList(@NonNull List<Message> messageList, boolean isLoadMore, boolean showSeeMore);

        /**
         * Closes the host activity.
         */
        void finishPage();
    }

    public interface Presenter extends BaseLoadMorePresenter {

        void refresh();

        void reLocateWithTargetMessageId(long messageId);

        /**
         * Used to load again after the user logs in.
         */
        void reSubscribe();
    }
}

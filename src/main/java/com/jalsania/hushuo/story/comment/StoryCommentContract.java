/*
 * Pairs the comment screen's view with its presenter. The presenter handles loading, liking and
 * posting, and calls back into the view to fill the hottest and latest lists, end pull-to-refresh
 * and close the screen. A reply needs prepareReply to store the target before comment sends it;
 * clearReply makes the next comment a top-level one.
 */
package com.jalsania.hushuo.story.comment;

import com.jalsania.hushuo.base.BaseLoadMorePresenter;
import com.jalsania.hushuo.base.BaseLoadMoreView;
import com.jalsania.hushuo.base.handler.CallHandler0;
import com.jalsania.hushuo.data.entity.Comment;
import com.jalsania.hushuo.data.entity.Reply;

import java.util.List;

public class StoryCommentContract {
    public interface View extends BaseLoadMoreView<Presenter> {
        void backPressed();

        void beforeComment(int commentAdapterPosition);

        void afterComment(Comment comment);

        void afterCommentReply(Reply reply, int commentIndex, int commentAdapterPosition, boolean isHotComment);

        void reply(String userName);

        void fillHottestCommentList(List<Comment> datas, long authorUserId);

        /**
         * isLoadMore tells the view to append rather than replace; the presenter passes true for
         * showSeeMore only when loading starts from a target comment's offset.
         */
        void fillLatestCommentList(List<Comment> datas, long authorUserId, boolean isLoadMore, boolean showSeeMore);

        void onPullToRefreshFinish();
    }


    public interface Presenter extends BaseLoadMorePresenter {
        void like(Comment comment, CallHandler0 onSuccess);

        void unlike(Comment comment);

        void comment(String content, int lineCount);

        void prepareReply(Comment oldComment, int commentIndex, int commentAdapterPosition, boolean isHotComment);

        void clearReply();

        void refresh();
    }
}

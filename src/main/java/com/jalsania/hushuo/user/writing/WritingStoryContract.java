/*
 * Pairs the writing-list screen with its presenter: the presenter pushes each fetched page to the
 * view, with a flag that tells a refresh from a load-more, and pushes the author name once it is
 * known. getAuthorName returns the cached name, and queryAuthorNameIfNeeded fetches it only while
 * it is missing.
 */
package com.jalsania.hushuo.user.writing;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.base.BaseLoadMorePresenter;
import com.jalsania.hushuo.base.BaseLoadMoreView;
import com.jalsania.hushuo.data.entity.StoryWriting;

import java.util.List;

public class WritingStoryContract {

    public interface View extends BaseLoadMoreView<Presenter> {
        /**
         * 已完成的故事列表
         *
         * @param storyWritingList 已完成的故事列表
         * @param isLoadMore       是否为加载更多
         */
        void onGetWritingStoryList(@NonNull List<StoryWriting> storyWritingList, boolean isLoadMore);

        /**
         * 获取当前用户作者名
         *
         * @param authorName 作者名称
         */
        void onGetAuthorName(String authorName);
    }

    public interface Presenter extends BaseLoadMorePresenter {
        String getAuthorName();

        void queryAuthorNameIfNeeded();
    }
}

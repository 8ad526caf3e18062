/*
 * Pairs the writing-list presenter, which adds nothing to the load-more presenter, with the view
 * that receives story pages and the total count. isLoadMore tells the view whether to append the
 * page or replace the list.
 */
package com.jalsania.hushuo.author.writing;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.base.BaseLoadMorePresenter;
import com.jalsania.hushuo.base.BaseLoadMoreView;
import com.jalsania.hushuo.data.entity.Story;

import java.util.List;

public class AuthorWritingStoryContract {

    public interface Presenter extends BaseLoadMorePresenter{
    }

    public interface View extends BaseLoadMoreView<Presenter> {

        void onQueryResult(@NonNull List<Story> storyWritingList, boolean isLoadMore);

        void onGetTotalCount(int totalCount);
    }
}

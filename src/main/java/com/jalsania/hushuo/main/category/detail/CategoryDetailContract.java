/*
 * Pairs the view and presenter interfaces for one category's story list, which supports paging;
 * the view receives each page of results with a flag telling whether to append it or replace the
 * list.
 */
package com.jalsania.hushuo.main.category.detail;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.base.BaseLoadMorePresenter;
import com.jalsania.hushuo.base.BaseLoadMoreView;
import com.jalsania.hushuo.data.entity.Story;

import java.util.List;

public class CategoryDetailContract {

    public interface View extends BaseLoadMoreView<Presenter> {

        /**
         * When isLoadMore is true the stories are appended; when false they replace the list, as
         * after a first load or refresh.
         */
        void onQueryResult(@NonNull List<Story> storyList,
                           final boolean isLoadMore);
    }

    public interface Presenter extends BaseLoadMorePresenter {
        long getCategoryId();

        void setCategoryId(long categoryId);

        int getSortType();

        void refresh();
    }
}

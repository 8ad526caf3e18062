/*
 * Pairs the block list's view and presenter interfaces: the presenter fetches pages of stories and
 * the view receives them.
 */
package com.jalsania.hushuo.main.block;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.base.BaseLoadMorePresenter;
import com.jalsania.hushuo.base.BaseLoadMoreView;
import com.jalsania.hushuo.data.entity.CompoundStory;

import java.util.List;

public class BlockContract {
    public interface View extends BaseLoadMoreView<Presenter> {

        /**
         * When isLoadMore is false the rows are replaced; when true they are added to the existing
         * list.
         */
        void loadData(@NonNull List<CompoundStory> data, boolean isLoadMore);

        void stopRefresh();
    }

    public interface Presenter extends BaseLoadMorePresenter {

        void refresh();
    }
}

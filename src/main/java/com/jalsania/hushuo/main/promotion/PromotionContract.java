package com.jalsania.hushuo.main.promotion;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.base.BaseLoadMorePresenter;
import com.jalsania.hushuo.base.BaseLoadMoreView;
import com.jalsania.hushuo.data.entity.Promotion;

import java.util.List;

/**
 * 活动数据契约类
 */
public class PromotionContract {

    /**
     * The view for the promotion list, driven by a Presenter.
     */
    public interface View extends BaseLoadMoreView<Presenter> {

        /**
         * With isLoadMore the items are appended to the list; otherwise they replace it.
         */
        void loadPromotions(@NonNull List<Promotion> promotions, boolean isLoadMore);

        void stopRefresh();
    }

    /**
     * refresh reloads from the first page.
     */
    public interface Presenter extends BaseLoadMorePresenter {

        void refresh();
    }
}

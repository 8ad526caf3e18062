/*
 * Pairs the presenter and view interfaces for the favor list: the presenter adds paged loading
 * plus favor add and cancel by story id, each reporting success through a CallHandler0, and the
 * view gets each page with a flag saying whether it extends the list.
 */
package com.jalsania.hushuo.user.favor;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.base.BaseLoadMorePresenter;
import com.jalsania.hushuo.base.BaseLoadMoreView;
import com.jalsania.hushuo.base.handler.CallHandler0;
import com.jalsania.hushuo.data.entity.Favor;

import java.util.List;

public class FavorContract {
    public interface Presenter extends BaseLoadMorePresenter {
        /**
         * 添加收藏
         */
        void favorAdd(long storyId, CallHandler0 callback);

        /**
         * 取消收藏
         */
        void favorCancel(long storyId, CallHandler0 callback);
    }

    public interface View extends BaseLoadMoreView<FavorContract.Presenter> {
        void onGetFavorList(@NonNull List<Favor> list, boolean isLoadMore);
    }
}

/*
 * Contract between the home screen and its presenter. The presenter adds refresh to paged loading,
 * and the view receives lists of mixed-type items, with a flag that says whether to append them or
 * replace the list.
 */
package com.jalsania.hushuo.main.home;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.base.BaseLoadMorePresenter;
import com.jalsania.hushuo.base.BaseLoadMoreView;
import com.jalsania.hushuo.data.entity.MultiItemWrapper;

import java.util.List;

public class HomeContract {
    public interface Presenter extends BaseLoadMorePresenter {

        void refresh();
    }

    public interface View extends BaseLoadMoreView<Presenter> {

        void onQueryDataList(@NonNull List<MultiItemWrapper> dataList, boolean isLoadMore);
    }
}

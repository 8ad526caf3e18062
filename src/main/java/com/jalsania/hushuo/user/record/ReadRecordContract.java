/*
 * Pairs the view and presenter for the reading-record list. The view receives each fetched page
 * with a flag saying whether it was a load-more. The presenter adds nothing to the base load-more
 * presenter.
 */
package com.jalsania.hushuo.user.record;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.base.BaseLoadMorePresenter;
import com.jalsania.hushuo.base.BaseLoadMoreView;
import com.jalsania.hushuo.data.entity.ReadRecord;

import java.util.List;

public class ReadRecordContract {
    public interface View extends BaseLoadMoreView<Presenter> {
        void onGetReadRecordList(@NonNull List<ReadRecord> readRecordList, boolean isLoadMore);
    }

    public interface Presenter extends BaseLoadMorePresenter {}
}

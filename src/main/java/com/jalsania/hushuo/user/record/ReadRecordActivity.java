/*
 * Screen listing reading records in a vertical list with load-more paging. onCreate builds the
 * layout, installs a ReadRecordPresenter through setPresenter, hands the RecyclerView, adapter and
 * presenter to the base load-more helper, then asks the presenter for the first page. The
 * presenter calls back onGetReadRecordList, which replaces or appends the adapter data and shows
 * or hides the empty view. onDestroy cancels pending requests.
 */
package com.jalsania.hushuo.user.record;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseLoadMoreActivity;
import com.jalsania.hushuo.data.entity.ReadRecord;
import com.jalsania.hushuo.databinding.ActivityReadRecordBinding;

import java.util.List;

public class ReadRecordActivity extends BaseLoadMoreActivity<ReadRecordContract.Presenter> implements ReadRecordContract.View {
    private ActivityReadRecordBinding mBinding;
    private ReadRecordContract.Presenter mPresenter;
    private VerticalReadRecordAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_read_record);

        setToolbar(mBinding.toolbar, R.string.my_read_record);
        mBinding.viewStubEmpty.setEmptyNote(getString(R.string.record_empty));
        // setPresenter must run before initRecyclerView and subscribe, because both read
        // mPresenter, which is null until this line.
        setPresenter(new ReadRecordPresenter(this, ReadRecordInjection.provideRepository()));

        initRecyclerView();
        mPresenter.subscribe();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());

        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mAdapter = new VerticalReadRecordAdapter();

        initLoadMoreWidgets(mBinding.recyclerView, mAdapter, mPresenter, true);
    }

    @Override
    public void onGetReadRecordList(@NonNull List<ReadRecord> readRecordList, boolean isLoadMore) {
        // Appending notifies only the new range, starting at the old size: 20 rows plus a page of
        // 10 gives notifyItemRangeInserted(20, 10). An empty page changes nothing.
        if (isLoadMore) {
            if (!readRecordList.isEmpty()) {
                int preSize = mAdapter.getItemCount();
                mAdapter.appendDataList(readRecordList);
                mBinding.recyclerView.getAdapter().notifyItemRangeInserted(preSize, readRecordList.size());
            }
        } else {
            // A first load or refresh replaces every row, so the whole list is redrawn.
            mAdapter.setDataList(readRecordList);
            //noinspection ConstantConditions
            mBinding.recyclerView.getAdapter().notifyDataSetChanged();
        }

        // The empty view depends on the adapter's total count, so an empty load-more page after
        // earlier data keeps the list visible.
        if (0 == mAdapter.getItemCount()) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    @Override
    public void setPresenter(@NonNull ReadRecordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the presenter's subscriptions so no result reaches this destroyed screen.
        mPresenter.unsubscribe();
    }

    private void hideEmptyView() {
        mBinding.viewStubEmpty.getRoot().setVisibility(android.view.View.GONE);
    }

    private void showEmptyView() {
        mBinding.viewStubEmpty.getRoot().setVisibility(android.view.View.VISIBLE);
    }
}

/*
 * Shows a paged vertical list of Favor items with an empty-state note, wired to a FavorPresenter
 * built on the repository from FavorInjection. onCreate binds the layout, creates the presenter,
 * builds the RecyclerView and adapter, then calls subscribe to fetch the first page, while the
 * base class's load-more widgets ask the presenter for later pages. Each page comes back through
 * onGetFavorList, which replaces or appends adapter data and toggles the empty note. onDestroy
 * calls unsubscribe to drop pending requests.
 */
package com.jalsania.hushuo.user.favor;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseLoadMoreActivity;
import com.jalsania.hushuo.data.entity.Favor;
import com.jalsania.hushuo.databinding.ActivityFavorBinding;

import java.util.List;

public class FavorActivity extends BaseLoadMoreActivity<FavorContract.Presenter> implements FavorContract
        .View {
    private ActivityFavorBinding mBinding;

    private VerticalFavorAdapter mAdapter;
    private FavorContract.Presenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_favor);

        mBinding.viewStubEmpty.setEmptyNote(getString(R.string.favor_empty));

        setToolbar(mBinding.toolbar, R.string.favor_title);

        // The presenter must be stored before initRecyclerView, because the adapter and the
        // load-more widgets take mPresenter; in the other order they would receive null.
        FavorContract.Presenter presenter = new FavorPresenter(this, FavorInjection.provideRepository());
        setPresenter(presenter);

        initRecyclerView();

        // Called last so that mAdapter already exists when the first page reaches onGetFavorList.
        mPresenter.subscribe();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());

        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setLayoutManager(layoutManager);

        mAdapter = new VerticalFavorAdapter(mPresenter);

        initLoadMoreWidgets(mBinding.recyclerView, mAdapter, mPresenter, false);
    }

    @Override
    public void onGetFavorList(@NonNull List<Favor> list, boolean isLoadMore) {
        // A load-more page is inserted after the existing rows: with 20 rows and 10 new items,
        // positions 20 to 29 are announced; an empty page changes nothing.
        if (isLoadMore) {
            if (!list.isEmpty()) {
                int preSize = mAdapter.getItemCount();
                mAdapter.appendDataList(list);
                mBinding.recyclerView.getAdapter().notifyItemRangeInserted(preSize, list.size());
            }
        } else {
            mAdapter.setDataList(list);
            mBinding.recyclerView.getAdapter().notifyDataSetChanged();
        }

        // Checked after either branch, so a refresh that returns no items shows the empty note.
        if (mAdapter.getItemCount() == 0) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    public void setPresenter(@NonNull FavorContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe();
    }

    private void hideEmptyView() {
        mBinding.viewStubEmpty.getRoot().setVisibility(View.GONE);
    }

    private void showEmptyView() {
        mBinding.viewStubEmpty.getRoot().setVisibility(View.VISIBLE);
    }
}

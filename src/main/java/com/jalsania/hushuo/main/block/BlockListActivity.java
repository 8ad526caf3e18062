/*
 * Shows the stories of one block, with pull-to-refresh and load-more paging. onCreate reads the
 * block type, title, label id and spm prefix from the intent extras, builds the presenter, wires
 * the list and refresh widgets, then calls subscribe to load the first page. Pages come back
 * through loadData. For block type 3 the stories are grouped under header rows tracked in
 * mHeaders; for other types they are listed flat. An empty view shows whenever no rows remain, and
 * onDestroy unsubscribes the presenter.
 */
package com.jalsania.hushuo.main.block;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseLoadMoreActivity;
import com.jalsania.hushuo.data.entity.CompoundStory;
import com.jalsania.hushuo.databinding.ActivityBlockListBinding;
import com.jalsania.hushuo.router.ParamFetcher;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class BlockListActivity extends BaseLoadMoreActivity<BlockContract.Presenter>
        implements BlockContract.View {

    private ActivityBlockListBinding mBinding;
    private BlockListAdapter mAdapter;
    private String mSpmPrefix;
    private BlockContract.Presenter mPresenter;
    private int mBlockType;
    /**
     * Header rows currently in the adapter, in display order; locateItemByHeader looks up their
     * adapter positions with indexOf, so this list must only hold headers that are still in the
     * adapter.
     */
    private ArrayList<BlockListItem> mHeaders = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //取blockType
        mBlockType = ParamFetcher.getAsInt(getIntent().getExtras(), "blockType", 0);
        //title
        String title = ParamFetcher.getAsString(getIntent().getExtras(), "title", "");
        int labelId = ParamFetcher.getAsInt(getIntent().getExtras(), "labelId", 0);
        mSpmPrefix = ParamFetcher.getAsString(getIntent().getExtras(),
                "spmPrefix", "");

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_block_list);
        mBinding.viewStubEmpty.setEmptyNote(getString(R.string.block_list_empty));
        setToolbar(mBinding.toolbar, title);

        // setPresenter has to run before initRecyclerView, which passes mPresenter to
        // initLoadMoreWidgets, and before subscribe is called below.
        BlockContract.Presenter presenter = new BlockPresenter(this,
                BlockInjection.provideRepository(), mBlockType, labelId);
        setPresenter(presenter);

        initRecyclerView();
        initSwipeRefreshLayout();
        mPresenter.subscribe();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());

        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setLayoutManager(layoutManager);

        mAdapter = new BlockListAdapter();
        mAdapter.setSpmPrefix(mSpmPrefix);

        initLoadMoreWidgets(mBinding.recyclerView, mAdapter, mPresenter, false);
    }

    private void initSwipeRefreshLayout() {
        mBinding.swipeRefreshLayout.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refresh();
            }
        });
    }

    @Override
    public void loadData(@NonNull List<CompoundStory> data, boolean isLoadMore) {
        // Load-more pages insert rows one at a time with notifyItemInserted, while a full load
        // rebuilds the list and calls notifyDataSetChanged once.
        if (isLoadMore) {
            if (mBlockType == 3) {// grouped under headers
                for (CompoundStory item : data) {
                    locateItemByHeader(item);
                }
            } else {
                for (CompoundStory item : data) {
                    BlockListItem li = new BlockListItem();
                    li.type = 0;
                    li.item = item;
                    // The insert index equals the current count, so the row goes at the end, and
                    // count - 1 afterwards is its new position.
                    mAdapter.getData().add(mAdapter.getItemCount(), li);
                    mBinding.recyclerView.getAdapter()
                            .notifyItemInserted(mAdapter.getItemCount() - 1);
                }
            }
        } else {
            mAdapter.getData().clear();
            // Headers are cleared together with the rows so that header lookups never point at
            // rows that are gone.
            mHeaders.clear();
            if (mBlockType == 3) {
                for (CompoundStory item : data) {
                    locateItemByHeader(item);
                }
            } else {
                for (CompoundStory item : data) {
                    BlockListItem li = new BlockListItem();
                    li.type = 0;
                    li.item = item;
                    mAdapter.getData().add(mAdapter.getItemCount(), li);
                }
            }
            mBinding.recyclerView.getAdapter().notifyDataSetChanged();
        }

        // Runs after both branches, so header rows also count toward deciding whether the list is
        // empty.
        if (mAdapter.getItemCount() == 0) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    @Override
    public void stopRefresh() {
        mBinding.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Inserts a story as the last row of its header's group. It finds the header with equal text
     * in mHeaders. The insert point is the adapter position of the next header, or the end of the
     * list if the match is the last header. With rows [A, a1, B, b1], a new story for A finds B at
     * position 2, so the story goes to 2, giving [A, a1, a2, B, b1]. If no header matches, a new
     * header row is appended first.
     */
    private void locateItemByHeader(CompoundStory item) {
        int positionToInsert = -1;
        for (int i = 0; i < mHeaders.size(); i++) {
            BlockListItem h = mHeaders.get(i);
            if (h.header.equals(item.header)) {
                if (i + 1 < mHeaders.size()) {//中
                    positionToInsert = mAdapter.getData().indexOf(mHeaders.get(i + 1));
                } else {//尾巴
                    positionToInsert = mAdapter.getItemCount();
                }
                break;
            }
        }

        if (positionToInsert == -1) {//列表中暂时没有该类型
            BlockListItem header = new BlockListItem();
            header.header = item.header;
            header.type = 1;
            mAdapter.getData().add(mAdapter.getItemCount(), header);
            mBinding.recyclerView.getAdapter().notifyItemInserted(mAdapter.getItemCount() - 1);
            mHeaders.add(header);

            // The count now points just past the new header, so the story lands directly below it.
            positionToInsert = mAdapter.getItemCount();
        }

        BlockListItem li = new BlockListItem();
        li.type = 0;
        li.item = item;
        mAdapter.getData().add(positionToInsert, li);
        mBinding.recyclerView.getAdapter().notifyItemInserted(positionToInsert);
    }

    public void setPresenter(@NonNull BlockContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe();
    }

    /**
     * A network error also shows the empty view, even when rows are already listed.
     */
    @Override
    public void showNetError() {
        super.showNetError();
        showEmptyView();
    }

    private void hideEmptyView() {
        mBinding.viewStubEmpty.getRoot().setVisibility(View.GONE);
    }

    private void showEmptyView() {
        mBinding.viewStubEmpty.getRoot().setVisibility(View.VISIBLE);
    }
}

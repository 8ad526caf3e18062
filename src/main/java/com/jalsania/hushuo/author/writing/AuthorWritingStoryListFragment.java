/*
 * Shows an author's stories in a two-column grid with a full-width count header. The author id
 * arrives through the fragment arguments. onViewCreated builds the presenter, sets up the grid and
 * load-more wiring, then starts the first query. Results come back through onQueryResult and
 * onGetTotalCount, which update the adapter and notify the RecyclerView, and an empty first page
 * shows a view-stub placeholder.
 */
package com.jalsania.hushuo.author.writing;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalsania.hushuo.author.AuthorUserActivity;
import com.jalsania.hushuo.author.AuthorUserInjection;
import com.jalsania.hushuo.base.BaseLoadMoreFragment;
import com.jalsania.hushuo.data.entity.Story;
import com.jalsania.hushuo.databinding.FragmentAuthorWritingStoryBinding;

import java.util.List;

public class AuthorWritingStoryListFragment extends BaseLoadMoreFragment<AuthorWritingStoryContract.Presenter> implements AuthorWritingStoryContract.View {

    private FragmentAuthorWritingStoryBinding mBinding;
    private AuthorWritingStoryAdapter mAdapter;
    private AuthorWritingStoryContract.Presenter mPresenter;

    /**
     * The id is stored under the "id" key, which onViewCreated reads back to build the presenter.
     */
    public static AuthorWritingStoryListFragment newInstance(@NonNull String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        AuthorWritingStoryListFragment fragment = new AuthorWritingStoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentAuthorWritingStoryBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter must exist before initRecyclerView, which passes mPresenter to the
        // load-more setup, and subscribe must wait until the adapter exists, because results are
        // written into mAdapter.
        setPresenter(new AuthorStoryWritingPresenter(this, AuthorUserInjection.provideRepository(), getArguments().getString("id")));
        initRecyclerView();

        mPresenter.subscribe();
    }

    private void initRecyclerView() {

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 2);
        // the header row (total count) spans the full width
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 is the header and takes both columns; every story cell takes one.
                return position == 0 ? 2 : 1;
            }
        });
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setHasFixedSize(true);
        // The cast requires the host to be AuthorUserActivity; any other host throws
        // ClassCastException here.
        mAdapter = new AuthorWritingStoryAdapter((AuthorUserActivity) getActivity());

        initLoadMoreWidgets(mBinding.recyclerView, mAdapter, mPresenter, true);
    }


    public void setPresenter(@NonNull AuthorWritingStoryContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any requests the presenter still has pending.
        mPresenter.unsubscribe();
    }

    @Override
    public void onQueryResult(@NonNull List<Story> storyWritingList, boolean isLoadMore) {

        if (isLoadMore) {
            if (!storyWritingList.isEmpty()) {
                // preSize includes the header, so it is exactly the first new position: with 5
                // stories the count is 6, and new rows are inserted starting at 6.
                int preSize = mAdapter.getItemCount();
                mAdapter.appendDataList(storyWritingList);
                mBinding.recyclerView.getAdapter().notifyItemRangeInserted(preSize, storyWritingList.size());
            }
        } else {
            // An empty first page only shows the placeholder and leaves the adapter's contents as
            // they were.
            if (storyWritingList.isEmpty()) {
                showEmptyView();
            } else {
                hideEmptyView();
                mAdapter.setStoryWritingList(storyWritingList);
                mBinding.recyclerView.getAdapter().notifyDataSetChanged();
                // After a full replacement the list jumps back to the header.
                mBinding.recyclerView.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onGetTotalCount(int totalCount) {
        mAdapter.setTotalCount(totalCount);
        // Position 0 is the header row, which shows the count.
        mBinding.recyclerView.getAdapter().notifyItemChanged(0);
    }

    private void hideEmptyView() {
        // The root stays null until the stub is first inflated, so hiding before any inflation
        // does nothing.
        if (mBinding.viewStubEmpty.getRoot() != null) {
            mBinding.viewStubEmpty.getRoot().setVisibility(android.view.View.GONE);
        }
    }

    private void showEmptyView() {

        // The first show inflates the stub, which makes the placeholder visible; later shows only
        // undo the GONE set by hideEmptyView.
        if (!mBinding.viewStubEmpty.isInflated()) {
            mBinding.viewStubEmpty.getViewStub().inflate();
        } else {
            if (mBinding.viewStubEmpty.getRoot() != null) {
                mBinding.viewStubEmpty.getRoot().setVisibility(android.view.View.VISIBLE);
            }
        }
    }
}

/*
 * Shows one tab of a category's stories in a two-column grid with pull-to-refresh and paging.
 * Arguments from newInstance, or the saved state after recreation, give the category id,
 * app-source flag and sort type. onCreateView builds a new presenter from these, sets up the
 * adapter, then subscribes the presenter. Results come back through onQueryResult, which either
 * appends a page or replaces the list. onSaveInstanceState stores the values read back on
 * recreation.
 */
package com.jalsania.hushuo.main.category.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.base.BaseLoadMoreFragment;
import com.jalsania.hushuo.data.entity.Story;
import com.jalsania.hushuo.databinding.FragmentCategoryDetailBinding;
import com.jalsania.hushuo.main.MainInjection;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.List;

public class CategoryDetailFragment extends BaseLoadMoreFragment<CategoryDetailContract.Presenter>
        implements CategoryDetailContract.View {
    private CategoryDetailContract.Presenter mPresenter;
    private CategoryDetailAdapter mAdapter;
    private FragmentCategoryDetailBinding mBinding;

    /**
     * Everything is passed through the arguments bundle so the fragment can be recreated by the
     * system with the same values.
     */
    public static CategoryDetailFragment newInstance(long categoryId, int isAppSource, int sortType,
                                                     boolean isNewest) {
        CategoryDetailFragment fragment = new CategoryDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putLong("categoryId", categoryId);
        arguments.putInt("isAppSource", isAppSource);
        arguments.putInt("sortType", sortType);
        arguments.putBoolean("isNewest", isNewest);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = FragmentCategoryDetailBinding.inflate(inflater, container, false);

        final long categoryId;
        final int isAppSource;
        final int sortType;
        final boolean isNewest;

        // isNewest is always read from the arguments, which are kept across recreation, while the
        // other values prefer saved state.
        isNewest = getArguments().getBoolean("isNewest", false);
        if (null != savedInstanceState) {
            categoryId = savedInstanceState.getLong("categoryId");
            isAppSource = savedInstanceState.getInt("isAppSource");
            sortType = savedInstanceState.getInt("sortType");
        } else {
            categoryId = getArguments().getLong("categoryId", 0);
            isAppSource = getArguments().getInt("isAppSource", 0);
            sortType = getArguments().getInt("sortType", 0);
        }

        // When the view is rebuilt, the old presenter's requests are cancelled so they cannot
        // deliver into the replaced adapter.
        if (null != mPresenter) {
            mPresenter.unsubscribe();
        }
        setPresenter(new CategoryDetailPresenter(
                this,
                MainInjection.provideMainRepository(),
                sortType));
        // Order matters: initRecyclerView creates mAdapter and hands the load-more setup the new
        // presenter, and init then configures both before subscribe starts loading.
        initRecyclerView();
        init(categoryId, isAppSource, isNewest);

        mBinding.swipeRefreshLayout.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh asks the presenter to reload; the reply comes through
                // onQueryResult with isLoadMore false, which stops the spinner.
                mPresenter.refresh();
            }
        });

        return mBinding.getRoot();
    }

    private void init(long categoryId, int isAppSource, boolean isNewest) {
        mAdapter.setIsAppSource(isAppSource);
        mAdapter.setCategoryId(categoryId);
        mAdapter.setNewest(isNewest);
        mPresenter.setCategoryId(categoryId);
        mPresenter.subscribe();
    }

    private void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mAdapter = new CategoryDetailAdapter();
        // mPresenter must already be set here, since it is handed to the load-more setup.
        initLoadMoreWidgets(mBinding.recyclerView, mAdapter, mPresenter, true);
    }

    @Override
    public void onQueryResult(@NonNull List<Story> storyList, boolean isLoadMore) {
        if (isLoadMore) {
            if (!storyList.isEmpty()) {
                // The range starts at the size before appending. For example, 20 rows plus 10 new
                // stories gives notifyItemRangeInserted(20, 10).
                int preSize = mAdapter.getItemCount();
                mAdapter.appendDataList(storyList);
                mBinding.recyclerView.getAdapter().notifyItemRangeInserted(preSize, storyList.size());
            }
        } else {
            // A full reload replaces the list, stops the refresh spinner and scrolls back to the
            // top.
            mAdapter.setDataList(storyList);
            mBinding.recyclerView.getAdapter().notifyDataSetChanged();
            mBinding.swipeRefreshLayout.setRefreshing(false);
            mBinding.recyclerView.scrollToPosition(0);
        }
    }

    public void setPresenter(@NonNull CategoryDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These three values are read back in onCreateView when savedInstanceState is not null.
        outState.putLong("categoryId", mPresenter.getCategoryId());
        outState.putInt("isAppSource", mAdapter.getIsAppSource());
        outState.putInt("sortType", mPresenter.getSortType());
    }
}

package com.jalsania.hushuo.main.promotion;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseLoadMoreActivity;
import com.jalsania.hushuo.data.entity.Promotion;
import com.jalsania.hushuo.databinding.ActivityPromotionListBinding;
import com.jalsania.hushuo.main.MainInjection;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * 活动列表
 */

public class PromotionListActivity extends BaseLoadMoreActivity<PromotionContract.Presenter> implements PromotionContract.View {

    private ActivityPromotionListBinding mBinding;

    private PromotionContract.Presenter mPresenter;

    private PromotionListAdapter mAdapter;
    @NonNull
    private CompositeSubscription mSubscription = new CompositeSubscription();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setPresenter must run before initRecyclerView, because initLoadMoreWidgets is handed
        // mPresenter. The first load starts only after the list and the pull-to-refresh listener
        // are in place.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_promotion_list);
        mBinding.viewStubEmpty.setEmptyNote(getString(R.string.promotion_empty));
        setToolbar(mBinding.toolbar, R.string.title_promotion);
        PromotionContract.Presenter presenter = new PromotionListPresenter(this, MainInjection.provideMainRepository());
        setPresenter(presenter);
        initRecyclerView();
        initSwipeRefreshLayout();
        mPresenter.subscribe();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mAdapter = new PromotionListAdapter();
        // The last argument is false here, while MessageFragment passes true.
        initLoadMoreWidgets(mBinding.recyclerView, mAdapter, mPresenter, false);
    }

    private void initSwipeRefreshLayout() {
        mBinding.swipeRefreshLayout.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads from the first page. The presenter calls stopRefresh once that
                // page arrives.
                mPresenter.refresh();
            }
        });
    }

    @Override
    public void loadPromotions(@NonNull List<Promotion> promotions, boolean isLoadMore) {
        // An empty load-more page changes nothing. An empty first page clears the list and shows
        // the empty view.
        if (isLoadMore) {
            if (!promotions.isEmpty()) {
                // Read the size before appending so the inserted range starts at the old end. For
                // example, 10 items plus 5 gives notifyItemRangeInserted(10, 5).
                int preSize = mAdapter.getItemCount();
                mAdapter.appendDataList(promotions);
                mBinding.recyclerView.getAdapter().notifyItemRangeInserted(preSize, promotions.size());
            }
        } else {
            if (promotions.isEmpty()) {
                mAdapter.setDataList(promotions);
                mBinding.recyclerView.getAdapter().notifyDataSetChanged();
                showEmptyView();
            } else {
                hideEmptyView();
                mAdapter.setDataList(promotions);
                mBinding.recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void stopRefresh() {
        mBinding.swipeRefreshLayout.setRefreshing(false);
    }

    public void setPresenter(@NonNull PromotionContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending request so no result reaches this view after it is destroyed.
        mPresenter.unsubscribe();
        mSubscription.clear();
    }

    private void hideEmptyView() {
        mBinding.viewStubEmpty.getRoot().setVisibility(android.view.View.GONE);
    }

    private void showEmptyView() {
        mBinding.viewStubEmpty.getRoot().setVisibility(android.view.View.VISIBLE);
    }
}

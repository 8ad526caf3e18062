/*
 * Activity base that sets up paging on a RecyclerView: the adapter is wrapped in a LoadMoreWrapper
 * that can show a footer, and a scroll listener calls the presenter's loadMore at the bottom. The
 * presenter then drives the three view callbacks to toggle loading, footer visibility and further
 * paging. initLoadMoreWidgets must run before those callbacks, which use the fields it sets.
 */
package com.jalsania.hushuo.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.jalsania.hushuo.widgets.loadmore.LoadMoreViewProviderImpl;
import com.jalsania.hushuo.widgets.loadmore.OnScrollBottomLoadMoreListener;
import com.jalsania.hushuo.widgets.recyclerView.LoadMoreWrapper;

public abstract class BaseLoadMoreActivity<T extends BaseLoadMorePresenter> extends BaseActivity implements BaseLoadMoreView<T> {

    private LoadMoreWrapper mLoadMoreWrapper;
    private OnScrollBottomLoadMoreListener mOnScrollBottomLoadMoreListener;

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        // The listener is null until initLoadMoreWidgets has run.
        mOnScrollBottomLoadMoreListener.setCanLoadMore(canLoadMore);
    }

    @Override
    public void setLoadMoreViewVisibility(boolean visible) {
        mLoadMoreWrapper.setShowLoadMoreView(visible);
    }

    @Override
    public void setShowLoadingMore(boolean isShowing) {
        mLoadMoreWrapper.setLoadingMore(isShowing);
    }

    protected final void initLoadMoreWidgets(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.Adapter adapter,
                                       @NonNull final BaseLoadMorePresenter presenter, boolean hasStateIds) {
        mLoadMoreWrapper = new LoadMoreWrapper(adapter, new LoadMoreViewProviderImpl());
        mLoadMoreWrapper.setHasStableIds(hasStateIds);
        // The wrapper takes the place of any adapter already set on the RecyclerView.
        recyclerView.setAdapter(mLoadMoreWrapper);
        // The presenter passed here is captured, so every bottom scroll calls loadMore on it.
        mOnScrollBottomLoadMoreListener = new OnScrollBottomLoadMoreListener() {
            @Override
            public void onScrollToBottom() {
                presenter.loadMore();
            }
        };
        recyclerView.addOnScrollListener(mOnScrollBottomLoadMoreListener);
    }

    protected final LoadMoreWrapper getLoadMoreWrapper() {
        return mLoadMoreWrapper;
    }

    protected final OnScrollBottomLoadMoreListener getOnScrollBottomLoadMoreListener() {
        return mOnScrollBottomLoadMoreListener;
    }
}

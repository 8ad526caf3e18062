/*
 * View contract for toggling paging, the footer and its loading state.
 */
package com.jalsania.hushuo.base;

public interface BaseLoadMoreView<T extends BaseLoadMorePresenter> extends BaseView<T> {

    void setCanLoadMore(boolean canLoadMore);

    void setLoadMoreViewVisibility(boolean visible);

    void setShowLoadingMore(boolean isShowing);
}

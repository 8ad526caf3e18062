/*
 * Presenter contract adding a request to fetch the next page.
 */
package com.jalsania.hushuo.base;

public interface BaseLoadMorePresenter extends BasePresenter {
    void loadMore();
}

/*
 * Supplies LoadMoreWrapper's footer: createView builds the view, setEmpty turns it into a
 * full-screen empty page with a string resource hint, and setLoading shows or clears the loading
 * state.
 */
package com.jalsania.hushuo.widgets.recyclerView;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 加载更多相关的View
 */

public interface LoadMoreViewProvider {
	@NonNull
	View createView(@NonNull ViewGroup parent);

	/**
	 * 展示空页面，占满屏幕
	 */
	void setEmpty(View emptyView, @StringRes int emptyHint);

	/**
	 * 正在请求数据
	 */
	void setLoading(RecyclerView.ViewHolder holder, boolean loading);
}

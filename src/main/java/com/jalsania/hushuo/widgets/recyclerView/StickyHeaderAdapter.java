/*
 * Contract for adapters with pinned headers: each position maps to a long header id, headers use
 * their own view holder type T, and isSkip flags single positions.
 */
package com.jalsania.hushuo.widgets.recyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * 相当于实现了这个接口的Adapter，都可以吸顶
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {
	long getHeaderId(int position);

	T onCreateHeaderViewHolder(ViewGroup parent);

	void onBindHeaderViewHolder(T viewHolder, int position);

	boolean isSkip(int position);
}

/*
 * Abstract scroll listener base that starts with zero scrolled distance and controls marked
 * visible.
 */
package com.jalsania.hushuo.widgets.recyclerView;

import android.support.v7.widget.RecyclerView;

public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {
	private int scrolledDistance = 0;
	private boolean controlsVisible = true;
}

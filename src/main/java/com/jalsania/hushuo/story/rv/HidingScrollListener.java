/*
 * Abstract scroll listener holding a distance counter from zero and a visibility flag, initially
 * true.
 */
package com.jalsania.hushuo.story.rv;

import android.support.v7.widget.RecyclerView;

public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {

    private int scrolledDistance = 0;
    private boolean controlsVisible = true;
}

package com.jalsania.hushuo.story.rv;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Footer view for LoadMoreWrapper. setEmpty is called when the footer is the only row, and
 * setLoading otherwise.
 */
public interface LoadMoreViewProvider {

    /**
     * create loadView
     *
     * @param parent parent view
     * @return Non Null load view
     */
    @NonNull View createView(@NonNull ViewGroup parent);

    /**
     * set to Loading status
     *
     * @param holder  holder
     * @param loading is loading
     */
    void setLoading(RecyclerView.ViewHolder holder, boolean loading);

    /**
     * set empty hint
     *
     * @param itemView view consume hint
     * @param emptyHint hint
     */
    void setEmpty(View itemView, @StringRes int emptyHint);
}

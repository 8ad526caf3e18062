/*
 * Binds a section title row for search results.
 */
package com.jalsania.hushuo.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalsania.hushuo.R;

public class SearchHeaderViewHolder extends RecyclerView.ViewHolder {

    public SearchHeaderViewHolder(View itemView) {
        super(itemView);
    }

    public void bindData(int headerType) {
        // 0 为作者标题，其他为作品标题
        int titleResId = headerType == 0 ? R.string.header_author : R.string.header_story;
        ((TextView) itemView.findViewById(R.id.textView)).setText(titleResId);
    }
}

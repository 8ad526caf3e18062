/*
 * Describes one item view type: layout id, matching test and binding.
 */
package com.jalsania.hushuo.story.rv;

public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}

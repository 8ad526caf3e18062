package com.jalsania.hushuo.widgets.recyclerView;

/**
 * Each delegate describes one view type: its matching test, its layout and its binding.
 */
public interface ItemViewDelegate<T> {
	/**
	 * itemView是否是此delegate的item， 要根据itemView来区分delegate
	 *
	 * @param item     查询itemView是否是此delegate的itemView
	 * @param position item的位置
	 */
	boolean isForViewType(T item, int position);

	/**
	 * 返回 View 布局
	 */
	int getItemViewLayoutId();

	/**
	 * 初始化View
	 */
	void convert(ViewHolder holder, T t, int position);

}

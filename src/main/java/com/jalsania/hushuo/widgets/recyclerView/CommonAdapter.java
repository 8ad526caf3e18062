/*
 * Gives subclasses a no-argument constructor that passes null for both superclass arguments.
 */
package com.jalsania.hushuo.widgets.recyclerView;

public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
	protected CommonAdapter() {
		super(null, null);
	}
}

/*
 * Adapter base that calls the MultiItemTypeAdapter constructor with both arguments null.
 */
package com.jalsania.hushuo.story.rv;

public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected CommonAdapter() {
        super(null, null);
    }
}

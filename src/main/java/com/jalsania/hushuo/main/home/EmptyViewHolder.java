/*
 * Placeholder row holder whose bind does nothing, for rows that have no data to show.
 */
package com.jalsania.hushuo.main.home;

import android.support.annotation.NonNull;
import android.view.View;

public class EmptyViewHolder extends MultiItemViewHolder<Object> {
    public EmptyViewHolder(@NonNull View itemView, @NonNull Class<Object> dataClass) {
        super(itemView, dataClass);
    }

    @Override
    void onBindData(@NonNull Object o) {

    }
}

/*
 * Base holder for the home list's mixed rows. Each subclass names the class its row data maps to,
 * and one Gson instance is shared by every holder in the package. Creator is the factory type the
 * adapter registers for each view type. The attach and detach hooks do nothing unless a subclass
 * overrides them.
 */
package com.jalsania.hushuo.main.home;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.data.entity.MultiItemWrapper;
import com.google.gson.Gson;

public abstract class AbstractMultiItemViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * Static and package-visible, so a single Gson instance is shared by all holders.
     */
    static Gson sGson = new Gson();
    @NonNull
    private Class<T> mDataClass;

    AbstractMultiItemViewHolder(@NonNull View itemView, @NonNull Class<T> dataClass) {
        super(itemView);
        this.mDataClass = dataClass;
    }

    @NonNull
    Class<T> getDataClass() {
        return mDataClass;
    }

    public abstract void bindData(@NonNull MultiItemWrapper multiItemWrapper);

    public void onDetachedFromWindow(){}

    public void onAttachedFromWindow(){}

    public void onDetachedFromRecyclerView(){}

    public interface Creator {
        @NonNull
        AbstractMultiItemViewHolder createViewHolder(ViewGroup parent);
    }
}

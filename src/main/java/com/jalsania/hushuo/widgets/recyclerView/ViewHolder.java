package com.jalsania.hushuo.widgets.recyclerView;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Generic holder for MultiItemTypeAdapter and the wrappers: looks up child views by id (cached)
 * and keeps the data binding of the item view when it has one.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews = new SparseArray<>();
    @Nullable
    private ViewDataBinding mViewDataBinding;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        mViewDataBinding = DataBindingUtil.getBinding(itemView);
    }

    /**
     * Wraps a view made elsewhere (e.g. a footer or header view).
     */
    public static ViewHolder createViewHolder(Context context, View itemView) {
        return new ViewHolder(context, itemView);
    }

    /**
     * Inflates layoutId, a data binding layout, into a new holder whose binding is kept.
     */
    public static ViewHolder createViewHolder(Context context, ViewGroup parent, @LayoutRes int layoutId) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
        return new ViewHolder(context, binding.getRoot());
    }

    /**
     * @return the binding of the item view, null when it is not a data binding layout
     */
    @Nullable
    public ViewDataBinding getViewDataBinding() {
        return mViewDataBinding;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(@IdRes int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public ViewHolder setAlpha(@IdRes int viewId, float value) {
        getView(viewId).setAlpha(value);
        return this;
    }

    /**
     * false makes the view GONE.
     */
    public ViewHolder setVisible(@IdRes int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setOnClickListener(@IdRes int viewId, @Nullable View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}

/*
 * Exposes the loading dialog's root, progress wheel and title text as fields, with no variables
 * and no bound values. Building it through inflate or bind maps three slots, clears the root's
 * layout tag and queues one pass. That pass only resets the dirty flag, so the wheel and the title
 * change only when the caller uses the fields directly.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Loading dialog: a spinning wheel and a title; the dialog fragment sets the title itself.
 */
public class DialogLoadingBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalsania.hushuo.R.id.progressWheel, 1);
        // Slots 1 and 2 match the indices read in the constructor, and slot 0 is the root.
        sViewsWithIds.put(com.jalsania.hushuo.R.id.textViewTitle, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final com.pnikosis.materialishprogress.ProgressWheel progressWheel;
    public final android.widget.TextView textViewTitle;
    // dirty flags
    private long mDirtyFlags = -1L;

    public DialogLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are three slots: root, wheel and title. The size must stay one above the highest
        // slot in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressWheel = (com.pnikosis.materialishprogress.ProgressWheel) bindings[1];
        this.textViewTitle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any earlier bits. The pass ignores the bits, so one flag marks the
                // whole binding stale.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every id returns false, so nothing set through setVariable reaches the views.
        boolean variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together under the lock keeps hasPendingBindings false after the
        // pass unless a new request arrives.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static DialogLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogLoadingBinding>inflate(inflater, com.jalsania.hushuo.R.layout.dialog_loading, root, attachToRoot, bindingComponent);
    }
    public static DialogLoadingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogLoadingBinding bind(View view, DataBindingComponent bindingComponent) {
        // A second bind on the same root fails here, because the constructor cleared that tag.
        if (!"layout/dialog_loading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogLoadingBinding(bindingComponent, view);
    }
}

/*
 * Binds a list header row: a FrameLayout root holding one AppCompatTextView exposed as the public
 * header field. With no variables, executeBindings never touches the text, so callers fill header
 * themselves. A binding comes from inflate of item_block_list_header or from bind on a root
 * carrying the matching tag. The constructor maps both views into two slots, and the dirty-flag
 * cycle only schedules and clears a rebind.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Group header row of a block list; the holder sets the header text itself.
 */
public class ItemBlockListHeaderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The header text view is located through its id and stored in slot 1.
        sViewsWithIds.put(com.jalsania.hushuo.R.id.header, 1);
    }
    // views
    public final android.support.v7.widget.AppCompatTextView header;
    private final android.widget.FrameLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemBlockListHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root, 1 the header found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Unlike the root, header is not reached by a binding tag, so its tag is left as it is.
        this.header = (android.support.v7.widget.AppCompatTextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit this layout has, replacing the initial all-ones value.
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
        boolean variableSet = false;
            // Rejects every id; the layout has no variables, and header is reached only through
            // the field.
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
        synchronized(this) {
            // Clearing the flags is all a rebind does; the header text is never written here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemBlockListHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBlockListHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemBlockListHeaderBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_block_list_header, root, attachToRoot, bindingComponent);
    }
    public static ItemBlockListHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBlockListHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails the equals check and throws RuntimeException.
        if (!"layout/item_block_list_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBlockListHeaderBinding(bindingComponent, view);
    }
}

/*
 * Binds the empty message board row, whose only view is its root layout and which has nothing to
 * set or observe. The constructor maps that single slot, clears its layout tag and queues one
 * rebind, and executeBindings only clears the dirty bit. bind() checks the view's tag before
 * building an instance, and the inflate methods go through DataBindingUtil with this row's layout.
 */
package com.jalsania.hushuo.databinding;

import android.view.View;

/**
 * Holds only the root layout of the empty message board row. There are no variables, observed
 * fields or expressions.
 */
public class ItemMsgBoardEmptyBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // A null map means no view in the row is looked up by id, which leaves only the root in
        // slot 0.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public ItemMsgBoardEmptyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A single slot, the root, found through its layout tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means a full rebind.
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
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because the row declares no variables.
        boolean variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, because nothing in the row is observed.
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is cleared under the lock, and no view is written from it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Declared after the methods, but still final and assigned once, in the constructor.
     */
    private final android.widget.LinearLayout rootLayout;

    public static ItemMsgBoardEmptyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMsgBoardEmptyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemMsgBoardEmptyBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_msg_board_empty, root, attachToRoot, bindingComponent);
    }

    /**
     * Throws unless the view carries the empty message board row tag.
     */
    public static ItemMsgBoardEmptyBinding bind(View view, android.databinding.DataBindingComponent component) {
        // check tag
        Object tag = view.getTag();
        if (!"layout/item_msg_board_empty_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        // create and bind
        return new com.jalsania.hushuo.databinding.ItemMsgBoardEmptyBinding(component, view);
    }
}

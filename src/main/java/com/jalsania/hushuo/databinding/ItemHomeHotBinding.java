/*
 * Binds a home-page section made of an included header layout and a RecyclerView. No variables of
 * its own are declared, and mDirtyFlags does not select any view update here. Rebinding,
 * invalidation and pending-binding checks are all forwarded to the header binding. The
 * RecyclerView is only exposed as a field for callers to set up.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;

public class ItemHomeHotBinding extends android.databinding.ViewDataBinding {

    /**
     * The included layouts
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (index 0) includes view_header_with_option, stored at binding index 1; the
        // RecyclerView is found by id and placed at index 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"view_header_with_option"},
            new int[] {1},
            new int[] {com.jalsania.hushuo.R.layout.view_header_with_option});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalsania.hushuo.R.id.recycler_view, 2);
    }
    // views
    public final com.jalsania.hushuo.databinding.ViewHeaderWithOptionBinding header;
    private final android.support.constraint.ConstraintLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerView;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemHomeHotBinding(DataBindingComponent bindingComponent, View root) {
        // The single observable slot holds the header binding, so header changes come back through
        // onFieldChange slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.header = (com.jalsania.hushuo.databinding.ViewHeaderWithOptionBinding) bindings[1];
        // Registers the header as a child binding so lifecycle calls and rebinds reach it.
        setContainedBinding(this.header);

        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Also invalidates the header, since this binding updates no views itself and the
                // header must redraw its own.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because executeBindings is what
        // drives the header.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Always false: this layout declares no variables, so every id is rejected.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.jalsania.hushuo.databinding.ViewHeaderWithOptionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.jalsania.hushuo.databinding.ViewHeaderWithOptionBinding header, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            // A full change in the header sets bit 0x1, which only schedules a
                            // rebind that reruns the header.
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags are cleared but not tested; every pass simply runs the header's pending
        // bindings.
        executeBindingsOn(header);
    }
    /**
     * Inflates the layout.
     * @param inflater the LayoutInflater
     * @param parent the parent ViewGroup
     * @param attachToParent if the layout will be attached to the parent
     * @return the ViewBinding for the inflated view hierarchy
     */
    public static ItemHomeHotBinding inflate(LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout.
     * @param inflater the LayoutInflater
     * @param parent the parent ViewGroup
     * @param attachToParent if the layout will be attached to the parent
     * @param bindingComponent the binding component
     * @return the ViewBinding for the inflated view hierarchy
     */
    public static ItemHomeHotBinding inflate(LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemHomeHotBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_home_hot, parent, attachToParent, bindingComponent);
    }
    public static ItemHomeHotBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag marker, or an exception reports the tag found.
        if(!"layout/item_home_hot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeHotBinding(bindingComponent, view);
    }
}

/*
 * Binds a home row that holds only an included header binding and a RecyclerView, with no data fed
 * through it. Construction maps three slots, ties the header in as a contained binding and
 * requests a full rebind. Invalidation and the pending-work check both pass through to the header.
 * Each executeBindings call clears this row's bits and runs whatever the header still has pending,
 * in that order. The RecyclerView is returned exactly as inflated; no adapter or layout manager is
 * configured here.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Home row for editor picks (a grid of three columns): the included header with its option, and a RecyclerView.
 * The layout has no variables of its own; 0x1 is the header, 0x2 the full rebind.
 */
public class ItemHomeRecommendBinding extends android.databinding.ViewDataBinding {

    /**
     * Static slot description: the root at index 0 contains the header include in slot 1, built
     * from the header layout; size 3 equals the mapBindings slot count.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"view_header_with_option"},
            new int[] {1},
            new int[] {com.jalsania.hushuo.R.layout.view_header_with_option});
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView fills slot 2 through its id, so it has no binding tag and its tag stays
        // unchanged.
        sViewsWithIds.put(com.jalsania.hushuo.R.id.recycler_view, 2);
    }
    // views
    public final com.jalsania.hushuo.databinding.ViewHeaderWithOptionBinding header;
    private final android.support.constraint.ConstraintLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerView;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemHomeRecommendBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 tells the base class there is one observed local field id, 0, which this class
        // uses for the header.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Once the root's plain tag is nulled, the static bind rejects this view, so the binding
        // must be kept rather than recreated.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.header = (com.jalsania.hushuo.databinding.ViewHeaderWithOptionBinding) bindings[1];
        // Registers the header as contained so its rebind requests go through this row and share
        // its lifecycle.
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 in favour of the full rebind; the header
                // gets invalidated alongside it.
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
        // The row counts as pending while the header has unexecuted bindings, even with its own
        // flags at zero.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            // There are no variables in this layout, so the call always reports false and stores
            // nothing.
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
    private boolean onChangeHeader(com.jalsania.hushuo.databinding.ViewHeaderWithOptionBinding Header, int fieldId) {
        // Field id 0 is the notice that every property changed; only it sets 0x1 and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing happen under one lock, so a flag set during the pass survives
            // into the next rebind.
            mDirtyFlags = 0;
        }
        // Brings the header up to date inside this pass instead of waiting for the header's own
        // scheduled frame.
        executeBindingsOn(header);
    }
    public static ItemHomeRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemHomeRecommendBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_home_recommend, root, attachToRoot, bindingComponent);
    }
    public static ItemHomeRecommendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeRecommendBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root still tagged for this layout is accepted; the constructor nulls that tag, so
        // a view binds once.
        if (!"layout/item_home_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeRecommendBinding(bindingComponent, view);
    }
}

/*
 * Binds a layout whose only mapped view is its FrameLayout root, so there are no variables and no
 * view work, only the usual dirty-flag cycle. A binding is made either by inflate, which inflates
 * fragment_ranking_new through DataBindingUtil, or by bind, which wraps an existing root after
 * checking its tag. The constructor maps the root and calls invalidateAll, which sets the one flag
 * and requests a rebind. executeBindings then only clears the flags, and after that
 * hasPendingBindings reports false.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds only the root layout of the new ranking tab. There are no variables or expressions.
 */
public class FragmentRankingNewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentRankingNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One binding slot, index 0 for the root; with sIncludes and sViewsWithIds null, nothing
        // else is looked up.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so the all-ones starting value from the field
                // is replaced by the single bit this layout uses.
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
            // Every id is rejected, since the layout declares no variables for DataBindingUtil to
            // set.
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
            // Swapping the flags to zero under the lock is the whole rebind; with no views to
            // update, clearing them is what ends the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentRankingNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRankingNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentRankingNewBinding>inflate(inflater, com.jalsania.hushuo.R.layout.fragment_ranking_new, root, attachToRoot, bindingComponent);
    }
    public static FragmentRankingNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRankingNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a null tag is rejected too; any tag other than this
        // exact string throws RuntimeException before a binding is built.
        if (!"layout/fragment_ranking_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRankingNewBinding(bindingComponent, view);
    }
}

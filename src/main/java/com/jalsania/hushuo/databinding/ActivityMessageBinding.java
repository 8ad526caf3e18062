/*
 * Gives the message center code direct references to its toolbar, tab indicator and pager, with no
 * data bound to them. inflate creates the views from the layout, and bind wraps an existing root
 * after a tag check. Either way the constructor fills the fields from mapBindings and requests one
 * pass. That pass only resets the dirty flag that hasPendingBindings reports.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Message center: toolbar, the notification/system tab indicator and the pager.
 */
public class ActivityMessageBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalsania.hushuo.R.id.toolbar, 1);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.viewTabIndicator, 2);
        // Slot numbers are toolbar 1, indicator 2 and pager 3; slot 0 is the LinearLayout root,
        // which is located by tag rather than by id.
        sViewsWithIds.put(com.jalsania.hushuo.R.id.viewPager, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.support.v4.view.ViewPager viewPager;
    public final com.jalsania.hushuo.widgets.indicator.TabViewPageIndicator viewTabIndicator;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots, indices 0 through 3, matching the highest index registered above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag the root carried; setRootTag then records this binding on the root
        // so later lookups return this object.
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[3];
        this.viewTabIndicator = (com.jalsania.hushuo.widgets.indicator.TabViewPageIndicator) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because 0x1 is the only bit this binding
                // uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still queued; the initial -1 also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            // Every id is refused because the layout declares no variables.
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
            // Clearing under the lock pairs with the locked write in invalidateAll, so a
            // concurrent invalidate is either seen here or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMessageBinding>inflate(inflater, com.jalsania.hushuo.R.layout.activity_message, root, attachToRoot, bindingComponent);
    }
    public static ActivityMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag is the one placed on this layout's root; any other view, or one with no
        // tag, throws RuntimeException.
        if (!"layout/activity_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageBinding(bindingComponent, view);
    }
}

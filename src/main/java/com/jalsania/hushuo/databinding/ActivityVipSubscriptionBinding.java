/*
 * Binds the VIP subscription layout's root, toolbar, pull-to-refresh container and recycler view
 * to public fields that callers fill and drive themselves. A binding comes from inflate, which
 * inflates the layout through DataBindingUtil, or from bind on a root that already carries this
 * layout's tag. Either way the constructor maps the four views into slots and queues one pass. No
 * variables exist, so each pass only clears the dirty flag.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * VIP subscription screen: toolbar and a pull-to-refresh list of the products under a header.
 */
public class ActivityVipSubscriptionBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalsania.hushuo.R.id.toolbar, 1);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.swipeRefreshLayout, 2);
        // Each number is an index into the array that mapBindings returns. Slot 0 is the root, so
        // 1 to 3 are the only slots looked up by id.
        sViewsWithIds.put(com.jalsania.hushuo.R.id.recyclerView, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.jalsania.hushuo.widgets.pullToRefresh.AppPullToRefreshView swipeRefreshLayout;
    public final android.support.v7.widget.Toolbar toolbar;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityVipSubscriptionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 4 is one more than the highest slot in the table, 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag means a later bind on this same root sees a null tag and
        // throws.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.swipeRefreshLayout = (com.jalsania.hushuo.widgets.pullToRefresh.AppPullToRefreshView) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the initial -1 with the single full-rebind bit, so
                // hasPendingBindings stays true until the first pass runs.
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
        // Any variable id, known or not, is rejected by returning false, and nothing is stored.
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
        // The flags are read and zeroed under the lock, so a request made during this pass sets
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityVipSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVipSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityVipSubscriptionBinding>inflate(inflater, com.jalsania.hushuo.R.layout.activity_vip_subscription, root, attachToRoot, bindingComponent);
    }
    public static ActivityVipSubscriptionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVipSubscriptionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout throws here, including one already bound, whose tag
        // was cleared.
        if (!"layout/activity_vip_subscription_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVipSubscriptionBinding(bindingComponent, view);
    }
}

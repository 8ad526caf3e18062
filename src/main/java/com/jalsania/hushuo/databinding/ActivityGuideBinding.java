/*
 * Wraps the guide layout and hands its pager and page indicator to callers. The constructor takes
 * the root and the two views from mapBindings, then invalidateAll sets the single dirty bit and
 * schedules executeBindings, which only takes and clears it because nothing here is bound from
 * data. Callers get an instance from inflate or bind; the overloads without a component use the
 * default one from DataBindingUtil.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Guide screen: the picture pager and its page indicator.
 */
public class ActivityGuideBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * viewPager fills slot 1 and pageIndicator slot 2; the root fills slot 0 by its layout tag,
     * which is why mapBindings is asked for 3 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalsania.hushuo.R.id.viewPager, 1);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.pageIndicator, 2);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    public final com.jalsania.hushuo.widgets.indicator.TabViewPageIndicator pageIndicator;
    public final android.support.v4.view.ViewPager viewPager;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityGuideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root's layout tag is cleared; the two paged views are found by id and keep any
        // tag they carry.
        this.mboundView0.setTag(null);
        this.pageIndicator = (com.jalsania.hushuo.widgets.indicator.TabViewPageIndicator) bindings[2];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit; setting it makes hasPendingBindings true until
                // executeBindings clears it.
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
            // Always false: the layout declares no variables, so no id is accepted.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityGuideBinding>inflate(inflater, com.jalsania.hushuo.R.layout.activity_guide, root, attachToRoot, bindingComponent);
    }
    public static ActivityGuideBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGuideBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not tagged for this layout, including one with no tag at all, throws with the
        // tag it found.
        if (!"layout/activity_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGuideBinding(bindingComponent, view);
    }
}

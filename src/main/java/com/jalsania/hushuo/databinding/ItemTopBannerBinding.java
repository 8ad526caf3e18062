/*
 * Wraps an inflated home-top row and sizes its banner from the screen width during binding passes.
 * The constructor maps the root and the banner, clears their tags and sets the dirty bit, which
 * invalidateAll also sets. executeBindings takes the bit under the object's lock and, when bit 0x1
 * is present, hands the banner and the computed height to setHeight.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Home top row: the banner carousel, as high as the screen width / 1.469. There are no
 * variables; the holder feeds the banner.
 */
public class ItemTopBannerBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id is mapped, yet two slots are filled: the root and the banner, and both have their
        // tags cleared once mapping is done.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    public final com.jalsania.hushuo.widgets.banner.TopBanner topBanner;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemTopBannerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topBanner = (com.jalsania.hushuo.widgets.banner.TopBanner) bindings[1];
        this.topBanner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variable is declared, so every id yields false and nothing is stored.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The bit is set only by the constructor and invalidateAll, so the height is recomputed
        // only after those calls; a changed screen width waits for the next invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            // The width is divided by a float constant, so a width of 1080 gives about 735.2.
            com.jalsania.hushuo.databinding.ViewDataBinding.setHeight(this.topBanner, (com.jalsania.hushuo.util.ScreenUtil.getScreenWidth()) / (1.469f));
        }
    }
    public static ItemTopBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTopBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemTopBannerBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_top_banner, root, attachToRoot, bindingComponent);
    }
    public static ItemTopBannerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only a root whose tag still names this layout is accepted; the constructor clears that tag,
     * so binding the same view twice throws.
     */
    public static ItemTopBannerBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_top_banner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTopBannerBinding(bindingComponent, view);
    }
}

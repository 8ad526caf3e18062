/*
 * Binds a home ad row whose single SimpleDraweeView shows a Banner's cover and forwards taps to a
 * single-argument handler. setBanner and setClickHandler store their value, mark a dirty bit,
 * notify the change and request a rebind. executeBindings reloads the picture when the banner or a
 * full rebind is dirty, and attaches one click relay only on a full rebind. The relay calls back
 * into _internalCallbackOnClick, which reads the banner and handler fields at tap time.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Home ad row: one banner picture. Dirty bits: 0x1 banner, 0x2 clickHandler, 0x4 full rebind.
 * A tap passes the bound banner to the click handler.
 */
public class ItemHomeAdsBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final com.facebook.drawee.view.SimpleDraweeView draweeView;
    private final android.widget.FrameLayout mboundView0;
    // variables
    private com.jalsania.hushuo.data.entity.Banner mBanner;
    /**
     * Handler typed to receive a Banner; it is read only when the view is tapped.
     */
    private com.jalsania.hushuo.base.handler.SingleClickHandler1<com.jalsania.hushuo.data.entity.Banner> mClickHandler;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemHomeAdsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 the root FrameLayout, 1 the drawee view, both with tags cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.draweeView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.draweeView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The relay exists before the first rebind is requested, so the full-rebind branch can
        // attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 wipes the other bits; 0x4 alone still triggers both the image load
                // and the listener.
                mDirtyFlags = 0x4L;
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
        // Returns true for the banner and handler ids and false for any other, leaving the binding
        // unchanged.
        boolean variableSet = true;
        if (17 == variableId) {
            setBanner((com.jalsania.hushuo.data.entity.Banner) variable);
        }
        else if (32 == variableId) {
            setClickHandler((com.jalsania.hushuo.base.handler.SingleClickHandler1<com.jalsania.hushuo.data.entity.Banner>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBanner(com.jalsania.hushuo.data.entity.Banner Banner) {
        this.mBanner = Banner;
        synchronized(this) {
            // Example: flags 0x1 give 0x1 & 0x5 = 1, so the picture is reloaded on the next
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public com.jalsania.hushuo.data.entity.Banner getBanner() {
        return mBanner;
    }
    public void setClickHandler(com.jalsania.hushuo.base.handler.SingleClickHandler1<com.jalsania.hushuo.data.entity.Banner> ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // 0x2 is in neither mask used by executeBindings, so a new handler triggers a rebind
            // that updates no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public com.jalsania.hushuo.base.handler.SingleClickHandler1<com.jalsania.hushuo.data.entity.Banner> getClickHandler() {
        return mClickHandler;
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
        com.jalsania.hushuo.data.entity.Banner banner = mBanner;
        com.jalsania.hushuo.base.handler.SingleClickHandler1<com.jalsania.hushuo.data.entity.Banner> clickHandler = mClickHandler;

        // 0x5 is 0x1 (banner) or 0x4 (full rebind).
        if ((dirtyFlags & 0x5L) != 0) {
            java.lang.String bannerCover = null;
            // With no banner the cover stays null, and loadImage is still called with it.
            if (banner != null) {
                // read banner.cover
                bannerCover = banner.cover;
            }
            // The requested size is the full screen width from ScreenUtil.
            com.jalsania.hushuo.databinding.DraweeViewDataBinding.loadImage(this.draweeView, bannerCover, com.jalsania.hushuo.util.ScreenUtil.getScreenWidth());
        }
        // listeners are set on a full rebind; they read the handler when the click happens
        if ((dirtyFlags & 0x4L) != 0) {
            this.draweeView.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.jalsania.hushuo.data.entity.Banner banner = mBanner;
                com.jalsania.hushuo.base.handler.SingleClickHandler1<com.jalsania.hushuo.data.entity.Banner> clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(banner);
                }
                break;
            }
        }
    }
    public static ItemHomeAdsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeAdsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemHomeAdsBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_home_ads, root, attachToRoot, bindingComponent);
    }
    public static ItemHomeAdsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeAdsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws RuntimeException.
        if (!"layout/item_home_ads_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeAdsBinding(bindingComponent, view);
    }
}

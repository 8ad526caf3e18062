/*
 * Binds the web screen layout and sends taps on the share button to a handler the caller supplies.
 * The handler enters through setShareClickHandler or setVariable, which store it, mark bit 0x1 and
 * schedule a pass. The pass attaches one click listener, and only on a full rebind. On a tap that
 * listener calls _internalCallbackOnClick with source 1, which reads the handler stored at that
 * moment and calls it only if it is non-null. The toolbar, progress view and web view are exposed
 * as fields for the caller to drive directly.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Web screen: toolbar with a share button, the loading progress bar and the protocol web view.
 * Dirty bits: 0x1 shareClickHandler, 0x2 full rebind.
 */
public class ActivityWebBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalsania.hushuo.R.id.toolbar, 1);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.progressView, 3);
        // buttonShare takes slot 2 but is not listed here, so mapBindings finds it by its tag
        // rather than by its id.
        sViewsWithIds.put(com.jalsania.hushuo.R.id.webView, 4);
    }
    // views
    public final android.support.v7.widget.AppCompatImageView buttonShare;
    private final android.widget.LinearLayout mboundView0;
    public final com.jalsania.hushuo.web.view.BTWebProgressView progressView;
    public final android.support.v7.widget.Toolbar toolbar;
    public final com.jalsania.hushuo.web.protocol.BTProtocolWebView webView;
    // variables
    private com.jalsania.hushuo.base.handler.SingleClickHandler0 mShareClickHandler;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityWebBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.buttonShare = (android.support.v7.widget.AppCompatImageView) bindings[2];
        // The tag used to find buttonShare is cleared once the view is held in a field.
        this.buttonShare.setTag(null);
        this.progressView = (com.jalsania.hushuo.web.view.BTWebProgressView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.webView = (com.jalsania.hushuo.web.protocol.BTProtocolWebView) bindings[4];
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 drops any pending 0x1, because the full pass
                // already covers the handler bit.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 184 is accepted, the same id the setter passes to notifyPropertyChanged. Any
        // other id returns false and stores nothing, and a value of the wrong type throws
        // ClassCastException in the cast below.
        if (184 == variableId) {
            setShareClickHandler((com.jalsania.hushuo.base.handler.SingleClickHandler0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShareClickHandler(com.jalsania.hushuo.base.handler.SingleClickHandler0 ShareClickHandler) {
        // The field is written before the flag, so a tap after this line already reaches the new
        // handler, even before the pass runs.
        this.mShareClickHandler = ShareClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 184 on this binding are told that the handler changed.
        notifyPropertyChanged(184);
        super.requestRebind();
    }
    public com.jalsania.hushuo.base.handler.SingleClickHandler0 getShareClickHandler() {
        return mShareClickHandler;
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
        com.jalsania.hushuo.base.handler.SingleClickHandler0 shareClickHandler = mShareClickHandler;
        // listeners are set on a full rebind; they read the handler when the click happens
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: the constructor leaves the flags at 0x2, so the first pass attaches the
            // listener. A later setShareClickHandler leaves 0x1, 0x1 & 0x2 is 0, and nothing is
            // reattached.
            this.buttonShare.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.jalsania.hushuo.base.handler.SingleClickHandler0 shareClickHandler = mShareClickHandler;
                // A null handler, whether set to null or never set, makes the tap do nothing
                // instead of throwing.
                boolean shareClickHandlerJavaLangObjectNull = (shareClickHandler) != (null);
                if (shareClickHandlerJavaLangObjectNull) {
                    shareClickHandler.onClick();
                }
                break;
            }
        }
    }
    public static ActivityWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityWebBinding>inflate(inflater, com.jalsania.hushuo.R.layout.activity_web, root, attachToRoot, bindingComponent);
    }
    public static ActivityWebBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout and not yet bound passes. Otherwise the exception
        // message carries the tag that was found.
        if (!"layout/activity_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebBinding(bindingComponent, view);
    }
}

/*
 * Binds a one-variable item: a FrameLayout root holding a RelativeLayout that serves as the click
 * target. setHandler stores the handler, sets dirty bit 0x1 and requests a rebind. executeBindings
 * only attaches the click listener, and only when the full-refresh bit 0x2 is pending, so a
 * handler change alters no view. A click reads the handler at that moment and calls it with no
 * arguments, or does nothing when it is null.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ItemBackgroundSelectorDeviceBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView1;
    // variables
    @Nullable
    private com.jalsania.hushuo.base.handler.SingleClickHandler0 mHandler;
    /**
     * Bits: 0x1 means the handler changed and 0x2 means everything. The starting -1 is replaced by
     * 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.databinding.generated.callback.OnClickListener mCallback97;

    /**
     * Maps two views, 0 the root frame and 1 the inner layout, and clears their tags. Callback 1
     * is created before the first pass is scheduled, because that pass attaches it.
     */
    public ItemBackgroundSelectorDeviceBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback97 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 73 is recognised, and it goes to setHandler; any other id returns false. A value
     * that is not a SingleClickHandler0 throws at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        switch (variableId) {
            case 73 :
                setHandler((com.jalsania.hushuo.base.handler.SingleClickHandler0) variable);
                return true;
        }
        return false;
    }

    /**
     * Requests a rebind, but executeBindings never tests bit 0x1, so the pass changes nothing
     * visible. The new handler is picked up by the next click.
     */
    public void setHandler(@Nullable com.jalsania.hushuo.base.handler.SingleClickHandler0 Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    /**
     * Always false, because no observable fields are registered with the base class.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * For example, the first pass sees 0x2 and sets the listener. A later pass after setHandler
     * sees only 0x1; since 0x1 & 0x2 = 0, it ends without touching a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags inside one lock keeps a bit set by a concurrent setHandler
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsania.hushuo.base.handler.SingleClickHandler0 handler = mHandler;

        // The listener object never changes, so it is attached once per full refresh and left in
        // place otherwise.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback97);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.jalsania.hushuo.base.handler.SingleClickHandler0 handler = mHandler;


        // A null handler turns the click into a no-op. sourceId goes unchecked because the only
        // callback here has id 1.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onClick();
        }
    }

    @android.support.annotation.NonNull
    public static ItemBackgroundSelectorDeviceBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemBackgroundSelectorDeviceBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the item_background_selector_device layout and returns its binding.
        return (ItemBackgroundSelectorDeviceBinding)DataBindingUtil.<ItemBackgroundSelectorDeviceBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_background_selector_device, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemBackgroundSelectorDeviceBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this layout's tag string, a null tag included, makes bind throw a
        // RuntimeException that names the tag found.
        if (!"layout/item_background_selector_device_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBackgroundSelectorDeviceBinding(bindingComponent, view);
    }
}

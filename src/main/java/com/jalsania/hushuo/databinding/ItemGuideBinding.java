/*
 * Binds a guide page made of an image, a pass text view and a go text view, driven by an image
 * resource id and two no-argument click handlers. Setters store a value, OR in its dirty bit,
 * notify the change and request a rebind. executeBindings later takes the bits, loads the image
 * when needed and, on a full rebind, attaches two click relays. A tap reaches
 * _internalCallbackOnClick with the relay's id, which reads the current handler field and calls it
 * if it is not null.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One guide page: the picture, the skip button and the enter button.
 * Dirty bits: 0x1 enterHandler, 0x2 imageRes, 0x4 passHandler, 0x8 full rebind.
 */
public class ItemGuideBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final android.support.v7.widget.AppCompatTextView go;
    public final android.support.v7.widget.AppCompatImageView image;
    private final android.widget.RelativeLayout mboundView0;
    public final android.support.v7.widget.AppCompatTextView pass;
    // variables
    private com.jalsania.hushuo.base.handler.ClickHandler0 mEnterHandler;
    /**
     * Android resource id of the picture; 0 is skipped in executeBindings.
     */
    private int mImageRes;
    private com.jalsania.hushuo.base.handler.ClickHandler0 mPassHandler;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Both relays are final and built in the constructor; executeBindings only attaches them to
     * the views.
     */
    private final android.view.View.OnClickListener mCallback2;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemGuideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 root, 1 image, 2 pass, 3 go; each has its tag cleared after mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.go = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.go.setTag(null);
        this.image = (android.support.v7.widget.AppCompatImageView) bindings[1];
        this.image.setTag(null);
        this.pass = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.pass.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Relay id 1 goes on pass and calls passHandler, relay id 2 goes on go and calls
        // enterHandler; the swap in names against the field order is easy to miss.
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // The relays are assigned before the rebind that attaches them is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 alone drops earlier bits; 0x8 makes executeBindings set both the
                // image and the listeners.
                mDirtyFlags = 0x8L;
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
        // Starts true and drops to false only for an id not listed; each listed id is the one its
        // setter passes to notifyPropertyChanged.
        boolean variableSet = true;
        if (54 == variableId) {
            setEnterHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
        }
        else if (94 == variableId) {
            // safeUnbox turns a null Integer into 0, which executeBindings then skips, so the
            // image keeps whatever it showed before.
            setImageRes(android.databinding.DynamicUtil.safeUnbox((java.lang.Integer) variable));
        }
        else if (146 == variableId) {
            setPassHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEnterHandler(com.jalsania.hushuo.base.handler.ClickHandler0 EnterHandler) {
        this.mEnterHandler = EnterHandler;
        synchronized(this) {
            // No branch of executeBindings tests 0x1, so a new enter handler changes no view; the
            // relay picks it up at the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public com.jalsania.hushuo.base.handler.ClickHandler0 getEnterHandler() {
        return mEnterHandler;
    }
    public void setImageRes(int ImageRes) {
        this.mImageRes = ImageRes;
        synchronized(this) {
            // Example: flags 0x2 give 0x2 & 0xa = 0x2, so the next rebind sets the picture, while
            // 0x2 & 0x8 = 0 leaves the listeners alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    public int getImageRes() {
        return mImageRes;
    }
    public void setPassHandler(com.jalsania.hushuo.base.handler.ClickHandler0 PassHandler) {
        this.mPassHandler = PassHandler;
        synchronized(this) {
            // Like 0x1, bit 0x4 is not tested in executeBindings; only the relay reads the new
            // handler.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    public com.jalsania.hushuo.base.handler.ClickHandler0 getPassHandler() {
        return mPassHandler;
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
            // A snapshot under the lock; setters running after this add bits for the following
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsania.hushuo.base.handler.ClickHandler0 enterHandler = mEnterHandler;
        int imageRes = mImageRes;
        com.jalsania.hushuo.base.handler.ClickHandler0 passHandler = mPassHandler;

        // 0xa is 0x2 (image resource) or 0x8 (full rebind).
        if ((dirtyFlags & 0xaL) != 0) {
            // 0 means no picture yet
            if (imageRes != 0) {
                this.image.setImageResource(imageRes);
            }
        }
        // listeners are set on a full rebind; they read the handler when the click happens
        if ((dirtyFlags & 0x8L) != 0) {
            this.pass.setOnClickListener(mCallback1);
            this.go.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.jalsania.hushuo.base.handler.ClickHandler0 passHandler = mPassHandler;
                // Copying the field first means the null check and the call use the same handler;
                // a null handler makes the tap do nothing.
                boolean passHandlerJavaLangObjectNull = (passHandler) != (null);
                if (passHandlerJavaLangObjectNull) {
                    passHandler.onClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.jalsania.hushuo.base.handler.ClickHandler0 enterHandler = mEnterHandler;
                // Same pattern for the go view's relay.
                boolean enterHandlerJavaLangObjectNull = (enterHandler) != (null);
                if (enterHandlerJavaLangObjectNull) {
                    enterHandler.onClick();
                }
                break;
            }
        }
    }
    public static ItemGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemGuideBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_guide, root, attachToRoot, bindingComponent);
    }
    public static ItemGuideBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGuideBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails the check and throws RuntimeException.
        if (!"layout/item_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGuideBinding(bindingComponent, view);
    }
}

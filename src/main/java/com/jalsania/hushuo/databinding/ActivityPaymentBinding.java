/*
 * Connects the payment sheet's views to three inputs: two click handlers and a fee. Each setter
 * stores its value, sets its dirty bit and requests a pass. executeBindings then formats the fee
 * into the text view when the fee bit or the full-rebind bit is set, and it attaches the two click
 * listeners only on a full rebind. The listeners are fixed objects that route through
 * _internalCallbackOnClick by source id, so changing a handler needs no view update. Construction
 * queues a full rebind, so the fee text and the listeners are set on the first pass.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Payment sheet: a dimmed background, and a sheet with the close button, the fee, the list of
 * payment methods, a loading wheel and the confirm button.
 * Dirty bits: 0x1 closeClickHandler, 0x2 confirmClickHandler, 0x4 fee, 0x8 full rebind.
 */
public class ActivityPaymentBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalsania.hushuo.R.id.viewBackground, 1);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.sheetFrame, 2);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.recyclerView, 5);
        // Slots 1, 2, 5 and 6 are found by id; slots 0, 3, 4 and 7 hold the root, close button,
        // fee text and confirm button, which are matched by tag.
        sViewsWithIds.put(com.jalsania.hushuo.R.id.progressWheel, 6);
    }
    // views
    public final android.support.v7.widget.AppCompatImageView buttonClose;
    public final android.support.v7.widget.AppCompatTextView buttonConfirm;
    private final android.widget.FrameLayout mboundView0;
    public final com.pnikosis.materialishprogress.ProgressWheel progressWheel;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.LinearLayout sheetFrame;
    public final android.support.v7.widget.AppCompatTextView textViewFee;
    public final android.view.View viewBackground;
    // variables
    private com.jalsania.hushuo.base.handler.ClickHandler0 mCloseClickHandler;
    private com.jalsania.hushuo.base.handler.ClickHandler0 mConfirmClickHandler;
    /**
     * Defaults to 0.0, so a pass that runs before setFee formats a zero fee.
     */
    private double mFee;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityPaymentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots, 0 through 7, covering the four id-mapped views and the four tagged ones.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.buttonClose = (android.support.v7.widget.AppCompatImageView) bindings[3];
        // Views matched by their binding tag have that tag cleared here, while the id-mapped views
        // keep theirs.
        this.buttonClose.setTag(null);
        this.buttonConfirm = (android.support.v7.widget.AppCompatTextView) bindings[7];
        this.buttonConfirm.setTag(null);
        this.progressWheel = (com.pnikosis.materialishprogress.ProgressWheel) bindings[6];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.sheetFrame = (android.widget.LinearLayout) bindings[2];
        this.textViewFee = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.textViewFee.setTag(null);
        this.viewBackground = (android.view.View) bindings[1];
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Called after both callbacks exist, so the first pass attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests 0x8 on its own for the listeners and within the 0xc mask
                // for the fee, so this one bit refreshes both.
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
        boolean variableSet = true;
        // Each id here is the same number its setter passes to notifyPropertyChanged: 33 for the
        // close handler, 37 for the confirm handler and 59 for the fee. A value of the wrong type
        // throws ClassCastException at the cast.
        if (33 == variableId) {
            setCloseClickHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
        }
        else if (37 == variableId) {
            setConfirmClickHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
        }
        else if (59 == variableId) {
            // safeUnbox turns a null Double into 0.0 instead of throwing.
            setFee(android.databinding.DynamicUtil.safeUnbox((java.lang.Double) variable));
        }
        else {
            // Unknown ids leave all state untouched and return false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setCloseClickHandler(com.jalsania.hushuo.base.handler.ClickHandler0 CloseClickHandler) {
        // The field is written before the dirty bit and the rebind request, so the next pass reads
        // the new handler.
        this.mCloseClickHandler = CloseClickHandler;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings; a new handler takes effect through the
            // click callback, not through a view update.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers registered on this binding that property 33 changed.
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public com.jalsania.hushuo.base.handler.ClickHandler0 getCloseClickHandler() {
        return mCloseClickHandler;
    }
    public void setConfirmClickHandler(com.jalsania.hushuo.base.handler.ClickHandler0 ConfirmClickHandler) {
        this.mConfirmClickHandler = ConfirmClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public com.jalsania.hushuo.base.handler.ClickHandler0 getConfirmClickHandler() {
        return mConfirmClickHandler;
    }
    public void setFee(double Fee) {
        this.mFee = Fee;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xc mask, so the fee text is rewritten on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public double getFee() {
        return mFee;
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
            // Snapshot and clear happen under the lock; a setter called after this sets a fresh
            // bit and queues another pass.
            mDirtyFlags = 0;
        }
        com.jalsania.hushuo.base.handler.ClickHandler0 closeClickHandler = mCloseClickHandler;
        com.jalsania.hushuo.base.handler.ClickHandler0 confirmClickHandler = mConfirmClickHandler;
        double fee = mFee;

        // For example, setFee alone leaves 0x4, and 0x4 & 0xc is 0x4, which is nonzero, so the
        // text updates. A later setCloseClickHandler leaves 0x1, and 0x1 & 0xc is 0, so the text
        // is left alone.
        if ((dirtyFlags & 0xcL) != 0) {
            // 19.9 shows as "¥19.90"
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFee, textViewFee.getResources().getString(com.jalsania.hushuo.R.string.vip_product_fee, fee));
        }
        // listeners are set on a full rebind; they read the handler when the click happens
        if ((dirtyFlags & 0x8L) != 0) {
            // Both listeners are set together: mCallback1 feeds source id 1 and mCallback2 feeds
            // source id 2 into _internalCallbackOnClick.
            this.buttonClose.setOnClickListener(mCallback1);
            this.buttonConfirm.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Reached from the close button via mCallback1; a null handler makes the tap do
            // nothing.
            case 1: {
                // localize variables for thread safety
                com.jalsania.hushuo.base.handler.ClickHandler0 closeClickHandler = mCloseClickHandler;
                boolean closeClickHandlerJavaLangObjectNull = (closeClickHandler) != (null);
                if (closeClickHandlerJavaLangObjectNull) {
                    closeClickHandler.onClick();
                }
                break;
            }
            // Reached from the confirm button via mCallback2, with the same null skip as case 1.
            case 2: {
                // localize variables for thread safety
                com.jalsania.hushuo.base.handler.ClickHandler0 confirmClickHandler = mConfirmClickHandler;
                boolean confirmClickHandlerJavaLangObjectNull = (confirmClickHandler) != (null);
                if (confirmClickHandlerJavaLangObjectNull) {
                    confirmClickHandler.onClick();
                }
                break;
            }
        }
    }
    public static ActivityPaymentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPaymentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPaymentBinding>inflate(inflater, com.jalsania.hushuo.R.layout.activity_payment, root, attachToRoot, bindingComponent);
    }
    public static ActivityPaymentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPaymentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not exactly this layout's tag, including a null tag, with
        // a RuntimeException.
        if (!"layout/activity_payment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPaymentBinding(bindingComponent, view);
    }
}

/*
 * Binds one VIP subscription product row: a clickable root frame and two text views that show the
 * product's name and fee. Setters store the product or the click handler, set a dirty bit and
 * request a rebind. executeBindings later takes and clears those bits under the lock and writes
 * only the views they affect. Bit 0x1 marks the product, 0x2 the click handler, and 0x4 the first
 * full bind, which attaches the root's click listener. A click on the root goes through a shared
 * callback that reads the current handler only when the click happens.
 */
package com.jalsania.hushuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;

public class ItemVipSubscriptionProductBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView textViewFee;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView textViewName;
    // variables
    private com.jalsania.hushuo.data.entity.VipSubscriptionProduct mProduct;
    private com.jalsania.hushuo.base.handler.SingleClickHandler0 mClickHandler;
    // listeners
    private final android.view.View.OnClickListener mCallback73;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4 before
     * any bind runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemVipSubscriptionProductBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the three views of the layout; indexes 0 to 2 are the root frame, the fee text
        // and the name text, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewFee = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.textViewFee.setTag(null);
        this.textViewName = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.textViewName.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback73 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending product or handler bits are dropped;
                // this loses nothing, because 0x4 alone makes executeBindings refresh both texts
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell that the variable does not belong to
        // this layout.
        switch (variableId) {
            case 160 :
                setProduct((com.jalsania.hushuo.data.entity.VipSubscriptionProduct) variable);
                break;
            case 32 :
                setClickHandler((com.jalsania.hushuo.base.handler.SingleClickHandler0) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setProduct(@Nullable com.jalsania.hushuo.data.entity.VipSubscriptionProduct Product) {
        this.mProduct = Product;
        synchronized(this) {
            // ORed in under the lock, so a concurrent executeBindings either sees this bit or runs
            // again after it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable com.jalsania.hushuo.base.handler.SingleClickHandler0 ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Only marks the handler dirty; executeBindings has no view work for 0x2 alone,
            // because the click callback reads mClickHandler when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter called during the rest
            // of this method schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsania.hushuo.data.entity.VipSubscriptionProduct product = mProduct;
        long productFee = 0;
        double productFeeDouble = 0;
        com.jalsania.hushuo.base.handler.SingleClickHandler0 clickHandler = mClickHandler;
        java.lang.String textViewFeeJavaLangObjectProductFeeDouble = null;
        java.lang.String productName = null;
        android.content.res.Resources textViewFeeResources = null;

        // The 0x5 mask runs this block on a product change or on the first bind; a change to only
        // the handler (0x2) skips it.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null product the name stays null and the fee stays 0, so the fee text
                // shows 0.0 formatted by the string resource.
                if (product != null) {
                    // read product.name
                    productName = product.name;
                    // read product.fee
                    productFee = product.fee;
                }

                // fee is stored in cents
                productFeeDouble = productFee / 100.0;

                // read textViewFee.getResources()
                textViewFeeResources = textViewFee.getResources();

            // Example: a fee of 1999 becomes 19.99, which is passed as the format argument of
            // vip_product_fee.
            textViewFeeJavaLangObjectProductFeeDouble = textViewFeeResources.getString(R.string.vip_product_fee, productFeeDouble);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on the first bind; later product updates leave the listener in place.
            this.mboundView0.setOnClickListener(mCallback73);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFee, textViewFeeJavaLangObjectProductFeeDouble);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewName, productName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.jalsania.hushuo.base.handler.SingleClickHandler0 clickHandler = mClickHandler;


        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // A click with no handler set does nothing.
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.onClick();
        }
    }
    @NonNull
    public static ItemVipSubscriptionProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVipSubscriptionProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemVipSubscriptionProductBinding)android.databinding.DataBindingUtil.<ItemVipSubscriptionProductBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_vip_subscription_product, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemVipSubscriptionProductBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only the root view inflated from this layout; a view with any other tag throws
        // before a binding is built.
        if (!"layout/item_vip_subscription_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVipSubscriptionProductBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Shows one payment option from an observable model: an image from a cover address, a name, and a
 * check mark that is visible only while the model reports selected. Setting the model, through
 * setPaymentTypeModel or id 150 in setVariable, moves the change listener onto it, marks bit 0x1
 * and schedules a rebind. Any later property change on the model also marks 0x1 through
 * onFieldChange. executeBindings reads the model once. When 0x1 or the full-rebind bit 0x2 is set,
 * it writes all four view properties together, falling back to null and false for missing parts.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One payment method row: icon, name and the selected mark. The model is observed, so
 * notifyPropertyChanged(selected) on it moves the mark. Dirty bits: 0x1 paymentTypeModel, 0x2 full rebind.
 */
public class ItemPaymentTypeBinding extends android.databinding.ViewDataBinding {

    /**
     * No includes or id-only views; all three children carry binding tags.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final com.facebook.drawee.view.SimpleDraweeView draweeViewCover;
    /**
     * Slot 3; both its selected state and its visibility follow the model's selected flag.
     */
    public final android.support.v7.widget.AppCompatImageView imageViewSelected;
    private final android.support.constraint.ConstraintLayout mboundView0;
    public final android.support.v7.widget.AppCompatTextView textViewName;
    // variables
    private com.jalsania.hushuo.payment.PaymentTypeViewModel mPaymentTypeModel;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemPaymentTypeBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observed local field id, 0, for the payment model.
        super(bindingComponent, root, 1);
        // Four slots: root 0, cover 1, name 2, selected mark 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.draweeViewCover = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.draweeViewCover.setTag(null);
        this.imageViewSelected = (android.support.v7.widget.AppCompatImageView) bindings[3];
        this.imageViewSelected.setTag(null);
        this.textViewName = (android.support.v7.widget.AppCompatTextView) bindings[2];
        // Every child tag is cleared once mapped, since each child is written by executeBindings.
        this.textViewName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 150 is this binding's id for paymentTypeModel, and other ids return false; a value of
        // another type fails the cast.
        if (150 == variableId) {
            setPaymentTypeModel((com.jalsania.hushuo.payment.PaymentTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPaymentTypeModel(com.jalsania.hushuo.payment.PaymentTypeViewModel PaymentTypeModel) {
        // Registration comes first: it drops the listener from the previous model and attaches one
        // to the new model, or just unregisters when null is passed.
        updateRegistration(0, PaymentTypeModel);
        this.mPaymentTypeModel = PaymentTypeModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's listeners that the model property changed; the views wait for the
        // scheduled rebind.
        notifyPropertyChanged(150);
        super.requestRebind();
    }
    public com.jalsania.hushuo.payment.PaymentTypeViewModel getPaymentTypeModel() {
        return mPaymentTypeModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePaymentTypeModel((com.jalsania.hushuo.payment.PaymentTypeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Every field id marks 0x1, so a change to any model property rebinds all four view values.
     */
    private boolean onChangePaymentTypeModel(com.jalsania.hushuo.payment.PaymentTypeViewModel PaymentTypeModel, int fieldId) {
        // any property change of the bound object refreshes the views that read it
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one model, even if the setter runs
        // meanwhile.
        com.jalsania.hushuo.payment.PaymentTypeViewModel paymentTypeModel = mPaymentTypeModel;

        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String cover = null;
            java.lang.String name = null;
            boolean selected = false;
            // Example: a null model gives null cover, null name and selected false. A model whose
            // paymentType is null still yields its selected state, while cover and name stay null.
            if (paymentTypeModel != null) {
                // read paymentTypeModel.selected
                selected = paymentTypeModel.isSelected();
                if (paymentTypeModel.paymentType != null) {
                    cover = paymentTypeModel.paymentType.cover;
                    name = paymentTypeModel.paymentType.name;
                }
            }
            // Called on every dirty pass, null included; what a null cover shows is left to
            // loadImage.
            com.jalsania.hushuo.databinding.DraweeViewDataBinding.loadImage(this.draweeViewCover, cover);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewName, name);
            com.jalsania.hushuo.databinding.ViewDataBinding.setViewSelected(this.imageViewSelected, selected);
            // INVISIBLE rather than GONE keeps the mark's space, so the row does not shift when
            // the selection moves.
            this.imageViewSelected.setVisibility(selected ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
    }
    public static ItemPaymentTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPaymentTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemPaymentTypeBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_payment_type, root, attachToRoot, bindingComponent);
    }
    public static ItemPaymentTypeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPaymentTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes, and the constructor then clears that tag.
        if (!"layout/item_payment_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPaymentTypeBinding(bindingComponent, view);
    }
}

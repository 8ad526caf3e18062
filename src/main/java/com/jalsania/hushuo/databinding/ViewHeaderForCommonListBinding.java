/*
 * Binds a list header made of a title text and two tappable views, an image and a second text,
 * both of which invoke the same option handler. setTitle and setOptionHandler record dirty bits
 * and schedule a rebind; executeBindings writes the title and, on a full refresh, attaches two
 * callback listeners whose taps come back through _internalCallbackOnClick. The handler is read
 * when the tap happens, so it can be swapped without a rebind. setDecorTint only stores its value.
 */
package com.jalsania.hushuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalsania.hushuo.base.handler.SingleClickHandler0;

public class ViewHeaderForCommonListBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.support.v7.widget.AppCompatImageView image;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView1;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView2;
    // variables
    private int mDecorTint;
    @Nullable
    private SingleClickHandler0 mOptionHandler;
    @Nullable
    private String mTitle;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback118;
    @Nullable
    private final android.view.View.OnClickListener mCallback119;

    /**
     * Bit 0x1 is a new option handler, 0x2 a new title and 0x8 a full refresh; no bit belongs to
     * the tint. The initial -1L keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ViewHeaderForCommonListBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four tagged views: the root at 0, the title text at 1, the second text at 2 and the
        // image at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.image = (android.support.v7.widget.AppCompatImageView) bindings[3];
        this.image.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback118 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback119 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // The constructor's refresh bit is what attaches both listeners on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        case 143 :
            // Id 143 sets the handler, 210 the title and 46 the tint; any other id returns false,
            // and for 46 the value is unboxed from Integer, so a null value throws
            // NullPointerException.
            setOptionHandler((SingleClickHandler0) variable);
            break;
        case 210 :
            setTitle((String) variable);
            break;
        case 46 :
            setDecorTint((Integer) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setOptionHandler(@Nullable SingleClickHandler0 OptionHandler) {
        this.mOptionHandler = OptionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 is in neither mask that executeBindings tests, so swapping the handler updates
        // no view; taps pick it up by reading mOptionHandler.
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(210);
        super.requestRebind();
    }
    public void setDecorTint(int DecorTint) {
        // Stores the value without setting a dirty bit, notifying or requesting a rebind, so no
        // pass is triggered by a tint change.
        this.mDecorTint = DecorTint;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock lets setters that run during this pass queue
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.jalsania.hushuo.base.handler.SingleClickHandler0 optionHandler = mOptionHandler;
        java.lang.String title = mTitle;

        // Listeners are attached only on a full refresh: the image gets listener id 2 and the
        // second text gets id 1.
        if ((dirtyFlags & 0x8L) != 0) {
            this.image.setOnClickListener(mCallback119);
            this.mboundView2.setOnClickListener(mCallback118);
        }
        // Mask 0xa means a title change or a full refresh: setTitle gives 0x2 & 0xa = 2 and
        // updates the text, while a handler change gives 0x1 & 0xa = 0 and skips it.
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both source ids end in the same null-checked call to optionHandler.onClick, so tapping
        // either view has the same effect, and with no handler set the tap is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // optionHandler != null
                boolean optionHandlerJavaLangObjectNull = false;
                // optionHandler
                com.jalsania.hushuo.base.handler.SingleClickHandler0 optionHandler = mOptionHandler;



                optionHandlerJavaLangObjectNull = (optionHandler) != (null);
                if (optionHandlerJavaLangObjectNull) {


                    optionHandler.onClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // optionHandler != null
                boolean optionHandlerJavaLangObjectNull = false;
                // optionHandler
                com.jalsania.hushuo.base.handler.SingleClickHandler0 optionHandler = mOptionHandler;



                optionHandlerJavaLangObjectNull = (optionHandler) != (null);
                if (optionHandlerJavaLangObjectNull) {


                    optionHandler.onClick();
                }
                break;
            }
        }
    }
    @NonNull
    public static ViewHeaderForCommonListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's marker tag is accepted; any other tag, or no tag,
        // throws.
        if (!"layout/view_header_for_common_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHeaderForCommonListBinding(bindingComponent, view);
    }
}

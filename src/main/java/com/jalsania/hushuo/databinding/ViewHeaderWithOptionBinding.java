/*
 * Binds a header layout to three variables: a click handler, a title string and a tint int. The
 * layout is a root ConstraintLayout holding a tinted decor image, a title text and two clickable
 * views, an image and an option text. Each setter stores its value, sets its bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the views whose masks match. Both clickable views share one callback that looks up
 * the current handler when the click happens, and instances come from bind, which checks the
 * root's layout tag first.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalsania.hushuo.base.handler.SingleClickHandler0;

public class ViewHeaderWithOptionBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both lookups are null: there are no included layouts, and all five views are reached through
     * binding tags rather than by resource id.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.support.v7.widget.AppCompatImageView decor;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView image;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView option;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView2;
    // variables
    private int mDecorTint;
    private SingleClickHandler0 mOptionHandler;
    private String mTitle;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ViewHeaderWithOptionBinding(@Nullable 
            android.databinding.DataBindingComponent bindingComponent, @NonNull 
            View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a five-slot array indexed by binding index; the casts below must match
        // the layout's view types or they throw ClassCastException.
        final Object[] bindings = 
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.decor = (android.support.v7.widget.AppCompatImageView) bindings[1];
        // Once the view has been located its binding tag is no longer needed, so it is cleared.
        this.decor.setTag(null);
        this.image = (android.support.v7.widget.AppCompatImageView) bindings[4];
        this.image.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.option = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.option.setTag(null);
        setRootTag(root);
        // listeners
        mCallback112 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback111 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 instead of OR-ing is enough, because every mask tested in
                // executeBindings includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from any setter until the next executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ids match those each setter passes to notifyPropertyChanged; an unknown id changes
        // nothing and returns false, a wrong type throws ClassCastException, and a null for
        // decorTint throws NullPointerException on unboxing.
        if (143 == variableId) {
            setOptionHandler((SingleClickHandler0) variable);
        }
        else if (46 == variableId) {
            setDecorTint((int) variable);
        }
        else if (210 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOptionHandler(@Nullable SingleClickHandler0 OptionHandler) {
        this.mOptionHandler = OptionHandler;
        synchronized(this) {
            // No branch in executeBindings tests 0x1, because the click callbacks read
            // mOptionHandler at click time rather than at bind time.
            mDirtyFlags |= 0x1L;
        }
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
        this.mDecorTint = DecorTint;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable variable is registered (the constructor passes 0 to super), so no field
        // change can need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs while views are being
            // updated leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // optionHandler
        SingleClickHandler0 optionHandler = mOptionHandler;
        // title
        java.lang.String title = mTitle;
        // decorTint
        int decorTint = mDecorTint;

        // 0xc is decorTint (0x4) or a full rebind (0x8). Example: after only setTitle the flags
        // are 0x2, so 0x2 & 0xc is 0 and the tint is skipped, while 0x2 & 0xa is 0x2 and the text
        // is set.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewDataBinding.setImageTint(this.decor, decorTint);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The callback objects never change, so they are attached only on a full rebind.
            this.image.setOnClickListener(mCallback112);
            this.option.setOnClickListener(mCallback111);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
    }
    // callback impls
    private final android.databinding.generated.callback.OnClickListener mCallback112;
    private final android.databinding.generated.callback.OnClickListener mCallback111;
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 2 is the image and source 1 is the option text, and both call the same handler;
        // if no handler is set, the click is ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // optionHandler != null
                boolean optionHandlerJavaLangObjectNull = false;
                // optionHandler
                SingleClickHandler0 optionHandler = mOptionHandler;



                // Reading the field once into a local keeps the null check and the call on the
                // same object, even if setOptionHandler runs in between.
                optionHandlerJavaLangObjectNull = (optionHandler) != (null);
                if (optionHandlerJavaLangObjectNull) {
                    optionHandler.onClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // optionHandler != null
                boolean optionHandlerJavaLangObjectNull = false;
                // optionHandler
                SingleClickHandler0 optionHandler = mOptionHandler;



                optionHandlerJavaLangObjectNull = (optionHandler) != (null);
                if (optionHandlerJavaLangObjectNull) {
                    optionHandler.onClick();
                }
                break;
            }
        }
    }
    @NonNull
    public static ViewHeaderWithOptionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout fails here with a RuntimeException that shows the
        // tag it actually had.
        if (!"layout/view_header_with_option_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHeaderWithOptionBinding(bindingComponent, view);
    }

}

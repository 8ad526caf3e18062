/*
 * Binds the password step of phone-number registration, where the only bound behavior is the click
 * on textViewNext. A single listener forwards that click to _internalCallbackOnClick, which calls
 * the next handler current at that moment if one is set. Dirty bits follow the same cycle as in
 * the other bindings: setters mark bits, and executeBindings takes and clears them under the lock.
 */
package com.jalsania.hushuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler0;

public class ActivityRegisterByPhoneNumberPasswordBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 2 to 5 are views reached only by id; slot 0 is the root and slot 1 is
        // textViewNext.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.editTextPassword, 3);
        sViewsWithIds.put(R.id.checkboxShowPassword, 4);
        sViewsWithIds.put(R.id.dividerPassword, 5);
    }

    @Nullable
    public final android.support.v7.widget.AppCompatCheckBox checkboxShowPassword;
    @Nullable
    public final android.view.View dividerPassword;
    @Nullable
    public final android.support.v7.widget.AppCompatEditText editTextPassword;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @Nullable
    public final android.support.v7.widget.AppCompatTextView textViewNext;
    @Nullable
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    private ClickHandler0 mResendCaptchaHandler;
    @Nullable
    private ClickHandler0 mNextHandler;
    // OnClickListener
    private final android.view.View.OnClickListener mNextClickListener;
    // runtime
    private long mDirtyFlags = -1L;

    public ActivityRegisterByPhoneNumberPasswordBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots cover indices 0 to 5, the highest index in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.checkboxShowPassword = (android.support.v7.widget.AppCompatCheckBox) bindings[4];
        this.dividerPassword = (android.view.View) bindings[5];
        this.editTextPassword = (android.support.v7.widget.AppCompatEditText) bindings[3];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Only the root and textViewNext have their tags cleared; the views reached by id keep
        // theirs.
        this.rootLayout.setTag(null);
        this.textViewNext = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.textViewNext.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        setRootTag(root);
        // listeners
        mNextClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that executeBindings tests, so a full invalidation just
                // reattaches the click listener.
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
        // Id 175 or 137 is cast to ClickHandler0, so a wrong type throws ClassCastException; any
        // other id returns false.
        if (175 == variableId) {
            setResendCaptchaHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
        }
        else if (137 == variableId) {
            setNextHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResendCaptchaHandler(@Nullable ClickHandler0 ResendCaptchaHandler) {
        this.mResendCaptchaHandler = ResendCaptchaHandler;
    }
    public void setNextHandler(@Nullable ClickHandler0 NextHandler) {
        this.mNextHandler = NextHandler;
        synchronized(this) {
            // Bit 0x2 lies outside mask 0x4, so the pass does nothing for it; the next click picks
            // up the new handler.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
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
            // Taking and zeroing the flags under the lock keeps bits set during the pass for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.jalsania.hushuo.base.handler.ClickHandler0 nextHandler = mNextHandler;

        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached once; it calls back into this object instead of holding the
            // handler itself.
            this.textViewNext.setOnClickListener(mNextClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jalsania.hushuo.base.handler.ClickHandler0 nextHandler = mNextHandler;
        // nextHandler != null
        boolean nextHandlerJavaLangObjectNull = false;



        // If the handler is still null, the click is ignored.
        nextHandlerJavaLangObjectNull = (nextHandler) != (null);
        if (nextHandlerJavaLangObjectNull) {


            nextHandler.onClick();
        }
    }
    @NonNull
    public static ActivityRegisterByPhoneNumberPasswordBinding bind(@NonNull View view,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws RuntimeException before any views are mapped.
        if (!"layout/activity_register_by_phone_number_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterByPhoneNumberPasswordBinding(bindingComponent, view);
    }
}

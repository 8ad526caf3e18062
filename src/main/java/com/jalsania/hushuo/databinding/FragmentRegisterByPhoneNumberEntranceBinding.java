/*
 * Binds the phone number registration entry layout to five variables: a captcha image URL, a flag
 * that shows or hides the image captcha, and three click handlers for refreshing the captcha,
 * going on, and opening the terms. Setters store a value, set its bit in mDirtyFlags under the
 * object lock and request a rebind. executeBindings takes and clears the bits and applies only the
 * groups they select: visibility of the four captcha views, listener attachment, and the image
 * load. Clicks arrive at _internalCallbackOnClick through four listeners with source ids 1 to 4,
 * and it reads the current handler field at click time.
 */
package com.jalsania.hushuo.databinding;

import com.jalsania.hushuo.R;

public class FragmentRegisterByPhoneNumberEntranceBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 to 9 are found by id: the prefix label, the phone number field and its divider, none
     * of which a binding writes to.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textViewPrefix, 7);
        sViewsWithIds.put(R.id.editTextPhoneNumber, 8);
        sViewsWithIds.put(R.id.dividerPhoneNumber, 9);
    }
    // views
    public final android.view.View dividerCaptcha;
    public final android.view.View dividerPhoneNumber;
    public final com.facebook.drawee.view.SimpleDraweeView draweeViewCaptcha;
    public final android.support.v7.widget.AppCompatEditText editTextCaptcha;
    public final android.support.v7.widget.AppCompatEditText editTextPhoneNumber;
    public final android.support.v7.widget.AppCompatImageView imageViewRefreshCaptcha;
    private final android.support.constraint.ConstraintLayout mboundView0;
    public final android.support.v7.widget.AppCompatTextView textViewNext;
    public final android.support.v7.widget.AppCompatTextView textViewPrefix;
    public final android.support.v7.widget.AppCompatTextView textViewTerms;
    // variables
    private com.jalsania.hushuo.base.handler.ClickHandler0 mTermsHandler;
    private String mCaptchaUrl;
    /**
     * Defaults to false, so until a caller sets it, the first pass hides the captcha field, image,
     * refresh icon and divider.
     */
    private boolean mImageCaptchaVisibility;
    private com.jalsania.hushuo.base.handler.ClickHandler0 mRefreshCaptchaHandler;
    private com.jalsania.hushuo.base.handler.ClickHandler0 mNextHandler;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback205;
    private final android.view.View.OnClickListener mCallback206;
    private final android.view.View.OnClickListener mCallback207;
    private final android.view.View.OnClickListener mCallback208;

    public FragmentRegisterByPhoneNumberEntranceBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 6 are the views the bindings write to: root, captcha field, refresh icon,
        // captcha image, captcha divider, next and terms. Slots 7 to 9 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.dividerCaptcha = (android.view.View) bindings[4];
        // The captcha divider and captcha field are bound views here because the visibility
        // binding writes to them, so their tags are cleared like the others.
        this.dividerCaptcha.setTag(null);
        this.dividerPhoneNumber = (android.view.View) bindings[9];
        this.draweeViewCaptcha = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.draweeViewCaptcha.setTag(null);
        this.editTextCaptcha = (android.support.v7.widget.AppCompatEditText) bindings[1];
        this.editTextCaptcha.setTag(null);
        this.editTextPhoneNumber = (android.support.v7.widget.AppCompatEditText) bindings[8];
        this.imageViewRefreshCaptcha = (android.support.v7.widget.AppCompatImageView) bindings[2];
        this.imageViewRefreshCaptcha.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewNext = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.textViewNext.setTag(null);
        this.textViewPrefix = (android.support.v7.widget.AppCompatTextView) bindings[7];
        this.textViewTerms = (android.support.v7.widget.AppCompatTextView) bindings[6];
        this.textViewTerms.setTag(null);
        setRootTag(root);
        // listeners
        mCallback205 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback206 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback207 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback208 = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Must follow the listener creation, because the first pass it schedules attaches those
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any pending variable bits are dropped, yet every group
                // still runs, because 0x20 is part of the 0x24 and 0x22 masks and tests true on
                // its own.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The switch accepts the same ids each setter passes to notifyPropertyChanged. An unknown
        // id returns false and changes nothing.
        boolean variableSet = true;
        switch(variableId) {
            case 208 :
                setTermsHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
                break;
            case 92 :
                // The value is cast to Boolean and unboxed for the setter, so a null value throws
                // NullPointerException and a non-Boolean throws ClassCastException.
                setImageCaptchaVisibility((java.lang.Boolean) variable);
                break;
            case 21 :
                setCaptchaUrl((String) variable);
                break;
            case 171 :
                setRefreshCaptchaHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
                break;
            case 137 :
                setNextHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTermsHandler(com.jalsania.hushuo.base.handler.ClickHandler0 termsHandler) {
        this.mTermsHandler = termsHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }
    public void setCaptchaUrl(String captchaUrl) {
        this.mCaptchaUrl = captchaUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setImageCaptchaVisibility(boolean imageCaptchaVisibility) {
        this.mImageCaptchaVisibility = imageCaptchaVisibility;
        synchronized(this) {
            // Bit 0x4 drives the visibility group in executeBindings; the other variable bits each
            // select their own group or, for handlers, none.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    /**
     * Returns the last value stored by the setter, even if no binding pass has applied it to the
     * views yet.
     */
    public boolean getImageCaptchaVisibility() {
        return mImageCaptchaVisibility;
    }
    public void setRefreshCaptchaHandler(com.jalsania.hushuo.base.handler.ClickHandler0 refreshCaptchaHandler) {
        this.mRefreshCaptchaHandler = refreshCaptchaHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }
    public void setNextHandler(com.jalsania.hushuo.base.handler.ClickHandler0 nextHandler) {
        this.mNextHandler = nextHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes 0 to super), so this never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock, so a setter that runs during this pass sets its bit
            // in the cleared field and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables
        com.jalsania.hushuo.base.handler.ClickHandler0 termsHandler = mTermsHandler;
        java.lang.String captchaUrl = mCaptchaUrl;
        // Read once so the visibility computed below and the four views it is applied to agree
        // within this pass.
        boolean imageCaptchaVisibility = mImageCaptchaVisibility;
        com.jalsania.hushuo.base.handler.ClickHandler0 refreshCaptchaHandler = mRefreshCaptchaHandler;
        int imageCaptchaVisibilityViewVISIBLEViewGONE = 0;
        com.jalsania.hushuo.base.handler.ClickHandler0 nextHandler = mNextHandler;

        // Runs when the visibility bit 0x4 or the full-rebind bit 0x20 is set. Example:
        // setImageCaptchaVisibility(true) leaves flags at 0x4; 0x4 & 0x24 is non-zero, so the
        // value becomes View.VISIBLE and all four captcha views are shown.
        if ((dirtyFlags & 0x24L) != 0) {

                if (((dirtyFlags & 0x24L) != 0)) {
                    // Records the branch taken as bit 0x80 (true) or 0x40 (false) in the local
                    // copy of the flags only; mDirtyFlags is not touched.
                    if (imageCaptchaVisibility) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read imageCaptchaVisibility ? View.VISIBLE : View.GONE
                imageCaptchaVisibilityViewVISIBLEViewGONE = ((imageCaptchaVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All four captcha views share one visibility value, so the field, image, refresh icon and
        // divider always appear or disappear together.
        if ((dirtyFlags & 0x24L) != 0) {

            this.dividerCaptcha.setVisibility(imageCaptchaVisibilityViewVISIBLEViewGONE);
            this.draweeViewCaptcha.setVisibility(imageCaptchaVisibilityViewVISIBLEViewGONE);
            this.editTextCaptcha.setVisibility(imageCaptchaVisibilityViewVISIBLEViewGONE);
            this.imageViewRefreshCaptcha.setVisibility(imageCaptchaVisibilityViewVISIBLEViewGONE);
        }
        // Only the first pass and invalidateAll reach this. The listener objects are final, so
        // setters never need to reattach them.
        if ((dirtyFlags & 0x20L) != 0) {

            this.draweeViewCaptcha.setOnClickListener(mCallback206);
            // The refresh icon (id 1) and the captcha image (id 2) both call
            // refreshCaptchaHandler.
            this.imageViewRefreshCaptcha.setOnClickListener(mCallback205);
            this.textViewNext.setOnClickListener(mCallback207);
            this.textViewTerms.setOnClickListener(mCallback208);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Runs on bit 0x2 or 0x20 and passes captchaUrl as it is, which is null until a URL is
            // set. The image is loaded even while the captcha views are hidden.
            DraweeViewDataBinding.loadImage(this.draweeViewCaptcha, captchaUrl);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables
                com.jalsania.hushuo.base.handler.ClickHandler0 refreshCaptchaHandler = mRefreshCaptchaHandler;

                // refreshCaptchaHandler != null
                boolean refreshCaptchaHandlerJavaLangObjectNull = false;
                boolean refreshCaptchaHandlerJavaLangObjectNonNull = false;



                // Both booleans end up with the same value; the handler runs only when it is
                // non-null.
                refreshCaptchaHandlerJavaLangObjectNull = (refreshCaptchaHandler) != (null);
                refreshCaptchaHandlerJavaLangObjectNonNull = refreshCaptchaHandlerJavaLangObjectNull;
                if (refreshCaptchaHandlerJavaLangObjectNonNull) {


                    refreshCaptchaHandler.onClick();
                }
                break;
            }
            case 2: {
                // localize variables
                com.jalsania.hushuo.base.handler.ClickHandler0 refreshCaptchaHandler = mRefreshCaptchaHandler;

                // refreshCaptchaHandler != null
                boolean refreshCaptchaHandlerJavaLangObjectNull = false;
                boolean refreshCaptchaHandlerJavaLangObjectNonNull = false;



                refreshCaptchaHandlerJavaLangObjectNull = (refreshCaptchaHandler) != (null);
                refreshCaptchaHandlerJavaLangObjectNonNull = refreshCaptchaHandlerJavaLangObjectNull;
                if (refreshCaptchaHandlerJavaLangObjectNonNull) {


                    refreshCaptchaHandler.onClick();
                }
                break;
            }
            case 3: {
                // localize variables
                com.jalsania.hushuo.base.handler.ClickHandler0 nextHandler = mNextHandler;

                // nextHandler != null
                boolean nextHandlerJavaLangObjectNull = false;
                boolean nextHandlerJavaLangObjectNonNull = false;



                nextHandlerJavaLangObjectNull = (nextHandler) != (null);
                nextHandlerJavaLangObjectNonNull = nextHandlerJavaLangObjectNull;
                if (nextHandlerJavaLangObjectNonNull) {


                    // Called on the main thread during the click event.
                    nextHandler.onClick();
                }
                break;
            }
            case 4: {
                // localize variables
                com.jalsania.hushuo.base.handler.ClickHandler0 termsHandler = mTermsHandler;

                // termsHandler != null
                boolean termsHandlerJavaLangObjectNull = false;
                boolean termsHandlerJavaLangObjectNonNull = false;



                termsHandlerJavaLangObjectNull = (termsHandler) != (null);
                termsHandlerJavaLangObjectNonNull = termsHandlerJavaLangObjectNull;
                if (termsHandlerJavaLangObjectNonNull) {


                    termsHandler.onClick();
                }
                break;
            }
        }
    }
    public static FragmentRegisterByPhoneNumberEntranceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the library's default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRegisterByPhoneNumberEntranceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentRegisterByPhoneNumberEntranceBinding)android.databinding.DataBindingUtil.<FragmentRegisterByPhoneNumberEntranceBinding>inflate(inflater, com.jalsania.hushuo.R.layout.fragment_register_by_phone_number_entrance, root, attachToRoot, bindingComponent);
    }
    public static FragmentRegisterByPhoneNumberEntranceBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with any other tag, including null, throws RuntimeException naming the tag it
        // found instead of binding the wrong layout.
        if (!"layout/fragment_register_by_phone_number_entrance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRegisterByPhoneNumberEntranceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): termsHandler
        flag 1 (0x2L): captchaUrl
        flag 2 (0x4L): imageCaptchaVisibility
        flag 3 (0x8L): refreshCaptchaHandler
        flag 4 (0x10L): nextHandler
        flag 5 (0x20L): null
        flag 6 (0x40L): android.view.View.GONE
        flag 7 (0x80L): android.view.View.VISIBLE
    flag mapping end*/
}

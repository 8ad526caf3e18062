/*
 * Binds the registration entry layout with password and captcha fields to four variables: a
 * captcha image URL and three click handlers, for refreshing the captcha, going on, and opening
 * the terms. Each setter stores its value, sets its bit in mDirtyFlags under the object lock and
 * requests a rebind. executeBindings then takes and clears those bits and touches only the views
 * whose bits were set. Four click listeners are built once in the constructor with source ids 1 to
 * 4 and attached on the first pass. Every click goes through _internalCallbackOnClick, which reads
 * the current handler field at click time.
 */
package com.jalsania.hushuo.databinding;

import com.jalsania.hushuo.R;

public class FragmentRegisterByDuoduoIdEntranceBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 5 to 9 of the bindings array for views that no binding writes to and
     * that are found by id. Slots 0 to 4 hold the views the bindings do write to.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editTextPassword, 5);
        sViewsWithIds.put(R.id.checkboxShowPassword, 6);
        sViewsWithIds.put(R.id.dividerPassword, 7);
        sViewsWithIds.put(R.id.editTextCaptcha, 8);
        sViewsWithIds.put(R.id.dividerCaptcha, 9);
    }
    // views
    public final android.support.v7.widget.AppCompatCheckBox checkboxShowPassword;
    public final android.view.View dividerCaptcha;
    public final android.view.View dividerPassword;
    public final com.facebook.drawee.view.SimpleDraweeView draweeViewCaptcha;
    public final android.support.v7.widget.AppCompatEditText editTextCaptcha;
    public final android.support.v7.widget.AppCompatEditText editTextPassword;
    public final android.support.v7.widget.AppCompatImageView imageViewRefreshCaptcha;
    /**
     * Root ConstraintLayout in slot 0; apart from the assignment, the shown code uses it only to
     * clear its tag in the constructor.
     */
    private final android.support.constraint.ConstraintLayout mboundView0;
    public final android.support.v7.widget.AppCompatTextView textViewNext;
    public final android.support.v7.widget.AppCompatTextView textViewTerms;
    // variables
    private com.jalsania.hushuo.base.handler.ClickHandler0 mTermsHandler;
    private String mCaptchaUrl;
    private com.jalsania.hushuo.base.handler.ClickHandler0 mRefreshCaptchaHandler;
    private com.jalsania.hushuo.base.handler.ClickHandler0 mNextHandler;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback89;
    private final android.view.View.OnClickListener mCallback92;
    private final android.view.View.OnClickListener mCallback90;
    private final android.view.View.OnClickListener mCallback91;

    public FragmentRegisterByDuoduoIdEntranceBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Ten slots: 0 to 4 are the bound views and 5 to 9 the id-mapped views above. Each cast
        // below must match the view type at that slot in the layout, or it throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.checkboxShowPassword = (android.support.v7.widget.AppCompatCheckBox) bindings[6];
        this.dividerCaptcha = (android.view.View) bindings[9];
        this.dividerPassword = (android.view.View) bindings[7];
        this.draweeViewCaptcha = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        // Each bound view has its tag cleared once it is found. Id-mapped views such as
        // editTextPassword are left as they are.
        this.draweeViewCaptcha.setTag(null);
        this.editTextCaptcha = (android.support.v7.widget.AppCompatEditText) bindings[8];
        this.editTextPassword = (android.support.v7.widget.AppCompatEditText) bindings[5];
        this.imageViewRefreshCaptcha = (android.support.v7.widget.AppCompatImageView) bindings[1];
        this.imageViewRefreshCaptcha.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewNext = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.textViewNext.setTag(null);
        this.textViewTerms = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.textViewTerms.setTag(null);
        // Stores this binding on the root view, so the data binding library can return it for that
        // view later.
        setRootTag(root);
        // listeners
        mCallback89 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback92 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback90 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback91 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Must come after the listeners are created, because the 0x10 pass it schedules attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending variable bits are dropped. Nothing is lost:
                // the 0x10 pass still reloads the image from the current captchaUrl, and the
                // handlers need no pass because clicks read the fields directly.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until the next executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Each id is the same one its setter passes to notifyPropertyChanged. An id this binding
        // doesn't handle returns false and changes nothing; a value of the wrong type for a known
        // id throws ClassCastException.
        boolean variableSet = true;
        switch(variableId) {
            case 208 :
                setTermsHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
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
            // Handler bits 0x1, 0x4 and 0x8 cause no view update in executeBindings. The new
            // handler takes effect on the next click, because the click path reads the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }
    public void setCaptchaUrl(String captchaUrl) {
        this.mCaptchaUrl = captchaUrl;
        synchronized(this) {
            // Apart from 0x10, this is the only bit that makes executeBindings reload the captcha
            // image. Example: setCaptchaUrl on a bound instance leaves flags at 0x2; 0x2 & 0x12 is
            // non-zero, so loadImage runs, while the listener block (0x10) is skipped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setRefreshCaptchaHandler(com.jalsania.hushuo.base.handler.ClickHandler0 refreshCaptchaHandler) {
        this.mRefreshCaptchaHandler = refreshCaptchaHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }
    public void setNextHandler(com.jalsania.hushuo.base.handler.ClickHandler0 nextHandler) {
        this.mNextHandler = nextHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes 0 to super), so a field change
        // never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock. A setter that runs during this pass
            // sets its bit in the cleared field and gets a pass of its own, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables
        com.jalsania.hushuo.base.handler.ClickHandler0 termsHandler = mTermsHandler;
        java.lang.String captchaUrl = mCaptchaUrl;
        com.jalsania.hushuo.base.handler.ClickHandler0 refreshCaptchaHandler = mRefreshCaptchaHandler;
        com.jalsania.hushuo.base.handler.ClickHandler0 nextHandler = mNextHandler;

        // Runs only on the first pass and after invalidateAll. The listener objects never change,
        // so a setter never needs to reattach them.
        if ((dirtyFlags & 0x10L) != 0) {

            // The captcha image (id 2) and the refresh icon (id 1) both end up calling
            // refreshCaptchaHandler.
            this.draweeViewCaptcha.setOnClickListener(mCallback90);
            this.imageViewRefreshCaptcha.setOnClickListener(mCallback89);
            this.textViewNext.setOnClickListener(mCallback91);
            this.textViewTerms.setOnClickListener(mCallback92);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Receives whatever captchaUrl holds, which is null until a URL is set.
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



                // Both booleans end up with the same value; the handler is called only when it is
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


                    // Called on the main thread, in the click event that triggered it.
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
    public static FragmentRegisterByDuoduoIdEntranceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component; gives the same result as calling the
        // four-argument form with getDefaultComponent().
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRegisterByDuoduoIdEntranceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentRegisterByDuoduoIdEntranceBinding)android.databinding.DataBindingUtil.<FragmentRegisterByDuoduoIdEntranceBinding>inflate(inflater, com.jalsania.hushuo.R.layout.fragment_register_by_duoduo_id_entrance, root, attachToRoot, bindingComponent);
    }
    public static FragmentRegisterByDuoduoIdEntranceBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with any other tag, including a null tag, throws RuntimeException with the tag it
        // found.
        if (!"layout/fragment_register_by_duoduo_id_entrance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRegisterByDuoduoIdEntranceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): termsHandler
        flag 1 (0x2L): captchaUrl
        flag 2 (0x4L): refreshCaptchaHandler
        flag 3 (0x8L): nextHandler
        flag 4 (0x10L): null
    flag mapping end*/
}

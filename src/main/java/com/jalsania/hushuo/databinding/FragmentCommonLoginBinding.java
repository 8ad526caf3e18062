/*
 * Binds the login fragment layout to a LoginViewModel and five click handlers, and keeps the views
 * in step through a bit set of dirty flags. Setters and view-model change notices set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of the bits, clears
 * them, reads only the view-model properties whose bits are set, and pushes those values onto the
 * views. Clicks on five views arrive through numbered callbacks at _internalCallbackOnClick, which
 * calls whichever handler field is current at that moment. Text typed into the account, password
 * and captcha fields flows back into the view model through three inverse listeners, so text moves
 * both ways.
 */
package com.jalsania.hushuo.databinding;

import com.jalsania.hushuo.R;

/**
 * Implementing the callback Listener lets each click listener created in the constructor pass its
 * number back to _internalCallbackOnClick, so one method handles every click.
 */
public class FragmentCommonLoginBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have only an id, and no binding expression, get fixed slots 10 to 12 in the
     * bindings array, after the tagged slots 0 to 9.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolBar, 10);
        sViewsWithIds.put(R.id.accountLogo, 11);
        sViewsWithIds.put(R.id.accountDropdownAnchor, 12);
    }
    // views
    public final android.view.View accountDropdownAnchor;
    public final android.support.v7.widget.AppCompatImageView accountLogo;
    public final android.support.v7.widget.AppCompatButton buttonLogin;
    public final com.jalsania.hushuo.widgets.LoginConstraintLayout loginConstraintLayout;
    public final com.jalsania.hushuo.widgets.LoginAutoCompleteTextView editTextAccount;
    public final com.facebook.drawee.view.SimpleDraweeView draweeViewCaptcha;
    public final android.support.v7.widget.AppCompatEditText editTextCaptcha;
    public final android.support.v7.widget.AppCompatEditText editTextPassword;
    public final android.support.v7.widget.AppCompatTextView forgetButton;
    public final android.support.v7.widget.AppCompatCheckBox imageRefreshCaptcha;
    public final android.support.v7.widget.AppCompatCheckedTextView loginRecordToggle;
    public final android.support.v7.widget.AppCompatCheckBox passwordMask;
    public final android.support.v7.widget.Toolbar toolBar;
    // variables
    private com.jalsania.hushuo.user.login.LoginViewModel mViewModel;
    private com.jalsania.hushuo.user.login.LoginContract.Presenter mPresenter;
    /**
     * Handler fields are read again on every click rather than during binding, so a replaced
     * handler takes effect on the next click without waiting for a rebind.
     */
    private com.jalsania.hushuo.base.handler.ClickHandler0 mLoginRecordHandler;
    private com.jalsania.hushuo.base.handler.ClickHandler0 mMainButtonHandler;
    private com.jalsania.hushuo.base.handler.ClickHandler0 mForgetPasswordHandler;
    private com.jalsania.hushuo.base.handler.ClickHandler0 mRefreshCaptchaHandler;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;

    public FragmentCommonLoginBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The last argument reserves one observable slot; slot 0 is used later by
        // updateRegistration for the view model.
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree into 13 slots: tagged views fill slots 0 to 9 and the
        // ids above fill slots 10 to 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.accountDropdownAnchor = (android.view.View) bindings[12];
        this.accountLogo = (android.support.v7.widget.AppCompatImageView) bindings[11];
        this.buttonLogin = (android.support.v7.widget.AppCompatButton) bindings[8];
        // Clearing the binding tag after lookup means later code that reads view tags will not
        // find the layout's binding marker on these views.
        this.buttonLogin.setTag(null);
        this.draweeViewCaptcha = (com.facebook.drawee.view.SimpleDraweeView) bindings[7];
        this.draweeViewCaptcha.setTag(null);
        this.editTextAccount = (com.jalsania.hushuo.widgets.LoginAutoCompleteTextView) bindings[1];
        this.editTextAccount.setTag(null);
        this.editTextCaptcha = (android.support.v7.widget.AppCompatEditText) bindings[5];
        this.editTextCaptcha.setTag(null);
        this.editTextPassword = (android.support.v7.widget.AppCompatEditText) bindings[3];
        this.editTextPassword.setTag(null);
        this.forgetButton = (android.support.v7.widget.AppCompatTextView) bindings[9];
        this.forgetButton.setTag(null);
        this.imageRefreshCaptcha = (android.support.v7.widget.AppCompatCheckBox) bindings[6];
        this.imageRefreshCaptcha.setTag(null);
        this.loginConstraintLayout = (com.jalsania.hushuo.widgets.LoginConstraintLayout) bindings[0];
        this.loginConstraintLayout.setTag(null);
        this.loginRecordToggle = (android.support.v7.widget.AppCompatCheckedTextView) bindings[2];
        this.loginRecordToggle.setTag(null);
        this.passwordMask = (android.support.v7.widget.AppCompatCheckBox) bindings[4];
        this.passwordMask.setTag(null);
        // toolBar came from the id map rather than a tag, so its tag is left as it is.
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[10];
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Field initializers, including mDirtyFlags and the three inverse listeners, have already
        // run by this point, so the listeners are non-null when the first binding installs them;
        // this call then sets the flags to exactly 0x800.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: bit 11 alone is enough, because every mask in
                // executeBindings includes 0x800, so a full rebind follows.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including handler bits that executeBindings reads no
            // view state for.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Each variable id is routed to its typed setter; a value of the wrong type fails at
            // the cast with ClassCastException rather than being ignored.
            case 159 :
                setPresenter((com.jalsania.hushuo.user.login.LoginContract.Presenter) variable);
                return true;
            case 118 :
                setLoginRecordHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
                return true;
            case 223 :
                setViewModel((com.jalsania.hushuo.user.login.LoginViewModel) variable);
                return true;
            case 171 :
                setRefreshCaptchaHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
                return true;
            case 69 :
                setForgetPasswordHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
                return true;
            case 121 :
                setMainButtonHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
                return true;
            default:
                // Unknown ids are reported as not set, which lets the caller know this layout
                // declares no such variable.
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setPresenter(com.jalsania.hushuo.user.login.LoginContract.Presenter Presenter) {
        this.mPresenter = Presenter;
    }
    public void setLoginRecordHandler(com.jalsania.hushuo.base.handler.ClickHandler0 LoginRecordHandler) {
        // The handler setters share one pattern: store the field, set its own bit (0x4, 0x8, 0x10
        // or 0x20) under the lock, notify the id, then request a rebind.
        this.mLoginRecordHandler = LoginRecordHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    public void setMainButtonHandler(com.jalsania.hushuo.base.handler.ClickHandler0 MainButtonHandler) {
        this.mMainButtonHandler = MainButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    public void setForgetPasswordHandler(com.jalsania.hushuo.base.handler.ClickHandler0 ForgetPasswordHandler) {
        this.mForgetPasswordHandler = ForgetPasswordHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public void setRefreshCaptchaHandler(com.jalsania.hushuo.base.handler.ClickHandler0 RefreshCaptchaHandler) {
        this.mRefreshCaptchaHandler = RefreshCaptchaHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }
    public void setViewModel(com.jalsania.hushuo.user.login.LoginViewModel ViewModel) {
        // Registration comes first so that change notices from the new view model reach
        // onFieldChange with local field id 0 and the old one stops being observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 appears in every mask in executeBindings, so swapping the view model, or
            // setting it to null, refreshes every view-model-driven view at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id falls through and reports that nothing
        // changed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalsania.hushuo.user.login.LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalsania.hushuo.user.login.LoginViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // captchaViewVisibility
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // captchaUrl
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // loginButtonEnable
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // forgetViewVisibility
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // passwordMaskVisibility
        else if (fieldId == 148) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Field ids not listed here, including those for account, password and captcha text,
        // return false, so those texts are pushed again only when bit 0 or bit 11 is set.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change notice that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCaptchaUrl = null;
        com.jalsania.hushuo.base.handler.ClickHandler0 loginRecordHandler = mLoginRecordHandler;
        int viewModelCaptchaViewVisibility = 0;
        boolean viewModelLoginButtonEnable = false;
        java.lang.String viewModelPassword = null;
        com.jalsania.hushuo.base.handler.ClickHandler0 mainButtonHandler = mMainButtonHandler;
        int viewModelForgetViewVisibility = 0;
        int viewModelPasswordMaskVisibility = 0;
        java.lang.String viewModelAccount = null;
        java.lang.String viewModelCaptcha = null;
        // The view model is read once into a local, so every getter in this pass comes from the
        // same object even if setViewModel runs meanwhile.
        com.jalsania.hushuo.user.login.LoginViewModel viewModel = mViewModel;

        // 0xfc1 is the union of bits 0, 6 to 10 and 11. A change to handler bits only, such as
        // 0x4, fails this test and skips all view-model reads.
        if ((dirtyFlags & 0xfc1L) != 0) {
            // Each inner mask is a property bit plus 0x1 and 0x800. For example, a captchaUrl
            // change sets 0x100; 0x100 & 0x901 is nonzero, but 0x100 & 0xc01 is zero, so only the
            // URL is read.
            if (((dirtyFlags & 0xc01L) != 0) && (viewModel != null)) {
                    // read viewModel.forgetViewVisibility
                viewModelForgetViewVisibility = viewModel.getForgetViewVisibility();
            }
            if (((dirtyFlags & 0xa01L) != 0) && (viewModel != null)) {
                    // read viewModel.loginButtonEnable
                viewModelLoginButtonEnable = viewModel.getLoginButtonEnable();
            }
            if (((dirtyFlags & 0x901L) != 0) && (viewModel != null)) {
                    // read viewModel.captchaUrl
                viewModelCaptchaUrl = viewModel.getCaptchaUrl();
            }
            if (((dirtyFlags & 0x841L) != 0) && (viewModel != null)) {
                    // read viewModel.passwordMaskVisibility
                viewModelPasswordMaskVisibility = viewModel.getPasswordMaskVisibility();
            }
            // The three text properties share the mask 0x801 because no separate bits exist for
            // them; they are read together or not at all.
            if (((dirtyFlags & 0x801L) != 0) && (viewModel != null)) {
                    // read viewModel.password
                viewModelPassword = viewModel.getPassword();
                    // read viewModel.captcha
                viewModelCaptcha = viewModel.getCaptcha();
                    // read viewModel.account
                viewModelAccount = viewModel.getAccount();
            }
            if (((dirtyFlags & 0x881L) != 0) && (viewModel != null)) {
                    // read viewModel.captchaViewVisibility
                viewModelCaptchaViewVisibility = viewModel.getCaptchaViewVisibility();
            }
        }
        // With a null view model the default false is applied, so the login button is disabled.
        if ((dirtyFlags & 0xa01L) != 0) {

            this.buttonLogin.setEnabled(viewModelLoginButtonEnable);
        }
        // Bit 11 is set only by invalidateAll, so click listeners and text watchers are installed
        // on the first binding and again after any later invalidateAll.
        if ((dirtyFlags & 0x800L) != 0) {

            this.buttonLogin.setOnClickListener(mCallback4);
            this.draweeViewCaptcha.setOnClickListener(mCallback3);
            // The only callback passed is the inverse listener in the after-text-changed slot;
            // typed text goes to it, and from there into the view model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextAccount, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextAccountandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextCaptcha, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextCaptchaandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextPasswordandroidTextAttrChanged);
            this.forgetButton.setOnClickListener(mCallback5);
            this.imageRefreshCaptcha.setOnClickListener(mCallback2);
            this.loginRecordToggle.setOnClickListener(mCallback1);
        }
        // The captcha image, its input field and its refresh box share one visibility value. With
        // no view model it stays 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x881L) != 0) {

            this.draweeViewCaptcha.setVisibility(viewModelCaptchaViewVisibility);
            this.editTextCaptcha.setVisibility(viewModelCaptchaViewVisibility);
            this.imageRefreshCaptcha.setVisibility(viewModelCaptchaViewVisibility);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            // The URL is handed to DraweeViewDataBinding.loadImage, and may be null when the view
            // model is null.
            DraweeViewDataBinding.loadImage(this.draweeViewCaptcha, viewModelCaptchaUrl);
        }
        if ((dirtyFlags & 0x801L) != 0) {

            // Writing text here fires the watchers installed above, so the inverse listeners write
            // the same values back into the view model.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextAccount, viewModelAccount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextCaptcha, viewModelCaptcha);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextPassword, viewModelPassword);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            this.forgetButton.setVisibility(viewModelForgetViewVisibility);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            this.passwordMask.setVisibility(viewModelPasswordMaskVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Callbacks 2 (imageRefreshCaptcha) and 3 (draweeViewCaptcha) both run the refresh-captcha
        // handler, so tapping either the captcha image or the refresh box asks for a new captcha.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // loginRecordHandler
                com.jalsania.hushuo.base.handler.ClickHandler0 loginRecordHandler = mLoginRecordHandler;
                // loginRecordHandler != null
                boolean loginRecordHandlerJavaLangObjectNull = false;



                // A missing handler makes the click do nothing rather than throw, so handlers may
                // be set after binding or left unset.
                loginRecordHandlerJavaLangObjectNull = (loginRecordHandler) != (null);
                if (loginRecordHandlerJavaLangObjectNull) {


                    loginRecordHandler.onClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // refreshCaptchaHandler != null
                boolean refreshCaptchaHandlerJavaLangObjectNull = false;
                // refreshCaptchaHandler
                com.jalsania.hushuo.base.handler.ClickHandler0 refreshCaptchaHandler = mRefreshCaptchaHandler;



                refreshCaptchaHandlerJavaLangObjectNull = (refreshCaptchaHandler) != (null);
                if (refreshCaptchaHandlerJavaLangObjectNull) {


                    refreshCaptchaHandler.onClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // refreshCaptchaHandler
                com.jalsania.hushuo.base.handler.ClickHandler0 refreshCaptchaHandler = mRefreshCaptchaHandler;
                // refreshCaptchaHandler != null
                boolean refreshCaptchaHandlerJavaLangObjectNull = false;



                refreshCaptchaHandlerJavaLangObjectNull = (refreshCaptchaHandler) != (null);
                if (refreshCaptchaHandlerJavaLangObjectNull) {


                    refreshCaptchaHandler.onClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // mainButtonHandler != null
                boolean mainButtonHandlerJavaLangObjectNull = false;
                // mainButtonHandler
                com.jalsania.hushuo.base.handler.ClickHandler0 mainButtonHandler = mMainButtonHandler;



                mainButtonHandlerJavaLangObjectNull = (mainButtonHandler) != (null);
                if (mainButtonHandlerJavaLangObjectNull) {


                    mainButtonHandler.onClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // forgetPasswordHandler != null
                boolean forgetPasswordHandlerJavaLangObjectNull = false;
                // forgetPasswordHandler
                com.jalsania.hushuo.base.handler.ClickHandler0 forgetPasswordHandler = mForgetPasswordHandler;



                forgetPasswordHandlerJavaLangObjectNull = (forgetPasswordHandler) != (null);
                if (forgetPasswordHandlerJavaLangObjectNull) {


                    forgetPasswordHandler.onClick();
                }
                break;
            }
        }
    }
    /**
     * Pulls the account text out of the field on each edit and stores it in the current view
     * model; with no view model the edit is not recorded anywhere.
     */
    private android.databinding.InverseBindingListener editTextAccountandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.account
            //         is viewModel.setAccount((java.lang.String) callbackArg)
            java.lang.String callbackArg = android.databinding.adapters.TextViewBindingAdapter.getTextString(editTextAccount);
            // localize variables for thread safety
            // viewModel
            com.jalsania.hushuo.user.login.LoginViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // The null check uses the local copy, so a view model swapped in during this call
            // cannot be half-used.
            if (viewModelJavaLangObjectNull) {



                viewModel.setAccount(((java.lang.String) (callbackArg)));
            }
        }
    };
    /**
     * Same path as the account listener, but for the captcha field and setCaptcha.
     */
    private android.databinding.InverseBindingListener editTextCaptchaandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.captcha
            //         is viewModel.setCaptcha((java.lang.String) callbackArg)
            java.lang.String callbackArg = android.databinding.adapters.TextViewBindingAdapter.getTextString(editTextCaptcha);
            // localize variables for thread safety
            // viewModel
            com.jalsania.hushuo.user.login.LoginViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setCaptcha(((java.lang.String) (callbackArg)));
            }
        }
    };
    /**
     * Same path as the account listener, but for the password field and setPassword.
     */
    private android.databinding.InverseBindingListener editTextPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.setPassword((java.lang.String) callbackArg)
            java.lang.String callbackArg = android.databinding.adapters.TextViewBindingAdapter.getTextString(editTextPassword);
            // localize variables for thread safety
            // viewModel
            com.jalsania.hushuo.user.login.LoginViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setPassword(((java.lang.String) (callbackArg)));
            }
        }
    };

    public static FragmentCommonLoginBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component; the overload below accepts an explicit one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCommonLoginBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding for it, which is cast to
        // this class.
        return (FragmentCommonLoginBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_common_login, root, attachToRoot, bindingComponent);
    }
    public static FragmentCommonLoginBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag; any other view, or one with no tag, throws
        // a RuntimeException that shows the tag it found.
        if (!"layout/fragment_common_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCommonLoginBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 2 (0x4L): loginRecordHandler
        flag 3 (0x8L): mainButtonHandler
        flag 4 (0x10L): forgetPasswordHandler
        flag 5 (0x20L): refreshCaptchaHandler
        flag 6 (0x40L): viewModel.passwordMaskVisibility
        flag 7 (0x80L): viewModel.captchaViewVisibility
        flag 8 (0x100L): viewModel.captchaUrl
        flag 9 (0x200L): viewModel.loginButtonEnable
        flag 10 (0x400L): viewModel.forgetViewVisibility
        flag 11 (0x800L): null
    flag mapping end*/
}

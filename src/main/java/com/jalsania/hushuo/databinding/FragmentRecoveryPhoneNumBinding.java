/*
 * Keeps a phone-number recovery screen in step with a RecoveryPhoneNumViewModel. executeBindings
 * copies into the views the account and captcha text, the captcha views' visibility, the captcha
 * image URL and the main button's enabled state. Two text watchers copy the user's edits of the
 * account and captcha fields back into the model. Setters and observed field changes raise bits in
 * mDirtyFlags and request a rebind, and each pass takes and clears the bits under a lock and
 * updates only the view groups whose bits are set. Three click callbacks feed
 * _internalCallbackOnClick: the refresh checkbox and captcha image both call the refresh handler,
 * and the main button sends the model's account and captcha to the presenter.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.InverseBindingListener;
import android.view.View;

import com.jalsania.hushuo.R;

public class FragmentRecoveryPhoneNumBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 6);
        // Slots 6 and 7 hold the toolbar and account prefix found by id. Slots 0 to 5 are the
        // views whose tags the constructor clears.
        sViewsWithIds.put(R.id.accountPrefix, 7);
    }
    // views
    public final android.support.v7.widget.AppCompatTextView accountPrefix;
    public final android.support.v7.widget.AppCompatButton buttonMain;
    public final com.facebook.drawee.view.SimpleDraweeView draweeViewCaptcha;
    public final android.support.v7.widget.AppCompatEditText editTextAccount;
    public final android.support.v7.widget.AppCompatEditText editTextCaptcha;
    public final android.support.v7.widget.AppCompatCheckBox imageRefreshCaptcha;
    private final android.support.constraint.ConstraintLayout mboundView0;
    public final android.support.v7.widget.Toolbar toolBar;
    // variables
    private com.jalsania.hushuo.base.handler.ClickHandler0 mRefreshCaptchaHandler;
    private com.jalsania.hushuo.user.login.recovery.RecoveryViewModel.RecoveryPhoneNumViewModel mViewModel;
    private com.jalsania.hushuo.user.login.recovery.RecoveryContract.Presenter mPresenter;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Runs on each change of the account field and stores its text in the current model. With no
     * model set, the edit stays only in the view.
     */
    private InverseBindingListener editTextAccountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.account = TextViewBindingAdapter.getTextString(editTextAccount)
            java.lang.String accountText = android.databinding.adapters.TextViewBindingAdapter.getTextString(editTextAccount);
            // localize variables for thread safety
            // viewModel
            com.jalsania.hushuo.user.login.recovery.RecoveryViewModel.RecoveryPhoneNumViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setAccount(accountText);
            }
        }
    };
    /**
     * Works like the account listener but for the captcha field, through setCaptcha.
     */
    private InverseBindingListener editTextCaptchaandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.captcha = TextViewBindingAdapter.getTextString(editTextCaptcha)
            java.lang.String captchaText = android.databinding.adapters.TextViewBindingAdapter.getTextString(editTextCaptcha);
            // localize variables for thread safety
            // viewModel
            com.jalsania.hushuo.user.login.recovery.RecoveryViewModel.RecoveryPhoneNumViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setCaptcha(captchaText);
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRecoveryPhoneNumBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Collects 8 views: 0 root, 1 account field, 2 captcha field, 3 refresh checkbox, 4
        // captcha image, 5 main button, 6 toolbar, 7 account prefix.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.accountPrefix = (android.support.v7.widget.AppCompatTextView) bindings[7];
        this.buttonMain = (android.support.v7.widget.AppCompatButton) bindings[5];
        this.buttonMain.setTag(null);
        this.draweeViewCaptcha = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.draweeViewCaptcha.setTag(null);
        this.editTextAccount = (android.support.v7.widget.AppCompatEditText) bindings[1];
        this.editTextAccount.setTag(null);
        this.editTextCaptcha = (android.support.v7.widget.AppCompatEditText) bindings[2];
        this.editTextCaptcha.setTag(null);
        this.imageRefreshCaptcha = (android.support.v7.widget.AppCompatCheckBox) bindings[3];
        this.imageRefreshCaptcha.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[6];
        setRootTag(root);
        // listeners
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones starting word with bit 0x40 alone, so the first pass sets every
        // view and attaches all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is in every mask executeBindings tests, so overwriting the other bits
                // loses nothing.
                mDirtyFlags = 0x40L;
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
        switch (variableId) {
            // viewModel
            case 223 :
                setViewModel((com.jalsania.hushuo.user.login.recovery.RecoveryViewModel.RecoveryPhoneNumViewModel) variable);
                break;
            // refreshCaptchaHandler
            case 171 :
                setRefreshCaptchaHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
                break;
            // presenter
            case 159 :
                setPresenter((com.jalsania.hushuo.user.login.recovery.RecoveryContract.Presenter) variable);
                break;
            default:
                // Any id other than the three above returns false, so the caller learns this
                // layout lacks that variable.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.jalsania.hushuo.user.login.recovery.RecoveryViewModel.RecoveryPhoneNumViewModel ViewModel) {
        // Rebinds observed slot 0 to the new model, so only its field changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread every model property used by the views.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }
    public void setRefreshCaptchaHandler(com.jalsania.hushuo.base.handler.ClickHandler0 RefreshCaptchaHandler) {
        this.mRefreshCaptchaHandler = RefreshCaptchaHandler;
        synchronized(this) {
            // Bit 0x4 appears in no mask of executeBindings. Clicks read mRefreshCaptchaHandler
            // when they happen, so a new handler takes effect on the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }
    public void setPresenter(com.jalsania.hushuo.user.login.recovery.RecoveryContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 likewise drives no view; the main button callback reads mPresenter at click
            // time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalsania.hushuo.user.login.recovery.RecoveryViewModel.RecoveryPhoneNumViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalsania.hushuo.user.login.recovery.RecoveryViewModel.RecoveryPhoneNumViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // captchaViewVisibility
            case 23: {
                // Field 23 sets bit 0x8, which reaches only the visibility block.
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // captchaUrl
            case 21: {
                // Field 21 sets bit 0x10, which reaches only the captcha image load.
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // mainButtonEnable
            case 120: {
                // Field 120 sets bit 0x20, which reaches only the main button's enabled state.
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // the whole view model
            case 0: {
                // Field 0, the whole model, sets 0x1 like a new model, so every model-driven view
                // refreshes.
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Unknown field ids return false and leave the flags unchanged.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock. Changes arriving mid-pass raise fresh bits
        // and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String viewModelCaptcha = null;
        int viewModelCaptchaViewVisibility = 0;
        java.lang.String viewModelAccount = null;
        boolean viewModelMainButtonEnable = false;
        com.jalsania.hushuo.base.handler.ClickHandler0 refreshCaptchaHandler = mRefreshCaptchaHandler;
        java.lang.String viewModelCaptchaUrl = null;
        com.jalsania.hushuo.user.login.recovery.RecoveryViewModel.RecoveryPhoneNumViewModel viewModel = mViewModel;
        com.jalsania.hushuo.user.login.recovery.RecoveryContract.Presenter presenter = mPresenter;

        // 0x79 is the union of 0x40, 0x20, 0x10, 0x08 and 0x01; if none is set, no model value is
        // read. Example: a captchaUrl change leaves flags at 0x10, which passes here and matches
        // only 0x51 below, so only getCaptchaUrl is read and only loadImage runs.
        if ((dirtyFlags & 0x79L) != 0) {


                // Account and captcha text share the 0x41 test, so a full or model refresh
                // rewrites both fields together.
                if ((dirtyFlags & 0x41L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.captcha
                        viewModelCaptcha = viewModel.getCaptcha();
                        // read viewModel.account
                        viewModelAccount = viewModel.getAccount();
                    }
                }
                // With a null model the value stays 0, which is View.VISIBLE, so the captcha views
                // stay shown.
                if ((dirtyFlags & 0x49L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.captchaViewVisibility
                        viewModelCaptchaViewVisibility = viewModel.getCaptchaViewVisibility();
                    }
                }
                // With a null model the button is disabled.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mainButtonEnable
                        viewModelMainButtonEnable = viewModel.getMainButtonEnable();
                    }
                }
                // With a null model a null URL is passed to loadImage.
                if ((dirtyFlags & 0x51L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.captchaUrl
                        viewModelCaptchaUrl = viewModel.getCaptchaUrl();
                    }
                }
        }
        // Only a full rebind attaches the click listeners and text watchers. They read handlers,
        // presenter and model when an event happens, so replacing those later needs no
        // reattaching.
        if ((dirtyFlags & 0x40L) != 0) {
            this.buttonMain.setOnClickListener(mCallback7);
            this.draweeViewCaptcha.setOnClickListener(mCallback5);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextAccount, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextAccountandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextCaptcha, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextCaptchaandroidTextAttrChanged);
            this.imageRefreshCaptcha.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // One visibility value drives the image, the captcha field and the refresh checkbox,
            // so the three appear and disappear together.
            this.draweeViewCaptcha.setVisibility(viewModelCaptchaViewVisibility);
            this.editTextCaptcha.setVisibility(viewModelCaptchaViewVisibility);
            this.imageRefreshCaptcha.setVisibility(viewModelCaptchaViewVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.buttonMain.setEnabled(viewModelMainButtonEnable);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // Tied to bit 0x10 or a new model only, so visibility or enabled-state changes do not
            // reload the image.
            com.jalsania.hushuo.databinding.DraweeViewDataBinding.loadImage(this.draweeViewCaptcha, viewModelCaptchaUrl);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // Sets both fields from the values read above. A missing model gives null for each.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextAccount, viewModelAccount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextCaptcha, viewModelCaptcha);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the callbacks made in the constructor; any other id does nothing.
        switch(sourceId) {
            // Refresh checkbox: calls the refresh handler stored now, or does nothing if none is
            // set.
            case 1: {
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
            // Captcha image: same action as the refresh checkbox, so tapping the image also
            // refreshes the captcha.
            case 2: {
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
            // Main button: needs both a presenter and a model, and if either is null the click is
            // dropped. Account and captcha are read from the model at click time, so they hold
            // whatever the watchers last stored.
            case 3: {
                // localize variables for thread safety
                // viewModel.captcha
                java.lang.String viewModelCaptcha = null;
                // viewModel.account
                java.lang.String viewModelAccount = null;
                // presenter
                com.jalsania.hushuo.user.login.recovery.RecoveryContract.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // viewModel
                com.jalsania.hushuo.user.login.recovery.RecoveryViewModel.RecoveryPhoneNumViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        // read viewModel.account
                        viewModelAccount = viewModel.getAccount();
                        // read viewModel.captcha
                        viewModelCaptcha = viewModel.getCaptcha();


                        // No emptiness check happens here; the presenter receives the stored
                        // strings unchanged.
                        presenter.queryValidationCode(viewModelAccount, viewModelCaptcha);
                    }
                }
                break;
            }
        }
    }

    public static FragmentRecoveryPhoneNumBinding inflate(android.view.LayoutInflater inflater,
        android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRecoveryPhoneNumBinding inflate(android.view.LayoutInflater inflater,
        android.view.ViewGroup root, boolean attachToRoot,
        android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentRecoveryPhoneNumBinding)android.databinding.DataBindingUtil
            .<FragmentRecoveryPhoneNumBinding>inflate(inflater, R.layout.fragment_recovery_phone_num,
                root, attachToRoot, bindingComponent);
    }
    public static FragmentRecoveryPhoneNumBinding bind(android.view.View view,
        android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag,
        // throws.
        if (!"layout/fragment_recovery_phone_num_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRecoveryPhoneNumBinding(bindingComponent, view);
    }

}

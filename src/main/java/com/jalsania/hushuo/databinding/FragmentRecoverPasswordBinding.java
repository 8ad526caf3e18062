/*
 * Keeps a password-entry screen in step with a RecoverPasswordViewModel in both directions.
 * executeBindings copies the model's password and main-button-enabled state into the views, and a
 * text watcher copies each edit of the password field back through setPassword. Setters and
 * observed field changes set bits in mDirtyFlags and call requestRebind. A later executeBindings
 * takes and clears those bits under the same lock, so it touches only views whose inputs changed.
 * Main button clicks go through one shared callback into _internalCallbackOnClick, which calls
 * whatever main button handler is stored at that moment.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.InverseBindingListener;
import android.view.View;

import com.jalsania.hushuo.R;

public class FragmentRecoverPasswordBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array built by mapBindings: the toolbar goes to slot 3 and the
     * password mask checkbox to slot 4. Slots 0 to 2 are the views whose tags the constructor
     * clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 3);
        sViewsWithIds.put(R.id.passwordMask, 4);
    }
    // views
    public final android.support.v7.widget.AppCompatButton buttonMain;
    public final android.support.v7.widget.AppCompatEditText editTextPassword;
    private final android.support.constraint.ConstraintLayout mboundView0;
    public final android.support.v7.widget.AppCompatCheckBox passwordMask;
    public final android.support.v7.widget.Toolbar toolBar;
    // variables
    private com.jalsania.hushuo.user.login.recovery.RecoveryViewModel.RecoverPasswordViewModel mViewModel;
    private com.jalsania.hushuo.base.handler.ClickHandler0 mRefreshCaptchaHandler;
    /**
     * Read when a click happens rather than during binding, so replacing it changes the next click
     * without touching any view.
     */
    private com.jalsania.hushuo.base.handler.ClickHandler0 mMainButtonHandler;
    private com.jalsania.hushuo.user.login.recovery.RecoveryContract.Presenter mPresenter;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Runs on each change of the password field's text and stores the new text in the current
     * model. With no model set, the edit stays only in the view. executeBindings attaches it once,
     * on a full rebind.
     */
    private InverseBindingListener editTextPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.password = TextViewBindingAdapter.getTextString(editTextPassword)
            java.lang.String passwordText = android.databinding.adapters.TextViewBindingAdapter.getTextString(editTextPassword);
            // localize variables for thread safety
            // viewModel
            com.jalsania.hushuo.user.login.recovery.RecoveryViewModel.RecoverPasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPassword(passwordText);
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRecoverPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot. setViewModel registers the model in it as local
        // id 0, which is the id onFieldChange later receives.
        super(bindingComponent, root, 1);
        // Collects the layout's 5 views: 0 root, 1 password field, 2 main button, 3 toolbar, 4
        // mask checkbox.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buttonMain = (android.support.v7.widget.AppCompatButton) bindings[2];
        // Views found by tag have the tag cleared after lookup; the toolbar and mask, found by id,
        // are left as they are.
        this.buttonMain.setTag(null);
        this.editTextPassword = (android.support.v7.widget.AppCompatEditText) bindings[1];
        this.editTextPassword.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordMask = (android.support.v7.widget.AppCompatCheckBox) bindings[4];
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[3];
        setRootTag(root);
        // listeners
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting word with the full-rebind bit alone, so the first pass
        // sets every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x20 is part of every mask tested in
                // executeBindings, so it already covers any other pending bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings clears the word, including bit
            // 0x4, which no view depends on.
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
                setViewModel((com.jalsania.hushuo.user.login.recovery.RecoveryViewModel.RecoverPasswordViewModel) variable);
                break;
            // refreshCaptchaHandler
            case 171 :
                setRefreshCaptchaHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
                break;
            // mainButtonHandler
            case 121 :
                setMainButtonHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
                break;
            // presenter
            case 159 :
                setPresenter((com.jalsania.hushuo.user.login.recovery.RecoveryContract.Presenter) variable);
                break;
            default:
                // Unknown ids return false so the caller can tell this layout has no such
                // variable.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.jalsania.hushuo.user.login.recovery.RecoveryViewModel.RecoverPasswordViewModel ViewModel) {
        // Moves observed slot 0 to the new model, so field changes of the old model stop reaching
        // onFieldChange and those of the new one start.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread both the enabled state and the password.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }
    public void setRefreshCaptchaHandler(com.jalsania.hushuo.base.handler.ClickHandler0 RefreshCaptchaHandler) {
        // Only stores the handler; no bit is set and no rebind is requested.
        this.mRefreshCaptchaHandler = RefreshCaptchaHandler;
    }
    public void setMainButtonHandler(com.jalsania.hushuo.base.handler.ClickHandler0 MainButtonHandler) {
        this.mMainButtonHandler = MainButtonHandler;
        synchronized(this) {
            // Bit 0x4 is in none of the masks in executeBindings. The click callback reads
            // mMainButtonHandler directly when the click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    public void setPresenter(com.jalsania.hushuo.user.login.recovery.RecoveryContract.Presenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the only slot in use, so other ids return false.
                return onChangeViewModel((com.jalsania.hushuo.user.login.recovery.RecoveryViewModel.RecoverPasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalsania.hushuo.user.login.recovery.RecoveryViewModel.RecoverPasswordViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // mainButtonEnable
            case 120: {
                // A mainButtonEnable change sets only bit 0x10, so the next pass resets the
                // button's enabled state and leaves the password text alone.
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // the whole view model
            case 0: {
                // Field id 0 means the whole model changed. It is handled like a new model,
                // through bit 0x1.
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and zeroes them under the lock. A change arriving while views are being
        // set raises a new bit and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String viewModelPassword = null;
        boolean viewModelMainButtonEnable = false;
        // get variable
        com.jalsania.hushuo.base.handler.ClickHandler0 mainButtonHandler = mMainButtonHandler;
        // get variable
        com.jalsania.hushuo.user.login.recovery.RecoveryViewModel.RecoverPasswordViewModel viewModel = mViewModel;

        // 0x31 combines the full-rebind, enabled and model bits. With a null model the defaults
        // stay: the button is disabled and the field gets null text. Example: a mainButtonEnable
        // change gives flags 0x10, which passes this test but not the 0x21 test, so only
        // getMainButtonEnable is read.
        if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel != null) {
                    // read viewModel.mainButtonEnable
                    viewModelMainButtonEnable = viewModel.getMainButtonEnable();
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.buttonMain.setEnabled(viewModelMainButtonEnable);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listener and watcher are attached only on a full rebind. They read the current
            // handler and model themselves, so they need no reattaching when those change.
            this.buttonMain.setOnClickListener(mCallback3);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Runs on a new model or a full rebind, not on an enabled-state change.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextPassword, viewModelPassword);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mainButtonHandler
        com.jalsania.hushuo.base.handler.ClickHandler0 mainButtonHandler = mMainButtonHandler;
        // mainButtonHandler != null
        boolean mainButtonHandlerJavaLangObjectNull = false;



        // sourceId is not checked because only one click callback exists here. A null handler
        // makes the click do nothing.
        mainButtonHandlerJavaLangObjectNull = (mainButtonHandler) != (null);
        if (mainButtonHandlerJavaLangObjectNull) {




            mainButtonHandler.onClick();
        }
    }

    public static FragmentRecoverPasswordBinding inflate(android.view.LayoutInflater inflater,
        android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRecoverPasswordBinding inflate(android.view.LayoutInflater inflater,
        android.view.ViewGroup root, boolean attachToRoot,
        android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentRecoverPasswordBinding)android.databinding.DataBindingUtil
            .<FragmentRecoverPasswordBinding>inflate(inflater, R.layout.fragment_recover_password,
                root, attachToRoot, bindingComponent);
    }
    public static FragmentRecoverPasswordBinding bind(android.view.View view,
        android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag,
        // throws.
        if (!"layout/fragment_recover_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRecoverPasswordBinding(bindingComponent, view);
    }

}

/*
 * Connects the views of the recovery validation screen to a RecoveryValidationViewModel and to
 * three click handlers. Each setter stores its variable, sets a bit in the shared mDirtyFlags
 * under the object lock and requests a rebind. Property changes from the observed view model
 * arrive through onFieldChange and set their own bits. executeBindings copies and clears those
 * bits, calls only the getters whose bits are set, and pushes the results into the views. Text
 * typed by the user flows back through two inverse listeners, and clicks reach whichever handler
 * is stored at the moment of the click.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.user.login.recovery.RecoveryContract;
import com.jalsania.hushuo.user.login.recovery.RecoveryViewModel;

/**
 * Implementing Listener lets the four numbered OnClickListener objects call back into
 * _internalCallbackOnClick with their source id, so one method routes every click.
 */
public class FragmentRecoveryValidationBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * toolBar and textViewPhoneNumber have ids but no bound expressions, so they get slots 7 and 8
     * here. The constructor fetches them but never clears their tags or sets anything on them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 7);
        sViewsWithIds.put(R.id.textViewPhoneNumber, 8);
    }
    // views
    public final android.support.v7.widget.AppCompatButton buttonMain;
    public final com.facebook.drawee.view.SimpleDraweeView draweeViewCaptcha;
    public final android.support.v7.widget.AppCompatEditText editTextCaptcha;
    public final android.support.v7.widget.AppCompatEditText editTextValidation;
    /**
     * This checkbox is bound only for click and visibility, in slot 4. Its checked state is never
     * read or written here.
     */
    public final android.support.v7.widget.AppCompatCheckBox imageRefreshCaptcha;
    private final android.support.constraint.ConstraintLayout rootLayout;
    public final android.support.v7.widget.AppCompatTextView textViewPhoneNumber;
    public final android.support.v7.widget.AppCompatTextView textViewReSendCaptcha;
    public final android.support.v7.widget.Toolbar toolBar;
    // variables
    private ClickHandler0 mMainButtonHandler;
    private ClickHandler0 mRefreshCaptchaHandler;
    /**
     * Only setPresenter writes this field, and nothing in this class reads it.
     */
    private RecoveryContract.Presenter mPresenter;
    private ClickHandler0 mResendCaptchaHandler;
    /**
     * The only observed object, registered as local field 0. Every view-model read in
     * executeBindings and both inverse listeners go through it.
     */
    private RecoveryViewModel.RecoveryValidationViewModel mViewModel;
    // listeners
    private OnClickListener mCallback3;
    private OnClickListener mCallback4;
    private OnClickListener mCallback1;
    private OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener editTextCaptchaandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.captcha
            //         is viewModel.setCaptcha((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editTextCaptcha);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.jalsania.hushuo.user.login.recovery.RecoveryViewModel.RecoveryValidationViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setCaptcha(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Does the same for editTextValidation, writing to setValidationCode. With a null view model
     * nothing is stored.
     */
    private android.databinding.InverseBindingListener editTextValidationandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.validationCode
            //         is viewModel.setValidationCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editTextValidation);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.jalsania.hushuo.user.login.recovery.RecoveryViewModel.RecoveryValidationViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setValidationCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // all bindings start out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRecoveryValidationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observable local fields, which here is only the view model at id
        // 0.
        super(bindingComponent, root, 1);
        // Collects the 9 views of the layout into slots by tag and id. Slots 0 to 6 hold tagged
        // views, and 7 and 8 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.buttonMain = (android.support.v7.widget.AppCompatButton) bindings[6];
        this.buttonMain.setTag(null);
        this.draweeViewCaptcha = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
        this.draweeViewCaptcha.setTag(null);
        this.editTextCaptcha = (android.support.v7.widget.AppCompatEditText) bindings[3];
        this.editTextCaptcha.setTag(null);
        this.editTextValidation = (android.support.v7.widget.AppCompatEditText) bindings[1];
        this.editTextValidation.setTag(null);
        this.imageRefreshCaptcha = (android.support.v7.widget.AppCompatCheckBox) bindings[4];
        this.imageRefreshCaptcha.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textViewPhoneNumber = (android.support.v7.widget.AppCompatTextView) bindings[8];
        this.textViewReSendCaptcha = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.textViewReSendCaptcha.setTag(null);
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[7];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting flags with 0x100, so the first executeBindings does a
        // full pass that attaches listeners and text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites any other pending bits. Nothing is lost, because
                // every mask tested in executeBindings includes 0x100, so all reads and view
                // updates run.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is left from a setter, a field change or invalidateAll
            // that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; 121, for example, is
        // the main button handler. An unknown id returns false and stores nothing. A value of the
        // wrong type throws ClassCastException.
        if (121 == variableId) {
            setMainButtonHandler((ClickHandler0) variable);
        }
        else if (175 == variableId) {
            setResendCaptchaHandler((ClickHandler0) variable);
        }
        else if (171 == variableId) {
            setRefreshCaptchaHandler((ClickHandler0) variable);
        }
        else if (223 == variableId) {
            setViewModel((com.jalsania.hushuo.user.login.recovery.RecoveryViewModel.RecoveryValidationViewModel) variable);
        }
        else if (159 == variableId) {
            setPresenter((RecoveryContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 appears in no mask in executeBindings, so the rebind it triggers changes no view.
     * The new handler takes effect because _internalCallbackOnClick reads the field at click time.
     * Bits 0x4 and 0x10 behave the same way.
     */
    public void setMainButtonHandler(ClickHandler0 MainButtonHandler) {
        this.mMainButtonHandler = MainButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    public void setRefreshCaptchaHandler(ClickHandler0 RefreshCaptchaHandler) {
        this.mRefreshCaptchaHandler = RefreshCaptchaHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }
    /**
     * Only stores the value. It sets no dirty bit and does not notify or rebind.
     */
    public void setPresenter(RecoveryContract.Presenter Presenter) {
        this.mPresenter = Presenter;
    }
    public void setResendCaptchaHandler(ClickHandler0 ResendCaptchaHandler) {
        this.mResendCaptchaHandler = ResendCaptchaHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }
    public void setViewModel(com.jalsania.hushuo.user.login.recovery.RecoveryViewModel.RecoveryValidationViewModel ViewModel) {
        // Registration is swapped before the field is stored. Later property changes of the new
        // model reach onFieldChange as local field 0, and the old model's changes no longer do.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every view-model mask, so replacing the model, or setting it to
            // null, re-reads or resets all bound view values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the only registered local field. Returning false for anything else means no rebind
        // is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalsania.hushuo.user.login.recovery.RecoveryViewModel.RecoveryValidationViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into its dirty bit and returns true so a rebind follows. Id 0 is the
     * all-properties notification and marks the whole model. Ids 23, 21 and 120 set 0x20, 0x40 and
     * 0x80, which drive visibility, captcha URL and button enablement. Other ids are ignored.
     */
    private boolean onChangeViewModel(com.jalsania.hushuo.user.login.recovery.RecoveryViewModel.RecoveryValidationViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change arriving mid-pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mMainButtonHandler
        com.jalsania.hushuo.base.handler.ClickHandler0 mMainButtonHandler = this.mMainButtonHandler;
        // mRefreshCaptchaHandler
        com.jalsania.hushuo.base.handler.ClickHandler0 mRefreshCaptchaHandler = this.mRefreshCaptchaHandler;
        // viewModel.captchaViewVisibility
        int viewModelCaptchaViewVisibility = 0;
        // mResendCaptchaHandler
        com.jalsania.hushuo.base.handler.ClickHandler0 mResendCaptchaHandler = this.mResendCaptchaHandler;
        // viewModel.mainButtonEnable
        boolean viewModelMainButtonEnable = false;
        // viewModel.captchaUrl
        java.lang.String viewModelCaptchaUrl = null;
        // viewModel.captcha
        java.lang.String viewModelCaptcha = null;
        // viewModel
        com.jalsania.hushuo.user.login.recovery.RecoveryViewModel.RecoveryValidationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.validationCode
        java.lang.String viewModelValidationCode = null;

        // 0x1e1 is the union of every bit that leads to a view-model read (0x1, 0x20, 0x40, 0x80,
        // 0x100). Handler-only bits skip this block entirely.
        if ((dirtyFlags & 0x1e1L) != 0) {



                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            if ((dirtyFlags & 0x181L) != 0) {
                if(viewModelJavaLangObjectNull){
                    // read viewModel.mainButtonEnable
                    viewModelMainButtonEnable = viewModel.getMainButtonEnable();
                }
            }
            // For example, if the view model notifies id 21, the flags become 0x40. 0x40 & 0x141
            // is nonzero, so the captcha URL is read. 0x40 & 0x181 is 0, so the button's enabled
            // state is left alone.
            if ((dirtyFlags & 0x141L) != 0) {
                if(viewModelJavaLangObjectNull){
                    // read viewModel.captchaUrl
                    viewModelCaptchaUrl = viewModel.getCaptchaUrl();
                }
            }
            // No per-property bit covers captcha or validationCode. Their text is reread only on a
            // new view model, an id-0 notification or a full pass.
            if ((dirtyFlags & 0x101L) != 0) {
                if(viewModelJavaLangObjectNull){
                    // read viewModel.captcha
                    viewModelCaptcha = viewModel.getCaptcha();
                    // read viewModel.validationCode
                    viewModelValidationCode = viewModel.getValidationCode();
                }
            }
            // When the view model is null this stays 0, which equals View.VISIBLE, so the captcha
            // views stay shown.
            if ((dirtyFlags & 0x121L) != 0) {
                if(viewModelJavaLangObjectNull){
                    // read viewModel.captchaViewVisibility
                    viewModelCaptchaViewVisibility = viewModel.getCaptchaViewVisibility();
                }
            }
        }
        // With a null view model the button is disabled, since the local variable keeps its false
        // default.
        if ((dirtyFlags & 0x181L) != 0) {

            this.buttonMain.setEnabled(viewModelMainButtonEnable);
        }
        // Listeners and watchers are attached only on a full pass. The callback objects never
        // change, and they look up handlers at click time, so they never need reattaching.
        if ((dirtyFlags & 0x100L) != 0) {

            this.buttonMain.setOnClickListener(mCallback4);
            this.draweeViewCaptcha.setOnClickListener(mCallback3);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextCaptcha, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextCaptchaandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextValidation, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextValidationandroidTextAttrChanged);
            this.imageRefreshCaptcha.setOnClickListener(mCallback2);
            this.textViewReSendCaptcha.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            this.draweeViewCaptcha.setVisibility(viewModelCaptchaViewVisibility);
            this.editTextCaptcha.setVisibility(viewModelCaptchaViewVisibility);
            this.imageRefreshCaptcha.setVisibility(viewModelCaptchaViewVisibility);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // Runs on a captcha URL change or a new model. With a null model the URL passed is
            // null.
            com.jalsania.hushuo.databinding.DraweeViewDataBinding.loadImage(this.draweeViewCaptcha, viewModelCaptchaUrl);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // Writes model values back into the edit texts that also feed the model through the
            // inverse listeners.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextCaptcha, viewModelCaptcha);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextValidation, viewModelValidationCode);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // localize variables for thread safety
            // mResendCaptchaHandler != null
            boolean mResendCaptchaHandlerJavaLangObjectNull = false;
            // mResendCaptchaHandler
            com.jalsania.hushuo.base.handler.ClickHandler0 mResendCaptchaHandler = this.mResendCaptchaHandler;
            // mMainButtonHandler != null
            boolean mMainButtonHandlerJavaLangObjectNull = false;
            // mMainButtonHandler
            com.jalsania.hushuo.base.handler.ClickHandler0 mMainButtonHandler = this.mMainButtonHandler;
            // mRefreshCaptchaHandler != null
            boolean mRefreshCaptchaHandlerJavaLangObjectNull = false;
            // mRefreshCaptchaHandler
            com.jalsania.hushuo.base.handler.ClickHandler0 mRefreshCaptchaHandler = this.mRefreshCaptchaHandler;



        // Each case copies its handler into a local variable before the null check, so a
        // concurrent setter cannot null it between the check and the call. A missing handler makes
        // the click do nothing.
        switch(sourceId) {
            case 1: {
                // mResendCaptchaHandler != null
                mResendCaptchaHandlerJavaLangObjectNull = (mResendCaptchaHandler) != (null);
                if (mResendCaptchaHandlerJavaLangObjectNull) {

                    mResendCaptchaHandler.onClick();
                }
                break;
            }
            case 2: {
                // mRefreshCaptchaHandler != null
                mRefreshCaptchaHandlerJavaLangObjectNull = (mRefreshCaptchaHandler) != (null);
                if (mRefreshCaptchaHandlerJavaLangObjectNull) {

                    mRefreshCaptchaHandler.onClick();
                }
                break;
            }
            // The captcha image and the refresh checkbox (case 2) both trigger the same refresh
            // handler.
            case 3: {
                // mRefreshCaptchaHandler != null
                mRefreshCaptchaHandlerJavaLangObjectNull = (mRefreshCaptchaHandler) != (null);
                if (mRefreshCaptchaHandlerJavaLangObjectNull) {

                    mRefreshCaptchaHandler.onClick();
                }
                break;
            }
            case 4: {
                // mMainButtonHandler != null
                mMainButtonHandlerJavaLangObjectNull = (mMainButtonHandler) != (null);
                if (mMainButtonHandlerJavaLangObjectNull) {

                    mMainButtonHandler.onClick();
                }
                break;
            }
        }
    }
    public static FragmentRecoveryValidationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload below using the default DataBindingComponent from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRecoveryValidationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentRecoveryValidationBinding)android.databinding.DataBindingUtil.<FragmentRecoveryValidationBinding>inflate(inflater, com.jalsania.hushuo.R.layout.fragment_recovery_validation, root, attachToRoot, bindingComponent);
    }
    public static FragmentRecoveryValidationBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag matches this layout can be bound. Any other tag, including null,
        // throws.
        if (!"layout/fragment_recovery_validation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRecoveryValidationBinding(bindingComponent, view);
    }
}

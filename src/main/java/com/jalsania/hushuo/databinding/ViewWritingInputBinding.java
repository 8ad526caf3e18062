/*
 * Binds the writing-input layout's edit text, length tip and send button to a
 * WritingInputViewModel and an InputContract.Presenter. Setters and view-model change callbacks
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits,
 * reads only the affected view-model properties and pushes them onto the views. Text typed into
 * the edit text flows back into the view model through the inverse listener, and a tap on send
 * passes the current content to the presenter. The flag bits are 0x1 view model, 0x2 presenter,
 * 0x4 sendEnable, 0x8 tip text, 0x10 tip visibility and 0x20 full invalidation.
 */
package com.jalsania.hushuo.databinding;

import android.view.View;

import com.jalsania.hushuo.input.InputContract;
import com.jalsania.hushuo.input.writing.WritingInputViewModel;

/**
 * Implements the click-callback Listener so the shared click listener created in the constructor
 * routes taps back into _internalCallbackOnClick.
 */
public class ViewWritingInputBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null because mapBindings is given no included layouts and no views mapped by id
     * alone.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.support.v7.widget.AppCompatEditText editText;
    public final android.support.constraint.ConstraintLayout layoutInput;
    public final android.support.v7.widget.AppCompatTextView textViewInputLength;
    public final android.support.v7.widget.AppCompatTextView textViewSend;
    // variables
    private InputContract.Presenter mPresenter;
    private WritingInputViewModel mViewModel;
    // listeners
    private android.databinding.InverseBindingListener editTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.content
            //         is viewModel.setContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // viewModel
            WritingInputViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // With no view model bound, the typed text is not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setContent(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ViewWritingInputBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed fields, and only the view model is registered, under
        // local id 0.
        super(bindingComponent, root, 1);
        // Collects the layout's 4 bound views. The indices used below are 0 root, 1 send button, 2
        // length tip and 3 edit text.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.editText = (android.support.v7.widget.AppCompatEditText) bindings[3];
        this.editText.setTag(null);
        this.layoutInput = (android.support.constraint.ConstraintLayout) bindings[0];
        this.layoutInput.setTag(null);
        this.textViewInputLength = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.textViewInputLength.setTag(null);
        this.textViewSend = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.textViewSend.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets the 0x20 bit, so the first executeBindings installs the listeners and pushes every
        // property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in, because 0x20 alone satisfies every
                // mask in executeBindings and so refreshes all views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters use, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 159 and 223 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, telling the caller the variable does not belong to this layout.
        boolean variableSet = true;
            // presenter
            if (159 == variableId) {
                setPresenter((InputContract.Presenter) variable);
            }
            // viewModel
            else if (223 == variableId) {
                setViewModel((WritingInputViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setPresenter(InputContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Only marks the presenter bit. executeBindings has no work keyed to 0x2 alone,
            // because the presenter is read fresh when send is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    public void setViewModel(WritingInputViewModel ViewModel) {
        // Registers the new view model as observed field 0, so its property changes come back
        // through onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registered field, so changes from any other id are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((WritingInputViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(WritingInputViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // sendEnable
        else if (fieldId == 182) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // inputLengthTipString
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // inputLengthTipVisibility
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags under the lock, so a change arriving during binding marks a
        // fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        boolean viewModelSendEnable = false;
        InputContract.Presenter presenter = mPresenter;
        CharSequence viewModelInputLengthTipString = null;
        int viewModelInputLengthTipVisibility = 0;
        java.lang.String viewModelContent = null;
        WritingInputViewModel viewModel = mViewModel;

        // 0x3d is every bit except the presenter bit 0x2, so a presenter-only change skips all
        // view-model reads.
        if ((dirtyFlags & 0x3dL) != 0) {


            // Each mask combines the property's own bit with 0x1 (new view model) and 0x20 (full
            // invalidation). Content has no property bit of its own, so it is re-read only in
            // those two cases. For example, flags 0x4 give 0x4 & 0x21 = 0 and leave the edit text
            // alone.
            if ((dirtyFlags & 0x21L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.getContent();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendEnable
                        viewModelSendEnable = viewModel.getSendEnable();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputLengthTipString
                        viewModelInputLengthTipString = viewModel.getInputLengthTipString();
                    }
            }
            // With a null view model the defaults stay in place: visibility 0, which is
            // View.VISIBLE, send disabled and null tip text.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputLengthTipVisibility
                        viewModelInputLengthTipVisibility = viewModel.getInputLengthTipVisibility();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x21L) != 0) {

            // Runs only for a new view model or a full invalidation, so typing, which updates
            // content through the inverse listener, is not pushed back into the edit text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelContent);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on full invalidation (0x20), so the text watcher and click listener
            // are installed once rather than on every property change.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextAttrChanged);
            this.textViewSend.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewInputLength, viewModelInputLengthTipString);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.textViewInputLength.setVisibility(viewModelInputLengthTipVisibility);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.textViewSend.setEnabled(viewModelSendEnable);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        InputContract.Presenter presenter = mPresenter;
        // viewModel
        WritingInputViewModel viewModel = mViewModel;
        // viewModel.content
        java.lang.String viewModelContent = null;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because callback id 1 is the only source. A tap does nothing
        // unless both presenter and view model are bound.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                // read viewModel.content
                viewModelContent = viewModel.getContent();


                // Content is taken from the view model, not the edit text, so it is the value the
                // inverse listener last stored.
                presenter.onSendClick(viewModelContent);
            }
        }
    }
    public static ViewWritingInputBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag is the layout marker. Any other tag, including null,
        // throws.
        if (!"layout/view_writing_input_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewWritingInputBinding(bindingComponent, view);
    }

    // bitfield
    private long mDirtyFlags = -0x1;
    // click listener of the send button
    private final android.view.View.OnClickListener mCallback;
}

/*
 * Binds an input bar to a presenter, an enableAt flag and an observable InputViewModel. The bar
 * has a switch icon, a send text, an input-length tip, an @ icon, an edit box, an emoji area and a
 * SmiliesInputView. Setters and view-model property changes set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock, calls only the
 * view-model getters whose bits are set, and updates visibility, text and enabled state. Three
 * click listeners share one callback that forwards to the presenter at click time, and bind checks
 * the root's layout tag before building an instance.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.input.InputContract;
import com.jalsania.hushuo.input.InputViewModel;

public class ViewInputBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views are found by resource id and get indices 5 to 9, after the five views at 0
        // to 4 that are reached by binding tags; only the tagged ones have their tags cleared in
        // the constructor.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutInput, 5);
        sViewsWithIds.put(R.id.layoutRight, 6);
        sViewsWithIds.put(R.id.editText, 7);
        sViewsWithIds.put(R.id.layoutEmoji, 8);
        sViewsWithIds.put(R.id.smiliesInputView, 9);
    }
    // views
    @NonNull
    public final android.support.v7.widget.AppCompatEditText editText;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView imageViewAt;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView imageViewSwitch;
    @NonNull
    public final android.widget.RelativeLayout layoutEmoji;
    @NonNull
    public final android.widget.RelativeLayout layoutInput;
    @NonNull
    public final android.widget.LinearLayout layoutRight;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final com.jalsania.hushuo.smilies.SmiliesInputView smiliesInputView;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView textViewInputLength;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView textViewSend;
    // variables
    private InputContract.Presenter mPresenter;
    private boolean mEnableAt;
    private InputViewModel mViewModel;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ViewInputBinding(@Nullable 
            android.databinding.DataBindingComponent bindingComponent, @NonNull 
            View root) {
        // The 1 is the number of observable slots; slot 0 holds the view model that setViewModel
        // registers.
        super(bindingComponent, root, 1);
        final Object[] bindings = 
                mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.editText = (android.support.v7.widget.AppCompatEditText) bindings[7];
        this.imageViewAt = (android.support.v7.widget.AppCompatImageView) bindings[4];
        this.imageViewAt.setTag(null);
        this.imageViewSwitch = (android.support.v7.widget.AppCompatImageView) bindings[1];
        this.imageViewSwitch.setTag(null);
        this.layoutEmoji = (android.widget.RelativeLayout) bindings[8];
        this.layoutInput = (android.widget.RelativeLayout) bindings[5];
        this.layoutRight = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.smiliesInputView = (com.jalsania.hushuo.smilies.SmiliesInputView) bindings[9];
        this.textViewInputLength = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.textViewInputLength.setTag(null);
        this.textViewSend = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.textViewSend.setTag(null);
        setRootTag(root);
        // listeners
        mCallback101 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback102 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback103 = new android.databinding.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so this single bit forces every
                // view update and listener attachment.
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
        // The ids match those the setters pass to notifyPropertyChanged; unknown ids return false,
        // a wrong type throws ClassCastException, and a null for enableAt throws
        // NullPointerException on unboxing.
        if (159 == variableId) {
            setPresenter((InputContract.Presenter) variable);
        }
        else if (53 == variableId) {
            setEnableAt((boolean) variable);
        }
        else if (223 == variableId) {
            setViewModel((InputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable InputContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // executeBindings tests no mask containing 0x2, because the click callbacks read
            // mPresenter when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    public void setEnableAt(boolean EnableAt) {
        this.mEnableAt = EnableAt;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    public void setViewModel(@Nullable InputViewModel ViewModel) {
        // updateRegistration stops listening to the previous view model and listens to the new one
        // in slot 0, so its property notifications arrive at onFieldChange with localFieldId 0.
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
        // Only slot 0 is registered, so any other slot returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((InputViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(InputViewModel ViewModel, int fieldId) {
        // Field id 0 is data binding's signal that every property changed, so it maps to 0x1,
        // which is in all three view-model masks and re-reads every getter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 182) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // A change to any other property of the view model is ignored and triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // presenter
        InputContract.Presenter presenter = mPresenter;
        // enableAt
        boolean enableAt = mEnableAt;
        // viewModel.sendEnable
        boolean viewModelSendEnable = false;
        // viewModel.inputLengthTipVisibility
        int viewModelInputLengthTipVisibility = 0;
        // viewModel
        InputViewModel viewModel = mViewModel;
        // viewModel.inputLengthTipString
        java.lang.CharSequence viewModelInputLengthTipString = null;
        // enableAt ? View.VISIBLE : View.GONE
        int enableAtViewVISIBLEViewGONE = 0;

        // When viewModel is null, the defaults declared above stay in place: send is disabled, the
        // tip text is null and the tip visibility is 0, which is View.VISIBLE. Mask 0x44 is
        // enableAt or a full rebind. Example: setEnableAt(false) leaves 0x4, which gives View.GONE
        // for imageViewAt, and since 0x4 & 0x79 is 0, no view-model getter runs.
        if ((dirtyFlags & 0x44L) != 0) {



                if (enableAt) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                enableAtViewVISIBLEViewGONE = ((enableAt) ? (View.VISIBLE) : (View.GONE));
        }

        // 0x79 is the union of 0x49, 0x51 and 0x61, so the whole block is skipped when no
        // view-model bit is set. Example: field 97 leaves 0x10, and only 0x10 & 0x51 is nonzero,
        // so only getInputLengthTipString is called.
        if ((dirtyFlags & 0x79L) != 0) {


                if ((dirtyFlags & 0x49L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sendEnable
                            viewModelSendEnable = viewModel.getSendEnable();
                        }
                }
                if ((dirtyFlags & 0x51L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.inputLengthTipString
                            viewModelInputLengthTipString = viewModel.getInputLengthTipString();
                        }
                }
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.inputLengthTipVisibility
                            viewModelInputLengthTipVisibility = viewModel.getInputLengthTipVisibility();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // The callbacks never change, so they are attached only on a full rebind.
            this.imageViewAt.setOnClickListener(mCallback103);
            this.imageViewSwitch.setOnClickListener(mCallback101);
            this.textViewSend.setOnClickListener(mCallback102);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.imageViewAt.setVisibility(enableAtViewVISIBLEViewGONE);
        }
        // Text and visibility of the length tip have separate masks, so a change to one property
        // does not rewrite the other.
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewInputLength, viewModelInputLengthTipString);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.textViewInputLength.setVisibility(viewModelInputLengthTipVisibility);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.textViewSend.setEnabled(viewModelSendEnable);
        }
    }
    // callback impls
    private final android.databinding.generated.callback.OnClickListener mCallback101;
    private final android.databinding.generated.callback.OnClickListener mCallback102;
    private final android.databinding.generated.callback.OnClickListener mCallback103;
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is imageViewSwitch, source 2 is textViewSend and source 3 is imageViewAt, as
        // wired in executeBindings; if the presenter is null, the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                InputContract.Presenter presenter = mPresenter;



                // Reading the field once into a local keeps the null check and the call on the
                // same object.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onSwitchClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                InputContract.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.inputContent
                java.lang.CharSequence viewModelInputContent = null;
                // viewModel
                InputViewModel viewModel = mViewModel;



                // Send goes ahead only when both the presenter and the view model are set. The
                // content passed on is the view model's current getInputContent at click time, not
                // the edit box's text read directly.
                presenterJavaLangObjectNull = (presenter) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if ((presenterJavaLangObjectNull) && (viewModelJavaLangObjectNull)) {




                    viewModelInputContent = viewModel.getInputContent();

                    presenter.onSendClick(viewModelInputContent);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                InputContract.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onAtClick();
                }
                break;
            }
        }
    }
    @NonNull
    public static ViewInputBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout fails here with a RuntimeException that shows its
        // actual tag.
        if (!"layout/view_input_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewInputBinding(bindingComponent, view);
    }

}

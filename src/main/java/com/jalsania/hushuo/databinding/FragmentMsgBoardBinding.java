/*
 * Binds the message board layout, which includes a nested ViewInputBinding and a ViewStub inflated
 * later, to one boolean that hides the input view. setHideInputView marks bit 0x2. executeBindings
 * turns that flag into GONE or VISIBLE on the included root, then runs pending bindings on the
 * included binding and on the stub's binding once it exists. Changes reported by the included
 * binding come in through onFieldChange and mark bit 0x1.
 */
package com.jalsania.hushuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentMsgBoardBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots; the view_input layout included under the root (index 0) goes into
        // slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_input"},
            new int[] {1},
            new int[] {com.jalsania.hushuo.R.layout.view_input});
        // Slots 2 to 5 are found by layout id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalsania.hushuo.R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.recycler_view, 3);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.viewStubDisable, 4);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.viewMask, 5);
    }
    // views
    @NonNull
    public final ViewInputBinding inputView;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.jalsania.hushuo.widgets.pullToRefresh.AppPullToRefreshView swipeRefreshLayout;
    @NonNull
    public final com.jalsania.hushuo.widgets.SoftInputDetecterView viewMask;
    @NonNull
    public final android.databinding.ViewStubProxy viewStubDisable;
    // variables
    private boolean mHideInputView;

    public FragmentMsgBoardBinding(android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the included input binding, which has local field id 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.inputView = (ViewInputBinding) bindings[1];
        // Registers the included binding as a child, so its changes reach onFieldChange and it is
        // included in invalidate and pending checks.
        setContainedBinding(this.inputView);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.swipeRefreshLayout = (com.jalsania.hushuo.widgets.pullToRefresh.AppPullToRefreshView) bindings[2];
        this.viewMask = (com.jalsania.hushuo.widgets.SoftInputDetecterView) bindings[5];
        // The proxy holds the stub until it is inflated; setContainingBinding ties a binding
        // inflated from it to this one.
        this.viewStubDisable = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[4]);
        this.viewStubDisable.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-pass bit 0x4, then invalidates the included binding as well,
                // so both rebind from scratch.
                mDirtyFlags = 0x4L;
        }
        inputView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included binding also counts as pending here.
        if (inputView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 87 :
                // The cast unboxes the value, so a null variable throws NullPointerException
                // instead of being stored.
                setHideInputView((boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHideInputView(boolean HideInputView) {
        this.mHideInputView = HideInputView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInputView((ViewInputBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks bit 0x1 and reports a change; any other field id returns false and
     * marks nothing.
     */
    private boolean onChangeInputView(ViewInputBinding InputView, int fieldId) {
        switch (fieldId) {
            case 0: {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int inputViewViewVISIBLEViewGONE = 0;
        // localize variables for thread safety
        boolean hideInputView = mHideInputView;

        // 0x6 is 0x2 | 0x4, so a full pass or a setHideInputView call recomputes visibility. For
        // example, hideInputView true gives GONE and false gives VISIBLE. Bits 0x10 and 0x8 go
        // only into the local copy.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if(hideInputView) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // hideInputView ? GONE : VISIBLE
                inputViewViewVISIBLEViewGONE = ((hideInputView) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.inputView.getRoot().setVisibility(inputViewViewVISIBLEViewGONE);
        }
        // Runs on every pass, whatever the bits, so the included binding applies its own pending
        // changes.
        executeBindingsOn(inputView);
        // getBinding stays null until the stub is inflated, and until then there is nothing to
        // run.
        if (viewStubDisable.getBinding() != null) {
            executeBindingsOn(viewStubDisable.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static FragmentMsgBoardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMsgBoardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentMsgBoardBinding>inflate(inflater, com.jalsania.hushuo.R.layout.fragment_msg_board, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMsgBoardBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_msg_board_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMsgBoardBinding(bindingComponent, view);
    }
}

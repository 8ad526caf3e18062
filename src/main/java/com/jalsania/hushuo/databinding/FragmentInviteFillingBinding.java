/*
 * Binds the invite-code entry screen's views to fields and wires one commit click to a replaceable
 * handler. The constructor maps the views, creates the click listener and marks a full rebind.
 * executeBindings then attaches that listener. On each click, _internalCallbackOnClick reads
 * mCommitHandler and calls it if one is set. The presenter variable is stored, but no view here
 * reads it. Instances come from inflate or bind, and bind checks the root view's tag.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler0;

/**
 * Implements the click callback interface. There is a single listener, so the dispatch ignores the
 * source id.
 */
public class FragmentInviteFillingBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_success, 2);
        sViewsWithIds.put(R.id.textSuccess, 3);
        sViewsWithIds.put(R.id.layout_normal, 4);
        sViewsWithIds.put(R.id.guideLine1, 5);
        sViewsWithIds.put(R.id.guideLine2, 6);
        sViewsWithIds.put(R.id.code, 7);
    }
    // views
    @NonNull
    public final android.widget.EditText code;
    @NonNull
    public final android.widget.TextView commit;
    @NonNull
    public final android.support.constraint.Guideline guideLine1;
    @NonNull
    public final android.support.constraint.Guideline guideLine2;
    @NonNull
    public final android.support.constraint.ConstraintLayout layoutNormal;
    @NonNull
    public final android.support.constraint.ConstraintLayout layoutSuccess;
    // variables
    @Nullable
    private ClickHandler0 mCommitHandler;
    @Nullable
    private com.jalsania.hushuo.user.invite.friends.InviteFriendsContract.Presenter mPresenter;
    // listeners
    private final android.view.View.OnClickListener commitClickListener;

    @NonNull
    private final android.widget.ScrollView rootScrollView;
    @NonNull
    public final android.widget.TextView textSuccess;

    /**
     * Pending change bits: 0x2 commit handler and 0x4 full rebind. Reads and writes happen under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public FragmentInviteFillingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 binding slots, indexes 0 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.code = (android.widget.EditText) bindings[7];
        this.commit = (android.widget.TextView) bindings[1];
        this.commit.setTag(null);
        this.guideLine1 = (android.support.constraint.Guideline) bindings[5];
        this.guideLine2 = (android.support.constraint.Guideline) bindings[6];
        this.layoutNormal = (android.support.constraint.ConstraintLayout) bindings[4];
        this.layoutSuccess = (android.support.constraint.ConstraintLayout) bindings[2];
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.textSuccess = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // listeners
        commitClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind, which attaches the commit listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, the single bit that executeBindings tests.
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

    /**
     * Returns false for ids this layout does not declare. A value of the wrong type throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 159 :
                setPresenter((com.jalsania.hushuo.user.invite.friends.InviteFriendsContract.Presenter) variable);
                break;
            case 36 :
                setCommitHandler((ClickHandler0) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the presenter without setting a dirty bit, notifying observers or rebinding, so no
     * view work follows a change.
     */
    public void setPresenter(@Nullable com.jalsania.hushuo.user.invite.friends.InviteFriendsContract.Presenter Presenter) {
        this.mPresenter = Presenter;
    }
    /**
     * Marks bit 0x2, notifies observers and schedules a rebind. The new handler is used on the
     * next click, because the listener reads mCommitHandler at click time.
     */
    public void setCommitHandler(@Nullable ClickHandler0 CommitHandler) {
        this.mCommitHandler = CommitHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setter running during this pass schedules
        // its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsania.hushuo.base.handler.ClickHandler0 commitHandler = mCommitHandler;

        // Only a full rebind attaches the listener, which happens after construction or after
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.commit.setOnClickListener(commitClickListener);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // commitHandler != null
        boolean commitHandlerJavaLangObjectNull = false;
        // commitHandler
        com.jalsania.hushuo.base.handler.ClickHandler0 commitHandler = mCommitHandler;
        // A click with no handler set does nothing.
        commitHandlerJavaLangObjectNull = (commitHandler) != (null);
        if (commitHandlerJavaLangObjectNull) {


            commitHandler.onClick();
        }
    }
    @NonNull
    public static FragmentInviteFillingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInviteFillingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentInviteFillingBinding>inflate(inflater, R.layout.fragment_invite_filling, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentInviteFillingBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, including a view with a null
        // tag.
        if (!"layout/fragment_invite_filling_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInviteFillingBinding(bindingComponent, view);
    }
}

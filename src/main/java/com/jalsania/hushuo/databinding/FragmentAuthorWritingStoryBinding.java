/*
 * Binds the author's story grid. The constructor maps three slots, keeps the list, and wraps the
 * empty-state ViewStub in a ViewStubProxy owned by this binding. The stub's layout may never be
 * inflated, so executeBindings runs its binding only once one exists. Apart from that, a single
 * dirty bit drives the cycle: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it. No variables or observed fields are handled, and bind() demands this layout's tag on
 * the view.
 */
package com.jalsania.hushuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the author's story grid and a stub for the empty state. No data variables are bound here.
 */
public class FragmentAuthorWritingStoryBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalsania.hushuo.R.id.recyclerView, 1);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.viewStubEmpty, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.databinding.ViewStubProxy viewStubEmpty;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentAuthorWritingStoryBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        // 3 slots: root 0, recyclerView 1, viewStubEmpty 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        // The stub is wrapped rather than kept as a plain view, so the inflated layout's binding
        // can be reached later through getBinding().
        this.viewStubEmpty = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[2]);
        // Registers this binding as the container, so the stub's binding, once inflated, is tied
        // to this one.
        this.viewStubEmpty.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one full-rebind bit; the stub's binding is not invalidated here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while the bit set by invalidateAll is still uncleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so this returns false for any id.
        boolean variableSet = false;
            return variableSet;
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
        synchronized(this) {
            // The flag is reset under the lock before any work on the stub's binding runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // getBinding() stays null until the stub is inflated, so an empty state that was never
        // shown is skipped.
        if (viewStubEmpty.getBinding() != null) {
            executeBindingsOn(viewStubEmpty.getBinding());
        }
    }
    @NonNull
    public static FragmentAuthorWritingStoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAuthorWritingStoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentAuthorWritingStoryBinding>inflate(inflater, com.jalsania.hushuo.R.layout.fragment_author_writing_story, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAuthorWritingStoryBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws for any view not tagged as this layout's root.
        if (!"layout/fragment_author_writing_story_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAuthorWritingStoryBinding(bindingComponent, view);
    }
}

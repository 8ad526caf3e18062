/*
 * Binds the character image layout to a frame root and a view pager, with no variables or
 * expressions. The constructor maps two slots, clears the root's layout tag, tags the root with
 * this binding and marks it dirty. The binding pass only clears that mark. The inflate and bind
 * overloads all lead to the constructor: those taking a parent go through DataBindingUtil, while
 * the parentless ones inflate the layout directly and pass the view to bind, which checks the root
 * tag first.
 */
package com.jalsania.hushuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the character card screen: a pager whose pages are the role's info card
 * (view_character_info) and, when the role has one, its character image (view_character_image).
 * The screen fills the pages from code. No data variables are bound here.
 */
public class ActivityCharacterImageBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The pager is the only view mapped by id, into slot 1. The root takes slot 0.
        sViewsWithIds.put(com.jalsania.hushuo.R.id.viewPager, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityCharacterImageBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots. The casts below read index 0 as the FrameLayout root and index 1 as the
        // pager.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewPager = (android.support.v4.view.ViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 is the full-rebind flag. It stays set until executeBindings
                // runs.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is refused.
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
        // Clearing the flags under the lock ends the pending state. There are no views to update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityCharacterImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCharacterImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCharacterImageBinding>inflate(inflater, com.jalsania.hushuo.R.layout.activity_character_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCharacterImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // For parentless inflation, the default component is used and the result is routed through
        // bind.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCharacterImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent, the inflated root gets no layout params from a container. bind's tag
        // check then runs on this freshly inflated root.
        return bind(inflater.inflate(com.jalsania.hushuo.R.layout.activity_character_image, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCharacterImageBinding bind(@NonNull View view) {
        // Binds with the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCharacterImageBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or a root already bound once, fails this check. The
        // constructor set the root's tag to null, so a second bind throws.
        if (!"layout/activity_character_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCharacterImageBinding(bindingComponent, view);
    }
}

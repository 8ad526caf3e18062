/*
 * Looks up the FrameLayout root plus the background and crash image views, which sit at indexes 1
 * and 2 of the mapped array, and exposes the two images as public fields. Binding work is limited
 * to the dirty flag: it starts as all ones, the constructor narrows it to bit 0x1 and requests a
 * rebind, and executeBindings resets it to zero. Of the six static factories, the one- and
 * two-argument inflate and bind(View) all end in bind(View, component), which refuses a view whose
 * tag is not this layout's.
 */
package com.jalsania.hushuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Gives typed access to the two views of the break effect: a full-size background whose alpha
 * AnimBreak flashes, and the image that shows the crash frames. No variables.
 */
public class LayoutAnimBreakBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalsania.hushuo.R.id.background, 1);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.crash, 2);
    }
    // views
    @NonNull
    public final android.widget.ImageView background;
    @NonNull
    public final android.widget.ImageView crash;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public LayoutAnimBreakBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 3 is the number of slots: the root at 0 and the two mapped ids; with sIncludes null
        // there are no included layouts to add.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.background = (android.widget.ImageView) bindings[1];
        this.crash = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so every field above is assigned before the first rebind request.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, so this is true from construction until the first
            // executeBindings.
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
        // The switch has no cases because no fields are observed; false tells the base class
        // nothing changed.
        switch (localFieldId) {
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
    }
    @NonNull
    public static LayoutAnimBreakBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutAnimBreakBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutAnimBreakBinding>inflate(inflater, com.jalsania.hushuo.R.layout.layout_anim_break, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutAnimBreakBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutAnimBreakBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.jalsania.hushuo.R.layout.layout_anim_break, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutAnimBreakBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutAnimBreakBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // An exact string match on the root tag; a null or different tag, such as one from another
        // layout, throws with that tag in the message.
        if (!"layout/layout_anim_break_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutAnimBreakBinding(bindingComponent, view);
    }
}

/*
 * Wraps an inflated monologue-row layout. The static id table sends the content view to slot 1,
 * and the constructor casts the mapped views into fields. The factories either inflate the layout
 * or check an existing root's tag before building the object. Text reaches the screen only by
 * writing to the content field directly; the dirty-flag cycle of invalidateAll, requestRebind and
 * executeBindings runs but copies nothing.
 */
package com.jalsania.hushuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds a monologue row of the reading list: one text view, content, filled by ItemDelegateMonolog
 * through the row's ViewHolder. No data variables are bound here.
 */
public class ItemStoryContentMonologBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The content id lands in slot 1; the cast in the constructor throws a ClassCastException
        // if the layout's view with this id is not an AppCompatTextView.
        sViewsWithIds.put(com.jalsania.hushuo.R.id.content, 1);
    }
    // views
    @NonNull
    public final android.support.v7.widget.AppCompatTextView content;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemStoryContentMonologBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots are filled: 0 for the root and 1 for content.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.content = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's tag after mapping means this view can be bound only once; a later
        // bind sees a null tag and throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // This is also called from the constructor, so each new object starts with one pending
        // pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock the writers use, so a set made from another thread is
        // seen.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing follows the reset, so a pass leaves content as it was.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemStoryContentMonologBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStoryContentMonologBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemStoryContentMonologBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_story_content_monolog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemStoryContentMonologBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // getDefaultComponent may return null, which is why the component is nullable throughout.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStoryContentMonologBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated detached, with no parent, and then passed to bind.
        return bind(inflater.inflate(com.jalsania.hushuo.R.layout.item_story_content_monolog, null, false), bindingComponent);
    }
    @NonNull
    public static ItemStoryContentMonologBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStoryContentMonologBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_story_content_monolog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStoryContentMonologBinding(bindingComponent, view);
    }
}

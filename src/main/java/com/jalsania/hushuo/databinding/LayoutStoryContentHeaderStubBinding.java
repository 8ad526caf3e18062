/*
 * Maps a LinearLayout root and one plain View, found by its stub id, into public fields; unlike
 * the other bindings here, the root itself is public as rootLayout. Nothing is bound: the
 * constructor marks the single dirty bit and requests a rebind, executeBindings clears the bit,
 * and setVariable and onFieldChange refuse all input. Factories either let DataBindingUtil inflate
 * the layout or inflate it without a parent and pass the view to the tag-checking bind.
 */
package com.jalsania.hushuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the header row of the reading list: a blank stub view that keeps the first line clear of
 * the toolbar. The screen sets the stub's height. No data variables are bound here.
 */
public class LayoutStoryContentHeaderStubBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalsania.hushuo.R.id.stub, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.view.View stub;
    // dirty flags
    private long mDirtyFlags = -1L;

    public LayoutStoryContentHeaderStubBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 2 covers the root at index 0 and the stub at index 1 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is wiped only once mapBindings has finished reading it.
        this.rootLayout.setTag(null);
        this.stub = (android.view.View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the starting -1 becomes exactly 0x1.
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
        // The lock is shared with invalidateAll and hasPendingBindings, so the long flag is never
        // seen half written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static LayoutStoryContentHeaderStubBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutStoryContentHeaderStubBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutStoryContentHeaderStubBinding>inflate(inflater, com.jalsania.hushuo.R.layout.layout_story_content_header_stub, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutStoryContentHeaderStubBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutStoryContentHeaderStubBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attachToRoot false returns the root itself, so bind can
        // check its tag directly.
        return bind(inflater.inflate(com.jalsania.hushuo.R.layout.layout_story_content_header_stub, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutStoryContentHeaderStubBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutStoryContentHeaderStubBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the tag written for this layout passes; any other value, including null, throws a
        // RuntimeException naming the tag found.
        if (!"layout/layout_story_content_header_stub_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutStoryContentHeaderStubBinding(bindingComponent, view);
    }
}

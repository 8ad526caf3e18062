/*
 * Maps the LinearLayout root and three children, the stub View and the two LinearLayout panels,
 * into fields, keeping the root private and the children public. The dirty flag follows the same
 * cycle as the other bindings here: set to 0x1 in the constructor, reported by hasPendingBindings,
 * zeroed by executeBindings. Unlike the animation bindings, there is no parentless inflate or
 * single-argument bind, only the inflate pair backed by DataBindingUtil and a bind that checks the
 * root tag.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;

/**
 * Holds the footer of the preview list: a spacer, the pay panel and the chapter end panel. The
 * panels start hidden and are shown by the preview screen. There are no variables, so a binding pass
 * only clears the dirty flag.
 */
public class LayoutStoryPreviewFooterStubBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids fill slots 1 to 3 in the order stub, pay, finish, and the count of 4 passed to
        // mapBindings adds the root at slot 0.
        sViewsWithIds.put(R.id.stub, 1);
        sViewsWithIds.put(R.id.reading_pay, 2);
        sViewsWithIds.put(R.id.reading_finish, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout readingFinish;
    @NonNull
    public final android.widget.LinearLayout readingPay;
    @NonNull
    public final android.view.View stub;
    // variables
    private long mDirtyFlags = -1L;

    public LayoutStoryPreviewFooterStubBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot indexes, not field order, decide which view each field gets: readingFinish is slot
        // 3 and readingPay slot 2, so the casts must match the id map above.
        this.readingFinish = (android.widget.LinearLayout) bindings[3];
        this.readingPay = (android.widget.LinearLayout) bindings[2];
        this.stub = (android.view.View) bindings[1];
        setRootTag(root);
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
            // Any nonzero value counts, so both the initial -1 and the 0x1 from invalidateAll
            // report a pending pass.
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
        // Copy and clear happen under one lock, so a concurrent invalidateAll either lands before
        // the clear and is consumed, or after it and stays pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static LayoutStoryPreviewFooterStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutStoryPreviewFooterStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutStoryPreviewFooterStubBinding>inflate(inflater, R.layout.layout_story_preview_footer_stub, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutStoryPreviewFooterStubBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal this string exactly; a null tag also throws.
        if (!"layout/layout_story_preview_footer_stub_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutStoryPreviewFooterStubBinding(bindingComponent, view);
    }
}

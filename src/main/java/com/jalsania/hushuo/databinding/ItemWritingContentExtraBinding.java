/*
 * Wraps an inflated editor row made of a text view framed by two side views. The static table
 * places the left side view, the content view and the right side view in slots 1 to 3, and the
 * constructor casts them into public fields. The factories inflate with an optional parent or
 * check an existing root's tag before construction.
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
 * Holds the text-only row of the story editor: the content between two dashed lines. The row
 * holder sets the text itself, so there are no variables and a binding pass only clears the dirty
 * flag.
 */
public class ItemWritingContentExtraBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dash_left, 1);
        sViewsWithIds.put(R.id.content, 2);
        // The constructor reads content from slot 2 and the side views from 1 and 3, so changing a
        // number here needs the same change there.
        sViewsWithIds.put(R.id.dash_right, 3);
    }
    // views
    @NonNull
    public final android.widget.TextView content;
    @NonNull
    public final android.view.View dashLeft;
    @NonNull
    public final android.view.View dashRight;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public ItemWritingContentExtraBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots are filled: the root plus the three mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.content = (android.widget.TextView) bindings[2];
        this.dashLeft = (android.view.View) bindings[1];
        this.dashRight = (android.view.View) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapped, so a later bind on this view sees null and
        // throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Each call narrows the flags to the one bit this class uses and requests a new
                // pass.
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
        // No field is observed, so a change never marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock keeps a concurrent invalidateAll from
            // being lost.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ItemWritingContentExtraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWritingContentExtraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a non-null parent, the root's layout_ attributes are resolved against it;
        // attachToRoot decides whether the root is also added to it.
        return DataBindingUtil.<ItemWritingContentExtraBinding>inflate(inflater, R.layout.item_writing_content_extra, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemWritingContentExtraBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's, including one already bound, before any
        // cast can fail.
        if (!"layout/item_writing_content_extra_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWritingContentExtraBinding(bindingComponent, view);
    }
}

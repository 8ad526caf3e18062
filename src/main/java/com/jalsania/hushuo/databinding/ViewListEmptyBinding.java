/*
 * Binds an empty-list placeholder, a RelativeLayout holding an image and a text, to a single
 * String note that becomes the text. setEmptyNote stores the note, sets bit 0x1 and requests a
 * rebind. executeBindings copies and clears the bits under the lock and sets the text when either
 * the note bit or the full-rebind bit 0x2 is set. The image is only located by id and never
 * receives a value, and bind checks the root's layout tag before building an instance.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalsania.hushuo.R;

public class ViewListEmptyBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The image is found by resource id at index 2; the root (0) and the text (1) are reached
        // by binding tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 2);
    }
    // views
    @NonNull
    public final android.support.v7.widget.AppCompatImageView imageView;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView textView;
    // variables
    private String mEmptyNote;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ViewListEmptyBinding(@Nullable 
            android.databinding.DataBindingComponent bindingComponent, @NonNull 
            View root) {
        // The 0 means no observable variable, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = 
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imageView = (android.support.v7.widget.AppCompatImageView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 52 matches the one setEmptyNote passes to notifyPropertyChanged; any other id returns
        // false, and a non-String value throws ClassCastException.
        if (52 == variableId) {
            setEmptyNote((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmptyNote(@Nullable String EmptyNote) {
        this.mEmptyNote = EmptyNote;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setEmptyNote call during this pass leaves its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // emptyNote
        java.lang.String emptyNote = mEmptyNote;

        // 0x3 covers both bits. Example: right after construction the flags are 0x2, so the text
        // is set even though the note may still be null; a later setEmptyNote leaves 0x1 and sets
        // it again.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, emptyNote);
        }
    }
    @NonNull
    public static ViewListEmptyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout fails here with a RuntimeException that shows its
        // actual tag.
        if (!"layout/view_list_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewListEmptyBinding(bindingComponent, view);
    }

}

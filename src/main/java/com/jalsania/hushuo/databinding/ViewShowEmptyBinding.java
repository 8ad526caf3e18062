/*
 * Binds a String note to the text view of a layout that holds a RelativeLayout root, a text view
 * and an image view. setEmptyNote, or setVariable with id 52, stores the note, sets bit 0x1,
 * notifies observers and requests a rebind. The later executeBindings pass copies and clears the
 * flags and writes the note into the text view when either bit is set. The image view is only
 * mapped, never bound.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Empty-state view inflated from the viewStubEmpty stubs: a picture and the empty note.
 * Dirty bits: 0x1 emptyNote, 0x2 full rebind.
 */
public class ViewShowEmptyBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image needs an id entry; the text view reaches slot 1 without one as a view
        // with a binding expression, and the root takes slot 0.
        sViewsWithIds.put(com.jalsania.hushuo.R.id.imageView, 2);
    }
    // views
    public final android.support.v7.widget.AppCompatImageView imageView;
    private final android.widget.RelativeLayout mboundView0;
    public final android.support.v7.widget.AppCompatTextView textView;
    // variables
    private java.lang.String mEmptyNote;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ViewShowEmptyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageView = (android.support.v7.widget.AppCompatImageView) bindings[2];
        this.textView = (android.support.v7.widget.AppCompatTextView) bindings[1];
        // Its binding tag is cleared once mapped, as is the root's.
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
        // Only id 52 is accepted; the cast throws ClassCastException if the value is not a String,
        // and null passes through as a null note.
        if (52 == variableId) {
            setEmptyNote((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmptyNote(java.lang.String EmptyNote) {
        this.mEmptyNote = EmptyNote;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a full rebind is not downgraded to a
            // note-only one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public java.lang.String getEmptyNote() {
        return mEmptyNote;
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
            mDirtyFlags = 0;
        }
        java.lang.String emptyNote = mEmptyNote;

        // 0x3 covers both bits: after setEmptyNote alone the flags are 0x1, and 0x1 & 0x3 is
        // nonzero, so the text is written; after invalidateAll they are 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, emptyNote);
        }
    }
    public static ViewShowEmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewShowEmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewShowEmptyBinding>inflate(inflater, com.jalsania.hushuo.R.layout.view_show_empty, root, attachToRoot, bindingComponent);
    }
    public static ViewShowEmptyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewShowEmptyBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/view_show_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewShowEmptyBinding(bindingComponent, view);
    }
}

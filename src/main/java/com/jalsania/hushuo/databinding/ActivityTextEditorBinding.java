/*
 * Maps the text editor layout into five views found by id and exposes the edit text, confirm
 * button, length hint and toolbar for the screen to drive directly. Nothing is bound from data:
 * the single dirty bit, 0x1, is set by invalidateAll and cleared by executeBindings, while
 * setVariable and onFieldChange accept nothing. The constructor clears the root's layout tag after
 * mapping, and bind() requires that tag before it builds an instance.
 */
package com.jalsania.hushuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the text editor screen: toolbar, confirm button, the edit text and the length hint under
 * it. The activity fills them in itself, so no data variables are bound here.
 */
public class ActivityTextEditorBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalsania.hushuo.R.id.toolbar, 1);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.textViewConfirm, 2);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.editText, 3);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.textViewLengthHint, 4);
    }
    // views
    @NonNull
    public final android.support.v7.widget.AppCompatEditText editText;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView textViewConfirm;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView textViewLengthHint;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityTextEditorBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields: the layout has no observable expressions.
        super(bindingComponent, root, 0);
        // 5 slots: root 0, toolbar 1, textViewConfirm 2, editText 3, textViewLengthHint 4.
        // All are found by id, so they keep their tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.editText = (android.support.v7.widget.AppCompatEditText) bindings[3];
        this.textViewConfirm = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.textViewLengthHint = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping is done; setRootTag then records this binding
        // on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one rebind queued; when it runs it writes nothing and only clears the pending
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only bit in use and marks that a full rebind is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means the rebind queued by invalidateAll has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is rejected because the layout declares none.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because, with no observed fields, nothing can report a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is read and reset together under the lock, and the value read feeds no view
            // update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityTextEditorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls through to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTextEditorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with this screen's layout, so the resulting root is
        // matched to this binding class.
        return android.databinding.DataBindingUtil.<ActivityTextEditorBinding>inflate(inflater, com.jalsania.hushuo.R.layout.activity_text_editor, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTextEditorBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Refuses any view whose tag is not this layout's root tag.
        if (!"layout/activity_text_editor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTextEditorBinding(bindingComponent, view);
    }
}

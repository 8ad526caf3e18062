/*
 * Holds direct references to the views of a text-editing dialog layout, with a title, an input
 * field and cancel and confirm buttons, and binds no data to them. Lookup happens once in the
 * constructor through the tag and id map. The dirty-flag methods run the usual cycle, but
 * executeBindings only clears the flags, because the layout has no variables or observed fields.
 */
package com.jalsania.hushuo.databinding;

import com.jalsania.hushuo.R;

public class FragmentContentEditingBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.editText, 2);
        sViewsWithIds.put(R.id.textView_cancel, 3);
        sViewsWithIds.put(R.id.textView_confirm, 4);
    }
    // views
    public final android.support.v7.widget.AppCompatEditText editText;
    /**
     * Only the root is found by tag, so it is the only view whose tag is cleared, and it is kept
     * private.
     */
    private final android.support.constraint.ConstraintLayout mboundView0;
    public final android.support.v7.widget.AppCompatTextView textViewCancel;
    public final android.support.v7.widget.AppCompatTextView textViewConfirm;
    public final android.support.v7.widget.AppCompatTextView title;

    public FragmentContentEditingBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Zero observable slots, so onFieldChange has nothing to receive.
        super(bindingComponent, root, 0);
        // Slot 0 is the tagged root; slots 1 to 4 come from the id map above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.editText = (android.support.v7.widget.AppCompatEditText) bindings[2];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewCancel = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.textViewConfirm = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.title = (android.support.v7.widget.AppCompatTextView) bindings[1];
        setRootTag(root);
        // Marks bit 0 and requests a rebind; the first pass only clears that bit.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            // No variables exist, so every id is reported as not set.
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
            // Clearing the flags is the whole binding pass, which lets hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }

    public static FragmentContentEditingBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentContentEditingBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs bind, so the root tag check
        // still applies.
        return bind(inflater.inflate(R.layout.fragment_content_editing, null, false), bindingComponent);
    }
    public static FragmentContentEditingBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the root carries this layout's marker tag.
        if (!"layout/fragment_content_editing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentContentEditingBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

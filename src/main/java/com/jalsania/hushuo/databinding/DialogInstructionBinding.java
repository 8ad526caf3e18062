/*
 * Wraps the instruction dialog layout, exposes its InstructionView as a field and holds no
 * variables. It can be built in three ways: inflate with a parent through DataBindingUtil, inflate
 * with no parent, which inflates the layout detached and then goes through bind, or bind on an
 * existing root. Every path ends in the constructor, which maps the two views and queues a pass.
 * Each pass only clears the dirty flag.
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
 * Holds the full-screen instruction overlay of the instruction dialog. There are no variables, so
 * a binding pass only clears the dirty flag.
 */
public class DialogInstructionBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the InstructionView. Slot 0 is kept for the root, which mapBindings fills
        // without an id.
        sViewsWithIds.put(R.id.instruction, 1);
    }
    // views
    @NonNull
    public final com.jalsania.hushuo.widgets.InstructionView instruction;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public DialogInstructionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size 2 covers slots 0 and 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.instruction = (com.jalsania.hushuo.widgets.InstructionView) bindings[1];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // With its tag cleared, this root cannot be passed to bind again without throwing.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no view depends on data and the pass does no
                // per-bit work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true from construction until the first pass runs, because the
            // constructor leaves 0x1 set.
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
            // The snapshot and the reset happen together under the lock, so an invalidateAll
            // running at the same time is not lost between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static DialogInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogInstructionBinding>inflate(inflater, R.layout.dialog_instruction, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogInstructionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false yields a detached root, which must still carry
        // this layout's tag to get past bind.
        return bind(inflater.inflate(R.layout.dialog_instruction, null, false), bindingComponent);
    }
    @NonNull
    public static DialogInstructionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogInstructionBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view of another layout, or a root whose tag was cleared by an earlier binding, fails
        // this check.
        if (!"layout/dialog_instruction_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogInstructionBinding(bindingComponent, view);
    }
}

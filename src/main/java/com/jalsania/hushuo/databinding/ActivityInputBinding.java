/*
 * Wraps the input page and nests a ViewInputBinding for the included input bar. The constructor
 * maps the container, the mask and the included binding, registers the included one with
 * setContainedBinding, then marks a full rebind. invalidateAll, hasPendingBindings and
 * executeBindings each also act on the included binding, so the page and its bar settle in one
 * pass. The inflate overloads without a parent inflate the layout detached and go through bind,
 * which checks the root's tag.
 */
package com.jalsania.hushuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the full-screen input page: a mask over the upper part that closes the page when tapped,
 * and the included view_input bar, held as inputView. The root is the container that is resized
 * around the soft keyboard. No data variables are bound here.
 */
public class ActivityInputBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots in all; the entry for slot 0, the root, says slot 1 holds a view_input
        // layout, so mapBindings puts a ViewInputBinding there instead of a plain View.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"view_input"}, new int[] {1}, new int[] {com.jalsania.hushuo.R.layout.view_input});
        sViewsWithIds = new android.util.SparseIntArray();
        // The root container is also listed by id, at slot 0.
        sViewsWithIds.put(com.jalsania.hushuo.R.id.soft_input_resistive_container, 0);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.viewMask, 2);
    }
    // views
    @NonNull
    public final com.jalsania.hushuo.databinding.ViewInputBinding inputView;
    @NonNull
    public final android.widget.LinearLayout softInputResistiveContainer;
    @NonNull
    public final com.jalsania.hushuo.widgets.SoftInputDetecterView viewMask;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityInputBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field is reserved here; onFieldChange sees it as local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.inputView = (com.jalsania.hushuo.databinding.ViewInputBinding) bindings[1];
        // Links the included binding to this one, so a rebind it requests is routed through this
        // binding's pass.
        setContainedBinding(this.inputView);
        this.softInputResistiveContainer = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; viewMask is found by id.
        this.softInputResistiveContainer.setTag(null);
        this.viewMask = (com.jalsania.hushuo.widgets.SoftInputDetecterView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit here; 0x1 is left for changes reported by the
                // included binding.
                mDirtyFlags = 0x2L;
        }
        // The included bar is invalidated as well, so a full rebind covers both layouts.
        inputView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included bar counts as pending for the whole page.
        if (inputView.hasPendingBindings()) {
            return true;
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
            case 0 :
                // The included binding reports a change; bit 0x1L asks for a rebind.
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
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
        // Runs the included binding's pending work in this same pass, after this binding's own
        // flags are cleared.
        executeBindingsOn(inputView);
    }
    @NonNull
    public static ActivityInputBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInputBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityInputBinding>inflate(inflater, com.jalsania.hushuo.R.layout.activity_input, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInputBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInputBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and detached, so the root's layout_ attributes get no parent
        // LayoutParams; bind then checks the root tag and builds the binding.
        return bind(inflater.inflate(com.jalsania.hushuo.R.layout.activity_input, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityInputBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInputBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes; any other tag, or none, throws.
        if (!"layout/activity_input_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInputBinding(bindingComponent, view);
    }
}

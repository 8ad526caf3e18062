/*
 * Binds the favourites screen layout. The constructor finds the root, toolbar, list and included
 * empty-state binding once and keeps them as fields. This layout has no variables, so each rebind
 * only forwards work to the included binding. That child is watched as local field 0: a change it
 * reports sets dirty bit 0x1 and schedules a rebind here. invalidateAll sets 0x2 and also
 * invalidates the child. Callers get an instance from inflate or from bind, which accepts only a
 * root tagged layout/activity_favor_0.
 */
package com.jalsania.hushuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for the favourites screen. It has no variables, only an included empty-state
 * layout whose binding runs with this one.
 */
public class ActivityFavorBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count of 4 must match the size passed to mapBindings in the constructor.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // view_list_empty sits inside the root (slot 0) and its binding lands in slot 1. Slots 2
        // and 3 are found by id and keep their tags.
        sIncludes.setIncludes(0, 
            new String[] {"view_list_empty"},
            new int[] {1},
            new int[] {com.jalsania.hushuo.R.layout.view_list_empty});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalsania.hushuo.R.id.toolbar, 2);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout constraintLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final ViewListEmptyBinding viewStubEmpty;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityFavorBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observed local fields: one, the included binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.constraintLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root was matched by its layout tag, so that tag is cleared; setRootTag then stores
        // this binding on the root view.
        this.constraintLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.viewStubEmpty = (ViewListEmptyBinding) bindings[1];
        // Makes this binding the child's container, so rebinds the child asks for go through this
        // one.
        setContainedBinding(this.viewStubEmpty);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and 0x1 marks a change in the included binding.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so the next pass redraws the empty-state view even when
        // none of its fields changed.
        viewStubEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings is
        // what runs it.
        if (viewStubEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            // This layout has no variables, so every id is rejected with false.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewStubEmpty((ViewListEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewStubEmpty(ViewListEmptyBinding ViewStubEmpty, int fieldId) {
        switch (fieldId) {
            // Only field id 0 counts as a change; any other id returns false and requests no
            // rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and zeroed under the lock, so a change reported during the pass marks
            // them again and schedules another pass.
            mDirtyFlags = 0;
        }
        // This is the only work of a pass: it runs the included binding's pending bindings.
        executeBindingsOn(this.viewStubEmpty);
    }
    @NonNull
    public static ActivityFavorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFavorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityFavorBinding>inflate(inflater, com.jalsania.hushuo.R.layout.activity_favor, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFavorBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from activity_favor fails here, and so does one whose root tag a
        // binding has already cleared.
        if (!"layout/activity_favor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFavorBinding(bindingComponent, view);
    }
}

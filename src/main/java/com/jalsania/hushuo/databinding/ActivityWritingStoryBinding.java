/*
 * Binds the story-writing screen, which has no variables: it exposes the toolbar, the RecyclerView
 * and a ViewStubProxy wrapping the empty-state stub. executeBindings has nothing of its own to
 * refresh. It only clears its dirty bits and, once the stub has produced a binding, runs that
 * binding's pending work as part of this pass.
 */
package com.jalsania.hushuo.databinding;

import android.view.View;

import com.jalsania.hushuo.R;

public class ActivityWritingStoryBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 hold views that are reached only by id; slot 0, the root, is found by its
        // tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.viewStubEmpty, 3);
    }

    private long mDirtyFlags = -1L;

    public ActivityWritingStoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        // The ViewStub is wrapped so the layout it later inflates can be bound.
        // setContainingBinding links that inner binding to this one, so the inner binding runs its
        // pending work from within this binding's passes.
        this.viewStubEmpty = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[3]);
        this.viewStubEmpty.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, and invalidateAll sets it so that a pass runs and can
                // forward work to the stub's binding.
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
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused with false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub has been inflated, so before inflation the pass
        // forwards nothing.
        if (viewStubEmpty.getBinding() != null) {
            executeBindingsOn(viewStubEmpty.getBinding());
        }
    }
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.databinding.ViewStubProxy viewStubEmpty;
    private final android.support.constraint.ConstraintLayout rootLayout;

    /**
     * Throws a RuntimeException unless the root's tag is the story-writing layout key.
     */
    public static ActivityWritingStoryBinding bind(View view, android.databinding.DataBindingComponent component) {
        // check tag
        Object tag = view.getTag();
        if (!"layout/activity_writing_story_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        // create and bind
        return new com.jalsania.hushuo.databinding.ActivityWritingStoryBinding(component, view);
    }
}

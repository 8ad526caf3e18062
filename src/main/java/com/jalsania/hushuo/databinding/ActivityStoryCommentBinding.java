/*
 * Binds the story comment layout, whose root container includes the view_input layout as a nested
 * binding. One local field, the included ViewInputBinding, is observed, and invalidation,
 * pending-work checks and execution are all forwarded to it. No variables are accepted; the
 * toolbar, pull-to-refresh view, list and mask view are only found by id and exposed for the
 * caller.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.widgets.SoftInputDetecterView;
import com.jalsania.hushuo.widgets.pullToRefresh.AppPullToRefreshView;

public class ActivityStoryCommentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;

    static {
        // On the root (slot 0), the include named view_input fills slot 1 with a binding built
        // from R.layout.view_input.
        sIncludes.setIncludes(0, new String[]{"view_input"}, new int[]{1}, new int[]{R.layout.view_input});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.viewMask, 5);
    }

    public final ViewInputBinding inputView;
    private long mDirtyFlags;
    public final RecyclerView recyclerView;
    public final ConstraintLayout softInputResistiveContainer;
    public final AppPullToRefreshView swipeRefreshLayout;
    public final Toolbar toolbar;
    public final SoftInputDetecterView viewMask;

    public ActivityStoryCommentBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field; index 0 is the included input view that
        // onFieldChange handles.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.inputView = (ViewInputBinding) bindings[1];
        // Registers the include as a child so that it is rebound along with this binding.
        setContainedBinding(this.inputView);
        this.recyclerView = (RecyclerView) bindings[4];
        this.softInputResistiveContainer = (ConstraintLayout) bindings[0];
        this.softInputResistiveContainer.setTag(null);
        this.swipeRefreshLayout = (AppPullToRefreshView) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        this.viewMask = (SoftInputDetecterView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Invalidating the child too makes a full refresh reach the included layout.
        this.inputView.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released; the method returns true if either this binding or
        // the include has work pending.
        if (this.inputView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the included input view; any other field id is not watched and reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeInputView((ViewInputBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeInputView(ViewInputBinding InputView, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the include sets bit 1 and, by returning true, asks for a rebind.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs whatever the include has pending regardless of the flags just read, since this
        // binding sets no view values of its own.
        executeBindingsOn(this.inputView);
    }

    public static ActivityStoryCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_story_comment_0".equals(view.getTag())) {
            return new ActivityStoryCommentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

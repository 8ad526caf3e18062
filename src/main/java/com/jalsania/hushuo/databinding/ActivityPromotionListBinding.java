/*
 * Binds the promotion list screen's toolbar, pull-to-refresh view and RecyclerView, and wraps an
 * included empty-state layout in a nested ViewListEmptyBinding. It declares no variables of its
 * own: setVariable accepts none, and executeBindings only runs the nested binding. invalidateAll
 * and hasPendingBindings are passed on to the nested binding, so that state outside this class's
 * own dirty mask is also covered.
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
import com.jalsania.hushuo.widgets.pullToRefresh.AppPullToRefreshView;

public class ActivityPromotionListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for the five views. The include is declared on the root (index 0), and
        // view_list_empty's binding lands in slot 1.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"view_list_empty"}, new int[]{1}, new int[]{R.layout.view_list_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public final RecyclerView recyclerView;

    public final AppPullToRefreshView swipeRefreshLayout;

    public final Toolbar toolbar;

    public final ViewListEmptyBinding viewStubEmpty;

    private long mDirtyFlags = -1L;

    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityPromotionListBinding(DataBindingComponent bindingComponent, View root) {
        // One local field slot. onFieldChange treats local id 0 as the included binding.
        super(bindingComponent, root, 1);

        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.recyclerView = (RecyclerView) bindings[4];

        this.swipeRefreshLayout = (AppPullToRefreshView) bindings[3];

        this.toolbar = (Toolbar) bindings[2];

        this.viewStubEmpty = (ViewListEmptyBinding) bindings[1];
        // Links the nested binding to this one as its container.
        setContainedBinding(this.viewStubEmpty);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 marks full invalidation. The nested binding is invalidated too, because this
                // class's own mask does not cover it.
                mDirtyFlags = 0x2L;
        }
        viewStubEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts as pending here.
        if (viewStubEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // No layout variables exist, so every id is rejected.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewStubEmpty((ViewListEmptyBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 (all properties changed) sets 0x1. Other ids return false and trigger no
     * rebind.
     */
    private boolean onChangeViewStubEmpty(ViewListEmptyBinding ViewStubEmpty, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        // Clears the mask, but no bit is tested afterward. Every pass just runs the nested
        // binding.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Lets the included layout apply its own pending changes as part of this pass.
        executeBindingsOn(viewStubEmpty);
    }

    public static ActivityPromotionListBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Rejects a root view without this layout's tag, reporting the tag it found.
        if (!"layout/activity_promotion_list_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityPromotionListBinding(bindingComponent, view);
    }
}

/*
 * Gives typed access to the views of the love animation layout: nine ImageViews named in a
 * three-by-three grid plus point, center and bottom, all as public final fields, with the
 * FrameLayout root kept private. The layout declares no variables, so setVariable declines every
 * id and executeBindings only clears the dirty flags. The binding therefore acts as a one-time
 * view lookup: the constructor resolves each view from the slot table built in the static block.
 * Instances come from inflate, or from bind after it checks the root's tag.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalsania.hushuo.R;

public class LayoutAnimLoveBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = null;
        // Each put maps a view id to its slot in the array that mapBindings returns; slot 0 is
        // kept for the root, so the ids take slots 1 to 12.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.love1_1, 1);
        viewsWithIds.put(R.id.love1_2, 2);
        viewsWithIds.put(R.id.love1_3, 3);
        viewsWithIds.put(R.id.love2_1, 4);
        viewsWithIds.put(R.id.love2_2, 5);
        viewsWithIds.put(R.id.love2_3, 6);
        viewsWithIds.put(R.id.love3_1, 7);
        viewsWithIds.put(R.id.love3_2, 8);
        viewsWithIds.put(R.id.love3_3, 9);
        viewsWithIds.put(R.id.point, 10);
        viewsWithIds.put(R.id.center, 11);
        viewsWithIds.put(R.id.bottom, 12);
    }
    // views
    @NonNull
    public final android.widget.ImageView bottom;
    @NonNull
    public final android.widget.ImageView center;
    @NonNull
    public final android.widget.ImageView love11;
    @NonNull
    public final android.widget.ImageView love12;
    @NonNull
    public final android.widget.ImageView love13;
    @NonNull
    public final android.widget.ImageView love21;
    @NonNull
    public final android.widget.ImageView love22;
    @NonNull
    public final android.widget.ImageView love23;
    @NonNull
    public final android.widget.ImageView love31;
    @NonNull
    public final android.widget.ImageView love32;
    @NonNull
    public final android.widget.ImageView love33;
    @Nullable
    public final android.widget.ImageView point;
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LayoutAnimLoveBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 is the root plus the twelve id-mapped views, one more than the highest slot (12) in
        // viewsWithIds; every index read below must stay under it.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);
        // Each cast has to match the view type declared in the layout, or construction fails with
        // ClassCastException.
        this.bottom = (android.widget.ImageView) bindings[12];
        this.center = (android.widget.ImageView) bindings[11];
        this.love11 = (android.widget.ImageView) bindings[1];
        this.love12 = (android.widget.ImageView) bindings[2];
        this.love13 = (android.widget.ImageView) bindings[3];
        this.love21 = (android.widget.ImageView) bindings[4];
        this.love22 = (android.widget.ImageView) bindings[5];
        this.love23 = (android.widget.ImageView) bindings[6];
        this.love31 = (android.widget.ImageView) bindings[7];
        this.love32 = (android.widget.ImageView) bindings[8];
        this.love33 = (android.widget.ImageView) bindings[9];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag before setRootTag attaches this binding to the view.
        this.rootLayout.setTag(null);
        this.point = (android.widget.ImageView) bindings[10];
        setRootTag(root);
        // Sets flag 0x1 and requests a rebind, which ends in executeBindings clearing it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and nothing tests it except for being non-zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction this stays true only until the first executeBindings, because no
            // setter can set a bit again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is declined.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is all this pass does; no view is changed.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static LayoutAnimLoveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the library's default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutAnimLoveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates layout_anim_love and builds the binding, which is cast to this
        // class.
        return (LayoutAnimLoveBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_anim_love, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutAnimLoveBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not layout/layout_anim_love_0, null included, makes bind throw a
        // RuntimeException that shows the tag it found.
        if (!"layout/layout_anim_love_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutAnimLoveBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

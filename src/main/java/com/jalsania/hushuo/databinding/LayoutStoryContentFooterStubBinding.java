/*
 * Gives typed access to eighteen views of the story content footer layout as public final fields,
 * with its LinearLayout root kept private. Among them are text views, linear and frame layouts, a
 * ConstraintLayout with two Guidelines, a RecyclerView and a plain View. The layout declares no
 * variables, so setVariable declines every id and executeBindings only clears the dirty flags. The
 * constructor resolves every view once from the slot table in the static block, and instances come
 * from inflate or from bind after it checks the root's tag.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalsania.hushuo.R;

public class LayoutStoryContentFooterStubBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = null;
        // Each put maps a view id to its slot in the array from mapBindings; slot 0 is kept for
        // the root, so the eighteen ids take slots 1 to 18.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.stub, 1);
        viewsWithIds.put(R.id.reading_pay, 2);
        viewsWithIds.put(R.id.time, 3);
        viewsWithIds.put(R.id.share, 4);
        viewsWithIds.put(R.id.item_top, 5);
        viewsWithIds.put(R.id.item_bottom, 6);
        viewsWithIds.put(R.id.buttons, 7);
        viewsWithIds.put(R.id.reading_finish, 8);
        viewsWithIds.put(R.id.end_hint, 9);
        viewsWithIds.put(R.id.guideLine1, 10);
        viewsWithIds.put(R.id.guideLine2, 11);
        viewsWithIds.put(R.id.plus, 12);
        viewsWithIds.put(R.id.end_like, 13);
        viewsWithIds.put(R.id.end_share, 14);
        viewsWithIds.put(R.id.end_comment, 15);
        viewsWithIds.put(R.id.reading_recommend, 16);
        viewsWithIds.put(R.id.recycler_view_recommend, 17);
        viewsWithIds.put(R.id.reading_next, 18);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout buttons;
    @NonNull
    public final android.widget.TextView endComment;
    @NonNull
    public final android.widget.TextView endHint;
    @NonNull
    public final android.widget.TextView endLike;
    @NonNull
    public final android.widget.TextView endShare;
    @NonNull
    public final android.support.constraint.Guideline guideLine1;
    @NonNull
    public final android.support.constraint.Guideline guideLine2;
    @NonNull
    public final android.widget.TextView itemBottom;
    @NonNull
    public final android.widget.TextView itemTop;
    /**
     * The root is private; callers reach it through getRoot rather than a named field.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView plus;
    @NonNull
    public final android.support.constraint.ConstraintLayout readingFinish;
    @NonNull
    public final android.widget.FrameLayout readingNext;
    @NonNull
    public final android.widget.LinearLayout readingPay;
    @NonNull
    public final android.widget.LinearLayout readingRecommend;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewRecommend;
    @NonNull
    public final android.widget.LinearLayout share;
    /**
     * Declared as a plain View, so callers must cast it to use any subclass methods.
     */
    @NonNull
    public final android.view.View stub;
    @NonNull
    public final android.widget.TextView time;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LayoutStoryContentFooterStubBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 19 is the root plus eighteen id-mapped views, one more than the highest slot (18), so
        // every index read below fits.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, includes, viewsWithIds);
        // Each cast has to match the type declared in the layout, or construction fails with
        // ClassCastException; the assignments follow the field order, not the slot order.
        this.buttons = (android.widget.LinearLayout) bindings[7];
        this.endComment = (android.widget.TextView) bindings[15];
        this.endHint = (android.widget.TextView) bindings[9];
        this.endLike = (android.widget.TextView) bindings[13];
        this.endShare = (android.widget.TextView) bindings[14];
        this.guideLine1 = (android.support.constraint.Guideline) bindings[10];
        this.guideLine2 = (android.support.constraint.Guideline) bindings[11];
        this.itemBottom = (android.widget.TextView) bindings[6];
        this.itemTop = (android.widget.TextView) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag attaches this binding to the view.
        this.rootLayout.setTag(null);
        this.plus = (android.widget.TextView) bindings[12];
        this.readingFinish = (android.support.constraint.ConstraintLayout) bindings[8];
        this.readingNext = (android.widget.FrameLayout) bindings[18];
        this.readingPay = (android.widget.LinearLayout) bindings[2];
        this.readingRecommend = (android.widget.LinearLayout) bindings[16];
        this.recyclerViewRecommend = (android.support.v7.widget.RecyclerView) bindings[17];
        this.share = (android.widget.LinearLayout) bindings[4];
        this.stub = (android.view.View) bindings[1];
        this.time = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Sets flag 0x1 and schedules a rebind, whose executeBindings clears it again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and no code tests it except as non-zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This can be true only between construction or invalidateAll and the next
            // executeBindings, since no setter sets any bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so any id returns false.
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
        // Taking and clearing the flags under the lock is the whole pass; no view is updated here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static LayoutStoryContentFooterStubBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the library's default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutStoryContentFooterStubBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates layout_story_content_footer_stub, optionally attaching it to
        // root, and the result is cast to this class.
        return (LayoutStoryContentFooterStubBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_story_content_footer_stub, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutStoryContentFooterStubBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view without the tag layout/layout_story_content_footer_stub_0, null included, makes
        // bind throw a RuntimeException that shows the tag it found; otherwise a new binding is
        // built over that view.
        if (!"layout/layout_story_content_footer_stub_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutStoryContentFooterStubBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

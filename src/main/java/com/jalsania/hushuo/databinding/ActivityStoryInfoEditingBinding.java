/*
 * Binds the story info editing form and shows a cover image from one String variable. setCover
 * stores the value, marks it dirty and requests a rebind; executeBindings then loads it into the
 * addCover view at a third of the screen width. The guidelines, text inputs, divider and toolbar
 * are only found by id and exposed for the caller to drive directly.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.util.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class ActivityStoryInfoEditingBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_v1, 2);
        sViewsWithIds.put(R.id.guideline_v2, 3);
        sViewsWithIds.put(R.id.guideline_v3, 4);
        sViewsWithIds.put(R.id.guideline_v4, 5);
        sViewsWithIds.put(R.id.tool_bar, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.input_title, 8);
        sViewsWithIds.put(R.id.input_summary, 9);
        sViewsWithIds.put(R.id.input_category, 10);
    }

    public final SimpleDraweeView addCover;
    public final ConstraintLayout container;
    public final View divider;
    public final Guideline guidelineV1;
    public final Guideline guidelineV2;
    public final Guideline guidelineV3;
    public final Guideline guidelineV4;
    public final TextView inputCategory;
    public final EditText inputSummary;
    public final EditText inputTitle;
    private String mCover;
    /**
     * Bit 1 means a new cover and bit 2 a full rebind.
     */
    private long mDirtyFlags;
    public final Toolbar toolBar;

    public ActivityStoryInfoEditingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Eleven slots: 0 is the root container, 1 the cover view, and 2 to 10 the views listed in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.addCover = (SimpleDraweeView) bindings[1];
        this.addCover.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.divider = (View) bindings[7];
        this.guidelineV1 = (Guideline) bindings[2];
        this.guidelineV2 = (Guideline) bindings[3];
        this.guidelineV3 = (Guideline) bindings[4];
        this.guidelineV4 = (Guideline) bindings[5];
        this.inputCategory = (TextView) bindings[10];
        this.inputSummary = (EditText) bindings[9];
        this.inputTitle = (EditText) bindings[8];
        this.toolBar = (Toolbar) bindings[6];
        setRootTag(root);
        // Sets bit 2, so the first bind loads the cover even if setCover was never called and
        // mCover is still null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Variable id 39 is the cover; a non-null value that is not a String makes the cast
            // throw ClassCastException.
            case 39:
                setCover((String) variable);
                return true;
            default:
                return false;
        }
    }

    public void setCover(String cover) {
        this.mCover = cover;
        synchronized (this) {
            // OR-ing keeps a pending bit 2, so a cover set right after construction still gets a
            // full bind.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public String getCover() {
        return this.mCover;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String cover = this.mCover;
        // Mask 3 covers both bits, so either setCover or invalidateAll reloads the image. The
        // requested width is an integer third of the screen width, e.g. 1080 pixels gives 360.
        if ((dirtyFlags & 3) != 0) {
            DraweeViewDataBinding.loadImage(this.addCover, cover, ScreenUtil.getScreenWidth() / 3);
        }
    }

    /**
     * Accepts only a view tagged with this layout's marker string; any other tag, null included,
     * raises a RuntimeException that names the tag seen.
     */
    public static ActivityStoryInfoEditingBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_story_info_editing_0".equals(view.getTag())) {
            return new ActivityStoryInfoEditingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

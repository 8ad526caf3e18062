/*
 * Binds the story preview layout without any variables. The constructor finds the root FrameLayout
 * and six views by id and exposes them as fields for the caller to drive. A rebind only clears the
 * dirty flag, so this binding keeps no view state in sync itself.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.story.progress.ReadingProgressBar;
import com.jalsania.hushuo.widgets.recyclerView.ClickableRecyclerView;

public class ActivityStoryPreviewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 are the views found by id; slot 0 is the root.
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.chapter, 4);
        sViewsWithIds.put(R.id.hint_click, 5);
        sViewsWithIds.put(R.id.reading_progress_bar, 6);
    }

    public final TextView chapter;
    public final AppCompatTextView hintClick;
    private long mDirtyFlags;
    public final ReadingProgressBar readingProgressBar;
    public final ClickableRecyclerView recyclerView;
    public final FrameLayout root;
    public final TextView title;
    public final Toolbar toolbar;

    public ActivityStoryPreviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.chapter = (TextView) bindings[4];
        this.hintClick = (AppCompatTextView) bindings[5];
        this.readingProgressBar = (ReadingProgressBar) bindings[6];
        this.recyclerView = (ClickableRecyclerView) bindings[1];
        // The field named root holds the FrameLayout in slot 0, while the unqualified root passed
        // to setRootTag below is the constructor parameter.
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.title = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // With no variables there is a single dirty bit, 1, which only records that a rebind
            // is pending.
            this.mDirtyFlags = 1;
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

    /**
     * There are no variables, so every id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Nothing is bound here; clearing the flag makes hasPendingBindings return false after the
        // pass.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Accepts only a view tagged with this layout's marker string; any other tag raises a
     * RuntimeException that names it.
     */
    public static ActivityStoryPreviewBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_story_preview_0".equals(view.getTag())) {
            return new ActivityStoryPreviewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

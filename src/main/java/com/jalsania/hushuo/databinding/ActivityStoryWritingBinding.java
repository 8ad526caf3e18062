/*
 * Binds the story-writing screen: a subtitle comparing the word count with a limit, a cover view
 * tinted by the role-editing state, a role list sized from the screen width, and an included input
 * layout. Setters store editingRoles, maxWords or totalWords, set a dirty bit and request a
 * rebind. executeBindings then takes and clears the bits under the lock and updates only the views
 * those bits reach. The included input binding is invalidated, checked for pending work and
 * executed together with this one.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.util.ScreenUtil;

public class ActivityStoryWritingBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root, slot 0, includes view_writing_input, and that layout's binding is placed in
        // slot 4.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"view_writing_input"}, new int[] {4}, new int[] {R.layout.view_writing_input});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.content_list, 7);
        sViewsWithIds.put(R.id.view_mask, 8);
    }
    // views
    public final android.support.v7.widget.RecyclerView contentList;
    public final android.view.View cover;
    public final com.jalsania.hushuo.databinding.ViewWritingInputBinding inputView;
    public final com.jalsania.hushuo.widgets.recyclerView.ClickableRecyclerView roleList;
    public final android.support.constraint.ConstraintLayout softInputResistiveContainer;
    public final android.widget.TextView subTitle;
    public final android.widget.TextView title;
    public final android.support.v7.widget.Toolbar toolBar;
    public final com.jalsania.hushuo.widgets.SoftInputDetecterView viewMask;
    // variables
    private Boolean mEditingRoles;
    private int mMaxWords;
    private int mTotalWords;
    /**
     * Bits: 0x1 input view changed, 0x2 editingRoles, 0x4 maxWords, 0x8 totalWords, 0x10 full
     * rebind; 0x20 through 0x100 are set only inside executeBindings to record which branch was
     * taken.
     */
    private long mDirtyFlags = -1L;

    public ActivityStoryWritingBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field, the included input binding, which onFieldChange receives as local
        // field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.contentList = (android.support.v7.widget.RecyclerView) bindings[7];
        this.cover = (android.view.View) bindings[2];
        this.cover.setTag(null);
        this.inputView = (com.jalsania.hushuo.databinding.ViewWritingInputBinding) bindings[4];
        setContainedBinding(this.inputView);
        this.roleList = (com.jalsania.hushuo.widgets.recyclerView.ClickableRecyclerView) bindings[3];
        this.roleList.setTag(null);
        this.softInputResistiveContainer = (android.support.constraint.ConstraintLayout) bindings[0];
        this.softInputResistiveContainer.setTag(null);
        this.subTitle = (android.widget.TextView) bindings[1];
        this.subTitle.setTag(null);
        this.title = (android.widget.TextView) bindings[6];
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[5];
        this.viewMask = (com.jalsania.hushuo.widgets.SoftInputDetecterView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated as well, so a full rebind here also redraws the input layout.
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
        // Pending work in the child counts as pending here even when this binding's own flags are
        // all clear.
        if (inputView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 51 :
                setEditingRoles((Boolean) variable);
                break;
            case 122 :
                // The Integer is unboxed, so passing null for id 122 or 215 throws
                // NullPointerException, and a value of any other type throws ClassCastException.
                setMaxWords((Integer) variable);
                break;
            case 215 :
                setTotalWords((Integer) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setEditingRoles(Boolean editingRoles) {
        this.mEditingRoles = editingRoles;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public void setMaxWords(int maxWords) {
        this.mMaxWords = maxWords;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    public void setTotalWords(int totalWords) {
        this.mTotalWords = totalWords;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInputView((com.jalsania.hushuo.databinding.ViewWritingInputBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputView(com.jalsania.hushuo.databinding.ViewWritingInputBinding InputView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 means the child reported a change as a whole; it is recorded
                        // in 0x1 and reported back as handled.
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
            mDirtyFlags = 0;
        }
        Spanned subTitleFromHtml = null;
        java.lang.Boolean editingRoles = mEditingRoles;
        int maxWords = mMaxWords;
        int totalWords = mTotalWords;
        java.lang.String subTitleExceedText = null;
        java.lang.String subTitleNormalText = null;
        boolean totalWordsGreaterThanMaxWords = false;
        int coverBackgroundColor = 0;

        // 0x12 means editingRoles changed or a full rebind is due, and either case recomputes the
        // cover color; a null editingRoles unboxes to false and selects color_background.
        if ((dirtyFlags & 0x12L) != 0) {
            boolean editingRolesUnboxed = DynamicUtil.safeUnbox(editingRoles);
            // 0x100 / 0x80 record which branch of the color choice was taken
            if ((dirtyFlags & 0x12L) != 0) {
                if(editingRolesUnboxed) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read editingRoles ? @color/color_70_transparent_dark : @color/color_background
                if (editingRolesUnboxed) {
                    coverBackgroundColor = getColorFromResource(cover, R.color.color_70_transparent_dark);
                } else {
                    coverBackgroundColor = getColorFromResource(cover, R.color.color_background);
                }
        }
        // 0x1c covers a change to maxWords or totalWords, or a full rebind. Example: totalWords
        // 120 and maxWords 100 give true and the exceed string, while 100 and 100 give false, so
        // reaching the limit exactly still counts as normal.
        if ((dirtyFlags & 0x1cL) != 0) {

                // read totalWords > maxWords
                totalWordsGreaterThanMaxWords = totalWords > maxWords;
            // 0x40 / 0x20 record which subtitle string is needed
            if ((dirtyFlags & 0x1cL) != 0) {
                if(totalWordsGreaterThanMaxWords) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Only the string for the branch chosen above is loaded, and both strings take the two
        // counts as format arguments, total first.
        if ((dirtyFlags & 0x40L) != 0) {
                // read @string/subtitle_writing_exceed(totalWords, maxWords)
                subTitleExceedText = subTitle.getResources().getString(R.string.subtitle_writing_exceed, Integer.valueOf(totalWords), Integer.valueOf(maxWords));
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // read @string/subtitle_writing_normal(totalWords, maxWords)
                subTitleNormalText = subTitle.getResources().getString(R.string.subtitle_writing_normal, Integer.valueOf(totalWords), Integer.valueOf(maxWords));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                // read totalWords > maxWords ? @string/subtitle_writing_exceed : @string/subtitle_writing_normal
                java.lang.String subTitleText = totalWordsGreaterThanMaxWords ? subTitleExceedText : subTitleNormalText;
                // The chosen resource text is parsed as HTML, so markup in those strings styles
                // the subtitle.
                subTitleFromHtml = Html.fromHtml(subTitleText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ViewBindingAdapter.setBackground(this.cover, Converters.convertColorToDrawable(coverBackgroundColor));
        }
        // Only a full rebind resizes the list. Example: with screen width 1080, offset 10 and
        // bottom space 20, the height is (1080 - 80) * 2 / 15 + 10 + 20, about 163.3.
        if ((dirtyFlags & 0x10L) != 0) {
            // role list height: 2/15 of the screen width left after eight item offsets, plus one offset and the bottom space
            ViewDataBinding.setHeight(this.roleList,
                    (ScreenUtil.getScreenWidth()
                    - 8.0F * roleList.getResources().getDimension(R.dimen.writing_role_list_item_offset)) * 2.0F / 15.0F
                    + roleList.getResources().getDimension(R.dimen.writing_role_list_item_offset)
                    + roleList.getResources().getDimension(R.dimen.writing_role_list_item_bottom_space));
        }
        // Uses the same 0x1c test as the text computation, so the subtitle is only reset when a
        // fresh Spanned was built in this pass.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.subTitle, subTitleFromHtml);
        }
        // Runs the child's pending bindings after this binding's own views have been set.
        executeBindingsOn(inputView);
    }

    public static ActivityStoryWritingBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other tag, null included, throws before
        // a binding is built.
        if (!"layout/activity_story_writing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStoryWritingBinding(bindingComponent, view);
    }
}

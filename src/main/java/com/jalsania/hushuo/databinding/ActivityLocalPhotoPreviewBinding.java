/*
 * Binds two values to the checkboxImage button of the local photo preview: its text from the
 * selection order and its selected state from the selected flag. setVariable routes ids 144 and
 * 180 to the typed setters, each of which stores the value, sets its dirty bit, notifies property
 * listeners and schedules a rebind. executeBindings takes and clears the flags under the lock,
 * adds a branch bit from the selected flag and applies only the parts whose bits are set. The
 * constructor maps the views and calls invalidateAll, so the first pass applies both values.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;

/**
 * Binds the local photo preview: the checkbox shows the selection order while selected and its
 * selected state. Dirty bits: 0x1 orderIndex, 0x2 selected, 0x4 full rebind; 0x8 and 0x10 record
 * the unselected and selected branches.
 */
public class ActivityLocalPhotoPreviewBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar and image view are found by id at slots 1 and 3; the root at slot 0 and the
        // checkbox at slot 2 are found by their tags.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.image_view, 3);
    }
    // views
    @NonNull
    public final android.widget.Button checkboxImage;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.Toolbar toolBar;
    // variables
    private int mOrderIndex;
    /**
     * The defaults 0 and false are what the first pass applies when no setter has run: empty text
     * and not selected.
     */
    private boolean mSelected;
    private long mDirtyFlags = -1L;

    public ActivityLocalPhotoPreviewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.checkboxImage = (android.widget.Button) bindings[2];
        // Tags are cleared on the two views found by tag, so no binding tag is left on them.
        this.checkboxImage.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit; it lies within both masks in executeBindings, so the
                // text and the selected state are both applied.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and only the default branch clears it; a null value for either id throws a
        // NullPointerException when the cast value is unboxed for the setter.
        boolean variableSet = true;
        switch (variableId) {
            case 144 :
                setOrderIndex((Integer) variable);
                break;
            case 180 :
                setSelected((Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOrderIndex(int OrderIndex) {
        this.mOrderIndex = OrderIndex;
        synchronized(this) {
            // Marks only the order bit, so the next pass rewrites the text but leaves the selected
            // state as it is.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners about id 144, the same id setVariable routes here.
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    public int getOrderIndex() {
        return mOrderIndex;
    }
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // The selected bit is in both masks, so the text and the selected state are applied
            // again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }
    public boolean getSelected() {
        return mSelected;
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
        int orderIndex = mOrderIndex;
        boolean selected = mSelected;
        java.lang.String stringValueOfOrderIndex = null;
        java.lang.String selectedStringValueOfOrderIndexJavaLangString = null;

        // Any of the three bits picks a branch: 0x10 when selected, 0x8 when not. For example,
        // setSelected(false) alone gives 0x2, which becomes 0x2 | 0x8 = 0xA.
        if ((dirtyFlags & 0x7L) != 0) {

                if((dirtyFlags & 0x7L) != 0) {
                    if(selected) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        // The order is read only while selected: selected with order 2 shows "2", unselected "".
        if ((dirtyFlags & 0x10L) != 0) {

                // read String.valueOf(orderIndex)
                stringValueOfOrderIndex = java.lang.String.valueOf(orderIndex);
        }

        // The text is chosen whenever any bit in 0x7 is set; in a pass with none of them it stays
        // null and is never applied, because the setText check uses the same mask.
        if ((dirtyFlags & 0x7L) != 0) {

                // read selected ? String.valueOf(orderIndex) : ""
                selectedStringValueOfOrderIndexJavaLangString = ((selected) ? (stringValueOfOrderIndex) : (""));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.checkboxImage, selectedStringValueOfOrderIndexJavaLangString);
        }
        // 0x6 leaves out the order bit: after setOrderIndex(3) alone while selected, dirty is 0x1
        // | 0x10 = 0x11, so the text becomes "3" but setViewSelected is not called.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            com.jalsania.hushuo.databinding.ViewDataBinding.setViewSelected(this.checkboxImage, selected);
        }
    }

    @NonNull
    public static ActivityLocalPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLocalPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLocalPhotoPreviewBinding>inflate(inflater, R.layout.activity_local_photo_preview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLocalPhotoPreviewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes; any other tag throws with the tag it found.
        if (!"layout/activity_local_photo_preview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLocalPhotoPreviewBinding(bindingComponent, view);
    }
}

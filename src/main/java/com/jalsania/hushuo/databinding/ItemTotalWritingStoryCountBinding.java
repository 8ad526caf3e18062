/*
 * Shows one integer count in a single text view, formatted through the total_writing_count string
 * resource. setTotalCount stores the value, sets bit 0x1 and requests a rebind, and invalidateAll
 * sets bit 0x2. executeBindings takes and clears the flags under the lock, then rebuilds the text
 * when either bit is set.
 */
package com.jalsania.hushuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;

public class ItemTotalWritingStoryCountBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.support.v7.widget.AppCompatTextView textViewListCount;
    // variables
    private int mTotalCount;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The text view sits in slot 0, which makes it the layout's root; it is both the bound view
     * and the view tagged for this binding.
     */
    public ItemTotalWritingStoryCountBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.textViewListCount = (android.support.v7.widget.AppCompatTextView) bindings[0];
        this.textViewListCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind. Both checks in executeBindings test 0x3, so this
                // refreshes the text just as a count change does.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        switch (variableId) {
            case 214 :
                setTotalCount((Integer) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 is set even when the value is unchanged, so setting the same count again still
     * reformats the text. For example, setTotalCount(5) leaves the flags at 0x1, 0x3 & 0x1 is
     * nonzero, and the text is rebuilt with 5 as the format argument.
     */
    public void setTotalCount(int TotalCount) {
        this.mTotalCount = TotalCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int totalCount = mTotalCount;
        java.lang.String totalCountJavaLangObjectNullResourcesgetStringRStringTotal_writing_countTotal_count = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // Formatting uses the text view's own Resources, with the count as the only format
                // argument.
                totalCountJavaLangObjectNullResourcesgetStringRStringTotal_writing_countTotal_count = (textViewListCount.getResources().getString(R.string.total_writing_count, totalCount));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewListCount, totalCountJavaLangObjectNullResourcesgetStringRStringTotal_writing_countTotal_count);
        }
    }
    @NonNull
    public static ItemTotalWritingStoryCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTotalWritingStoryCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemTotalWritingStoryCountBinding)android.databinding.DataBindingUtil.<ItemTotalWritingStoryCountBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_total_writing_story_count, root, attachToRoot, bindingComponent);
    }
    /**
     * Accepts only a view tagged with this layout's marker string; a null or different tag throws
     * RuntimeException.
     */
    @NonNull
    public static ItemTotalWritingStoryCountBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_total_writing_story_count_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTotalWritingStoryCountBinding(bindingComponent, view);
    }
}

/*
 * Binds a StoryCategory to a two-view item: a ConstraintLayout root and a drawee image that shows
 * the category cover and takes clicks. setCategory and setItemClickHandler store their value, mark
 * a bit in mDirtyFlags and request a rebind. executeBindings then takes and clears the bits, loads
 * the cover when the category or a full rebind is pending, and attaches the click listener only on
 * a full rebind. A click on the image passes the current category to the current ClickHandler1,
 * and both are read at click time.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.StoryCategory;
import com.jalsania.hushuo.util.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemCategoryBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final SimpleDraweeView image;
    @NonNull
    private final ConstraintLayout layout;
    @NonNull
    private final View.OnClickListener mClickCallback;
    private StoryCategory mCategory;
    private ClickHandler1 mItemClickHandler;
    /**
     * Pending-update bits: 1 for the category, 2 for the click handler, 4 for a full rebind set by
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ItemCategoryBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Collects the 2 tagged views: index 0 is the root layout and index 1 the image.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.image = (SimpleDraweeView) bindings[1];
        this.image.setTag(null);
        this.layout = (ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        this.setRootTag(root);
        // Source id 1 sends image clicks to _internalCallbackOnClick.
        this.mClickCallback = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes both masks in executeBindings, so overwriting any earlier bits
            // loses nothing.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 107: {
                this.setItemClickHandler((ClickHandler1) variable);
                break;
            }
            case 25: {
                this.setCategory((StoryCategory) variable);
                break;
            }
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    public void setCategory(@Nullable final StoryCategory Category) {
        this.mCategory = Category;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(25);
        // Schedules a rebind rather than drawing now, so several setter calls before the next pass
        // are handled in one executeBindings.
        super.requestRebind();
    }

    public void setItemClickHandler(@Nullable final ClickHandler1 ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized (this) {
            // Bit 2 is outside masks 5 and 4, so changing the handler redraws nothing; the click
            // reads it live.
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so nothing is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so a setter racing with this pass
            // marks its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.jalsania.hushuo.data.entity.StoryCategory category = this.mCategory;
        final com.jalsania.hushuo.base.handler.ClickHandler1 itemClickHandler = this.mItemClickHandler;
        String tmp_category_cover = null;
        // bit 0: category changed, bit 2: full rebind
        if ((dirtyFlags & 5) != 0) {
            // A null category leaves the cover url null for the image load below.
            if (category != null) {
                tmp_category_cover = category.cover;
            }
        }
        if ((dirtyFlags & 4) != 0) {
            // The same listener object serves for the binding's lifetime, so it is set once per
            // full rebind.
            this.image.setOnClickListener(this.mClickCallback);
        }
        if ((dirtyFlags & 5) != 0) {
            // A quarter of the screen width is requested, so a 1080-pixel screen asks for 270.
            com.jalsania.hushuo.databinding.DraweeViewDataBinding.loadImage(this.image, tmp_category_cover, ScreenUtil.getScreenWidth() / 4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        final com.jalsania.hushuo.data.entity.StoryCategory category = this.mCategory;
        final com.jalsania.hushuo.base.handler.ClickHandler1 itemClickHandler = this.mItemClickHandler;
        // compare itemClickHandler != null
        final boolean itemClickHandlerJavaLangObjectNull = itemClickHandler != null;
        if (itemClickHandlerJavaLangObjectNull) {
            // The category may be null if none was set; it is passed as is.
            itemClickHandler.onClick(category);
        }
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return ItemCategoryBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ItemCategoryBinding) DataBindingUtil.<ItemCategoryBinding>inflate(inflater, R.layout.item_category, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCategoryBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout may be bound; any other view throws.
        if (!"layout/item_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCategoryBinding(bindingComponent, view);
    }
}

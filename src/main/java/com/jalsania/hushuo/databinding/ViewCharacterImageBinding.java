/*
 * Binds one image URL to a Fresco drawee inside a frame layout. A caller sets the URL through
 * setImage or setVariable, which marks a dirty bit and schedules a rebind. executeBindings later
 * takes and clears the pending bits under the instance lock and hands the URL to
 * DraweeViewDataBinding.loadImage. The inflate methods and bind create instances, and bind first
 * checks the root's tag.
 */
package com.jalsania.hushuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ViewCharacterImageBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView draweeView;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    @Nullable
    private String mImage;

    /**
     * Starts at -1L so every bit is set and hasPendingBindings reports true until the first pass;
     * bit 0x1 marks a new image and bit 0x2 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public ViewCharacterImageBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the two tagged views, the root at index 0 and the drawee at index 1; no include
        // or id-only tables are passed because both statics are null.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.draweeView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        // Drops the layout marker the view carried once the field holds it, leaving the tag slot
        // empty.
        this.draweeView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the drawee is loaded from the current image value even
        // if setImage is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-ones value with just the
                // refresh bit, which still falls inside the 0x3 mask that executeBindings tests.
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
        // Only id 91 is accepted; any other id returns false to signal that this layout has no
        // such variable, and a non-String value fails the cast with ClassCastException.
        case 91 :
            setImage((String) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setImage(@Nullable String Image) {
        this.mImage = Image;
        synchronized(this) {
            // Setting the same URL again still marks bit 0x1, so the image is reloaded on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter running during this pass
        // adds its bit to the fresh zero and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String image = mImage;

        // Mask 0x3 covers both bits: after setImage the flags are 0x1 and 0x1 & 0x3 = 1, after
        // invalidateAll they are 0x2 and 0x2 & 0x3 = 2, so either case reloads the image, a null
        // URL included.
        if ((dirtyFlags & 0x3L) != 0) {
            com.jalsania.hushuo.databinding.DraweeViewDataBinding.loadImage(this.draweeView, image);
        }
    }
    @NonNull
    public static ViewCharacterImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewCharacterImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewCharacterImageBinding>inflate(inflater, com.jalsania.hushuo.R.layout.view_character_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewCharacterImageBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's marker tag is accepted; any other tag, or no tag,
        // throws.
        if (!"layout/view_character_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewCharacterImageBinding(bindingComponent, view);
    }
}

/*
 * Binds the avatar image of a left-aligned story content row to the string held in mAvatar. The
 * name, content and play views are exposed as fields for callers to fill; binding only sets the
 * avatar. setAvatar marks bit 0x1 and requests a rebind. executeBindings loads the image at one
 * eighth of the screen width when that bit or the full-invalidation bit 0x2 is set.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.util.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemStoryContentLeftBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * name, content and play are found by id at indices 2 to 4 and are not bound, so the
     * constructor leaves their tags in place.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.play, 4);
    }
    // views
    public final SimpleDraweeView avatar;
    public final AppCompatTextView content;
    private final FrameLayout mboundView0;
    public final TextView name;
    public final AppCompatImageView play;
    // variables
    private String mAvatar;
    /**
     * 0x1 means a new avatar value and 0x2 a full invalidation; -1 keeps every bit set until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemStoryContentLeftBinding(DataBindingComponent bindingComponent, View root) {
        // No observed slots; setAvatar and invalidateAll are the only ways to trigger a rebind.
        super(bindingComponent, root, 0);
        // Five views indexed 0 to 4; the avatar at index 1 and the root at index 0 are found
        // through their binding tags.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.avatar = (SimpleDraweeView) bindings[1];
        this.avatar.setTag(null);
        this.content = (AppCompatTextView) bindings[3];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[2];
        this.play = (AppCompatImageView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 10 :
                setAvatar((String) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAvatar(String Avatar) {
        this.mAvatar = Avatar;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String avatar = mAvatar;

        // 0x3 covers both a new avatar and invalidateAll. A null avatar is still passed to
        // loadImage.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a screen 720 wide requests an image size of 90.
            DraweeViewDataBinding.loadImage(this.avatar, avatar, ScreenUtil.getScreenWidth() / 8);
        }
    }
    @NonNull
    public static ItemStoryContentLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStoryContentLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemStoryContentLeftBinding)DataBindingUtil.<ItemStoryContentLeftBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_story_content_left, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemStoryContentLeftBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout tag is accepted; any other tag, null included, throws
        // RuntimeException.
        if (!"layout/item_story_content_left_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStoryContentLeftBinding(bindingComponent, view);
    }
}

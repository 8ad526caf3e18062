/*
 * Binds one story item built from the item_story_content_right layout. It finds the avatar, name,
 * play and content views, but only the avatar image follows a variable. setAvatar or invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and loads the avatar when either bit is set. Callers fill name, play and content
 * directly through the public fields.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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

public class ItemStoryContentRightBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id alone. The root (slot 0)
     * and the avatar (slot 1) are instead found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.play, 3);
        sViewsWithIds.put(R.id.content, 4);
    }

    public final SimpleDraweeView avatar;
    public final AppCompatTextView content;
    public final TextView name;
    public final AppCompatImageView play;
    private String mAvatar;
    /**
     * Bit 0x1 means the avatar changed and bit 0x2 means a full rebind. The field starts with all
     * bits set, so the first pass loads the avatar.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;
    public ItemStoryContentRightBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.avatar = (SimpleDraweeView) bindings[1];
        this.avatar.setTag(null);
        this.content = (AppCompatTextView) bindings[4];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[2];
        this.play = (AppCompatImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit alone. executeBindings tests 0x3,
            // so this is enough to reload the avatar.
            mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 10 :
                setAvatar((String) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setAvatar(String Avatar) {
        this.mAvatar = Avatar;
        synchronized (this) {
            // Setting the bit under the lock that executeBindings uses to take the flags keeps a
            // change made during a bind from being lost.
            mDirtyFlags |= 1L;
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
            // The flags are copied and then cleared, so a setter that runs after this point marks
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String avatarJava = mAvatar;
        if ((dirtyFlags & 0x3L) != 0) {

                // The image is sized to one eighth of the screen width; for example, a screen 1080
                // pixels wide gives 135.
                DraweeViewDataBinding.loadImage(this.avatar, avatarJava, ScreenUtil.getScreenWidth() / 8);
        }
    }

    public static ItemStoryContentRightBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemStoryContentRightBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemStoryContentRightBinding) DataBindingUtil.<ItemStoryContentRightBinding>inflate(inflater, R.layout.item_story_content_right, root, attachToRoot, bindingComponent);
    }
    public static ItemStoryContentRightBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any view whose tag does not name this layout, so views from another layout are
        // never cast into these fields.
        if (!"layout/item_story_content_right_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStoryContentRightBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): avatar
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds a CompoundStory to a cover-and-title cell that shows the cover image, a voice icon, the
 * title and an author line, with no click handling. setItem stores the item, sets bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2 for a full rebind; executeBindings runs its
 * single update block whenever either bit (mask 0x3) is set.
 */
package com.jalsania.hushuo.databinding;

import android.view.View;

import com.jalsania.hushuo.R;

public class ItemCoverTitleBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows this to 0x2 straight away.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;
    private final android.support.v7.widget.AppCompatImageView mboundView2;
    public final android.support.v7.widget.AppCompatTextView author;
    public final android.support.v7.widget.AppCompatTextView title;
    public final com.facebook.drawee.view.SimpleDraweeView cover;
    // variables
    private com.jalsania.hushuo.data.entity.CompoundStory mItem;

    public ItemCoverTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five bound views: 0 is the root, 1 the cover, 2 the voice icon, 3 the title and 4 the
        // author; each tag is cleared after lookup, and the root's tag is then pointed at this
        // binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.author = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.author.setTag(null);
        this.cover = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.cover.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.support.v7.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.title = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, and a value that is not a CompoundStory for this id throws
        // ClassCastException.
        if (106 == variableId) {
            setItem((com.jalsania.hushuo.data.entity.CompoundStory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.jalsania.hushuo.data.entity.CompoundStory Item) {
        // null is accepted: the title and author name then stay null and the voice icon is GONE.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    public com.jalsania.hushuo.data.entity.CompoundStory getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setItem that arrives mid-bind
        // is not lost; it sets its bit again and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsania.hushuo.data.entity.CompoundStory Item = mItem;
        int ItemHasVoiceViewVISIBLEViewGONE = 0;
        java.lang.String mItemTitle = null;
        java.lang.String mItemAuthorName = null;
        boolean mItemHasVoice = false;
        java.lang.String mItemCover = null;
        java.lang.String contextGetResourcesGetStringR_string_favor_author_by = null;

        // An item change and a full rebind share one mask, so every view here is refreshed for
        // either cause.
        if ((dirtyFlags & 0x3L) != 0) {
            if(Item!=null) {
                // read Item.title
                mItemTitle = Item.title;
                // read Item.hasVoice
                mItemHasVoice = Item.hasVoice;
                // read Item.cover
                mItemCover = Item.cover;
                // read Item.authorName
                mItemAuthorName = Item.authorName;
            }


            if((dirtyFlags & 0x3L) != 0) {
                if(mItemHasVoice) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read Item.hasVoice ? 0 : 8
                ItemHasVoiceViewVISIBLEViewGONE = mItemHasVoice ? 0 : 8;
            // read @string/favor_author_by
            contextGetResourcesGetStringR_string_favor_author_by = getRoot().getContext().getResources().getString(R.string.favor_author_by, mItemAuthorName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.author, contextGetResourcesGetStringR_string_favor_author_by);
            // The cover width is half the screen width under integer division, e.g. 1080 px gives
            // 540 and 1081 px also gives 540.
            com.jalsania.hushuo.databinding.DraweeViewDataBinding.loadImage(this.cover, mItemCover, (com.jalsania.hushuo.util.ScreenUtil.getScreenWidth()) / (2));
            this.mboundView2.setVisibility(ItemHasVoiceViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, mItemTitle);
        }
    }
    public static ItemCoverTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemCoverTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemCoverTitleBinding)android.databinding.DataBindingUtil.<ItemCoverTitleBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_cover_title, root, attachToRoot, bindingComponent);
    }
    public static ItemCoverTitleBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not tagged for this layout before a binding is built around it.
        if (!"layout/item_cover_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCoverTitleBinding(bindingComponent, view);
    }
}

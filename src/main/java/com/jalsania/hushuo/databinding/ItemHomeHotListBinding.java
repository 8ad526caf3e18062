/*
 * Binds one story row of the home hot list to a CompoundStory: a cover image, a title, a formatted
 * author line and a summary, with a tap on the whole row. setItem and setHandler store a value,
 * set a dirty bit, notify and request a rebind. executeBindings rewrites all four views when the
 * item or a full rebind is dirty, and attaches the click relay to the root only on a full rebind.
 * At tap time _internalCallbackOnClick reads the current item and handler and passes the item to
 * the handler if there is one.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One story row of the home hot list: cover, title, author line and summary.
 * Dirty bits: 0x1 handler, 0x2 item, 0x4 full rebind. A tap passes the bound story to the handler.
 */
public class ItemHomeHotListBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final com.facebook.drawee.view.SimpleDraweeView draweeViewCover;
    private final android.support.constraint.ConstraintLayout mboundView0;
    public final android.support.v7.widget.AppCompatTextView textViewAuthor;
    public final android.support.v7.widget.AppCompatTextView textViewSummary;
    public final android.support.v7.widget.AppCompatTextView textViewTitle;
    // variables
    private com.jalsania.hushuo.base.handler.SingleClickHandler1<com.jalsania.hushuo.data.entity.CompoundStory> mHandler;
    private com.jalsania.hushuo.data.entity.CompoundStory mItem;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemHomeHotListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 root, 1 cover, 2 title, 3 author, 4 summary, each with its tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.draweeViewCover = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.draweeViewCover.setTag(null);
        this.textViewAuthor = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.textViewAuthor.setTag(null);
        this.textViewSummary = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.textViewSummary.setTag(null);
        this.textViewTitle = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.textViewTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The relay is built first so the full rebind requested here can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone replaces any earlier bits and drives both the view update and the
                // listener.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Only the handler and item ids are accepted; any other id returns false without touching
        // the binding.
        boolean variableSet = true;
        if (73 == variableId) {
            setHandler((com.jalsania.hushuo.base.handler.SingleClickHandler1<com.jalsania.hushuo.data.entity.CompoundStory>) variable);
        }
        else if (106 == variableId) {
            setItem((com.jalsania.hushuo.data.entity.CompoundStory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(com.jalsania.hushuo.base.handler.SingleClickHandler1<com.jalsania.hushuo.data.entity.CompoundStory> Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x1 is in neither mask of executeBindings, so a new handler alone updates no view;
            // the relay reads it at the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    public com.jalsania.hushuo.base.handler.SingleClickHandler1<com.jalsania.hushuo.data.entity.CompoundStory> getHandler() {
        return mHandler;
    }
    public void setItem(com.jalsania.hushuo.data.entity.CompoundStory Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: flags 0x2 give 0x2 & 0x6 = 2, so all four views are rewritten on the next
            // rebind, and 0x2 & 0x4 = 0 leaves the listener as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    public com.jalsania.hushuo.data.entity.CompoundStory getItem() {
        return mItem;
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
        com.jalsania.hushuo.base.handler.SingleClickHandler1<com.jalsania.hushuo.data.entity.CompoundStory> handler = mHandler;
        com.jalsania.hushuo.data.entity.CompoundStory item = mItem;

        // 0x6 is 0x2 (item) or 0x4 (full rebind); the four views are always written together.
        if ((dirtyFlags & 0x6L) != 0) {
            java.lang.String itemCover = null;
            java.lang.String itemTitle = null;
            java.lang.String itemAuthorName = null;
            java.lang.String itemSummary = null;
            // A null item leaves all four values null, and they are still pushed to the views.
            if (item != null) {
                itemCover = item.cover;
                itemTitle = item.title;
                itemAuthorName = item.authorName;
                itemSummary = item.summary;
            }
            // The cover is requested at a quarter of the screen width with integer division, e.g.
            // 1080 gives 270 and 1081 also gives 270.
            com.jalsania.hushuo.databinding.DraweeViewDataBinding.loadImage(this.draweeViewCover, itemCover, (com.jalsania.hushuo.util.ScreenUtil.getScreenWidth()) / (4));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, itemTitle);
            // The author line is the favor_author_by string resource formatted with the author
            // name, using the root view's context.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewAuthor, getRoot().getContext().getResources().getString(com.jalsania.hushuo.R.string.favor_author_by, itemAuthorName));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSummary, itemSummary);
        }
        // listeners are set on a full rebind; they read the handler when the click happens
        if ((dirtyFlags & 0x4L) != 0) {
            // The whole row, not just the cover, takes the tap.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.jalsania.hushuo.data.entity.CompoundStory item = mItem;
                com.jalsania.hushuo.base.handler.SingleClickHandler1<com.jalsania.hushuo.data.entity.CompoundStory> handler = mHandler;
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClick(item);
                }
                break;
            }
        }
    }
    public static ItemHomeHotListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeHotListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemHomeHotListBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_home_hot_list, root, attachToRoot, bindingComponent);
    }
    public static ItemHomeHotListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeHotListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws RuntimeException.
        if (!"layout/item_home_hot_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeHotListBinding(bindingComponent, view);
    }
}

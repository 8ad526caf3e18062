/*
 * Binds one CompoundStory to a list row that shows the cover, a voice icon, title, author line,
 * status mark, summary and category, plus a divider that can be hidden; a click anywhere on the
 * row goes to a SingleClickHandler1. Each setter stores its value, ORs a bit into mDirtyFlags and
 * requests a rebind: 0x1 for the item, 0x2 for hideDivider, 0x4 for the handler and 0x8 for a full
 * rebind. executeBindings groups its work by mask: 0x9 for the item-derived views, 0xa for the
 * divider, and 0x8 alone for attaching the row listener. Handler and item are read at click time,
 * so a handler change updates no view.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import com.jalsania.hushuo.R;

public class ItemCompoundStoryBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // labels is found by view id rather than by a binding tag and is stored at index 9, after
        // the bound views at 0 to 8, which is why mapBindings asks for 10 slots.
        sViewsWithIds.put(R.id.labels, 9);
    }
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout labels;
    private final android.support.constraint.ConstraintLayout mboundView0;
    private final android.support.v7.widget.AppCompatImageView mboundView2;
    private final android.support.v7.widget.AppCompatTextView mboundView7;
    private final android.view.View mboundView8;
    public final android.support.v7.widget.AppCompatTextView textViewAuthorName;
    public final android.support.v7.widget.AppCompatTextView textViewStatus;
    public final android.support.v7.widget.AppCompatTextView textViewStoryName;
    public final android.support.v7.widget.AppCompatTextView textViewSummary;
    public final com.facebook.drawee.view.SimpleDraweeView draweeViewCover;
    // variables
    private com.jalsania.hushuo.base.handler.SingleClickHandler1<com.jalsania.hushuo.data.entity.CompoundStory> mHandler;
    private com.jalsania.hushuo.data.entity.CompoundStory mItem;
    private boolean mHideDivider;
    // listeners
    private final View.OnClickListener mCallback68;

    public ItemCompoundStoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.draweeViewCover = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.draweeViewCover.setTag(null);
        // No setTag(null) here, since this view was located by id and not by a binding tag.
        this.labels = (android.widget.LinearLayout) bindings[9];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.support.v7.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.support.v7.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.textViewAuthorName = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.textViewAuthorName.setTag(null);
        this.textViewStatus = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.textViewStatus.setTag(null);
        this.textViewStoryName = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.textViewStoryName.setTag(null);
        this.textViewSummary = (android.support.v7.widget.AppCompatTextView) bindings[6];
        this.textViewSummary.setTag(null);
        setRootTag(root);
        // listeners
        mCallback68 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; 0x8 falls inside both the 0x9 and 0xa masks, so
                // every view is refreshed and the listener is attached.
                mDirtyFlags = 0x8L;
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
        // Any id other than the three handled here returns false.
        if (73 == variableId) {
            setHandler((com.jalsania.hushuo.base.handler.SingleClickHandler1<com.jalsania.hushuo.data.entity.CompoundStory>) variable);
        }
        else if (106 == variableId) {
            setItem((com.jalsania.hushuo.data.entity.CompoundStory) variable);
        }
        else if (86 == variableId) {
            // The Boolean is unboxed for setHideDivider, so passing null for this id throws
            // NullPointerException.
            setHideDivider((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(com.jalsania.hushuo.base.handler.SingleClickHandler1<com.jalsania.hushuo.data.entity.CompoundStory> Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    public void setItem(com.jalsania.hushuo.data.entity.CompoundStory Item) {
        // A null item is allowed; all item text then stays null and the voice icon is GONE.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    public void setHideDivider(boolean HideDivider) {
        // Bit 0x2 refreshes only the divider and leaves the item views untouched.
        this.mHideDivider = HideDivider;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so a bit set by a concurrent setter
        // is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsania.hushuo.data.entity.CompoundStory Item = mItem;
        java.lang.String contextGetResourcesGetStringR_string_favor_author_by = null;
        java.lang.String mItemSummary = null;
        boolean hideDivider = mHideDivider;
        java.lang.String mItemTitle = null;
        com.jalsania.hushuo.base.handler.SingleClickHandler1<com.jalsania.hushuo.data.entity.CompoundStory> Handler = mHandler;
        boolean ItemHasVoice = false;
        java.lang.String mItemCover = null;
        int mHideDividerViewGONEViewVISIBLE = 0;
        java.lang.String mItemAuthorName = null;
        java.lang.String mItemCategoryName = null;
        java.lang.String mItemMark = null;
        int mItemHasVoiceViewVISIBLEViewGONE = 0;


        // Item-derived values are rebuilt when the item changed (0x1) or on a full rebind (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            if(Item!=null) {
                // read Item.summary
                mItemSummary = Item.summary;
                // read Item.title
                mItemTitle = Item.title;
                // read Item.hasVoice
                ItemHasVoice = Item.hasVoice;
                // read Item.cover
                mItemCover = Item.cover;
                // read Item.authorName
                mItemAuthorName = Item.authorName;
                // read Item.categoryName
                mItemCategoryName = Item.categoryName;
                // read Item.mark
                mItemMark = Item.mark;
            }


            if((dirtyFlags & 0x9L) != 0) {
                if(ItemHasVoice) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read Item.hasVoice ? View.VISIBLE : View.GONE
                mItemHasVoiceViewVISIBLEViewGONE = ItemHasVoice ? android.view.View.VISIBLE : android.view.View.GONE;
            // read @string/favor_author_by
            contextGetResourcesGetStringR_string_favor_author_by = getRoot().getContext().getResources().getString(R.string.favor_author_by, mItemAuthorName);
        }
        // Divider visibility depends only on hideDivider, so it is recomputed for bit 0x2 or a
        // full rebind, independently of the item.
        if ((dirtyFlags & 0xaL) != 0) {

                if ((dirtyFlags & 0xaL) != 0) {
                    if(hideDivider) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read hideDivider ? View.GONE : View.VISIBLE
                mHideDividerViewGONEViewVISIBLE = hideDivider ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The cover width is a quarter of the screen width, e.g. 1080 px gives 270, half of
            // what the single-cover layouts pass.
            com.jalsania.hushuo.databinding.DraweeViewDataBinding.loadImage(this.draweeViewCover, mItemCover, (com.jalsania.hushuo.util.ScreenUtil.getScreenWidth()) / (4));
            this.mboundView2.setVisibility(mItemHasVoiceViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mItemCategoryName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewAuthorName, contextGetResourcesGetStringR_string_favor_author_by);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewStatus, mItemMark);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewStoryName, mItemTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSummary, mItemSummary);
        }
            // The listener never changes, so it is attached only on a full rebind.
            if ((dirtyFlags & 0x8L) != 0) {
                this.mboundView0.setOnClickListener(mCallback68);
            }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView8.setVisibility(mHideDividerViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.jalsania.hushuo.base.handler.SingleClickHandler1<com.jalsania.hushuo.data.entity.CompoundStory> Handler = mHandler;
        // item
        com.jalsania.hushuo.data.entity.CompoundStory Item = mItem;
        // handler != null
        boolean HandlerNonNull = false;



        // Reads handler and item at the moment of the click; without a handler nothing runs, while
        // a null item is still passed to onClick.
        HandlerNonNull = (Handler)!=(null);
        if (HandlerNonNull) {



            Handler.onClick(Item);
        }
    }

    public static ItemCompoundStoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemCompoundStoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemCompoundStoryBinding)android.databinding.DataBindingUtil.<ItemCompoundStoryBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_compound_story, root, attachToRoot, bindingComponent);
    }
    public static ItemCompoundStoryBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view carries this layout's tag, so a view from
        // another layout is never wrapped.
        if (!"layout/item_compound_story_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCompoundStoryBinding(bindingComponent, view);
    }
}

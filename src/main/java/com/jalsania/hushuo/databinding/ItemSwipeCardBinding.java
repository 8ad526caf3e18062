/*
 * Connects the item_swipe_card layout's views to a SwipeCard, filling in its cover, tag label,
 * summary and read-status text, and forwards taps on the card to a ClickHandler1. setCard and
 * setItemClickHandler store their values and raise bits 0x1 and 0x2 in mDirtyFlags. invalidateAll
 * sets 0x4. executeBindings takes and clears the flags under the object's lock. It reads every
 * shown value from the card when 0x1 or 0x4 is set, and attaches the card's click listener only on
 * 0x4. Taps read the current handler and card at tap time, so setting the handler needs no binding
 * pass.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import com.jalsania.hushuo.R;

public class ItemSwipeCardBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id; all five slots are located through their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final com.jalsania.hushuo.widgets.swipecard.SwipeCardView cardView;
    public final com.facebook.drawee.view.SimpleDraweeView cover;
    public final android.support.v7.widget.AppCompatTextView progress;
    private final android.support.v7.widget.AppCompatTextView tagName;
    private final android.support.v7.widget.AppCompatTextView summary;
    // variables
    private com.jalsania.hushuo.data.entity.SwipeCard mCard;
    private com.jalsania.hushuo.base.handler.ClickHandler1 mItemClickHandler;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bit 0x1 means the card changed, 0x2 means the handler changed and 0x4 means invalidateAll
     * ran; it is guarded by this object's lock.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;


    public ItemSwipeCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the card view at 0, then cover, progress, tag name and summary at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cardView = (com.jalsania.hushuo.widgets.swipecard.SwipeCardView) bindings[0];
        this.cardView.setTag(null);
        this.cover = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.cover.setTag(null);
        this.tagName = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.tagName.setTag(null);
        this.summary = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.summary.setTag(null);
        this.progress = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.progress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the all-ones start value with 0x4, so the first pass both fills the views and
        // attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            // 12 is the card's variable id and 68 the handler's, matching the ids passed to
            // notifyPropertyChanged; other ids return false, and a value of the wrong type throws
            // ClassCastException.
            if (12 == variableId) {
                setCard((com.jalsania.hushuo.data.entity.SwipeCard) variable);
            }
            else if (68 == variableId) {
                setItemClickHandler((com.jalsania.hushuo.base.handler.ClickHandler1) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setCard(com.jalsania.hushuo.data.entity.SwipeCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setItemClickHandler(com.jalsania.hushuo.base.handler.ClickHandler1 ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            // executeBindings only tests the masks 0x5 and 0x4, so this bit changes no view; the
            // click path reads the handler directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // These defaults are what gets bound when the card is null: visibility 0 (the value of
        // View.VISIBLE) and null text.
        int cardReadStatusVisibility = 0;
        java.lang.String cardReadStatusString = null;
        java.lang.String cardTagName = null;
        java.lang.String cardTagColor = null;
        com.jalsania.hushuo.data.entity.Tag cardTag = null;
        java.lang.String cardSummary = null;
        int cardTagColorColorWithAlpha = 0;
        int cardTagVisibility = 0;
        java.lang.String cardCover = null;
        java.lang.String cardTagNameRaw = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a setter that runs during this pass mark
            // the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.jalsania.hushuo.data.entity.SwipeCard card = mCard;
        com.jalsania.hushuo.base.handler.ClickHandler1 itemClickHandler = mItemClickHandler;


        // 0x5 covers a card change or a full invalidate; for example, setCard leaves flags at 0x1,
        // 0x1 & 0x5 is nonzero, and every value is read again.
        if ((dirtyFlags & 0x5L) != 0) {


            // The read-status text uses the root view's context.
            if (card != null) {
                // read card.readStatusVisibility
                cardReadStatusVisibility = card.getReadStatusVisibility();
                // read card.getReadStatusString(cardView.getContext())
                cardReadStatusString = card.getReadStatusString(getRoot().getContext());
                // read card.tag
                cardTag = card.getTag();
                // read card.summary
                cardSummary = card.getSummary();
                // read card.tagVisibility
                cardTagVisibility = card.getTagVisibility();
                // read card.cover
                cardCover = card.getCover();
            }


            // A null tag leaves its colour and name null, and those nulls are still passed to
            // ColorUtil and StringUtil below.
            if (cardTag != null) {
                // read card.tag.color
                cardTagColor = cardTag.color;
                // read card.tag.name
                cardTagNameRaw = cardTag.name;
            }
            // read ColorUtil.colorWithAlpha(card.tag.color, 229)
            cardTagColorColorWithAlpha = com.jalsania.hushuo.util.ColorUtil.colorWithAlpha(cardTagColor, 229);
            // read StringUtil.insertLineBreakAsString(card.tag.name)
            cardTagName = com.jalsania.hushuo.util.StringUtil.insertLineBreakAsString(cardTagNameRaw);
        }
        // Only a full invalidate attaches the listener: after setCard alone, 0x1 & 0x4 is 0.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Loads the cover URL into the drawee, with the current screen width as the third
            // argument.
            com.jalsania.hushuo.databinding.DraweeViewDataBinding.loadImage(this.cover, cardCover, com.jalsania.hushuo.util.ScreenUtil.getScreenWidth());
            // The tag colour with alpha applied becomes a drawable for the tag label's background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tagName, android.databinding.adapters.Converters.convertColorToDrawable(cardTagColorColorWithAlpha));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tagName, cardTagName);
            this.tagName.setVisibility(cardTagVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.summary, cardSummary);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.progress, cardReadStatusString);
            this.progress.setVisibility(cardReadStatusVisibility);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClickHandler != null
        boolean itemClickHandlerJavaLangObjectNull = false;
        // itemClickHandler
        com.jalsania.hushuo.base.handler.ClickHandler1 itemClickHandler = mItemClickHandler;
        // card
        com.jalsania.hushuo.data.entity.SwipeCard card = mCard;



        // The card is passed as it is at tap time and may be null; with no handler, a tap does
        // nothing.
        itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
        if (itemClickHandlerJavaLangObjectNull) {




            itemClickHandler.onClick(card);
        }
    }
    public static ItemSwipeCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSwipeCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemSwipeCardBinding)android.databinding.DataBindingUtil.<android.databinding.ViewDataBinding>inflate(inflater, R.layout.item_swipe_card, root, attachToRoot, bindingComponent);
    }
    public static ItemSwipeCardBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry the tag "layout/item_swipe_card_0", or this throws before a binding
        // is built.
        if (!"layout/item_swipe_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSwipeCardBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): itemClickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}

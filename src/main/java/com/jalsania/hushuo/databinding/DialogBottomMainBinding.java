/*
 * Binds the bottom main dialog layout to three values: a cover image string, a promotion and a
 * click handler for the promotion image. The constructor maps the layout's views into fields and
 * then calls invalidateAll, so the first rebind both attaches the click listener and loads the
 * cover into the promotion image. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the object lock and
 * redoes only the view work they select. Clicks on the promotion image come back through
 * _internalCallbackOnClick, which reads the handler and the promotion when the click happens.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.Promotion;

public class DialogBottomMainBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the array that mapBindings returns, and the
        // constructor's casts rely on these indexes. Slots 0 and 1 (the root and the promotion
        // image) are not listed here, but the constructor reads them too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewEmpty, 2);
        sViewsWithIds.put(R.id.bottomToggle, 3);
        sViewsWithIds.put(R.id.textViewReading, 4);
        sViewsWithIds.put(R.id.readingList, 5);
        sViewsWithIds.put(R.id.emptyNote, 6);
        sViewsWithIds.put(R.id.red_note, 7);
    }
    // views
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatImageView bottomToggle;
    @android.support.annotation.NonNull
    public final android.widget.TextView emptyNote;
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView promotion;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView readingList;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatImageView redNote;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatTextView textViewReading;
    @android.support.annotation.NonNull
    public final android.view.View viewEmpty;
    // variables
    @Nullable
    private ClickHandler1 mPromotionHandler;
    @Nullable
    private Promotion mPromotion;
    @Nullable
    private String mActivityCover;
    // listeners
    private final android.view.View.OnClickListener promotionClickListener;

    public DialogBottomMainBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 is the total number of slots, one more than the highest index used, 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bottomToggle = (android.support.v7.widget.AppCompatImageView) bindings[3];
        this.emptyNote = (android.widget.TextView) bindings[6];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.promotion = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.promotion.setTag(null);
        this.readingList = (android.support.v7.widget.RecyclerView) bindings[5];
        this.redNote = (android.support.v7.widget.AppCompatImageView) bindings[7];
        this.textViewReading = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.viewEmpty = (android.view.View) bindings[2];
        setRootTag(root);
        // listeners
        promotionClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8, rather than OR-ing it in, leaves only the full-rebind bit set.
                // Because 0x8 lies inside the 0x9 mask, the cover image is reloaded too, so one
                // full pass updates every bound view without needing bits 0 to 2.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits that executeBindings does no view work
            // for, until executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and leaves every field unchanged. A value of the wrong type
        // for a known id throws ClassCastException at the cast, while null passes through to the
        // setter.
        if (3 == variableId) {
            setActivityCover((String) variable);
        }
        else if (163 == variableId) {
            setPromotionHandler((ClickHandler1) variable);
        }
        else if (162 == variableId) {
            setPromotion((Promotion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivityCover(@Nullable String ActivityCover) {
        this.mActivityCover = ActivityCover;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x9 mask, so a new cover reloads the image on the next
            // rebind. The lock keeps this OR from racing with executeBindings, which reads and
            // zeroes the field under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setPromotionHandler(@Nullable com.jalsania.hushuo.base.handler.ClickHandler1 PromotionHandler) {
        this.mPromotionHandler = PromotionHandler;
        synchronized(this) {
            // Bit 0x2 selects no view work in executeBindings. A new handler takes effect because
            // the click callback reads mPromotionHandler at the moment of each click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    public void setPromotion(@Nullable Promotion Promotion) {
        this.mPromotion = Promotion;
        synchronized(this) {
            // Like the handler bit, 0x4 triggers no view update. The click callback reads the
            // promotion when the click happens, so it always receives the latest value.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter that runs while views are
            // being updated sets its bit for the next pass, and that bit is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String activityCover = mActivityCover;
        com.jalsania.hushuo.base.handler.ClickHandler1 promotionHandler = mPromotionHandler;
        Promotion promotion = mPromotion;
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener object is final, so attaching it on a full rebind is enough for later
            // passes.
            this.promotion.setOnClickListener(promotionClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Runs when the cover changed (0x1) or a full rebind is due (0x8). The size argument
            // is half the screen width, for example 540 on a screen 1080 pixels wide. A null cover
            // is passed to loadImage unchanged.
            com.jalsania.hushuo.databinding.DraweeViewDataBinding.loadImage(this.promotion, activityCover, com.jalsania.hushuo.util.ScreenUtil.getScreenWidth() / 2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // The handler receives the current promotion, which may be null. A null handler turns the
        // click into a no-op. sourceId is not checked because only listener id 1 exists.
        com.jalsania.hushuo.base.handler.ClickHandler1 promotionHandler = mPromotionHandler;
        Promotion promotion = mPromotion;
        boolean promotionHandlerJavaLangObjectNull = false;
        boolean promotionHandlerJavaLangObjectNull1 = (promotionHandler) != (null);

        promotionHandlerJavaLangObjectNull = promotionHandlerJavaLangObjectNull1;
        if (promotionHandlerJavaLangObjectNull) {

            promotionHandler.onClick(promotion);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activityCover
        flag 1 (0x2L): promotionHandler
        flag 2 (0x4L): promotion
        flag 3 (0x8L): null
    flag mapping end*/
    @NonNull
    public static DialogBottomMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. Any other view, including one with no tag,
        // is rejected with a RuntimeException whose message includes the tag that was found.
        if (!"layout/dialog_bottom_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogBottomMainBinding(bindingComponent, view);
    }
}

/*
 * Binds a Promotion and a click handler to a list row with a cover image, title, summary, time
 * text and a status label whose text and color depend on whether actStatus is 0. Neither variable
 * is observed, so only setPromotion, setHandler or invalidateAll mark the row dirty, using 0x1,
 * 0x2 and 0x4 respectively. Changes made inside a Promotion after it is set appear only when a
 * later rebind runs for one of those bits. A click on the root goes through one listener created
 * in the constructor, which reads the current handler and promotion at the moment of the click.
 */
package com.jalsania.hushuo.databinding;

import com.jalsania.hushuo.R;

/**
 * Implements the listener callback so that the single click listener created in the constructor
 * can call back into this binding.
 */
public class ItemPromotionListBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds =
            null;
    public final com.facebook.drawee.view.SimpleDraweeView cover;
    private final android.support.constraint.ConstraintLayout mboundView0;
    public final android.support.v7.widget.AppCompatTextView textDescription;
    public final android.support.v7.widget.AppCompatTextView textStatus;
    public final android.support.v7.widget.AppCompatTextView textTime;
    public final android.support.v7.widget.AppCompatTextView title;
    private com.jalsania.hushuo.data.entity.Promotion mPromotion;
    private com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.Promotion> mHandler;
    private final android.view.View.OnClickListener mCallback19;
    private long mDirtyFlags = -1;

    public ItemPromotionListBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Zero observed objects, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Collects six views, read below as index 0 for the root, 1 for the title, 2 for the
        // status, 3 for the cover, 4 for the time and 5 for the description.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cover = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.cover.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textDescription = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.textDescription.setTag(null);
        this.textStatus = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.textStatus.setTag(null);
        this.textTime = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.textTime.setTag(null);
        this.title = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // Created once with source id 1 and forwards clicks to _internalCallbackOnClick, so
        // replacing the handler later needs no new listener.
        mCallback19 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and the only bit that attaches the click listener.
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
        switch (variableId) {
            // Two variable ids are accepted, 162 for the promotion and 73 for the handler;
            // anything else returns false.
            case 162 :
                setPromotion((com.jalsania.hushuo.data.entity.Promotion) variable);
                return true;
            case 73 :
                setHandler((com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.Promotion>) variable);
                return true;
        }
        return false;
    }

    public void setPromotion(com.jalsania.hushuo.data.entity.Promotion Promotion) {
        // Stored without updateRegistration, so the promotion's own property changes never trigger
        // a rebind here.
        this.mPromotion = Promotion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    public void setHandler(com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.Promotion> Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No view update in executeBindings depends on bit 0x2; the handler is read only when
            // a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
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
        java.lang.String promotionActTime = null;
        int promotionActStatus = 0;
        java.lang.String promotionName = null;
        java.lang.String promotionCover = null;
        com.jalsania.hushuo.data.entity.Promotion promotion = mPromotion;
        int textStatusDoneColor = 0;
        boolean promotionActStatusStarted = false;
        java.lang.String textStatusAndroidStringPromotionStatusActiveTextStatusAndroidStringPromotionStatusDead = null;
        java.lang.String promotionSummary = null;

        // 0x5 means a new promotion or a full refresh; a handler-only change (0x2) leaves every
        // view as it is.
        if ((dirtyFlags & 0x5L) != 0) {
                // actStatus 0 counts as started. With no promotion, every text stays null and
                // actStatus stays 0, so the row also shows the started label and color.
                if (promotion != null) {
                    // read promotion.actTime
                    promotionActTime = promotion.actTime;
                    // read promotion.name
                    promotionName = promotion.name;
                    // read promotion.cover
                    promotionCover = promotion.cover;
                    // read promotion.summary
                    promotionSummary = promotion.summary;
                    // read promotion.actStatus
                    promotionActStatus = promotion.actStatus;
                }

                // read promotion.actStatus started
                promotionActStatusStarted = (promotionActStatus) == (0);

            if((dirtyFlags & 0x5L) != 0) {
                if(promotionActStatusStarted) {
                        dirtyFlags |= 0x10L|0x40L;
                }
                else {
                        dirtyFlags |= 0x8L|0x20L;
                }
            }

                // read promotion.actStatus started ? @color/color_primary_tint : @color/color_gray
                textStatusDoneColor = promotionActStatusStarted ? getColorFromResource(textStatus, R.color.color_primary_tint) : getColorFromResource(textStatus, R.color.color_gray);

                // read promotion.actStatus started ? @string/promotion_status_active : @string/promotion_status_dead
                textStatusAndroidStringPromotionStatusActiveTextStatusAndroidStringPromotionStatusDead = promotionActStatusStarted ? textStatus.getResources().getString(R.string.promotion_status_active) : textStatus.getResources().getString(R.string.promotion_status_dead);
        }
        // All content views update together under the same 0x5 check. Example: actStatus 0 shows
        // promotion_status_active in color_primary_tint, while any other value, such as 2, shows
        // promotion_status_dead in color_gray.
        if ((dirtyFlags & 0x5L) != 0) {
            // The cover is loaded at the full screen width, e.g. 1080 px.
            com.jalsania.hushuo.databinding.DraweeViewDataBinding.loadImage(this.cover, promotionCover, com.jalsania.hushuo.util.ScreenUtil.getScreenWidth());
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textDescription, promotionSummary);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textStatus, textStatusAndroidStringPromotionStatusActiveTextStatusAndroidStringPromotionStatusDead);
            this.textStatus.setTextColor(textStatusDoneColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTime, promotionActTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, promotionName);
        }
        // Runs on the first pass, because the constructor calls invalidateAll, and again after any
        // later invalidateAll; the same listener instance is set each time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback19);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads both fields at click time, so the latest handler and promotion are used even if a
        // rebind is still pending. Nothing happens without a handler, and the promotion is passed
        // even when it is null.
        com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.Promotion> handler = mHandler;
        com.jalsania.hushuo.data.entity.Promotion promotion = mPromotion;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);

        if (handlerJavaLangObjectNull) {
            handler.onClick(promotion);
        }
    }

    public static ItemPromotionListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemPromotionListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates item_promotion_list and casts the result; the three-argument form uses the
        // default binding component.
        return (ItemPromotionListBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_promotion_list, root, attachToRoot, bindingComponent);
    }

    public static ItemPromotionListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with the item_promotion_list layout marker, and otherwise
        // throws with the tag it found.
        if (!"layout/item_promotion_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPromotionListBinding(bindingComponent, view);
    }
}

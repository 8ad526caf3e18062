/*
 * Drives the header of a VIP subscription list. It switches between a progress wheel and the
 * content, and between a deadline hint and the vip_subscription_ad hint, based on isLoading and
 * hasVip. Each of the three variables (isLoading, hasVip, userInfo) sets its own dirty bit.
 * userInfo is also observed, so its property changes mark bits through onFieldChange.
 * executeBindings takes a snapshot of the bits, computes values only for the groups that changed,
 * and then applies them: isLoading controls the container and the wheel, hasVip controls the
 * hint's text, margins and neighbouring visibilities, and userInfo supplies the deadline text.
 */
package com.jalsania.hushuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalsania.hushuo.R;

public class ItemVipSubscriptionHeaderBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * null means no view is looked up by id. Every bound view is found through its binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout mboundView0;
    /**
     * Set to INVISIBLE while loading, so it keeps its space under the progress wheel.
     */
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Shown only when hasVip is true.
     */
    private final android.widget.LinearLayout mboundView5;
    public final com.pnikosis.materialishprogress.ProgressWheel progressWheel;
    public final android.support.v7.widget.AppCompatTextView textViewDeadline;
    public final android.support.v7.widget.AppCompatTextView textViewHint;
    public final android.view.View viewDivider;
    // variables
    private Boolean mIsLoading;
    /**
     * Boxed values may be null. DynamicUtil.safeUnbox treats null as false.
     */
    private Boolean mHasVip;
    private com.jalsania.hushuo.data.entity.UserInfo mUserInfo;
    // dirty bits: 0x1 userInfo, 0x2 isLoading, 0x4 hasVip, 0x8 userInfo.vipDeadline, 0x10 everything
    private long mDirtyFlags = -1L;

    public ItemVipSubscriptionHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 gives one observable slot, which userInfo occupies as local field 0.
        super(bindingComponent, root, 1);
        // The array holds 7 slots (0 to 6), matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.progressWheel = (com.pnikosis.materialishprogress.ProgressWheel) bindings[6];
        this.progressWheel.setTag(null);
        this.textViewDeadline = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.textViewDeadline.setTag(null);
        this.textViewHint = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.textViewHint.setTag(null);
        this.viewDivider = (android.view.View) bindings[4];
        this.viewDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes every mask below (0x12, 0x1b, 0x19 and 0x14), so the next pass
                // recomputes and reapplies everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // isLoading
        if (104 == variableId) {
            // null is accepted and later shown as not loading.
            setIsLoading((Boolean) variable);
        }
        // userInfo
        else if (221 == variableId) {
            setUserInfo((com.jalsania.hushuo.data.entity.UserInfo) variable);
        }
        // hasVip
        else if (83 == variableId) {
            setHasVip((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsLoading(Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public void setUserInfo(com.jalsania.hushuo.data.entity.UserInfo UserInfo) {
        // Moves the change listener in slot 0 from the previous UserInfo to this one. Later
        // property changes on the new object then reach onFieldChange, and the old object's
        // changes no longer do.
        updateRegistration(0, UserInfo);
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }
    public void setHasVip(Boolean HasVip) {
        this.mHasVip = HasVip;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((com.jalsania.hushuo.data.entity.UserInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 (any property changed) sets the full userInfo bit, and 224 (vipDeadline) sets 0x8.
     * Both re-read the deadline through the 0x19 mask. Returning true asks the base class to
     * rebind, while any other field id returns false and leaves the views alone.
     */
    private boolean onChangeUserInfo(com.jalsania.hushuo.data.entity.UserInfo UserInfo, int fieldId) {
        switch (fieldId) {
            // any property
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // vipDeadline
            case 224: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        // The snapshot and clear happen under the lock, so a change that arrives mid-pass sets
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int safeUnboxIsLoadingMboundView1AndroidVisibilityViewGONEMProgressWheelAndroidVisibilityViewVISIBLE = 0;
        int textViewHintAndroidVisibilityViewVISIBLE = 0;
        int safeUnboxHasVipViewGoneViewVisible = 0;
        java.lang.Boolean isLoading = mIsLoading;
        boolean safeUnboxHasVip = false;
        boolean safeUnboxIsLoading = false;
        float getTextViewHintResourcesGetDimensionVipSubscriptionAdTopmarginVipSubscriptionHintTopmargin = 0f;
        int textViewHintAndroidVisibilityViewVISIBLEViewVISIBLE = 0;
        com.jalsania.hushuo.data.entity.UserInfo userInfo = mUserInfo;
        int safeUnboxIsLoadingViewGoneViewVisible = 0;
        java.lang.String userInfoVipDeadline = null;
        float getTextViewHintResourcesGetDimensionVipSubscriptionAdBottommarginVipSubscriptionHintBottommargin = 0f;
        java.lang.Boolean hasVip = mHasVip;
        java.lang.String textViewHintResourcesGetStringVipSubscriptionDeadlineTextViewHintResourcesGetStringVipSubscriptionAd = null;

        // 0x12 is isLoading OR everything. For example, loading true gives the wheel VISIBLE and
        // mboundView1 INVISIBLE, while false or null gives the wheel GONE and mboundView1 VISIBLE.
        if ((dirtyFlags & 0x12L) != 0) {



                // read safeUnbox(isLoading)
                safeUnboxIsLoading = android.databinding.DynamicUtil.safeUnbox(isLoading);
                if((dirtyFlags & 0x12L) != 0) {
                    if(safeUnboxIsLoading) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                // read safeUnbox(isLoading) ? View.VISIBLE : View.GONE
                safeUnboxIsLoadingViewGoneViewVisible = ((safeUnboxIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(isLoading) ? View.INVISIBLE : View.VISIBLE
                safeUnboxIsLoadingMboundView1AndroidVisibilityViewGONEMProgressWheelAndroidVisibilityViewVISIBLE = ((safeUnboxIsLoading) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // 0x1b also includes isLoading, but the inner 0x19 test leaves it out, so a loading change
        // alone does not re-read vipDeadline.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    // A null userInfo leaves the deadline text null.
                    if (userInfo != null) {
                        // read userInfo.vipDeadline
                        userInfoVipDeadline = userInfo.getVipDeadline();
                    }
            }
        }
        // 0x14 is hasVip OR everything, and a null hasVip counts as false.
        if ((dirtyFlags & 0x14L) != 0) {

                // read safeUnbox(hasVip)
                safeUnboxHasVip = android.databinding.DynamicUtil.safeUnbox(hasVip);
                if((dirtyFlags & 0x14L) != 0) {
                    if(safeUnboxHasVip) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read safeUnbox(hasVip) ? @dimen/vip_subscription_hint_topmargin : @dimen/vip_subscription_ad_topmargin
                getTextViewHintResourcesGetDimensionVipSubscriptionAdTopmarginVipSubscriptionHintTopmargin = ((safeUnboxHasVip) ? (textViewHint.getResources().getDimension(R.dimen.vip_subscription_hint_topmargin)) : (textViewHint.getResources().getDimension(R.dimen.vip_subscription_ad_topmargin)));
                // read safeUnbox(hasVip) ? View.VISIBLE : View.GONE
                safeUnboxHasVipViewGoneViewVisible = ((safeUnboxHasVip) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(hasVip) ? View.VISIBLE : View.GONE
                textViewHintAndroidVisibilityViewVISIBLEViewVISIBLE = ((safeUnboxHasVip) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(hasVip) ? View.VISIBLE : View.GONE
                textViewHintAndroidVisibilityViewVISIBLE = ((safeUnboxHasVip) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(hasVip) ? @string/vip_subscription_deadline : @string/vip_subscription_ad
                textViewHintResourcesGetStringVipSubscriptionDeadlineTextViewHintResourcesGetStringVipSubscriptionAd = ((safeUnboxHasVip) ? (textViewHint.getResources().getString(R.string.vip_subscription_deadline)) : (textViewHint.getResources().getString(R.string.vip_subscription_ad)));
                // read safeUnbox(hasVip) ? 0 : @dimen/vip_subscription_ad_bottommargin
                getTextViewHintResourcesGetDimensionVipSubscriptionAdBottommarginVipSubscriptionHintBottommargin = ((safeUnboxHasVip) ? (0f) : (textViewHint.getResources().getDimension(R.dimen.vip_subscription_ad_bottommargin)));
        }
        // Applies the loading state only when it was recomputed above. Otherwise the local values
        // keep their 0 defaults and must not be applied.
        if ((dirtyFlags & 0x12L) != 0) {

                this.mboundView1.setVisibility(safeUnboxIsLoadingMboundView1AndroidVisibilityViewGONEMProgressWheelAndroidVisibilityViewVISIBLE);
                this.progressWheel.setVisibility(safeUnboxIsLoadingViewGoneViewVisible);
        }
        // For example, hasVip true shows mboundView5, textViewDeadline and viewDivider, and gives
        // the hint hint_topmargin, a bottom margin of 0 and the vip_subscription_deadline text.
        // hasVip false makes those three GONE and uses the ad top margin, the ad bottom margin and
        // the vip_subscription_ad text.
        if ((dirtyFlags & 0x14L) != 0) {

                this.mboundView5.setVisibility(safeUnboxHasVipViewGoneViewVisible);
                this.textViewDeadline.setVisibility(textViewHintAndroidVisibilityViewVISIBLE);
                // getDimension returns pixel values, and they are passed on as floats.
                com.jalsania.hushuo.databinding.ViewDataBinding.setTopMargin(this.textViewHint, getTextViewHintResourcesGetDimensionVipSubscriptionAdTopmarginVipSubscriptionHintTopmargin);
                com.jalsania.hushuo.databinding.ViewDataBinding.setBottomMargin(this.textViewHint, getTextViewHintResourcesGetDimensionVipSubscriptionAdBottommarginVipSubscriptionHintBottommargin);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewHint, textViewHintResourcesGetStringVipSubscriptionDeadlineTextViewHintResourcesGetStringVipSubscriptionAd);
                this.viewDivider.setVisibility(textViewHintAndroidVisibilityViewVISIBLEViewVISIBLE);
        }
        // Runs when the UserInfo is replaced, when one of its properties is announced, or on a
        // full pass.
        if ((dirtyFlags & 0x19L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDeadline, userInfoVipDeadline);
        }
    }
    /**
     * Delegates with the default DataBindingComponent taken from DataBindingUtil.
     */
    @NonNull
    public static ItemVipSubscriptionHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVipSubscriptionHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemVipSubscriptionHeaderBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_vip_subscription_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemVipSubscriptionHeaderBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged exactly "layout/item_vip_subscription_header_0" is accepted. Any
        // other tag throws a RuntimeException.
        if (!"layout/item_vip_subscription_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVipSubscriptionHeaderBinding(bindingComponent, view);
    }
}

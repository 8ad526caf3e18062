/*
 * Binds a row of five tabs to five TopTab values and five click handlers. The tabs are named new,
 * category, ranking, activity and sign. For each tab it fills one image view and one text view,
 * and it routes that tab's click to its handler. Every setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those flags under the
 * lock and updates only the views whose bits are set. Bit 0x400, set by invalidateAll, runs every
 * view block and is the only bit that attaches click listeners. Clicks arrive in
 * _internalCallbackOnClick with a source id and use whatever handler field is current at that
 * moment.
 */
package com.jalsania.hushuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ItemTopTabBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no views reached only by
     * id; every bound view comes from a numbered slot returned by mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout homeTabActivity;
    /**
     * These tab containers are the click targets; executeBindings attaches each one's listener,
     * but only on a pass where bit 0x400 is set.
     */
    public final android.widget.LinearLayout homeTabCategory;
    public final android.widget.LinearLayout homeTabNew;
    public final android.widget.LinearLayout homeTabRanking;
    public final android.widget.LinearLayout homeTabSign;
    /**
     * Slot 0 is the root, and the other slots hold one image/text pair per tab: 2/3 new, 5/6
     * category, 8/9 ranking, 11/12 activity, 14/15 sign.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView11;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView12;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView14;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView15;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView2;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView3;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView5;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView6;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView8;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView9;
    // variables
    @Nullable
    private com.jalsania.hushuo.base.handler.SingleClickHandler0 mHandlerActivity;
    /**
     * Handler fields are read only at click time; their dirty bits (0x1, 0x8, 0x10, 0x40, 0x100)
     * appear in no mask in executeBindings, so changing a handler updates no view.
     */
    @Nullable
    private com.jalsania.hushuo.base.handler.SingleClickHandler0 mHandlerCategory;
    @Nullable
    private com.jalsania.hushuo.base.handler.SingleClickHandler0 mHandlerNew;
    @Nullable
    private com.jalsania.hushuo.base.handler.SingleClickHandler0 mHandlerRanking;
    @Nullable
    private com.jalsania.hushuo.base.handler.SingleClickHandler0 mHandlerSign;
    @Nullable
    private com.jalsania.hushuo.data.entity.TopTab mTabActivity;
    /**
     * Each TopTab supplies the name and cover for one tab; a null tab leaves both values null for
     * that tab's views.
     */
    @Nullable
    private com.jalsania.hushuo.data.entity.TopTab mTabCategory;
    @Nullable
    private com.jalsania.hushuo.data.entity.TopTab mTabNew;
    @Nullable
    private com.jalsania.hushuo.data.entity.TopTab mTabRanking;
    @Nullable
    private com.jalsania.hushuo.data.entity.TopTab mTabSign;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback55;
    /**
     * Each listener carries a source id: mCallback53 is 1 (new), 54 is 2 (category), 55 is 3
     * (ranking), 56 is 4 (activity) and 57 is 5 (sign). That id selects the handler in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback56;
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback53;
    private final android.view.View.OnClickListener mCallback57;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Pulls the 16 views out of the inflated tree by slot index, clears their tags and tags the
     * root for this binding. It then builds the click listeners and finally requests a full
     * rebind.
     */
    public ItemTopTabBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 16 slots cover indices 0 to 15, which are exactly the indices read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.homeTabActivity = (android.widget.LinearLayout) bindings[10];
        this.homeTabActivity.setTag(null);
        this.homeTabCategory = (android.widget.LinearLayout) bindings[4];
        this.homeTabCategory.setTag(null);
        this.homeTabNew = (android.widget.LinearLayout) bindings[1];
        this.homeTabNew.setTag(null);
        this.homeTabRanking = (android.widget.LinearLayout) bindings[7];
        this.homeTabRanking.setTag(null);
        this.homeTabSign = (android.widget.LinearLayout) bindings[13];
        this.homeTabSign.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (com.facebook.drawee.view.SimpleDraweeView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.support.v7.widget.AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (com.facebook.drawee.view.SimpleDraweeView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.support.v7.widget.AppCompatTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.support.v7.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (com.facebook.drawee.view.SimpleDraweeView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.support.v7.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback56 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback54 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback53 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback57 = new android.databinding.generated.callback.OnClickListener(this, 5);
        // This call must come after the listeners are built, because the full rebind it requests
        // is the pass that attaches them to the tab containers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced with 0x400 alone rather than OR-ed. Every mask in
                // executeBindings includes 0x400, so this single bit still reruns every block.
                mDirtyFlags = 0x400L;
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
            case 74 :
                setHandlerActivity((com.jalsania.hushuo.base.handler.SingleClickHandler0) variable);
                break;
            case 76 :
                setHandlerCategory((com.jalsania.hushuo.base.handler.SingleClickHandler0) variable);
                break;
            case 77 :
                setHandlerNew((com.jalsania.hushuo.base.handler.SingleClickHandler0) variable);
                break;
            case 80 :
                setHandlerRanking((com.jalsania.hushuo.base.handler.SingleClickHandler0) variable);
                break;
            case 81 :
                setHandlerSign((com.jalsania.hushuo.base.handler.SingleClickHandler0) variable);
                break;
            case 203 :
                setTabActivity((com.jalsania.hushuo.data.entity.TopTab) variable);
                break;
            case 204 :
                setTabCategory((com.jalsania.hushuo.data.entity.TopTab) variable);
                break;
            case 205 :
                setTabNew((com.jalsania.hushuo.data.entity.TopTab) variable);
                break;
            case 206 :
                setTabRanking((com.jalsania.hushuo.data.entity.TopTab) variable);
                break;
            case 207 :
                setTabSign((com.jalsania.hushuo.data.entity.TopTab) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Each setter follows the same steps: store the field, OR in its own bit under the lock,
     * notify that variable id, then request a rebind. Here bit 0x1 matches no mask in
     * executeBindings, so the new handler takes effect on the next click without any view change.
     */
    public void setHandlerCategory(@Nullable com.jalsania.hushuo.base.handler.SingleClickHandler0 HandlerCategory) {
        this.mHandlerCategory = HandlerCategory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    /**
     * Bit 0x2 matches only the 0x402 masks, so only the ranking image and text are refreshed.
     */
    public void setTabRanking(@Nullable com.jalsania.hushuo.data.entity.TopTab TabRanking) {
        this.mTabRanking = TabRanking;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }
    /**
     * Bit 0x4 matches the 0x404 masks, which cover the activity image and text.
     */
    public void setTabActivity(@Nullable com.jalsania.hushuo.data.entity.TopTab TabActivity) {
        this.mTabActivity = TabActivity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }
    public void setHandlerRanking(@Nullable com.jalsania.hushuo.base.handler.SingleClickHandler0 HandlerRanking) {
        this.mHandlerRanking = HandlerRanking;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    public void setHandlerNew(@Nullable com.jalsania.hushuo.base.handler.SingleClickHandler0 HandlerNew) {
        this.mHandlerNew = HandlerNew;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    /**
     * Bit 0x20 matches the 0x420 masks, which cover the new tab's views in slots 2 and 3.
     */
    public void setTabNew(@Nullable com.jalsania.hushuo.data.entity.TopTab TabNew) {
        this.mTabNew = TabNew;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }
    public void setHandlerActivity(@Nullable com.jalsania.hushuo.base.handler.SingleClickHandler0 HandlerActivity) {
        this.mHandlerActivity = HandlerActivity;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    /**
     * Bit 0x80 matches the 0x480 masks, which cover the category views in slots 5 and 6.
     */
    public void setTabCategory(@Nullable com.jalsania.hushuo.data.entity.TopTab TabCategory) {
        this.mTabCategory = TabCategory;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(204);
        super.requestRebind();
    }
    public void setHandlerSign(@Nullable com.jalsania.hushuo.base.handler.SingleClickHandler0 HandlerSign) {
        this.mHandlerSign = HandlerSign;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    /**
     * Bit 0x200 matches the 0x600 masks, which cover the sign views in slots 14 and 15.
     */
    public void setTabSign(@Nullable com.jalsania.hushuo.data.entity.TopTab TabSign) {
        this.mTabSign = TabSign;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(207);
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
        // Each field is read into a local once, so the read block and the view block of one tab
        // see the same value.
        com.jalsania.hushuo.base.handler.SingleClickHandler0 handlerCategory = mHandlerCategory;
        java.lang.String tabRankingName = null;
        com.jalsania.hushuo.data.entity.TopTab tabRanking = mTabRanking;
        java.lang.String tabActivityCover = null;
        java.lang.String tabSignName = null;
        java.lang.String tabCategoryCover = null;
        java.lang.String tabRankingCover = null;
        java.lang.String tabActivityName = null;
        java.lang.String tabSignCover = null;
        java.lang.String tabNewName = null;
        com.jalsania.hushuo.data.entity.TopTab tabActivity = mTabActivity;
        com.jalsania.hushuo.base.handler.SingleClickHandler0 handlerRanking = mHandlerRanking;
        com.jalsania.hushuo.base.handler.SingleClickHandler0 handlerNew = mHandlerNew;
        com.jalsania.hushuo.data.entity.TopTab tabNew = mTabNew;
        java.lang.String tabNewCover = null;
        com.jalsania.hushuo.base.handler.SingleClickHandler0 handlerActivity = mHandlerActivity;
        com.jalsania.hushuo.data.entity.TopTab tabCategory = mTabCategory;
        com.jalsania.hushuo.base.handler.SingleClickHandler0 handlerSign = mHandlerSign;
        java.lang.String tabCategoryName = null;
        com.jalsania.hushuo.data.entity.TopTab tabSign = mTabSign;

        // A tab's read block and view block share one mask: the tab's own bit OR 0x400. For
        // example, after setTabSign alone the flags are 0x200. Then 0x600 & 0x200 is nonzero, so
        // the sign views update, while 0x402 & 0x200 is 0, so the ranking views are skipped.
        if ((dirtyFlags & 0x402L) != 0) {



                // With a null tab, name and cover stay null, and those nulls are still passed to
                // the image and text views below.
                if (tabRanking != null) {
                    // read tabRanking.name
                    tabRankingName = tabRanking.name;
                    // read tabRanking.cover
                    tabRankingCover = tabRanking.cover;
                }
        }
        if ((dirtyFlags & 0x404L) != 0) {



                if (tabActivity != null) {
                    // read tabActivity.cover
                    tabActivityCover = tabActivity.cover;
                    // read tabActivity.name
                    tabActivityName = tabActivity.name;
                }
        }
        if ((dirtyFlags & 0x420L) != 0) {



                if (tabNew != null) {
                    // read tabNew.name
                    tabNewName = tabNew.name;
                    // read tabNew.cover
                    tabNewCover = tabNew.cover;
                }
        }
        if ((dirtyFlags & 0x480L) != 0) {



                if (tabCategory != null) {
                    // read tabCategory.cover
                    tabCategoryCover = tabCategory.cover;
                    // read tabCategory.name
                    tabCategoryName = tabCategory.name;
                }
        }
        if ((dirtyFlags & 0x600L) != 0) {



                if (tabSign != null) {
                    // read tabSign.name
                    tabSignName = tabSign.name;
                    // read tabSign.cover
                    tabSignCover = tabSign.cover;
                }
        }
        // Listeners are attached only on a full rebind. They stay on the views afterwards and look
        // up the handler fields when clicked.
        if ((dirtyFlags & 0x400L) != 0) {

            this.homeTabActivity.setOnClickListener(mCallback56);
            this.homeTabCategory.setOnClickListener(mCallback54);
            this.homeTabNew.setOnClickListener(mCallback53);
            this.homeTabRanking.setOnClickListener(mCallback55);
            this.homeTabSign.setOnClickListener(mCallback57);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            // The third argument is a quarter of the screen width by integer division, for example
            // 1080 / 4 = 270. It is recomputed on every call, and all five tabs pass the same
            // value.
            com.jalsania.hushuo.databinding.DraweeViewDataBinding.loadImage(this.mboundView11, tabActivityCover, com.jalsania.hushuo.util.ScreenUtil.getScreenWidth()/4);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, tabActivityName);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            com.jalsania.hushuo.databinding.DraweeViewDataBinding.loadImage(this.mboundView14, tabSignCover, com.jalsania.hushuo.util.ScreenUtil.getScreenWidth()/4);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, tabSignName);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            com.jalsania.hushuo.databinding.DraweeViewDataBinding.loadImage(this.mboundView2, tabNewCover, com.jalsania.hushuo.util.ScreenUtil.getScreenWidth()/4);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, tabNewName);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            com.jalsania.hushuo.databinding.DraweeViewDataBinding.loadImage(this.mboundView5, tabCategoryCover, com.jalsania.hushuo.util.ScreenUtil.getScreenWidth()/4);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, tabCategoryName);
        }
        if ((dirtyFlags & 0x402L) != 0) {

            com.jalsania.hushuo.databinding.DraweeViewDataBinding.loadImage(this.mboundView8, tabRankingCover, com.jalsania.hushuo.util.ScreenUtil.getScreenWidth()/4);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, tabRankingName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handlerCategory
        com.jalsania.hushuo.base.handler.SingleClickHandler0 handlerCategory = mHandlerCategory;
        // handlerCategory != null
        boolean handlerCategoryJavaLangObjectNull = false;
        // handlerRanking
        com.jalsania.hushuo.base.handler.SingleClickHandler0 handlerRanking = mHandlerRanking;
        // handlerRanking != null
        boolean handlerRankingJavaLangObjectNull = false;
        // handlerNew
        com.jalsania.hushuo.base.handler.SingleClickHandler0 handlerNew = mHandlerNew;
        // handlerNew != null
        boolean handlerNewJavaLangObjectNull = false;
        // handlerActivity
        com.jalsania.hushuo.base.handler.SingleClickHandler0 handlerActivity = mHandlerActivity;
        // handlerActivity != null
        boolean handlerActivityJavaLangObjectNull = false;
        // handlerSign
        com.jalsania.hushuo.base.handler.SingleClickHandler0 handlerSign = mHandlerSign;
        // handlerSign != null
        boolean handlerSignJavaLangObjectNull = false;



        // The source id is the one given to each listener in the constructor. A null handler makes
        // the click do nothing, and an id outside 1 to 5 matches no case and is ignored.
        switch (sourceId) {
            case 1: {
                // handlerNew != null
                handlerNewJavaLangObjectNull = (handlerNew) != (null);
                if (handlerNewJavaLangObjectNull) {
                    handlerNew.onClick();
                }
                break;
            }
            case 2: {
                // handlerCategory != null
                handlerCategoryJavaLangObjectNull = (handlerCategory) != (null);
                if (handlerCategoryJavaLangObjectNull) {
                    handlerCategory.onClick();
                }
                break;
            }
            case 3: {
                // handlerRanking != null
                handlerRankingJavaLangObjectNull = (handlerRanking) != (null);
                if (handlerRankingJavaLangObjectNull) {
                    handlerRanking.onClick();
                }
                break;
            }
            case 4: {
                // handlerActivity != null
                handlerActivityJavaLangObjectNull = (handlerActivity) != (null);
                if (handlerActivityJavaLangObjectNull) {
                    handlerActivity.onClick();
                }
                break;
            }
            case 5: {
                // handlerSign != null
                handlerSignJavaLangObjectNull = (handlerSign) != (null);
                if (handlerSignJavaLangObjectNull) {
                    handlerSign.onClick();
                }
                break;
            }
        }
    }
    /**
     * Inflates item_top_tab with the default binding component; the returned binding already has a
     * full rebind pending.
     */
    @NonNull
    public static ItemTopTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to DataBindingUtil with this layout's resource id and whatever bindingComponent is
     * passed, null included.
     */
    @NonNull
    public static ItemTopTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemTopTabBinding)android.databinding.DataBindingUtil.<ItemTopTabBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_top_tab, root, attachToRoot, bindingComponent);
    }
    /**
     * Accepts only a view whose tag equals this layout's marker string.
     */
    @NonNull
    public static ItemTopTabBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws before any view is mapped.
        if (!"layout/item_top_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTopTabBinding(bindingComponent, view);
    }
}

/*
 * Connects the category-detail screen: a top background image, a back icon and a title are driven
 * by a back handler, a background URL and a title color string. The setters for those three set a
 * bit in mDirtyFlags and request a rebind. executeBindings then loads the image at screen width,
 * colors the back icon and the title, and attaches the back click listener on a full rebind. A
 * back click goes through _internalCallbackOnClick to whichever handler is set at that moment.
 * There are no included layouts and no observed fields.
 */
package com.jalsania.hushuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityCategoryDetailBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so only the id map is used.
        sIncludes = null;
        // Views with no bindings are found by id and take slots 4–6; slots 0–3 are the root and
        // the three tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalsania.hushuo.R.id.appBarLayout, 4);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.pageIndicator, 5);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.viewPager, 6);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    @NonNull
    private final android.support.constraint.ConstraintLayout constraintLayout;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView backgroundTopImage;
    @NonNull
    private final android.support.v7.widget.AppCompatImageView imageViewBack;
    @NonNull
    public final com.jalsania.hushuo.widgets.indicator.TabViewPageIndicator pageIndicator;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView textViewTitle;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    // variables
    @Nullable
    private java.lang.Integer isAppSource;
    @Nullable
    private com.jalsania.hushuo.base.handler.ClickHandler0 mBackHandler;
    @Nullable
    private com.jalsania.hushuo.base.handler.ClickHandler0 mWritingHandler;
    @Nullable
    private String mTitleColor;
    @Nullable
    private String mBackgroundTopUrl;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener backClickListener;

    public ActivityCategoryDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No fields are observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[4];
        this.constraintLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.backgroundTopImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.backgroundTopImage.setTag(null);
        this.imageViewBack = (android.support.v7.widget.AppCompatImageView) bindings[3];
        this.imageViewBack.setTag(null);
        this.pageIndicator = (com.jalsania.hushuo.widgets.indicator.TabViewPageIndicator) bindings[5];
        this.textViewTitle = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.textViewTitle.setTag(null);
        this.viewPager = (android.support.v4.view.ViewPager) bindings[6];
        setRootTag(root);
        // listeners
        this.backClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit; 0x1 is the back handler, 0x8 the background URL and
                // 0x10 the title color.
                mDirtyFlags = 0x20L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged, where it does; an
        // unknown id returns false.
        if (13 == variableId) {
            setBackHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
        }
        else if (102 == variableId) {
            setIsAppSource((java.lang.Integer) variable);
        }
        else if (229 == variableId) {
            setWritingHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
        }
        else if (211 == variableId) {
            setTitleColor((String) variable);
        }
        else if (16 == variableId) {
            setBackgroundTopUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBackHandler(@Nullable com.jalsania.hushuo.base.handler.ClickHandler0 BackHandler) {
        // Bit 0x1 is in no mask of executeBindings; the handler is read when the back icon is
        // clicked.
        this.mBackHandler = BackHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Unlike the other setters, this one only stores the value: it sets no bit, calls no
     * notifyPropertyChanged and requests no rebind.
     */
    public void setIsAppSource(@Nullable java.lang.Integer IsAppSource) {
        this.isAppSource = IsAppSource;
    }
    public java.lang.Integer getIsAppSource() {
        return isAppSource;
    }
    public void setWritingHandler(@Nullable com.jalsania.hushuo.base.handler.ClickHandler0 WritingHandler) {
        this.mWritingHandler = WritingHandler;
    }
    /**
     * Example: a new URL sets 0x8; 0x8 & 0x28 is nonzero, so the image reloads, while 0x8 & 0x30
     * is 0, so the colors are not applied again.
     */
    public void setBackgroundTopUrl(@Nullable String BackgroundTopUrl) {
        this.mBackgroundTopUrl = BackgroundTopUrl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public String getBackgroundTopUrl() {
        return mBackgroundTopUrl;
    }
    /**
     * A new color sets 0x10, which falls only in the 0x30 mask, so the icon and title are
     * recolored without reloading the image.
     */
    public void setTitleColor(@Nullable String TitleColor) {
        this.mTitleColor = TitleColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }
    public String getTitleColor() {
        return mTitleColor;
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
        // The values are copied to locals after the flags are taken, so the pass uses one
        // consistent snapshot.
        com.jalsania.hushuo.base.handler.ClickHandler0 backHandler = mBackHandler;
        java.lang.String backgroundTopUrl = mBackgroundTopUrl;
        java.lang.String titleColor = mTitleColor;
        if ((dirtyFlags & 0x28L) != 0) {
            // Runs on a full rebind or a new URL; the URL and the screen width go to
            // DraweeViewDataBinding.loadImage, even when the URL is null.
            com.jalsania.hushuo.databinding.DraweeViewDataBinding.loadImage(this.backgroundTopImage, backgroundTopUrl, com.jalsania.hushuo.util.ScreenUtil.getScreenWidth());
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.imageViewBack.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The same color string tints the back icon and colors the title text, which keeps the
            // two in step.
            com.jalsania.hushuo.databinding.ViewDataBinding.setImageColor(this.imageViewBack, titleColor);
            com.jalsania.hushuo.databinding.ViewDataBinding.setTextColor(this.textViewTitle, titleColor);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // backHandler
        com.jalsania.hushuo.base.handler.ClickHandler0 backHandler = mBackHandler;
        // backHandler != null
        boolean backHandlerJavaLangObjectNull = false;
        // backHandler != null
        backHandlerJavaLangObjectNull = (backHandler) != (null);
        if (backHandlerJavaLangObjectNull) {
            backHandler.onClick();
        }
    }
    @NonNull
    public static ActivityCategoryDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted; a missing or foreign tag throws a
        // RuntimeException.
        if (!"layout/activity_category_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCategoryDetailBinding(bindingComponent, view);
    }
}

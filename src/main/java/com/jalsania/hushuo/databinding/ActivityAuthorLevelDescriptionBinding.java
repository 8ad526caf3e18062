/*
 * Binds the author-level description screen: three icon strings go to
 * AuthorLevelDescriptionBindingAdapter, which applies them to the text views in slots 1 to 3, and
 * a click handler serves the view in slot 4. Setters store a value, set one bit in mDirtyFlags,
 * notify the property id and request a rebind. executeBindings takes and clears the bits under the
 * lock and updates only the matching views. Bit 0x10 is the full refresh that invalidateAll sets
 * from the constructor, and it is the only bit that attaches mCallback41.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import com.jalsania.hushuo.R;

public class ActivityAuthorLevelDescriptionBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 8 are found by id and only cast. Slots 0 to 4 hold bound views, whose tags
        // the constructor clears.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.description_normal, 6);
        sViewsWithIds.put(R.id.description_auth, 7);
        sViewsWithIds.put(R.id.description_sign, 8);
    }
    // views
    @NonNull
    public final me.codeboy.android.aligntextview.AlignTextView descriptionAuth;
    @NonNull
    public final me.codeboy.android.aligntextview.AlignTextView descriptionNormal;
    @NonNull
    public final me.codeboy.android.aligntextview.AlignTextView descriptionSign;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView1;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView2;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView3;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView4;
    @NonNull
    public final FrameLayout softInputResistiveContainer;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    private java.lang.String mNormalAuthorIcon;
    @Nullable
    private java.lang.String mSignAuthorIcon;
    @Nullable
    private com.jalsania.hushuo.base.handler.SingleClickHandler0 mWritingHandler;
    @Nullable
    private java.lang.String mAuthAuthorIcon;
    /**
     * Bits: 0x1 normal icon, 0x2 sign icon, 0x4 writing handler, 0x8 auth icon, 0x10 full refresh.
     * Starting at -1 keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback41;

    public ActivityAuthorLevelDescriptionBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: 0 to 4 are bound views and 5 to 8 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.descriptionAuth = (me.codeboy.android.aligntextview.AlignTextView) bindings[7];
        this.descriptionNormal = (me.codeboy.android.aligntextview.AlignTextView) bindings[6];
        this.descriptionSign = (me.codeboy.android.aligntextview.AlignTextView) bindings[8];
        this.mboundView1 = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.softInputResistiveContainer = (FrameLayout) bindings[0];
        this.softInputResistiveContainer.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[5];
        setRootTag(root);
        // listeners
        mCallback41 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops other pending bits. Every mask in executeBindings (0x11, 0x18,
                // 0x12, 0x10) contains 0x10, so all four bound views are redone in the next pass.
                mDirtyFlags = 0x10L;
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

    // variable ids are the generated BR values
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false. A value of the wrong type for a known id throws
        // ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 138 :
                setNormalAuthorIcon((java.lang.String) variable);
                break;
            case 187 :
                setSignAuthorIcon((java.lang.String) variable);
                break;
            case 229 :
                setWritingHandler((com.jalsania.hushuo.base.handler.SingleClickHandler0) variable);
                break;
            case 4 :
                setAuthAuthorIcon((java.lang.String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setNormalAuthorIcon(@Nullable java.lang.String NormalAuthorIcon) {
        this.mNormalAuthorIcon = NormalAuthorIcon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    public void setSignAuthorIcon(@Nullable java.lang.String SignAuthorIcon) {
        this.mSignAuthorIcon = SignAuthorIcon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    /**
     * Bit 0x4 matches none of the masks in executeBindings, so this setter alone triggers a pass
     * that changes no view. The click reads the field directly.
     */
    public void setWritingHandler(@Nullable com.jalsania.hushuo.base.handler.SingleClickHandler0 WritingHandler) {
        this.mWritingHandler = WritingHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }
    /**
     * @param AuthAuthorIcon 实名制作者
     */
    public void setAuthAuthorIcon(@Nullable java.lang.String AuthAuthorIcon) {
        this.mAuthAuthorIcon = AuthAuthorIcon;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the same lock the setters use, so a change made during
        // the pass is marked again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 普通作者
        java.lang.String normalAuthorIcon = mNormalAuthorIcon;
        java.lang.String signAuthorIcon = mSignAuthorIcon;
        com.jalsania.hushuo.base.handler.SingleClickHandler0 writingHandler = mWritingHandler;
        // 实名制作者
        java.lang.String authAuthorIcon = mAuthAuthorIcon;
        // Mask 0x11 covers a normal-icon change or a full refresh. Example: with only
        // setNormalAuthorIcon called, 0x1 matches here alone, so only mboundView1 is updated.
        if ((dirtyFlags & 0x11L) != 0) {

            com.jalsania.hushuo.user.author.AuthorLevelDescriptionBindingAdapter.setAuthorLevelDescriptionIconNormal(this.mboundView1, normalAuthorIcon);
        }
        // Mask 0x18: the auth icon goes to slot 2 on change or on full refresh.
        if ((dirtyFlags & 0x18L) != 0) {

            com.jalsania.hushuo.user.author.AuthorLevelDescriptionBindingAdapter.setAuthorLevelDescriptionIconAuth(this.mboundView2, authAuthorIcon);
        }
        // Mask 0x12: the sign icon goes to slot 3 on change or on full refresh.
        if ((dirtyFlags & 0x12L) != 0) {

            com.jalsania.hushuo.user.author.AuthorLevelDescriptionBindingAdapter.setAuthorLevelDescriptionIconSign(this.mboundView3, signAuthorIcon);
        }
        // The listener is attached only on a full refresh. Later handler changes need no rebind,
        // because the click reads the field.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView4.setOnClickListener(mCallback41);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jalsania.hushuo.base.handler.SingleClickHandler0 writingHandler = mWritingHandler;
        // writingHandler != null
        boolean writingHandlerJavaLangObjectNull = false;

        // If the handler is null, the click does nothing.
        writingHandlerJavaLangObjectNull = (writingHandler) != (null);
        if (writingHandlerJavaLangObjectNull) {


            writingHandler.onClick();
        }
    }
    @NonNull
    public static ActivityAuthorLevelDescriptionBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged exactly "layout/activity_author_level_description_0" is accepted. Any
        // other tag throws RuntimeException.
        if (!"layout/activity_author_level_description_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuthorLevelDescriptionBinding(bindingComponent, view);
    }
}

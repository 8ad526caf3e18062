/*
 * Binds the captcha-entry screen of phone-number registration to five variables: a flag that shows
 * or hides the image-captcha row, the captcha image URL, and three click handlers. Each setter
 * stores its value, ORs one bit into mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views whose masks match. Clicks
 * on four views reach _internalCallbackOnClick through listener objects tagged with a source id,
 * and that method reads the current handler field at click time.
 */
package com.jalsania.hushuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler0;

public class ActivityRegisterByPhoneNumberInputCaptchaBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views found only by id get fixed slots 7 to 10 in the array that mapBindings fills. The
        // constructor reads slots 0 to 6 and clears their tags.
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.textViewPhoneNumber, 8);
        sViewsWithIds.put(R.id.editTextMsgCaptcha, 9);
        sViewsWithIds.put(R.id.dividerMsgCaptcha, 10);
    }

    @Nullable
    public final android.view.View dividerImageCaptcha;
    @Nullable
    public final android.view.View dividerMsgCaptcha;
    @Nullable
    public final com.facebook.drawee.view.SimpleDraweeView draweeViewImageCaptcha;
    @Nullable
    public final android.support.v7.widget.AppCompatEditText editTextImageCaptcha;
    @Nullable
    public final android.support.v7.widget.AppCompatEditText editTextMsgCaptcha;
    @Nullable
    public final android.support.v7.widget.AppCompatImageView imageViewRefreshImageCaptcha;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @Nullable
    public final android.support.v7.widget.AppCompatTextView textViewNext;
    @Nullable
    public final android.support.v7.widget.AppCompatTextView textViewPhoneNumber;
    @Nullable
    public final android.support.v7.widget.AppCompatTextView textViewReSendCaptcha;
    @Nullable
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private boolean mCaptchaUrlVisibility;
    @Nullable
    private ClickHandler0 mRefreshImageCaptchaHandler;
    @Nullable
    private String mCaptchaUrl;
    @Nullable
    private ClickHandler0 mResendCaptchaHandler;
    @Nullable
    private ClickHandler0 mNextHandler;
    // OnClickListener
    private final android.view.View.OnClickListener mResendCaptchaClickListener;
    private final android.view.View.OnClickListener mDraweeViewImageCaptchaClickListener;
    private final android.view.View.OnClickListener mNextClickListener;
    private final android.view.View.OnClickListener mRefreshImageCaptchaClickListener;
    // runtime
    private long mDirtyFlags = -1L;

    public ActivityRegisterByPhoneNumberInputCaptchaBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 is the total slot count, indices 0 to 10; it must exceed the highest index used here
        // or in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.dividerImageCaptcha = (android.view.View) bindings[5];
        // Tags are cleared only on views read by binding index; dividerMsgCaptcha,
        // editTextMsgCaptcha, textViewPhoneNumber and toolbar are reached by id and keep their
        // tags.
        this.dividerImageCaptcha.setTag(null);
        this.dividerMsgCaptcha = (android.view.View) bindings[10];
        this.draweeViewImageCaptcha = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.draweeViewImageCaptcha.setTag(null);
        this.editTextImageCaptcha = (android.support.v7.widget.AppCompatEditText) bindings[2];
        this.editTextImageCaptcha.setTag(null);
        this.editTextMsgCaptcha = (android.support.v7.widget.AppCompatEditText) bindings[9];
        this.imageViewRefreshImageCaptcha = (android.support.v7.widget.AppCompatImageView) bindings[3];
        this.imageViewRefreshImageCaptcha.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textViewNext = (android.support.v7.widget.AppCompatTextView) bindings[6];
        this.textViewNext.setTag(null);
        this.textViewPhoneNumber = (android.support.v7.widget.AppCompatTextView) bindings[8];
        this.textViewReSendCaptcha = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.textViewReSendCaptcha.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[7];
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mResendCaptchaClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        mDraweeViewImageCaptchaClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        mNextClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        mRefreshImageCaptchaClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask executeBindings tests (0x21, 0x20 and 0x24), so this
                // one bit makes the next pass apply visibility, listeners and the image together.
                // It replaces the pending bits rather than ORing them, because the pass redoes
                // everything anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including unused high bits left by the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 22, 172, 21, 175 and 137 select the five setters, and each value is cast to that
        // setter's type: a wrong type throws ClassCastException, and null for id 22 fails when it
        // is unboxed to boolean. An unknown id changes nothing and returns false.
        if (22 == variableId) {
            setCaptchaUrlVisibility((boolean) variable);
        }
        else if (172 == variableId) {
            setRefreshImageCaptchaHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
        }
        else if (21 == variableId) {
            setCaptchaUrl((java.lang.String) variable);
        }
        else if (175 == variableId) {
            setResendCaptchaHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
        }
        else if (137 == variableId) {
            setNextHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCaptchaUrlVisibility(boolean CaptchaUrlVisibility) {
        this.mCaptchaUrlVisibility = CaptchaUrlVisibility;
        synchronized(this) {
            // Bit 0x1 falls in mask 0x21, so the next pass resets the visibility of the four
            // image-captcha views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public boolean getCaptchaUrlVisibility() {
        return this.mCaptchaUrlVisibility;
    }
    public void setRefreshImageCaptchaHandler(@Nullable ClickHandler0 RefreshImageCaptchaHandler) {
        this.mRefreshImageCaptchaHandler = RefreshImageCaptchaHandler;
        synchronized(this) {
            // Bit 0x2 is in none of the masks that executeBindings tests, so the pass does nothing
            // for it; the new handler is used because the click path reads this field when a click
            // arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
    public void setCaptchaUrl(@Nullable String CaptchaUrl) {
        this.mCaptchaUrl = CaptchaUrl;
        synchronized(this) {
            // Bit 0x4 falls in mask 0x24, so a new URL reloads the captcha image on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setResendCaptchaHandler(@Nullable ClickHandler0 ResendCaptchaHandler) {
        this.mResendCaptchaHandler = ResendCaptchaHandler;
        synchronized(this) {
            // Like bit 0x2, bit 0x8 matches no mask; the handler is read at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }
    public void setNextHandler(@Nullable ClickHandler0 NextHandler) {
        this.mNextHandler = NextHandler;
        synchronized(this) {
            // Bit 0x10 also matches no mask; the next click reads the handler directly.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to the superclass constructor declares no observed fields, so there is
        // never a field change to handle.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means that a setter running during the
            // pass marks bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one snapshot.
        boolean captchaUrlVisibility = mCaptchaUrlVisibility;
        int captchaUrlVisibilityViewVISIBLEViewGONE = 0;
        com.jalsania.hushuo.base.handler.ClickHandler0 refreshImageCaptchaHandler = mRefreshImageCaptchaHandler;
        java.lang.String captchaUrl = mCaptchaUrl;
        com.jalsania.hushuo.base.handler.ClickHandler0 resendCaptchaHandler = mResendCaptchaHandler;
        com.jalsania.hushuo.base.handler.ClickHandler0 nextHandler = mNextHandler;

        if ((dirtyFlags & 0x21L) != 0) {
            if((dirtyFlags & 0x21L) != 0) {
                if(captchaUrlVisibility) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
            // For example, setCaptchaUrlVisibility(false) sets bit 0x1, mask 0x21 matches, and the
            // four image-captcha views get View.GONE, which also removes them from the layout;
            // true gives View.VISIBLE.
            captchaUrlVisibilityViewVISIBLEViewGONE = ((captchaUrlVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.dividerImageCaptcha.setVisibility(captchaUrlVisibilityViewVISIBLEViewGONE);
            this.draweeViewImageCaptcha.setVisibility(captchaUrlVisibilityViewVISIBLEViewGONE);
            this.editTextImageCaptcha.setVisibility(captchaUrlVisibilityViewVISIBLEViewGONE);
            this.imageViewRefreshImageCaptcha.setVisibility(captchaUrlVisibilityViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full invalidation. A handler change needs no new
        // listener, because each listener calls back into this object.
        if ((dirtyFlags & 0x20L) != 0) {

            this.draweeViewImageCaptcha.setOnClickListener(mDraweeViewImageCaptchaClickListener);
            this.imageViewRefreshImageCaptcha.setOnClickListener(mRefreshImageCaptchaClickListener);
            this.textViewNext.setOnClickListener(mNextClickListener);
            this.textViewReSendCaptcha.setOnClickListener(mResendCaptchaClickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Runs for a new URL (0x4) or a full invalidation (0x20); the URL is passed as it is,
            // including null.
            com.jalsania.hushuo.databinding.DraweeViewDataBinding.loadImage(this.draweeViewImageCaptcha, captchaUrl);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor: 1 resend text, 2 refresh
        // icon, 3 captcha image, 4 next text.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.jalsania.hushuo.base.handler.ClickHandler0 resendCaptchaHandler = mResendCaptchaHandler;
                // resendCaptchaHandler != null
                boolean resendCaptchaHandlerJavaLangObjectNull = false;



                // A handler that is still null is skipped, so a click that arrives before the
                // setter runs does nothing.
                resendCaptchaHandlerJavaLangObjectNull = (resendCaptchaHandler) != (null);
                if (resendCaptchaHandlerJavaLangObjectNull) {


                    resendCaptchaHandler.onClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.jalsania.hushuo.base.handler.ClickHandler0 refreshImageCaptchaHandler = mRefreshImageCaptchaHandler;
                // refreshImageCaptchaHandler != null
                boolean refreshImageCaptchaHandlerJavaLangObjectNull = false;



                refreshImageCaptchaHandlerJavaLangObjectNull = (refreshImageCaptchaHandler) != (null);
                if (refreshImageCaptchaHandlerJavaLangObjectNull) {


                    refreshImageCaptchaHandler.onClick();
                }
                break;
            }
            // Tapping the captcha image runs the same refresh handler as the refresh icon.
            case 3: {
                // localize variables for thread safety
                com.jalsania.hushuo.base.handler.ClickHandler0 refreshImageCaptchaHandler = mRefreshImageCaptchaHandler;
                // refreshImageCaptchaHandler != null
                boolean refreshImageCaptchaHandlerJavaLangObjectNull = false;



                refreshImageCaptchaHandlerJavaLangObjectNull = (refreshImageCaptchaHandler) != (null);
                if (refreshImageCaptchaHandlerJavaLangObjectNull) {


                    refreshImageCaptchaHandler.onClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.jalsania.hushuo.base.handler.ClickHandler0 nextHandler = mNextHandler;
                // nextHandler != null
                boolean nextHandlerJavaLangObjectNull = false;



                nextHandlerJavaLangObjectNull = (nextHandler) != (null);
                if (nextHandlerJavaLangObjectNull) {


                    nextHandler.onClick();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityRegisterByPhoneNumberInputCaptchaBinding bind(@NonNull View view,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag, throws
        // RuntimeException before any views are mapped.
        if (!"layout/activity_register_by_phone_number_input_captcha_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterByPhoneNumberInputCaptchaBinding(bindingComponent, view);
    }
}

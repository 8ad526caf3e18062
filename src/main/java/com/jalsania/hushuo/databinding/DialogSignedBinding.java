/*
 * Binds the sign-in reward dialog layout. It shows the picture only when an image url is bound and
 * sends taps on the picture and on the two buttons to handlers the caller supplies. Setters and
 * setVariable store a value, OR in that value's bit and schedule a pass. executeBindings then
 * recomputes the picture's visibility on bit 0x1 or on a full rebind, and attaches the three click
 * listeners only on a full rebind. Each listener calls _internalCallbackOnClick with its source id
 * (1 picture, 2 left, 3 right), which reads the handler current at tap time and skips a null one.
 * The reward and hint texts are left to the caller.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sign-in reward dialog: picture, reward text, hint and two buttons.
 * Dirty bits: 0x1 image, 0x2 imageHandler, 0x4 leftHandler, 0x8 rightHandler, 0x10 full rebind.
 * The picture is hidden while no image url is bound.
 */
public class DialogSignedBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalsania.hushuo.R.id.reward, 2);
        // Only reward and hint are looked up by id. The picture and both buttons take slots 1, 4
        // and 5 and are found by their tags.
        sViewsWithIds.put(com.jalsania.hushuo.R.id.hint, 3);
    }
    // views
    public final android.support.v7.widget.AppCompatTextView buttonLeft;
    public final android.support.v7.widget.AppCompatTextView buttonRight;
    public final android.support.v7.widget.AppCompatTextView hint;
    public final com.jalsania.hushuo.widgets.SignedDialogImageView image;
    private final android.support.constraint.ConstraintLayout mboundView0;
    public final android.support.v7.widget.AppCompatTextView reward;
    // variables
    private java.lang.String mImage;
    private com.jalsania.hushuo.base.handler.SingleClickHandler0 mImageHandler;
    private com.jalsania.hushuo.base.handler.SingleClickHandler0 mLeftHandler;
    private com.jalsania.hushuo.base.handler.SingleClickHandler0 mRightHandler;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    // dirty flags
    private long mDirtyFlags = -1L;

    public DialogSignedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are six slots: root 0, image 1, reward 2, hint 3, buttonLeft 4 and buttonRight 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.buttonLeft = (android.support.v7.widget.AppCompatTextView) bindings[4];
        // Each view found by its tag has that tag cleared once it is held, so the root, both
        // buttons and the picture end up untagged, while reward and hint keep their tags.
        this.buttonLeft.setTag(null);
        this.buttonRight = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.buttonRight.setTag(null);
        this.hint = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.image = (com.jalsania.hushuo.widgets.SignedDialogImageView) bindings[1];
        this.image.setTag(null);
        this.reward = (android.support.v7.widget.AppCompatTextView) bindings[2];
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone stands for all four variables, because both blocks in executeBindings
                // test it.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each accepted id (91 image, 93 picture handler, 108 left, 176 right) is also the id that
        // its setter passes to notifyPropertyChanged. Any other id returns false, and a value of
        // the wrong type throws ClassCastException in its cast.
        if (91 == variableId) {
            setImage((java.lang.String) variable);
        }
        else if (93 == variableId) {
            setImageHandler((com.jalsania.hushuo.base.handler.SingleClickHandler0) variable);
        }
        else if (108 == variableId) {
            setLeftHandler((com.jalsania.hushuo.base.handler.SingleClickHandler0) variable);
        }
        else if (176 == variableId) {
            setRightHandler((com.jalsania.hushuo.base.handler.SingleClickHandler0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImage(java.lang.String Image) {
        this.mImage = Image;
        synchronized(this) {
            // Only bit 0x1 is set, which later triggers a visibility recompute but no listener
            // reattachment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public java.lang.String getImage() {
        return mImage;
    }
    public void setImageHandler(com.jalsania.hushuo.base.handler.SingleClickHandler0 ImageHandler) {
        this.mImageHandler = ImageHandler;
        synchronized(this) {
            // No block in the pass tests the handler bits 0x2, 0x4 or 0x8. A new handler takes
            // effect because each tap reads the field directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    public com.jalsania.hushuo.base.handler.SingleClickHandler0 getImageHandler() {
        return mImageHandler;
    }
    public void setLeftHandler(com.jalsania.hushuo.base.handler.SingleClickHandler0 LeftHandler) {
        this.mLeftHandler = LeftHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    public com.jalsania.hushuo.base.handler.SingleClickHandler0 getLeftHandler() {
        return mLeftHandler;
    }
    public void setRightHandler(com.jalsania.hushuo.base.handler.SingleClickHandler0 RightHandler) {
        this.mRightHandler = RightHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }
    public com.jalsania.hushuo.base.handler.SingleClickHandler0 getRightHandler() {
        return mRightHandler;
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
            // Because zeroing happens under the lock, a setter running during this pass sets bits
            // for the next pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String image = mImage;
        com.jalsania.hushuo.base.handler.SingleClickHandler0 imageHandler = mImageHandler;
        com.jalsania.hushuo.base.handler.SingleClickHandler0 leftHandler = mLeftHandler;
        com.jalsania.hushuo.base.handler.SingleClickHandler0 rightHandler = mRightHandler;

        // 0x11 matches either the image bit or the full-rebind bit. Example: right after
        // construction the flags are 0x10 and image is null, so the picture is GONE. setImage with
        // a non-empty url sets 0x1 and makes it VISIBLE, and setImage("") hides it again.
        if ((dirtyFlags & 0x11L) != 0) {
            // isEmpty treats null and the empty string alike, so either one hides the picture.
            boolean imageEmpty = android.text.TextUtils.isEmpty(image);
            this.image.setVisibility(imageEmpty ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // listeners are set on a full rebind; they read the handler when the click happens
        if ((dirtyFlags & 0x10L) != 0) {
            // Example: setLeftHandler alone leaves 0x4, which matches neither 0x11 nor 0x10.
            // Nothing is reattached, and the existing listener reaches the new handler.
            this.image.setOnClickListener(mCallback1);
            this.buttonLeft.setOnClickListener(mCallback2);
            this.buttonRight.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.jalsania.hushuo.base.handler.SingleClickHandler0 imageHandler = mImageHandler;
                // A null handler makes a tap on the picture do nothing instead of throwing, and
                // cases 2 and 3 apply the same rule to the buttons.
                boolean imageHandlerJavaLangObjectNull = (imageHandler) != (null);
                if (imageHandlerJavaLangObjectNull) {
                    imageHandler.onClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.jalsania.hushuo.base.handler.SingleClickHandler0 leftHandler = mLeftHandler;
                boolean leftHandlerJavaLangObjectNull = (leftHandler) != (null);
                if (leftHandlerJavaLangObjectNull) {
                    leftHandler.onClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.jalsania.hushuo.base.handler.SingleClickHandler0 rightHandler = mRightHandler;
                boolean rightHandlerJavaLangObjectNull = (rightHandler) != (null);
                if (rightHandlerJavaLangObjectNull) {
                    rightHandler.onClick();
                }
                break;
            }
        }
    }
    public static DialogSignedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogSignedBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with no parent gives a detached root, which bind accepts only if it carries
        // this layout's tag.
        return bind(inflater.inflate(com.jalsania.hushuo.R.layout.dialog_signed, null, false), bindingComponent);
    }
    public static DialogSignedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogSignedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogSignedBinding>inflate(inflater, com.jalsania.hushuo.R.layout.dialog_signed, root, attachToRoot, bindingComponent);
    }
    public static DialogSignedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogSignedBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root that was bound once already has a null tag and fails here, as does any view of
        // another layout.
        if (!"layout/dialog_signed_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSignedBinding(bindingComponent, view);
    }
}

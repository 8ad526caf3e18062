/*
 * Binds the sign dialog, which shows a title, an image and an unbox button until the unboxed flag
 * is set, and then hides those three and gives the background layout a drawable. Four values drive
 * it: the image string, the title, the unboxed flag and a handler for the unbox button. Each
 * setter stores its value, sets one dirty bit and requests a rebind. executeBindings takes and
 * clears the bits and runs only the updates whose masks match; the unboxed bit drives four view
 * changes at once. The click listener built in the constructor is attached on the first full
 * rebind and calls the handler that is set at click time.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.SingleClickHandler0;

public class DialogSignBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id. mapBindings fills five slots: the root at 0, background at 1,
     * title at 2, image at 3 and unbox at 4, and the casts below rely on these indexes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout background;
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView image;
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatTextView title;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatTextView unbox;
    // variables
    private String mImage;
    @Nullable
    private SingleClickHandler0 mUnboxHandler;
    @Nullable
    private String mTitle;
    /**
     * The flag starts false, so the first pass shows the title, image and unbox views and leaves
     * the background drawable null.
     */
    private boolean mUnboxed;
    // listeners
    private final android.view.View.OnClickListener unboxClickListener;

    public DialogSignBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.background = (android.widget.LinearLayout) bindings[1];
        this.background.setTag(null);
        this.image = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.image.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.title.setTag(null);
        this.unbox = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.unbox.setTag(null);
        setRootTag(root);
        // listeners
        unboxClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit 0x10 is left set. It lies in the masks 0x11, 0x12 and
                // 0x14, so one full pass sets the visibilities and background, the title text and
                // the image, and also attaches the listener.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false. For the boolean id, null throws NullPointerException when
        // it is converted to boolean, and a value of the wrong type throws ClassCastException.
        if (91 == variableId) {
            setImage((String) variable);
        }
        else if (216 == variableId) {
            setUnboxHandler((SingleClickHandler0) variable);
        }
        else if (210 == variableId) {
            setTitle((String) variable);
        }
        else if (217 == variableId) {
            setUnboxed((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImage(@Nullable String Image) {
        this.mImage = Image;
        synchronized(this) {
            // Bit 0x4 pairs with 0x10 in the 0x14 mask, so a new image string reruns only the
            // image load.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public void setUnboxHandler(@Nullable com.jalsania.hushuo.base.handler.SingleClickHandler0 UnboxHandler) {
        this.mUnboxHandler = UnboxHandler;
        synchronized(this) {
            // Bit 0x8 matches no mask in executeBindings. The click callback reads mUnboxHandler
            // on each click, so a new handler takes effect without any view work.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x2 pairs with 0x10 in the 0x12 mask, so a new title reruns only setText.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(210);
        super.requestRebind();
    }
    public void setUnboxed(boolean Unboxed) {
        this.mUnboxed = Unboxed;
        synchronized(this) {
            // Bit 0x1 pairs with 0x10 in the 0x11 mask, which recomputes the background and all
            // three visibilities together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(217);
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
            // Zeroing under the lock lets a setter that runs during the updates set its bit for
            // the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        boolean unboxed = mUnboxed;
        String title = mTitle;
        String image = mImage;
        com.jalsania.hushuo.base.handler.SingleClickHandler0 unboxHandler = mUnboxHandler;

        android.graphics.drawable.Drawable backgroundAndroidDrawableBackgroundGetDrawableBackgroundImageSignUnboxed = null;
        int imageAndroidVisibilityViewGONEAndroidVisibilityVISIBLE = 0;
        int titleAndroidVisibilityViewGONEAndroidVisibilityVISIBLE = 0;
        int unboxAndroidVisibilityViewGONEAndroidVisibilityVISIBLE = 0;

        // Example: setUnboxed(true) alone gives dirtyFlags 0x1, and 0x1 & 0x11 is nonzero. The
        // image, title and unbox views become GONE and the background gets the unboxed drawable.
        // The branch bits 0x20 to 0x100 are set only on the local copy.
        if ((dirtyFlags & 0x11L) != 0) {
            if((dirtyFlags & 0x11L) != 0) {
                if(unboxed) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                imageAndroidVisibilityViewGONEAndroidVisibilityVISIBLE = ((unboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        if(unboxed) {

                backgroundAndroidDrawableBackgroundGetDrawableBackgroundImageSignUnboxed = getDrawableFromResource(background, R.drawable.image_sign_unboxed);
        }
        else {

                // Passing null to setBackground when the flag returns to false removes a drawable
                // set by an earlier unboxed pass.
                backgroundAndroidDrawableBackgroundGetDrawableBackgroundImageSignUnboxed = null;
        }

                titleAndroidVisibilityViewGONEAndroidVisibilityVISIBLE = ((unboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                unboxAndroidVisibilityViewGONEAndroidVisibilityVISIBLE = ((unboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // All four updates share one mask, so the background and the visibilities always
            // reflect the same unboxed value.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.background, backgroundAndroidDrawableBackgroundGetDrawableBackgroundImageSignUnboxed);
            this.image.setVisibility(imageAndroidVisibilityViewGONEAndroidVisibilityVISIBLE);
            this.title.setVisibility(titleAndroidVisibilityViewGONEAndroidVisibilityVISIBLE);
            this.unbox.setVisibility(unboxAndroidVisibilityViewGONEAndroidVisibilityVISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Runs when the image string changes or on a full rebind. Half the screen width is
            // passed as the size, for example 360 on a screen 720 pixels wide.
            com.jalsania.hushuo.databinding.DraweeViewDataBinding.loadImage(this.image, image, com.jalsania.hushuo.util.ScreenUtil.getScreenWidth() / 2);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // A null title is passed to the adapter as it is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full rebind. The listener is final, so that single attachment
            // lasts for the binding's lifetime.
            this.unbox.setOnClickListener(unboxClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // The handler is read at click time, and a null handler makes tapping unbox do nothing.
        // sourceId is not checked because only listener id 1 exists.
        com.jalsania.hushuo.base.handler.SingleClickHandler0 unboxHandler = mUnboxHandler;
        boolean unboxHandlerJavaLangObjectNull = false;
        boolean unboxHandlerJavaLangObjectNull1 = (unboxHandler) != (null);

        unboxHandlerJavaLangObjectNull = unboxHandlerJavaLangObjectNull1;
        if (unboxHandlerJavaLangObjectNull) {

            unboxHandler.onClick();
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): unboxed
        flag 1 (0x2L): title
        flag 2 (0x4L): image
        flag 3 (0x8L): unboxHandler
        flag 4 (0x10L): null
        flag 5 (0x20L): unboxed ? @drawable/image_sign_unboxed : null
        flag 6 (0x40L): unboxed ? @drawable/image_sign_unboxed : null
        flag 7 (0x80L): unboxed ? android.view.View.GONE : android.view.View.VISIBLE
        flag 8 (0x100L): unboxed ? android.view.View.GONE : android.view.View.VISIBLE
    flag mapping end*/
    @NonNull
    public static DialogSignBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. Otherwise a RuntimeException is thrown
        // whose message includes the tag that was found.
        if (!"layout/dialog_sign_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSignBinding(bindingComponent, view);
    }
}

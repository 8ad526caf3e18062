/*
 * Binds a selectable item made of a percent-sized root, a clickable FrameLayout and an image. The
 * frame's background color and the image's visibility both follow a selected flag.
 * setImageSelected and setHandler store their value, set a dirty bit and request a rebind.
 * executeBindings takes and clears the bits under the lock, recolors the frame and toggles the
 * image when the flag or a full refresh is pending, and attaches the click listener only on a full
 * refresh. A click calls whatever handler is set at that moment, with no arguments, and is dropped
 * when none is set.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;

public class ItemBackgroundSelectorDefaultImageBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout background;
    @android.support.annotation.NonNull
    private final android.support.v7.widget.AppCompatImageView mboundView2;
    @android.support.annotation.NonNull
    public final android.support.percent.PercentFrameLayout root;
    // variables
    private boolean mImageSelected;
    @Nullable
    private com.jalsania.hushuo.base.handler.SingleClickHandler0 mHandler;
    /**
     * Pending-work bits: 0x1 means the selected flag changed, 0x2 the handler changed and 0x4
     * everything. The initial -1 is overwritten with 0x4 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.databinding.generated.callback.OnClickListener mCallback105;

    /**
     * Maps three views: 0 is the root, 1 the background frame and 2 the image. It clears their
     * tags and creates click callback 1 before the first full refresh is scheduled.
     */
    public ItemBackgroundSelectorDefaultImageBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.background = (android.widget.FrameLayout) bindings[1];
        this.background.setTag(null);
        this.mboundView2 = (android.support.v7.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.root = (android.support.percent.PercentFrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback105 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets exactly 0x4, which executeBindings treats as covering both variables.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Id 95 goes to the selected flag and id 73 to the handler; any other id returns false. The
     * flag is unboxed from Boolean, so the value for 95 must be a non-null Boolean or the call
     * throws.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 95 :
                setImageSelected((Boolean) variable);
                return true;
            case 73 :
                setHandler((com.jalsania.hushuo.base.handler.SingleClickHandler0) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 lies inside the 0x5 mask in executeBindings, so the next pass recolors the frame and
     * shows or hides the image.
     */
    public void setImageSelected(boolean ImageSelected) {
        this.mImageSelected = ImageSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    /**
     * Bit 0x2 matches no view update in executeBindings, so nothing is redrawn. The new handler is
     * used from the next click, because the callback reads mHandler at that point.
     */
    public void setHandler(@Nullable com.jalsania.hushuo.base.handler.SingleClickHandler0 Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    /**
     * Always false, because no observable fields are registered with the base class.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step keeps a concurrent setter's bit for the
        // following pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flag is read once, so the color and visibility chosen below agree even if
        // setImageSelected runs during the pass.
        boolean imageSelected = mImageSelected;
        int imageSelectedViewVISIBLEViewGONE = 0;
        com.jalsania.hushuo.base.handler.SingleClickHandler0 handler = mHandler;
        int backgroundImageSelectedColorBackgroundSelectorSelectedColorBackgroundBackgroundSelectorBackground = 0;

        // Mask 0x5 means flag changed or everything. For example, flags 0x2 (handler only) give
        // 0x2 & 0x5 = 0 and touch no view. When the flag is true, the result is VISIBLE with the
        // background_selector_selected color; when false, it is GONE with
        // background_selector_background. Both colors are resolved through the frame's resources.
        if ((dirtyFlags & 0x5L) != 0) {

                if ((dirtyFlags & 0x5L) != 0) {
                    if(imageSelected) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    } else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                // read imageSelected ? View.VISIBLE : View.GONE
                imageSelectedViewVISIBLEViewGONE = ((imageSelected) ? (View.VISIBLE) : (View.GONE));

                // read imageSelected ? @color/background_selector_selected : @color/background_selector_background
                backgroundImageSelectedColorBackgroundSelectorSelectedColorBackgroundBackgroundSelectorBackground = ((imageSelected) ? (getColorFromResource(background, R.color.background_selector_selected)) : (getColorFromResource(background, R.color.background_selector_background)));
        }
        // The resolved color int is wrapped as a drawable before being set as the frame's
        // background.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.background, android.databinding.adapters.Converters.convertColorToDrawable(backgroundImageSelectedColorBackgroundSelectorSelectedColorBackgroundBackgroundSelectorBackground));
            this.mboundView2.setVisibility(imageSelectedViewVISIBLEViewGONE);
        }
        // The listener is attached only when the everything bit is set. It stays in place across
        // later flag or handler changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.background.setOnClickListener(mCallback105);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.jalsania.hushuo.base.handler.SingleClickHandler0 handler = mHandler;


        // With no handler set, the click is ignored. sourceId is not checked, since the only
        // callback created here has id 1.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onClick();
        }
    }

    @android.support.annotation.NonNull
    public static ItemBackgroundSelectorDefaultImageBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemBackgroundSelectorDefaultImageBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the item_background_selector_default_image layout and returns its binding.
        return (ItemBackgroundSelectorDefaultImageBinding)DataBindingUtil.<ItemBackgroundSelectorDefaultImageBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_background_selector_default_image, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemBackgroundSelectorDefaultImageBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view's tag must equal this layout's tag string; anything else, null included, throws
        // a RuntimeException that names the tag found.
        if (!"layout/item_background_selector_default_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBackgroundSelectorDefaultImageBinding(bindingComponent, view);
    }
}

/*
 * Binds one image tile in a feedback form. The tile shows a drawee image loaded from a URL at a
 * quarter of the screen width, plus a delete button that is hidden when the tile is the "add"
 * entry. Each setter stores its variable, sets that variable's bit in mDirtyFlags and requests a
 * rebind. executeBindings then swaps the flags to zero and updates only the views whose bits are
 * set. Clicks on the image and on the delete button both go through _internalCallbackOnClick,
 * which passes the current URL to the matching handler.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Acts as its own click-listener target, so both per-view callbacks share one dispatch method
 * keyed by source id.
 */
public class ItemFeedbackImageBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final FrameLayout container;
    public final SimpleDraweeView image;
    private final android.support.v7.widget.AppCompatImageView boundView2;
    // variables
    private boolean mIsAdd;
    private ClickHandler1 mClickHandler;
    private ClickHandler1 mDeleteHandler;
    private String mUrl;
    // listeners
    private final OnClickListener mClickCallback;
    private final OnClickListener mDeleteCallback;

    /**
     * Bit layout: 0x1 isAdd, 0x2 clickHandler, 0x4 url, 0x8 deleteHandler, 0x10 full refresh. The
     * initial -1 sets every bit until the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ItemFeedbackImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the three views from the root by index: 0 is the container, 1 the image, 2 the
        // delete button.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.image = (SimpleDraweeView) bindings[1];
        this.image.setTag(null);
        this.boundView2 = (android.support.v7.widget.AppCompatImageView) bindings[2];
        this.boundView2.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new OnClickListener(this, 1);
        mDeleteCallback = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending individual bits are dropped, but 0x10 alone
            // passes every mask tested in executeBindings, so all views still update.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable is not part of this layout.
        // Passing null for the isAdd id throws NullPointerException when the boolean is unboxed.
        if (101 == variableId) {
            setIsAdd((boolean) variable);
        }
        else if (32 == variableId) {
            setClickHandler((com.jalsania.hushuo.base.handler.ClickHandler1) variable);
        }
        else if (47 == variableId) {
            setDeleteHandler((com.jalsania.hushuo.base.handler.ClickHandler1) variable);
        }
        else if (218 == variableId) {
            setUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsAdd(boolean IsAdd) {
        this.mIsAdd = IsAdd;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    public boolean getIsAdd() {
        return mIsAdd;
    }
    public void setClickHandler(ClickHandler1 ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setUrl(String url) {
        this.mUrl = url;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }
    public void setDeleteHandler(ClickHandler1 DeleteHandler) {
        this.mDeleteHandler = DeleteHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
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
            // Copying and clearing under the lock means a setter running during the rest of this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isAdd = mIsAdd;
        com.jalsania.hushuo.base.handler.ClickHandler1 clickHandler = mClickHandler;
        java.lang.String url = mUrl;
        com.jalsania.hushuo.base.handler.ClickHandler1 deleteHandler = mDeleteHandler;
        int boundViewInt20size = 0;

        // Example: after only setUrl, dirtyFlags is 0x4; 0x4 & 0x11 is 0, so visibility is left
        // alone, while 0x4 & 0x14 is nonzero, so the image reloads.
        if ((dirtyFlags & 0x11L) != 0) {
                // delete button is hidden (GONE) for the "add" item
                boundViewInt20size = ((isAdd) ? (8) : (0));
        }
        // Listeners are attached only on a full refresh because the callback objects never change.
        // The handler bits 0x2 and 0x8 trigger no view work, since handlers are read from the
        // fields at click time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.image.setOnClickListener(mClickCallback);
            this.boundView2.setOnClickListener(mDeleteCallback);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The target size is the screen width divided by four; a 1080 px wide screen gives
            // 270.
            com.jalsania.hushuo.databinding.DraweeViewDataBinding.loadImage(this.image, url, com.jalsania.hushuo.util.ScreenUtil.getScreenWidth() / (4));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // 8 is View.GONE and 0 is View.VISIBLE, chosen above from isAdd.
            this.boundView2.setVisibility(boundViewInt20size);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // A source id other than 1 or 2 falls through the switch and does nothing.
        switch(sourceId) {
            case 1: {
                // The handler and URL are read at tap time, so values set after the last binding
                // pass are used; a null handler makes the tap a no-op.
                java.lang.String url = mUrl;
                com.jalsania.hushuo.base.handler.ClickHandler1 clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onClick(url);
                }
                break;
            }
            case 2: {
                // The delete handler receives the same URL as the click handler, not a position.
                java.lang.String url = mUrl;
                com.jalsania.hushuo.base.handler.ClickHandler1 deleteHandler = mDeleteHandler;
                // deleteHandler != null
                boolean deleteHandlerJavaLangObjectNull = false;

                deleteHandlerJavaLangObjectNull = (deleteHandler) != (null);
                if (deleteHandlerJavaLangObjectNull) {

                    deleteHandler.onClick(url);
                }
                break;
            }
        }
    }
    public static ItemFeedbackImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFeedbackImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemFeedbackImageBinding)DataBindingUtil.<ItemFeedbackImageBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_feedback_image, root, attachToRoot, bindingComponent);
    }
    public static ItemFeedbackImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag, throws
        // instead of binding.
        if (!"layout/item_feedback_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFeedbackImageBinding(bindingComponent, view);
    }
}

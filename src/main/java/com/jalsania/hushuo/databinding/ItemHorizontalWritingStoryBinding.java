/*
 * Binds a StoryWriting and a click handler to an item whose root ConstraintLayout holds a cover
 * SimpleDraweeView and a title AppCompatTextView. Each setter stores its variable, ORs a dirty bit
 * and requests a rebind. executeBindings consumes the bits to load the cover and set the title,
 * and it attaches the root's click listener only on a full rebind. At tap time the listener hands
 * the current story to the current handler. Here bit 0x1 marks the story and 0x2 the handler, with
 * 0x4 as full rebind.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.View;

public class ItemHorizontalWritingStoryBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    private final android.support.v7.widget.AppCompatTextView mboundView2;
    // variables
    private com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.StoryWriting> mHandler;
    private com.jalsania.hushuo.data.entity.StoryWriting mStoryWriting;
    // listeners
    private final View.OnClickListener mCallback216;

    public ItemHorizontalWritingStoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three bound views come back as root (0), cover image (1) and title text (2).
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        // Tags are cleared after the views are taken from the array.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback216 = new OnClickListener(this, 1);
        // Drops the all-ones initial flags to just 0x4, which both masks in executeBindings
        // include, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Unknown ids leave the binding unchanged and return false.
            if (73 == variableId) {
                setHandler((com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.StoryWriting>) variable);
            }
            else if (201 == variableId) {
                setStoryWriting((com.jalsania.hushuo.data.entity.StoryWriting) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setStoryWriting(com.jalsania.hushuo.data.entity.StoryWriting StoryWriting) {
        this.mStoryWriting = StoryWriting;
        synchronized(this) {
            // Bit 0x1 falls inside mask 0x5, so the next pass reloads the cover and rewrites the
            // title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    public void setHandler(com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.StoryWriting> Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 falls in neither mask (0x5, 0x4), so swapping the handler changes no view;
            // the click callback reads mHandler when tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered in the constructor, so nothing ever reports a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps setter calls made during this pass
            // for a later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String storyWritingCover = null;
        com.jalsania.hushuo.data.entity.StoryWriting storyWriting = mStoryWriting;
        com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.StoryWriting> handler = mHandler;
        java.lang.String storyWritingTitle = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null story leaves cover and title null, so the image gets a null URL and the
                // text view is given null.
                if (storyWriting != null) {
                    storyWritingCover = storyWriting.cover;
                    storyWritingTitle = storyWriting.title;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind; it stays valid because it reads the variables at
            // click time.
            this.mboundView0.setOnClickListener(mCallback216);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The cover is asked for at a quarter of the screen width, e.g. 1440 px wide gives
            // 360.
            DraweeViewDataBinding.loadImage(this.mboundView1, storyWritingCover, com.jalsania.hushuo.util.ScreenUtil.getScreenWidth() / 4);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, storyWritingTitle);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.StoryWriting> handler = mHandler;
        // storyWriting
        com.jalsania.hushuo.data.entity.StoryWriting storyWriting = mStoryWriting;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        // A missing handler makes the tap a no-op; the story is passed even when null.
        if (handlerJavaLangObjectNull) {


            handler.onClick(storyWriting);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemHorizontalWritingStoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemHorizontalWritingStoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemHorizontalWritingStoryBinding)android.databinding.DataBindingUtil.<android.databinding.ViewDataBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_horizontal_writing_story, root, attachToRoot, bindingComponent);
    }
    public static ItemHorizontalWritingStoryBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; anything else throws a RuntimeException
        // naming the tag found.
        if (!"layout/item_horizontal_writing_story_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHorizontalWritingStoryBinding(bindingComponent, view);
    }
}

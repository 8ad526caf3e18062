/*
 * Binds one Story to a category list row: the cover image, a voice icon, a read-status label and a
 * label for the story's first tag, and passes a click on the cover to a ClickHandler1. Each setter
 * stores its variable, sets a bit in mDirtyFlags and requests a rebind; executeBindings later
 * takes and clears those bits under the lock and touches only the views whose inputs changed. Bit
 * 0x1 marks the handler, 0x2 the story and 0x4 a full rebind, which the constructor requests
 * through invalidateAll. The handler is read only when a click arrives, so replacing it updates no
 * view.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.View;

public class ItemCategoryDetailBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, so the binding reports pending work even before invalidateAll
     * narrows the flags to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;
    private final android.support.v7.widget.AppCompatImageView mboundView2;
    private final android.support.v7.widget.AppCompatTextView mboundView3;
    private final android.support.v7.widget.AppCompatTextView mboundView4;
    public final com.facebook.drawee.view.SimpleDraweeView draweeView;
    // variables
    private com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.Story> mHandler;
    private com.jalsania.hushuo.data.entity.Story mStory;
    // listeners
    private final View.OnClickListener mCallback8;

    public ItemCategoryDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the five bound views by binding index: 0 is the root layout, 1 the cover, 2 the
        // voice icon, and 3 and 4 the two text views, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.draweeView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        // Each bound view's tag is cleared once it is found; only the root keeps a tag, which
        // setRootTag points at this binding.
        this.draweeView.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.support.v7.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them: bit 0x4 alone makes
                // executeBindings redo every story-derived view through its 0x6 checks and attach
                // the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a handler-only 0x1, even though
            // executeBindings has no view to update for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, and a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        if (73 == variableId) {
            setHandler((com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.Story>) variable);
        }
        else if (197 == variableId) {
            setStory((com.jalsania.hushuo.data.entity.Story) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.Story> Handler) {
        // Sets only the handler bit; executeBindings has no branch for 0x1 alone because clicks
        // read mHandler directly.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    public void setStory(com.jalsania.hushuo.data.entity.Story Story) {
        // A null story is allowed; every derived value then stays at its default on the next bind.
        this.mStory = Story;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during the bind
        // sets its bit again and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String readStatusString = null;
        java.lang.String storyCover = null;
        java.lang.String storyStoryTags0Color = null;
        com.jalsania.hushuo.data.entity.Tag storyStoryTags0 = null;
        java.util.List<com.jalsania.hushuo.data.entity.Tag> storyStoryTags = null;
        int storyReadStatus = 0;
        boolean storyHasVoice = false;
        com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.Story> Handler = mHandler;
        java.lang.String tagNameWithLineBreaks = null;
        com.jalsania.hushuo.data.entity.Story Story = mStory;
        int readStatusVisibility = 0;
        int hasVoiceVisibility = 0;
        int tagBackgroundColor = 0;
        java.lang.String storyStoryTags0Name = null;
        int percent = 0;

        // Story values are recomputed when the story changed (0x2) or on a full rebind (0x4); a
        // handler-only change skips this block.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null story every read stays at its default: readStatus 0 (so the status label
            // becomes INVISIBLE), hasVoice false (so the icon is GONE) and no tags, so a null
            // color and a null name reach ColorUtil and StringUtil.
            if(Story!=null) {
                // read Story.cover
                storyCover = Story.cover;
                // read Story.storyTags
                storyStoryTags = Story.storyTags;
                // read Story.readStatus
                storyReadStatus = Story.readStatus;
                // read Story.hasVoice
                storyHasVoice = Story.hasVoice;
                // read Story.percent
                percent = Story.percent;
            }


            if((dirtyFlags & 0x6L) != 0) {
                if(storyHasVoice) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read Story.readStatus == 0 (unread)
            boolean isUnread = storyReadStatus == 0;
            // read Story.hasVoice ? View.VISIBLE : View.GONE
            hasVoiceVisibility = storyHasVoice ? android.view.View.VISIBLE : android.view.View.GONE;
            // read ReadStatusUtil.readStatusString(context, Story.readStatus, Story.percent)
            readStatusString = com.jalsania.hushuo.util.ReadStatusUtil.readStatusString(getRoot().getContext(), storyReadStatus, percent);


            if((dirtyFlags & 0x6L) != 0) {
                if(isUnread) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // Only the first tag is shown; getFromList gives null for an empty list, so the
                // color and name stay null.
                if(storyStoryTags!=null) {
                    // read Story.storyTags.get(0)
                    storyStoryTags0 = getFromList(storyStoryTags, 0);
                }
            // read Story.readStatus == 0 ? View.INVISIBLE : View.VISIBLE
            readStatusVisibility = isUnread ? android.view.View.INVISIBLE : android.view.View.VISIBLE;


                if(storyStoryTags0!=null) {
                    // read Story.storyTags.get(0).color
                    storyStoryTags0Color = storyStoryTags0.color;
                    // read Story.storyTags.get(0).name
                    storyStoryTags0Name = storyStoryTags0.name;
                }
                // read ColorUtil.colorWithAlpha(Story.storyTags.get(0).color, 229)
                tagBackgroundColor = com.jalsania.hushuo.util.ColorUtil.colorWithAlpha(storyStoryTags0Color, 229);
                // read StringUtil.insertLineBreakAsString(Story.storyTags.get(0).name)
                tagNameWithLineBreaks = com.jalsania.hushuo.util.StringUtil.insertLineBreakAsString(storyStoryTags0Name);
        }

            if ((dirtyFlags & 0x4L) != 0) {
                // Attached only on a full rebind, because the listener never changes and later
                // story or handler updates need not attach it again.
                this.draweeView.setOnClickListener(mCallback8);
            }
        if ((dirtyFlags & 0x6L) != 0) {
                // The third argument is half the screen width under integer division, e.g. 1080 px
                // gives 540 and 1081 px also gives 540.
                com.jalsania.hushuo.databinding.DraweeViewDataBinding.loadImage(this.draweeView, storyCover, (com.jalsania.hushuo.util.ScreenUtil.getScreenWidth()) / (2));
                this.mboundView2.setVisibility(hasVoiceVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, readStatusString);
            this.mboundView3.setVisibility(readStatusVisibility);
            // The tag color is turned into a drawable for the background, and the tag name with
            // line breaks is then set as the text.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, android.databinding.adapters.Converters.convertColorToDrawable(tagBackgroundColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, tagNameWithLineBreaks);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.Story> Handler = mHandler;
        // Story
        com.jalsania.hushuo.data.entity.Story Story = mStory;
        // Handler != null
        boolean HandlerNonNull = false;



        // Handler and story are read at click time, so the latest setHandler and setStory values
        // apply even before a rebind has run; with no handler the click is ignored, while a null
        // story is still passed on.
        HandlerNonNull = (Handler)!=(null);
        if (HandlerNonNull) {



            Handler.onClick(Story);
        }
    }

    public static ItemCategoryDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemCategoryDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemCategoryDetailBinding)android.databinding.DataBindingUtil.<ItemCategoryDetailBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_category_detail, root, attachToRoot, bindingComponent);
    }
    public static ItemCategoryDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not match this layout's binding tag, so a root inflated
        // from another layout cannot be bound here.
        if (!"layout/item_category_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCategoryDetailBinding(bindingComponent, view);
    }
}

/*
 * Binds one story item: a clickable cover image, an image shown only when story.hasVoice is true,
 * a title text and a summary text. setHandler and setStory store their value, set a dirty bit and
 * ask for a rebind. executeBindings later takes and clears the bits under the lock, then refreshes
 * the story-driven views or attaches the click listener, as the bits require. The handler is never
 * pushed into a view. Instead, the click callback reads the current handler and story when a click
 * arrives and passes the story on.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.data.entity.Story;

public class ItemAuthorStoryWritingBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView draweeView;
    @android.support.annotation.NonNull
    private final android.support.v7.widget.AppCompatImageView mboundView2;
    @android.support.annotation.NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView4;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatTextView textViewAuthorName;
    // variables
    @Nullable
    private com.jalsania.hushuo.base.handler.ClickHandler1<Story> mHandler;
    @Nullable
    private com.jalsania.hushuo.data.entity.Story mStory;
    /**
     * Bits of pending work: 0x1 means the handler changed, 0x2 means the story changed and 0x4
     * means everything. The starting value of -1 sets every bit, but invalidateAll in the
     * constructor replaces it with 0x4 straight away.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.databinding.generated.callback.OnClickListener mCallback113;

    /**
     * Takes the five views from the mapped array by index: 0 is the root, 1 the cover, 2 the
     * hasVoice image, 3 the title and 4 the summary. Each view's tag is cleared after mapping.
     * Click callback 1 is created before invalidateAll, so the first binding pass has it to
     * attach.
     */
    public ItemAuthorStoryWritingBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the layout's bound views into a 5-slot array, and the casts below depend on its
        // indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.draweeView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.draweeView.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.support.v7.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textViewAuthorName = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.textViewAuthorName.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback113 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass. That pass sets every story view from the current story,
        // which is still null, and gives the cover its listener.
        invalidateAll();
    }

    /**
     * Assigns 0x4 rather than OR-ing it in, because the everything bit already covers both
     * variable bits.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is, between a setter or invalidateAll and the next
     * executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 73 goes to the handler and id 197 goes to the story. Any other id returns false, which
     * tells the caller this layout has no such variable. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 73 :
                setHandler((com.jalsania.hushuo.base.handler.ClickHandler1<Story>) variable);
                return true;
            case 197 :
                setStory((com.jalsania.hushuo.data.entity.Story) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Sets only bit 0x1, and no view update in executeBindings is triggered by that bit alone. So
     * a new handler changes nothing on screen; it takes effect on the next click, because the
     * callback reads mHandler directly.
     */
    public void setHandler(@Nullable com.jalsania.hushuo.base.handler.ClickHandler1<Story> Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls inside the 0x6 mask in executeBindings, so the next pass rereads every story
     * field and refreshes all four story views.
     */
    public void setStory(@Nullable com.jalsania.hushuo.data.entity.Story Story) {
        this.mStory = Story;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }

    /**
     * Always false, because the constructor registers no observable fields (count 0) with the base
     * class.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter racing with this pass
        // sets its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storyCover = null;
        java.lang.String storySummary = null;
        boolean storyHasVoice = false;
        // The pass snapshots the fields into locals, so it works from one story even if setStory
        // runs meanwhile.
        com.jalsania.hushuo.base.handler.ClickHandler1<Story> handler = mHandler;
        com.jalsania.hushuo.data.entity.Story story = mStory;
        java.lang.String storyTitle = null;
        int storyHasVoiceViewVISIBLEViewGONE = 0;

        // Mask 0x6 means story changed or everything. For example, flags 0x1 (handler only) give
        // 0x1 & 0x6 = 0 and skip all reads, while 0x4 from invalidateAll gives 4 and reads the
        // story.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null story keeps the defaults: null cover, summary and title, and hasVoice
                // false. The hasVoice image then becomes GONE and both texts are set to null.
                if (story != null) {
                    // read story.cover
                    storyCover = story.cover;
                    // read story.summary
                    storySummary = story.summary;
                    // read story.hasVoice
                    storyHasVoice = story.hasVoice;
                    // read story.title
                    storyTitle = story.title;
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(storyHasVoice) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read story.hasVoice ? View.VISIBLE : View.GONE
                storyHasVoiceViewVISIBLEViewGONE = storyHasVoice ? View.VISIBLE : View.GONE;
        }
        // The listener is attached only on a full pass. It is the same object every time, so later
        // story or handler changes need not reattach it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.draweeView.setOnClickListener(mCallback113);
        }
        // Uses the same 0x6 mask as the read block, so the four story-driven views are always
        // refreshed together from the values computed there.
        if ((dirtyFlags & 0x6L) != 0) {

            // The size argument is half the screen width by integer division; for example, 1080
            // gives 540 and 1081 also gives 540.
            DraweeViewDataBinding.loadImage(this.draweeView, storyCover, com.jalsania.hushuo.util.ScreenUtil.getScreenWidth() / 2);
            this.mboundView2.setVisibility(storyHasVoiceViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, storySummary);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewAuthorName, storyTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // story
        com.jalsania.hushuo.data.entity.Story story = mStory;
        // handler
        com.jalsania.hushuo.base.handler.ClickHandler1<Story> handler = mHandler;


        // A click before any handler is set does nothing. Otherwise the handler receives the story
        // current at click time, which may be null. sourceId is not checked, since the only
        // callback created here has id 1.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onClick(story);
        }
    }

    @android.support.annotation.NonNull
    public static ItemAuthorStoryWritingBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemAuthorStoryWritingBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the item_author_story_writing layout through DataBindingUtil and returns its
        // binding.
        return (ItemAuthorStoryWritingBinding)DataBindingUtil.<ItemAuthorStoryWritingBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_author_story_writing, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemAuthorStoryWritingBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs from this layout's tag string, with a
        // RuntimeException that names the tag found. A null tag also fails, because equals is
        // called on the literal.
        if (!"layout/item_author_story_writing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAuthorStoryWritingBinding(bindingComponent, view);
    }
}

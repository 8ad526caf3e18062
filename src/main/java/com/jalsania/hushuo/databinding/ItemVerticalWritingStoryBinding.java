/*
 * Binds one StoryWriting entity into a list item: it sets the cover image, title, author, chapter
 * count, word count and a finished-or-serial status, and passes clicks on the root view to a
 * ClickHandler1. The setters store a variable, set its dirty bit and request a rebind.
 * executeBindings later takes a snapshot of the bits, clears them and refreshes only the views
 * whose inputs changed. A click reads mHandler and mStoryWriting when it happens, so swapping the
 * handler needs no rebind. Instances come from inflate, or from bind, which first checks the root
 * view's layout tag.
 */
package com.jalsania.hushuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalsania.hushuo.R;

public class ItemVerticalWritingStoryBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps textViewWordsNumPrefix to slot 7 so mapBindings can find it by id. No value is ever
     * bound to that view, so the constructor leaves its tag as it is.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textViewWordsNumPrefix, 7);
    }
    // views
    public final com.facebook.drawee.view.SimpleDraweeView draweeViewCover;
    /**
     * Slot 0 is the root of the layout. It only carries the click listener, so it is private.
     */
    private final android.support.constraint.ConstraintLayout mboundView0;
    public final android.support.v7.widget.AppCompatTextView textViewAuthorName;
    public final android.support.v7.widget.AppCompatTextView textViewChapterCount;
    public final android.support.v7.widget.AppCompatTextView textViewStatus;
    public final android.support.v7.widget.AppCompatTextView textViewStoryName;
    public final android.support.v7.widget.AppCompatTextView textViewWordsNum;
    public final android.support.v7.widget.AppCompatTextView textViewWordsNumPrefix;
    // variables
    private com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.StoryWriting> mHandler;
    /**
     * Null is allowed. executeBindings then falls back to defaults: word count "0", chapter count
     * 0 in the total_chapter_num format, the serial status, and null title, author and cover.
     */
    private com.jalsania.hushuo.data.entity.StoryWriting mStoryWriting;
    // dirty bits: 0x1 storyWriting, 0x2 handler, 0x4 everything
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback115;

    public ItemVerticalWritingStoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The final 0 means this binding watches no observable objects, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        // mapBindings walks the inflated tree and fills an array of 8 slots (0 to 7), whose
        // indexes match the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.draweeViewCover = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        // Clears the tag that mapBindings used to find each bound view.
        this.draweeViewCover.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewAuthorName = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.textViewAuthorName.setTag(null);
        this.textViewChapterCount = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.textViewChapterCount.setTag(null);
        this.textViewStatus = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.textViewStatus.setTag(null);
        this.textViewStoryName = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.textViewStoryName.setTag(null);
        this.textViewWordsNum = (android.support.v7.widget.AppCompatTextView) bindings[6];
        this.textViewWordsNum.setTag(null);
        this.textViewWordsNumPrefix = (android.support.v7.widget.AppCompatTextView) bindings[7];
        // Links the root view to this binding so the root can lead back to it later.
        setRootTag(root);
        // listeners
        mCallback115 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs a full first pass, so every view is filled before any variable is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The 0x4 bit alone passes both the 0x5 and 0x4 tests in
                // executeBindings, so every view is refreshed and the click listener is attached.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including the -1L starting value before the first pass.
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
     * Unknown ids return false and change nothing. A value of the wrong type makes the cast throw
     * a ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // storyWriting
        if (201 == variableId) {
            setStoryWriting((com.jalsania.hushuo.data.entity.StoryWriting) variable);
        }
        // handler
        else if (73 == variableId) {
            setHandler((com.jalsania.hushuo.base.handler.ClickHandler1) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStoryWriting(com.jalsania.hushuo.data.entity.StoryWriting StoryWriting) {
        this.mStoryWriting = StoryWriting;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    /**
     * Sets only 0x2, which executeBindings never tests, so no view is redrawn. The new handler
     * still takes effect on the next click, because _internalCallbackOnClick reads mHandler
     * directly.
     */
    public void setHandler(com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.StoryWriting> Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the same lock the setters use. A setter that runs
        // during this pass sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int storyWritingWordCount = 0;
        java.lang.String storyWritingCover = null;
        com.jalsania.hushuo.data.entity.StoryWriting storyWriting = mStoryWriting;
        java.lang.String storyWritingTotalChapterCountStoryWritingAndroidStringTotalChapterNumAndroidPluralsTotalChapterNumCount = null;
        int storyWritingTotalChapterCount = 0;
        java.lang.String storyWritingStringValueOfStoryWritingWordCount = null;
        int storyWritingFinished = 0;
        java.lang.String storyWritingFinished1TextViewStatusAndroidStringWritingStoryFinishTextViewStatusAndroidStringWritingStorySerial = null;
        com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.StoryWriting> handler = mHandler;
        java.lang.String storyWritingTitle = null;
        boolean storyWritingFinished1 = false;
        java.lang.String storyWritingAuthorName = null;

        // 0x5 is the storyWriting bit OR the everything bit. Setting only the handler (0x2) skips
        // all text and image work.
        if ((dirtyFlags & 0x5L) != 0) {



                if (storyWriting != null) {
                    // read storyWriting.wordCount
                    storyWritingWordCount = storyWriting.wordCount;
                    // read storyWriting.cover
                    storyWritingCover = storyWriting.cover;
                    // read storyWriting.totalChapterCount
                    storyWritingTotalChapterCount = storyWriting.totalChapterCount;
                    // read storyWriting.finished
                    storyWritingFinished = storyWriting.finished;
                    // read storyWriting.title
                    storyWritingTitle = storyWriting.title;
                    // read storyWriting.authorName
                    storyWritingAuthorName = storyWriting.authorName;
                }


                // read String.valueOf(storyWriting.wordCount)
                storyWritingStringValueOfStoryWritingWordCount = java.lang.String.valueOf(storyWritingWordCount);
                // read @string/total_chapter_num with storyWriting.totalChapterCount
                storyWritingTotalChapterCountStoryWritingAndroidStringTotalChapterNumAndroidPluralsTotalChapterNumCount = textViewChapterCount.getResources().getString(R.string.total_chapter_num, storyWritingTotalChapterCount);

            // read (storyWriting.finished) == (1)
            storyWritingFinished1 = (storyWritingFinished) == (1);
            if((dirtyFlags & 0x5L) != 0) {
                // Only finished == 1 counts as finished. Any other value, such as 0 or 2, shows
                // writing_story_serial.
                if(storyWritingFinished1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read storyWriting.finished==1 ? @string/writing_story_finish : @string/writing_story_serial
            storyWritingFinished1TextViewStatusAndroidStringWritingStoryFinishTextViewStatusAndroidStringWritingStorySerial = ((storyWritingFinished1) ? (textViewStatus.getResources().getString(R.string.writing_story_finish)) : (textViewStatus.getResources().getString(R.string.writing_story_serial)));
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // The image is loaded at a quarter of ScreenUtil.getScreenWidth() using integer
                // division. For example, 1080 gives 270 and 1081 also gives 270.
                com.jalsania.hushuo.databinding.DraweeViewDataBinding.loadImage(this.draweeViewCover, storyWritingCover, (((com.jalsania.hushuo.util.ScreenUtil.getScreenWidth()) / 4)));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewAuthorName, storyWritingAuthorName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewChapterCount, storyWritingTotalChapterCountStoryWritingAndroidStringTotalChapterNumAndroidPluralsTotalChapterNumCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewStatus, storyWritingFinished1TextViewStatusAndroidStringWritingStoryFinishTextViewStatusAndroidStringWritingStorySerial);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewStoryName, storyWritingTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewWordsNum, storyWritingStringValueOfStoryWritingWordCount);
        }
        // The listener is attached only on a full pass. It stays the same for the life of the
        // binding, so later variable changes need not reattach it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback115);
        }
    }



    /**
     * sourceId is not checked, because this binding creates only one callback, with id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.StoryWriting> handler = mHandler;
        // storyWriting
        com.jalsania.hushuo.data.entity.StoryWriting storyWriting = mStoryWriting;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // A click with no handler set is dropped. A null mStoryWriting is passed to the handler as
        // it is.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            handler.onClick(storyWriting);
        }
    }

    /**
     * Delegates with the default DataBindingComponent taken from DataBindingUtil.
     */
    @NonNull
    public static ItemVerticalWritingStoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVerticalWritingStoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemVerticalWritingStoryBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_vertical_writing_story, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemVerticalWritingStoryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal "layout/item_vertical_writing_story_0" exactly. A view with any other
        // tag, or none, gets a RuntimeException instead of a binding.
        if (!"layout/item_vertical_writing_story_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVerticalWritingStoryBinding(bindingComponent, view);
    }
}

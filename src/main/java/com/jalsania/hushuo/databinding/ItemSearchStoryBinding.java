/*
 * Binds a search-result row for a Story: a cover image plus title and author text on a clickable
 * ConstraintLayout root. The setters for the picture handler, the row handler and the story each
 * record a dirty bit and request a rebind. executeBindings reads the story's fields once and
 * writes only to views whose inputs changed. The root and the cover each get their own click
 * callback, and _internalCallbackOnClick tells them apart by source id. It passes the whole Story
 * or just its cover string to the matching handler. Static inflate and bind create instances, and
 * bind rejects views without the expected layout tag.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.Story;
import com.jalsania.hushuo.util.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemSearchStoryBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is located by id alone; each of the four slots is found through its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final SimpleDraweeView draweeViewCover;
    private final ConstraintLayout mboundView0;
    public final AppCompatTextView textViewAuthor;
    public final AppCompatTextView textViewTitle;
    // variables
    private ClickHandler1<String> mPictureHandler;
    private ClickHandler1<Story> mHandler;
    private Story mStory;
    // runtime
    private long mDirtyFlags = -1;
    // listeners
    private final View.OnClickListener mCallback153;
    private final View.OnClickListener mCallback154;

    public ItemSearchStoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots: 0 is the root, 1 the cover, 2 the title and 3 the author, matching the casts
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.draweeViewCover = (SimpleDraweeView) bindings[1];
        this.draweeViewCover.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewAuthor = (AppCompatTextView) bindings[3];
        this.textViewAuthor.setTag(null);
        this.textViewTitle = (AppCompatTextView) bindings[2];
        this.textViewTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback153 = new OnClickListener(this, 1);
        mCallback154 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x8 is enough, because both masks tested in executeBindings (0x8 and
            // 0xc) contain it.
            mDirtyFlags = 0x8L;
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
        // Returns false for any id this layout does not declare.
        switch (variableId) {
            case 156:
                setPictureHandler((com.jalsania.hushuo.base.handler.ClickHandler1<java.lang.String>) variable);
                break;
            case 73:
                setHandler((com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.Story>) variable);
                break;
            case 197:
                setStory((com.jalsania.hushuo.data.entity.Story) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPictureHandler(ClickHandler1<String> pictureHandler) {
        this.mPictureHandler = pictureHandler;
        synchronized (this) {
            // Neither handler bit (0x1 or 0x2) appears in any mask in executeBindings, since
            // handlers are read only when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    public void setHandler(ClickHandler1<Story> handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    public void setStory(Story story) {
        this.mStory = story;
        synchronized (this) {
            // Bit 0x4 falls inside the 0xc mask, so a new story refreshes the cover, title and
            // author on the next pass.
            mDirtyFlags |= 0x4L;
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
        // The flags are copied and cleared under the lock, so a change made during binding sets a
        // new bit for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsania.hushuo.base.handler.ClickHandler1<java.lang.String> pictureHandler = mPictureHandler;
        com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.Story> handler = mHandler;
        com.jalsania.hushuo.data.entity.Story story = mStory;
        // These stay null when the story is null, so the views are set from null values rather
        // than keeping an earlier row's content.
        java.lang.String storyCover = null;
        java.lang.String authorJavaLangStringStoryAuthorNameStringValue = null;
        java.lang.String storyAuthorName = null;
        java.lang.String storyTitle = null;

        // 0xc is the story bit 0x4 plus the refresh bit 0x8. After setStory alone, dirtyFlags is
        // 0x4 and 0x4 & 0xc = 0x4, so the text and image are recomputed but the listeners are not
        // reattached.
        if ((dirtyFlags & 0xcL) != 0) {
            if (story != null) {
                // read story.cover
                storyCover = story.cover;
                // read story.authorName
                storyAuthorName = story.authorName;
                // read story.title
                storyTitle = story.title;
            }


            // read @string/author
            authorJavaLangStringStoryAuthorNameStringValue = this.textViewAuthor.getResources().getString(R.string.author, storyAuthorName);
        }
        // Listeners are attached only on a full refresh, since the two callback objects never
        // change after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.draweeViewCover.setOnClickListener(mCallback154);
            this.mboundView0.setOnClickListener(mCallback153);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The size argument is a quarter of the screen width using integer division: a width
            // of 1080 gives 270, and so does 1083.
            DraweeViewDataBinding.loadImage(this.draweeViewCover, storyCover, ScreenUtil.getScreenWidth() / 4);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewAuthor, authorJavaLangStringStoryAuthorNameStringValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, storyTitle);
        }
    }

    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Case 2 is the cover click and case 1 the row click, matching the ids given in the
        // constructor.
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                // story != null
                boolean storyJavaLangObjectNull = false;
                // pictureHandler != null
                boolean pictureHandlerJavaLangObjectNull = false;
                // pictureHandler
                com.jalsania.hushuo.base.handler.ClickHandler1<java.lang.String> pictureHandler = mPictureHandler;
                // story
                com.jalsania.hushuo.data.entity.Story story = mStory;
                // story.cover
                java.lang.String storyCover = null;


                // The picture handler fires only when both the handler and the story are non-null.
                // It receives story.cover, which may itself be null.
                pictureHandlerJavaLangObjectNull = (pictureHandler) != (null);
                if (pictureHandlerJavaLangObjectNull) {


                    storyJavaLangObjectNull = (story) != (null);
                    if (storyJavaLangObjectNull) {


                        storyCover = story.cover;
                        pictureHandler.onClick(storyCover);
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.Story> handler = mHandler;
                // story
                com.jalsania.hushuo.data.entity.Story story = mStory;


                // The row handler receives mStory as it is, including null.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onClick(story);
                }
                break;
            }
        }
    }
    public static ItemSearchStoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSearchStoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSearchStoryBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_search_story, root, attachToRoot, bindingComponent);
    }
    public static ItemSearchStoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses a view whose root tag differs from this layout's expected tag string.
        if (!"layout/item_search_story_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchStoryBinding(bindingComponent, view);
    }
}

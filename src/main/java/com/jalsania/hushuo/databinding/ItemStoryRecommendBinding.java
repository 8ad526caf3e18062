/*
 * Binds one recommended-story item: a cover image, title, author line and a read button, filled
 * from a StoryRecommend and wired to a ClickHandler0. setStory and setStartReadHandler record
 * which variable changed in mDirtyFlags and request a rebind. executeBindings then copies the
 * story's fields into the views and, on a full pass, attaches two click callbacks. Those callbacks
 * return through _internalCallbackOnClick, which looks up the current handler at click time, so
 * swapping the handler needs no rebind of the views.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.data.entity.StoryRecommend;
import com.jalsania.hushuo.util.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemStoryRecommendBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view here is found by its binding tag, none by id alone.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final TextView author;
    public final SimpleDraweeView cover;
    public final TextView read;
    public final TextView title;
    private ClickHandler0 mStartReadHandler;
    private StoryRecommend mStory;
    /**
     * Bit 0x1 means the story changed, 0x2 the handler changed and 0x4 a full rebind. The field
     * starts with all bits set.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback26;
    public ItemStoryRecommendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.author = (TextView) bindings[3];
        this.author.setTag(null);
        this.cover = (SimpleDraweeView) bindings[1];
        this.cover.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.read = (TextView) bindings[4];
        this.read.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickListener(this, 1);
        // Source id 1 belongs to the cover and id 2 to the read button. Both ids lead to the same
        // handler call in _internalCallbackOnClick.
        mCallback26 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lone bit 0x4 is enough for a full pass: the story views test 0x5 and the
            // listener step tests 0x4, so both steps run.
            mDirtyFlags = 4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 197 is the story and 194 the start-read handler, and any other id returns false.
            // A value of the wrong type throws ClassCastException.
            case 197 :
                setStory((StoryRecommend) variable);
                return true;
            case 194 :
                setStartReadHandler((ClickHandler0) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setStory(StoryRecommend Story) {
        this.mStory = Story;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }
    public void setStartReadHandler(ClickHandler0 StartReadHandler) {
        this.mStartReadHandler = StartReadHandler;
        synchronized (this) {
            // A handler change sets only 0x2, which executeBindings never tests, because the click
            // callbacks read mStartReadHandler at the moment of the click.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storyCover = null;
        java.lang.String storyTitle = null;
        com.jalsania.hushuo.data.entity.StoryRecommend story = mStory;
        java.lang.String storyAuthorNameGetRootContextResourcesGetStringJavaLangStringStoryAuthorName = null;
        java.lang.String storyAuthorName = null;
        com.jalsania.hushuo.base.handler.ClickHandler0 startReadHandler = mStartReadHandler;

        // The story views refresh only when the story changed or a full rebind is pending; for
        // example, flags of 0x2 alone skip this block.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null story leaves cover, title and author name null, so the views are cleared
                // instead of keeping an earlier item's data.
                if (story != null) {
                    // read story.cover
                    storyCover = story.cover;
                    // read story.title
                    storyTitle = story.title;
                    // read story.authorName
                    storyAuthorName = story.authorName;
                }


                // The author name is passed as a format argument to the story_end_recommend_author
                // string, even when it is null.
                storyAuthorNameGetRootContextResourcesGetStringJavaLangStringStoryAuthorName = getRoot().getContext().getResources().getString(R.string.story_end_recommend_author, storyAuthorName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.author, storyAuthorNameGetRootContextResourcesGetStringJavaLangStringStoryAuthorName);
            // The cover is sized to half the screen width; for example, a screen 1080 pixels wide
            // gives 540.
            DraweeViewDataBinding.loadImage(this.cover, storyCover, ScreenUtil.getScreenWidth() / 2);
            TextViewBindingAdapter.setText(this.title, storyTitle);
        }
        // Listeners are attached only when a full rebind is pending, as on the first pass after
        // construction. A later story or handler change leaves them untouched.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cover.setOnClickListener(mCallback25);
            this.read.setOnClickListener(mCallback26);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // startReadHandler != null
                boolean startReadHandlerJavaLangObjectNull = false;
                // startReadHandler
                com.jalsania.hushuo.base.handler.ClickHandler0 startReadHandler = mStartReadHandler;


                // The field is read once into a local, so the null check and the call use the same
                // reference even if the handler is replaced between them. With no handler set, the
                // click is ignored.
                startReadHandlerJavaLangObjectNull = (startReadHandler) != (null);
                if (startReadHandlerJavaLangObjectNull) {



                    startReadHandler.onClick();
                }
                break;
            }
            // The read button acts exactly like the cover, starting the read through the same
            // handler.
            case 2: {
                // localize variables for thread safety
                // startReadHandler != null
                boolean startReadHandlerJavaLangObjectNull = false;
                // startReadHandler
                com.jalsania.hushuo.base.handler.ClickHandler0 startReadHandler = mStartReadHandler;


                startReadHandlerJavaLangObjectNull = (startReadHandler) != (null);
                if (startReadHandlerJavaLangObjectNull) {



                    startReadHandler.onClick();
                }
                break;
            }
        }
    }

    public static ItemStoryRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemStoryRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemStoryRecommendBinding) DataBindingUtil.<ItemStoryRecommendBinding>inflate(inflater, R.layout.item_story_recommend, root, attachToRoot, bindingComponent);
    }
    public static ItemStoryRecommendBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout, and throws for any other view before any
        // fields are cast.
        if (!"layout/item_story_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStoryRecommendBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): story
        flag 1 (0x2L): startReadHandler
        flag 2 (0x4L): null
    flag mapping end*/
}

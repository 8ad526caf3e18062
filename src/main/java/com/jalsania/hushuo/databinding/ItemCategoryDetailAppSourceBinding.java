/*
 * Binds a Story to a category-detail card: a cover image, a read-status label, a tag label colored
 * from the story's first tag, an author line and a title line. setHandler and setStory store their
 * value, mark a bit in mDirtyFlags and request a rebind. executeBindings snapshots and clears the
 * bits, derives every displayed value from the story in one pass, then writes them to the views.
 * The click listener is attached to the cover only on a full rebind. Each click hands the story
 * current at that moment to the current ClickHandler1<Story>.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.Story;
import com.jalsania.hushuo.data.entity.Tag;
import com.jalsania.hushuo.util.ColorUtil;
import com.jalsania.hushuo.util.ReadStatusUtil;
import com.jalsania.hushuo.util.ScreenUtil;
import com.jalsania.hushuo.util.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ItemCategoryDetailAppSourceBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final SimpleDraweeView draweeView;
    @NonNull
    private final ConstraintLayout container;
    @NonNull
    private final AppCompatTextView readStatusView;
    @NonNull
    private final AppCompatTextView tagView;
    @NonNull
    private final AppCompatTextView authorView;
    @NonNull
    public final AppCompatTextView textViewAuthorName;
    @NonNull
    private final View.OnClickListener mClickCallback;
    private ClickHandler1<Story> mHandler;
    private Story mStory;
    /**
     * Pending-update bits: 1 for the handler, 2 for the story, 4 for a full rebind set by
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ItemCategoryDetailAppSourceBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Collects the 6 tagged views: index 0 is the container, 1 the cover, 2 the read status, 3
        // the tag, 4 the title line and 5 the author line, as assigned below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.draweeView = (SimpleDraweeView) bindings[1];
        this.draweeView.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.readStatusView = (AppCompatTextView) bindings[2];
        this.readStatusView.setTag(null);
        this.tagView = (AppCompatTextView) bindings[3];
        this.tagView.setTag(null);
        this.authorView = (AppCompatTextView) bindings[5];
        this.authorView.setTag(null);
        this.textViewAuthorName = (AppCompatTextView) bindings[4];
        this.textViewAuthorName.setTag(null);
        this.setRootTag(root);
        // Source id 1 sends cover clicks to _internalCallbackOnClick.
        this.mClickCallback = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 passes both masks in executeBindings, so any earlier partial bits are simply
            // replaced.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 73: {
                this.setHandler((ClickHandler1) variable);
                break;
            }
            case 197: {
                this.setStory((Story) variable);
                break;
            }
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    public void setHandler(@Nullable final ClickHandler1<Story> Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Bit 1 is not in mask 6 or 4, so a new handler redraws nothing; clicks read mHandler
            // when they happen.
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(73);
        super.requestRebind();
    }

    public void setStory(@Nullable final Story Story) {
        this.mStory = Story;
        synchronized (this) {
            // Bit 2 is inside mask 6, so a new story rebuilds every text, color and image below.
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(197);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so there are no field changes to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under one lock keeps a concurrent setter's bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String tmp_readStatusString = null;
        String tmp_story_cover = null;
        String tmp_tag_color = null;
        Tag tmp_tag = null;
        List<Tag> tmp_story_storyTags = null;
        int tmp_story_readStatus = 0;
        String tmp_authorText = null;
        final ClickHandler1<Story> handler = this.mHandler;
        String tmp_tagText = null;
        final Story story = this.mStory;
        int tmp_story_readStatusIsUnread_viewINVISIBLE_viewVISIBLE = 0;
        int tmp_tagBackgroundColor = 0;
        String tmp_story_title = null;
        String tmp_story_authorName = null;
        String tmp_tag_name = null;
        int tmp_story_percent = 0;
        // bit 1: story changed, bit 2: full rebind
        if ((dirtyFlags & 6) != 0) {
            // With a null story, every field keeps its default: no cover, no tags, read status 0
            // and a null title and author.
            if (story != null) {
                tmp_story_cover = story.cover;
                tmp_story_storyTags = story.storyTags;
                tmp_story_readStatus = story.readStatus;
                tmp_story_title = story.title;
                tmp_story_authorName = story.authorName;
                tmp_story_percent = story.percent;
            }
            boolean tmp_story_readStatusIsUnread;
            // Only read status 0 counts as unread, which includes the null-story case.
            if (tmp_story_readStatus == 0) {
                tmp_story_readStatusIsUnread = true;
            } else {
                tmp_story_readStatusIsUnread = false;
            }
            // The author line is the author_name string resource formatted with the author name.
            tmp_authorText = this.authorView.getResources().getString(R.string.author_name, tmp_story_authorName);
            // The label text is built from both the status and the read percent; it is computed
            // even when unread, though the view is then hidden.
            tmp_readStatusString = ReadStatusUtil.readStatusString(this.getRoot().getContext(), tmp_story_readStatus, tmp_story_percent);
            if ((dirtyFlags & 6) != 0) {
                if (tmp_story_readStatusIsUnread) {
                    dirtyFlags |= 0x10;
                } else {
                    dirtyFlags |= 0x8;
                }
            }
            // the first tag fills the tag label
            if (tmp_story_storyTags != null) {
                tmp_tag = getFromList(tmp_story_storyTags, 0);
            }
            // INVISIBLE rather than GONE keeps the label's space in the layout, so unread cards
            // keep the same arrangement as read ones.
            if (tmp_story_readStatusIsUnread) {
                tmp_story_readStatusIsUnread_viewINVISIBLE_viewVISIBLE = View.INVISIBLE;
            } else {
                tmp_story_readStatusIsUnread_viewINVISIBLE_viewVISIBLE = View.VISIBLE;
            }
            // With no first tag, both color and name stay null before they reach ColorUtil and
            // StringUtil.
            if (tmp_tag != null) {
                tmp_tag_color = tmp_tag.color;
                tmp_tag_name = tmp_tag.name;
            }
            // The tag color string is passed to ColorUtil.colorWithAlpha with 229, and the
            // resulting int becomes the tag background.
            tmp_tagBackgroundColor = ColorUtil.colorWithAlpha(tmp_tag_color, 229);
            tmp_tagText = StringUtil.insertLineBreakAsString(tmp_tag_name);
        }
        if ((dirtyFlags & 4) != 0) {
            // The listener instance never changes, so it is attached only on a full rebind.
            this.draweeView.setOnClickListener(this.mClickCallback);
        }
        if ((dirtyFlags & 6) != 0) {
            // Half the screen width is requested, so a 1080-pixel screen asks for 540.
            DraweeViewDataBinding.loadImage(this.draweeView, tmp_story_cover, ScreenUtil.getScreenWidth() / 2);
            TextViewBindingAdapter.setText(this.readStatusView, tmp_readStatusString);
            this.readStatusView.setVisibility(tmp_story_readStatusIsUnread_viewINVISIBLE_viewVISIBLE);
            // The int color is wrapped as a drawable because setBackground takes a Drawable.
            ViewBindingAdapter.setBackground(this.tagView, Converters.convertColorToDrawable(tmp_tagBackgroundColor));
            TextViewBindingAdapter.setText(this.tagView, tmp_tagText);
            TextViewBindingAdapter.setText(this.authorView, tmp_authorText);
            // textViewAuthorName receives the story title, while authorView holds the formatted
            // author line.
            TextViewBindingAdapter.setText(this.textViewAuthorName, tmp_story_title);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        final com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.Story> handler = this.mHandler;
        // The story is read at click time and may be null if none was set.
        final com.jalsania.hushuo.data.entity.Story story = this.mStory;
        // compare handler != null
        final boolean handlerJavaLangObjectNull = handler != null;
        if (handlerJavaLangObjectNull) {
            handler.onClick(story);
        }
    }

    @NonNull
    public static ItemCategoryDetailAppSourceBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return ItemCategoryDetailAppSourceBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCategoryDetailAppSourceBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ItemCategoryDetailAppSourceBinding) DataBindingUtil.<ItemCategoryDetailAppSourceBinding>inflate(inflater, R.layout.item_category_detail_app_source, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCategoryDetailAppSourceBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Any view not tagged for this layout is rejected with an exception before construction.
        if (!"layout/item_category_detail_app_source_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCategoryDetailAppSourceBinding(bindingComponent, view);
    }
}

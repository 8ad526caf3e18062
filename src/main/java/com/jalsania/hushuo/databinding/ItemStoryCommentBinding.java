/*
 * Binds one story comment row to a Comment and two click handlers through Android data binding.
 * Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind. Observed changes
 * on the comment or its user arrive through onFieldChange and set further bits. executeBindings
 * takes and clears those bits, then updates only the views whose mask matches, so a like-count
 * change touches the like label alone. Clicks on the avatar and like views go through
 * _internalCallbackOnClick to whichever handler is set at click time.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.data.entity.Comment;
import com.jalsania.hushuo.data.entity.SimpleUserInfo;
import com.jalsania.hushuo.story.comment.CommentBindingAdapter;
import com.jalsania.hushuo.story.comment.CommentUtils;
import com.jalsania.hushuo.user.msgboard.MsgBoardBindingAdapter;
import com.jalsania.hushuo.util.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemStoryCommentBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views reachable only by id, with no bound expression: layoutReplay at index 7 and plus at
     * index 8 of the mapBindings array, so the constructor leaves their tags alone.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutReplay, 7);
        sViewsWithIds.put(R.id.plus, 8);
    }
    // views
    public final SimpleDraweeView imageViewAvatar;
    public final LinearLayout layoutReplay;
    public final AppCompatTextView like;
    private final FrameLayout mboundView0;
    public final TextView plus;
    public final AppCompatTextView textViewContent;
    public final AppCompatTextView textViewTime;
    public final AppCompatTextView textViewUserName;
    public final AppCompatImageView vip;
    // variables
    private ClickHandler0 mAvatarHandler;
    private ClickHandler0 mToggleLikeHandler;
    private Comment mComment;
    // listeners
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback42;
    /**
     * Pending-update bits: 0x1 comment user changed, 0x2 comment replaced or fully changed, 0x4
     * and 0x8 handler setters, 0x10 and 0x20 single comment fields, 0x40 full rebind. Starting at
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;

    public ItemStoryCommentBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed slots, matching local id 0 (comment user) and id 1
        // (comment) used with updateRegistration.
        super(bindingComponent, root, 2);
        // Collects nine views indexed 0 to 8 from the inflated tree: bound views by their binding
        // tags, the two in sViewsWithIds by id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.imageViewAvatar = (SimpleDraweeView) bindings[1];
        // The lookup tag is cleared once the view is found; the same is done for each bound view
        // below.
        this.imageViewAvatar.setTag(null);
        this.layoutReplay = (LinearLayout) bindings[7];
        this.like = (AppCompatTextView) bindings[6];
        this.like.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.plus = (TextView) bindings[8];
        this.textViewContent = (AppCompatTextView) bindings[5];
        this.textViewContent.setTag(null);
        this.textViewTime = (AppCompatTextView) bindings[4];
        this.textViewTime.setTag(null);
        this.textViewUserName = (AppCompatTextView) bindings[3];
        this.textViewUserName.setTag(null);
        this.vip = (AppCompatImageView) bindings[2];
        this.vip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new OnClickListener(this, 2);
        mCallback42 = new OnClickListener(this, 1);
        // Schedules the first binding pass, which is the one that attaches the click listeners,
        // since only bit 0x40 does that.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 0x40 alone passes every mask in executeBindings, so all
            // views are refreshed.
            mDirtyFlags = 0x40L;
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
        switch(variableId) {
            case 12 :
                setAvatarHandler((ClickHandler0) variable);
                break;
            case 212 :
                setToggleLikeHandler((ClickHandler0) variable);
                break;
            case 35 :
                setComment((Comment) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x4, which no view reads; the handler is fetched when the like view is clicked, so
     * a new handler takes effect on the next click.
     */
    public void setToggleLikeHandler(ClickHandler0 ToggleLikeHandler) {
        this.mToggleLikeHandler = ToggleLikeHandler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }

    public void setAvatarHandler(ClickHandler0 AvatarHandler) {
        this.mAvatarHandler = AvatarHandler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Registers the new comment in observed slot 1 before storing it, so its later property
     * changes reach onFieldChange. Bit 0x2 refreshes content, time, name, like count, liked state,
     * avatar and vip.
     */
    public void setComment(Comment Comment) {
        updateRegistration(1, Comment);
        this.mComment = Comment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommentUser((SimpleUserInfo) object, fieldId);
            case 1 :
                return onChangeComment((Comment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentUser(SimpleUserInfo CommentUser, int fieldId) {
        // Only field id 0 from the user counts; it marks bit 0x1, which refreshes the avatar image
        // and vip icon.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeComment(Comment Comment, int fieldId) {
        // Field id 0 marks the whole comment dirty. Id 82 sets 0x20, which only refreshes the
        // liked state, and id 109 sets 0x10, which only refreshes the like count text. Other ids
        // return false and cause no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 82: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 109: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while views are being set
        // re-marks the flags for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String commentContent = null;
        java.lang.String commentUserAvatar = null;
        com.jalsania.hushuo.base.handler.ClickHandler0 toggleLikeHandler = mToggleLikeHandler;
        int commentUserVipViewVISIBLEViewINVISIBLE = 0;
        com.jalsania.hushuo.base.handler.ClickHandler0 avatarHandler = mAvatarHandler;
        int commentLikeCount = 0;
        com.jalsania.hushuo.data.entity.SimpleUserInfo commentUser = null;
        boolean commentUserVip = false;
        java.lang.String commentUtilsGetTimeDescriptionCommentInsertTime = null;
        com.jalsania.hushuo.data.entity.Comment comment = mComment;
        boolean commentHasLiked = false;
        long commentInsertTime = 0L;
        java.lang.String stringValueOfCommentLikeCount = null;

        // 0x73 is the union of every bit that needs comment data; a pass with only 0x4 or 0x8
        // skips all reads.
        if ((dirtyFlags & 0x73L) != 0) {
            // Example: a 0x10 pass fails this mask (0x10 & 0x42 = 0) but passes 0x52 below, so
            // only the like text is rebuilt. With a null comment, content stays null and an
            // insertTime of 0 is still passed to getTimeDescription.
            if ((dirtyFlags & 0x42L) != 0) {
                if (comment != null) {
                    commentContent = comment.content;
                    commentInsertTime = comment.insertTime;
                }
                commentUtilsGetTimeDescriptionCommentInsertTime = CommentUtils.getTimeDescription(commentInsertTime);
            }
            if ((dirtyFlags & 0x52L) != 0) {
                if (comment != null) {
                    commentLikeCount = comment.getLikeCount();
                }
                // With no comment the count stays 0 and the label shows "0".
                stringValueOfCommentLikeCount = String.valueOf(commentLikeCount);
            }
            if ((dirtyFlags & 0x43L) != 0) {
                if (comment != null) {
                    commentUser = comment.user;
                }
                // Re-registers the current user in slot 0, so replacing comment.user moves
                // observation to the new object.
                updateRegistration(0, commentUser);
                if (commentUser != null) {
                    commentUserAvatar = commentUser.avatar;
                    commentUserVip = commentUser.vip;
                }
                if ((dirtyFlags & 0x43L) != 0) {
                    if (commentUserVip) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // A missing user or a false vip gives INVISIBLE, which keeps the icon's space in
                // the layout.
                commentUserVipViewVISIBLEViewINVISIBLE = commentUserVip ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x62L) != 0 && comment != null) {
                commentHasLiked = comment.isHasLiked();
            }
        }
        // Only a full invalidation attaches the listeners, so they are set once; handler changes
        // never reattach them.
        if ((dirtyFlags & 0x40L) != 0) {
            this.imageViewAvatar.setOnClickListener(mCallback42);
            this.like.setOnClickListener(mCallback43);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // The requested image size is one eighth of the screen width, for example 135 on a
            // screen 1080 wide.
            DraweeViewDataBinding.loadImage(this.imageViewAvatar, commentUserAvatar, ScreenUtil.getScreenWidth() / 8);
            this.vip.setVisibility(commentUserVipViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            TextViewBindingAdapter.setText(this.like, stringValueOfCommentLikeCount);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            MsgBoardBindingAdapter.setActivated(this.like, commentHasLiked);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.textViewContent, commentContent);
            TextViewBindingAdapter.setText(this.textViewTime, commentUtilsGetTimeDescriptionCommentInsertTime);
            // The name view receives the whole comment rather than a string, so
            // CommentBindingAdapter.setName chooses the text.
            CommentBindingAdapter.setName(this.textViewUserName, comment);
        }
    }

    /**
     * sourceId 1 comes from mCallback42 on the avatar and 2 from mCallback43 on the like view.
     * Because the handler field is read at click time, a null handler just ignores the click.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // avatarHandler != null
                boolean avatarHandlerJavaLangObjectNull = false;
                com.jalsania.hushuo.base.handler.ClickHandler0 avatarHandler = this.mAvatarHandler;
                avatarHandlerJavaLangObjectNull = (avatarHandler) != (null);
                if (avatarHandlerJavaLangObjectNull) {
                    avatarHandler.onClick();
                }
                break;
            }
            case 2: {
                // toggleLikeHandler != null
                boolean toggleLikeHandlerJavaLangObjectNull = false;
                com.jalsania.hushuo.base.handler.ClickHandler0 toggleLikeHandler = this.mToggleLikeHandler;
                toggleLikeHandlerJavaLangObjectNull = (toggleLikeHandler) != (null);
                if (toggleLikeHandlerJavaLangObjectNull) {
                    toggleLikeHandler.onClick();
                }
                break;
            }
        }
    }
    @NonNull
    public static ItemStoryCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStoryCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemStoryCommentBinding)DataBindingUtil.<ItemStoryCommentBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_story_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemStoryCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout tag is accepted; any other view, including one with a
        // null tag, makes bind throw RuntimeException.
        if (!"layout/item_story_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStoryCommentBinding(bindingComponent, view);
    }
}

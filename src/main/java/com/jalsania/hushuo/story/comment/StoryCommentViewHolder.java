/*
 * Binds one story comment and its replies into a list row, and wires the row's taps to the
 * presenter. bindData sets the comment on the data binding and installs the like-toggle, avatar
 * and row click handlers. It then fills the reply area through setReply. setReply rebuilds the
 * reply views from the comment's replys list and its expanded flag. Because that flag lives on the
 * Comment itself, the expand or collapse state survives when the row is recycled and bound again.
 */
package com.jalsania.hushuo.story.comment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.R;
import com.jalsania.hushuo.author.AuthorUserHelper;
import com.jalsania.hushuo.base.handler.CallHandler0;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.data.entity.Comment;
import com.jalsania.hushuo.databinding.ItemStoryCommentBinding;
import com.jalsania.hushuo.databinding.ItemStoryCommentReplyBinding;
import com.jalsania.hushuo.databinding.ItemStoryCommentReplyExpandableBinding;
import com.jalsania.hushuo.text.MultiMediaText;
import com.jalsania.hushuo.user.UserInfoHelper;
import com.jalsania.hushuo.user.UserService;

/**
 * 负责将已读取的数据绑定到item，并展示在界面上
 */
public class StoryCommentViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holds the binding for this row; every handler and the reply rebuild reach the views through
     * it.
     */
    private ItemStoryCommentBinding mItemStoryCommentBinding;
    /**
     * Receives the like, unlike and reply actions; this holder never changes like state itself.
     */
    private StoryCommentContract.Presenter mPresenter;

    public StoryCommentViewHolder(StoryCommentContract.Presenter presenter, ItemStoryCommentBinding itemStoryCommentBinding) {
        super(itemStoryCommentBinding.getRoot());
        this.mItemStoryCommentBinding = itemStoryCommentBinding;
        this.mPresenter = presenter;
    }

    /**
     * Rebinds every handler on each call, so the closures always capture the comment and positions
     * of the current bind and never those of an earlier item in this recycled row.
     */
    public void bindData(final Comment comment, final long authorUserId, final int index, final int adapterPosition, final boolean isHot) {
        mItemStoryCommentBinding.setComment(comment);
        mItemStoryCommentBinding.setToggleLikeHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                DCAgent.onEvent(mItemStoryCommentBinding.getRoot().getContext().getApplicationContext(), "05000005");
                // Chooses the action from the comment's current hasLiked flag. Only the like path
                // passes a callback that plays the "plus" animation.
                if (comment.hasLiked) {
                    mPresenter.unlike(comment);
                } else {
                    mPresenter.like(comment, new CallHandler0() {
                        @Override
                        public void call() {
                            // Resets the plus view to fully opaque and normal scale before
                            // animating, so a repeated like restarts from the same state. It then
                            // fades to 0 while growing to 1.3x over 400 ms.
                            mItemStoryCommentBinding.plus.setAlpha(1f);
                            mItemStoryCommentBinding.plus.setScaleX(1f);
                            mItemStoryCommentBinding.plus.setScaleY(1f);
                            mItemStoryCommentBinding.plus.animate().alpha(0f).scaleX(1.3f).scaleY(1.3f).setDuration(400).start();
                        }
                    });
                }
            }
        });

        mItemStoryCommentBinding.setAvatarHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                // With no comment or no user there is no id to open, so the tap is ignored.
                if (comment == null || comment.user == null) {
                    return;
                }
                // Only author users open a page from the avatar; taps on other users' avatars do
                // nothing.
                if (UserInfoHelper.isAuthor(comment.user)) {
                    DCAgent.onEvent(itemView.getContext().getApplicationContext(), "05000030");
                    AuthorUserHelper.toAuthorUserPage(mItemStoryCommentBinding.getRoot().getContext(), String.valueOf(comment.user.userId));
                }
            }
        });

        mItemStoryCommentBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offers a reply only when the signed-in user's id equals the story author's id;
                // for anyone else, tapping the row does nothing.
                if (UserService.getInstance().getUserInfo().userId == authorUserId)
                    mPresenter.prepareReply(comment, index, adapterPosition, isHot);
            }
        });

        // Sets the content view's text to the MultiMediaText result parsed from comment.content.
        mItemStoryCommentBinding.textViewContent.setText(MultiMediaText.parse(mItemStoryCommentBinding.textViewContent, comment.content).getMediaText());
        setReply(comment);
        // Applies the pending binding changes now rather than on the next frame, so a recycled row
        // does not briefly show the previous comment.
        mItemStoryCommentBinding.executePendingBindings();
    }

    /**
     * Lays out the replies in one of three ways. One or two replies are always shown in full with
     * no toggle. When collapsed with more than two, it shows the first two plus an expand row
     * carrying the total count. When expanded, it shows every reply plus a collapse row if there
     * are more than two. For example, five collapsed replies give two reply rows and an expand row
     * showing 5.
     */
    private void setReply(Comment comment) {
        LayoutInflater inflater = LayoutInflater.from(mItemStoryCommentBinding.getRoot().getContext());
        if (!(comment.replys == null || comment.replys.isEmpty())) {
            mItemStoryCommentBinding.layoutReplay.setVisibility(View.VISIBLE);
            // The toggle handlers are anonymous classes, so they need a final reference to the
            // comment.
            final Comment finalComment = comment;
            final int replySize = comment.replys.size();
            // Clears the reply views left from the previous bind or toggle before adding new ones;
            // without this, replies would pile up on every rebind.
            mItemStoryCommentBinding.layoutReplay.removeAllViews();
            if (comment.expanded) {
                for (int i = 0; i < replySize; i++) {
                    // Inflates with attachToParent false so the layout params come from
                    // layoutReplay, and then adds the view explicitly.
                    ItemStoryCommentReplyBinding itemStoryCommentReplyBinding = ItemStoryCommentReplyBinding.inflate(inflater, mItemStoryCommentBinding.layoutReplay, false);
                    itemStoryCommentReplyBinding.setReply(comment.replys.get(i));
                    mItemStoryCommentBinding.layoutReplay.addView(itemStoryCommentReplyBinding.getRoot());
                }
                if (replySize > 2) {
                    ItemStoryCommentReplyExpandableBinding itemStoryCommentReplyExpandableBinding = ItemStoryCommentReplyExpandableBinding.inflate(inflater, mItemStoryCommentBinding.layoutReplay, false);
                    itemStoryCommentReplyExpandableBinding.setExpandHandler(new ClickHandler0() {
                        @Override
                        public void onClick() {
                            // Flips the flag stored on the comment and rebuilds only the reply
                            // area, not the whole row.
                            finalComment.expanded = !finalComment.expanded;
                            setReply(finalComment);

                        }
                    });
                    itemStoryCommentReplyExpandableBinding.expandable.setText(R.string.expandable_hint_collapse);
                    mItemStoryCommentBinding.layoutReplay.addView(itemStoryCommentReplyExpandableBinding.getRoot());
                }
            } else {
                if (replySize > 2) {
                    for (int i = 0; i < 2; i++) {
                        ItemStoryCommentReplyBinding itemStoryCommentReplyBinding = ItemStoryCommentReplyBinding.inflate(inflater, mItemStoryCommentBinding.layoutReplay, false);
                        itemStoryCommentReplyBinding.setReply(comment.replys.get(i));
                        mItemStoryCommentBinding.layoutReplay.addView(itemStoryCommentReplyBinding.getRoot());
                    }
                    ItemStoryCommentReplyExpandableBinding itemStoryCommentReplyExpandableBinding = ItemStoryCommentReplyExpandableBinding.inflate(inflater, mItemStoryCommentBinding.layoutReplay, false);
                    itemStoryCommentReplyExpandableBinding.setExpandHandler(new ClickHandler0() {
                        @Override
                        public void onClick() {
                            finalComment.expanded = !finalComment.expanded;
                            setReply(finalComment);
                        }
                    });
                    // Fills the expand hint with the total reply count, not the number still
                    // hidden.
                    itemStoryCommentReplyExpandableBinding.expandable.setText(mItemStoryCommentBinding.getRoot().getContext().getString(R.string.expandable_hint_expand, replySize));
                    mItemStoryCommentBinding.layoutReplay.addView(itemStoryCommentReplyExpandableBinding.getRoot());
                } else {
                    for (int i = 0; i < replySize; i++) {
                        ItemStoryCommentReplyBinding itemStoryCommentReplyBinding = ItemStoryCommentReplyBinding.inflate(inflater, mItemStoryCommentBinding.layoutReplay, false);
                        itemStoryCommentReplyBinding.setReply(comment.replys.get(i));
                        mItemStoryCommentBinding.layoutReplay.addView(itemStoryCommentReplyBinding.getRoot());
                    }
                }
            }
        } else
            mItemStoryCommentBinding.layoutReplay.setVisibility(View.GONE);
    }
}

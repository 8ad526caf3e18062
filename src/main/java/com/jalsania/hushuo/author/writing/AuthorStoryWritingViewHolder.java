/*
 * Holds one story cell: it binds a Story to its layout and, on click, sends an analytics event and
 * opens that story's content screen.
 */
package com.jalsania.hushuo.author.writing;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.author.AuthorUserActivity;
import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.Story;
import com.jalsania.hushuo.databinding.ItemAuthorStoryWritingBinding;
import com.jalsania.hushuo.story.StoryContentUtils;

public class AuthorStoryWritingViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    private ItemAuthorStoryWritingBinding mBinding;

    public AuthorStoryWritingViewHolder(@NonNull ItemAuthorStoryWritingBinding binding, final AuthorUserActivity authorUserActivity) {
        super(binding.getRoot());

        mBinding = binding;
        // The handler is installed once per holder, and the clicked story arrives as the click
        // parameter, so rebinding the holder to another story needs no new handler.
        mBinding.setHandler(new ClickHandler1<Story>() {
            @Override
            public void onClick(Story param) {
                // The event id is a fixed string and is sent with the application context.
                DCAgent.onEvent(itemView.getContext().getApplicationContext(), "11000009");
                // Only the story id is passed; the three trailing arguments are null.
                boolean clearTop = StoryContentUtils.goStoryContentActivity(mBinding.getRoot().getContext(), String.valueOf(param.id), null, null, null);
                // When the helper returns true, the hosting author screen is closed through its
                // onBackPressed.
                if (clearTop) {
                    authorUserActivity.onBackPressed();
                }
            }
        });
    }

    public void bindData(@NonNull Story story) {
        mBinding.setStory(story);
    }
}

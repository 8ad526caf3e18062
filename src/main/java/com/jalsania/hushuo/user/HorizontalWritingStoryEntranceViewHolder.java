package com.jalsania.hushuo.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalsania.hushuo.router.ActivityRouter;

/**
 * The first card of the "my writings" strip: tapping it starts a new story through the author name
 * screen, as the add menu of the writing list does.
 */
public class HorizontalWritingStoryEntranceViewHolder extends RecyclerView.ViewHolder {

    public HorizontalWritingStoryEntranceViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouter.getInstance().startActivity(v.getContext(), "authorName");
            }
        });
    }
}

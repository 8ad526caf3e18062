/*
 * Binds one story row in the search list and wires its two click handlers. Tapping the story opens
 * its content screen with a search tracking value built from the current keyword and row position.
 * Tapping a picture routes to the "bigPicture" screen, passing the picture's value under
 * "urlOrPath".
 */
package com.jalsania.hushuo.search;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.Story;
import com.jalsania.hushuo.databinding.ItemSearchStoryBinding;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.spm.Spm;
import com.jalsania.hushuo.story.StoryContentUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 搜索故事VH
 */
public class SearchStoryViewHolder extends RecyclerView.ViewHolder {
    @NonNull
    private ItemSearchStoryBinding mBinding;

    private String mKeyword;
    private int mPosition;

    public SearchStoryViewHolder(@NonNull ItemSearchStoryBinding binding) {
        super(binding.getRoot());
        this.mBinding = binding;
        // Handlers are set once per holder and read mKeyword and mPosition only at click time, so
        // a recycled holder reports the values from its latest bindData call.
        mBinding.setHandler(new ClickHandler1<Story>() {
            @Override
            public void onClick(Story param) {
                StoryContentUtils.goStoryContentActivity(mBinding.getRoot().getContext(),
                        String.valueOf(param.id), String.valueOf(0), Spm.searchSpm(mKeyword, mPosition), null);
            }
        });
        mBinding.setPictureHandler(new ClickHandler1<String>() {
            @Override
            public void onClick(String param) {
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("urlOrPath", param);
                ActivityRouter.getInstance().startActivity(mBinding.getRoot().getContext(), "bigPicture", paramMap);
            }
        });
    }

    /**
     * Must run on every bind. The stored position is the adapter position, which also counts
     * header and author rows.
     */
    public void bindData(@NonNull Story story, @NonNull String keyword, int position) {
        mKeyword = keyword;
        mPosition = position;
        mBinding.setStory(story);
    }
}

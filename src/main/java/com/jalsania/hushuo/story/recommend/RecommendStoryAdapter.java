/*
 * Feeds a RecyclerView with recommended stories. Each row is inflated from the
 * ItemStoryRecommendBinding layout and wrapped in a RecommendStoryViewHolder. The holder is then
 * bound to one StoryRecommend, along with the host story id and finish callback the adapter was
 * built with.
 */
package com.jalsania.hushuo.story.recommend;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalsania.hushuo.base.handler.CallHandler0;
import com.jalsania.hushuo.data.entity.StoryRecommend;
import com.jalsania.hushuo.databinding.ItemStoryRecommendBinding;

import java.util.List;

public class RecommendStoryAdapter extends RecyclerView.Adapter<RecommendStoryViewHolder> {

    /**
     * The caller's list is kept as given, not copied, so getItemCount and binding read whatever it
     * holds at that moment.
     */
    @NonNull
    private List<StoryRecommend> mStoryRecommendList;
    private CallHandler0 mFinishHandler;

    private long mHostStoryId;

    public RecommendStoryAdapter(List<StoryRecommend> storyRecommendList, long hostStoryId, CallHandler0 finishHandler) {
        mStoryRecommendList = storyRecommendList;
        mFinishHandler = finishHandler;
        mHostStoryId = hostStoryId;
    }

    @Override
    public RecommendStoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToParent is false because RecyclerView attaches the row view itself when it lays
        // the holder out.
        ItemStoryRecommendBinding binding = ItemStoryRecommendBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        RecommendStoryViewHolder holder = new RecommendStoryViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecommendStoryViewHolder holder, int position) {
        holder.bindData(mStoryRecommendList.get(position), mHostStoryId, mFinishHandler);
    }

    @Override
    public int getItemCount() {
        return mStoryRecommendList.size();
    }
}

/*
 * Feeds the three-column grid inside a label block with LabeledCompoundStory cells. Each cell is
 * sized to a third of the screen width less padding, and each story is stamped with the index of
 * its block before binding.
 */
package com.jalsania.hushuo.main.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.data.entity.LabeledCompoundStory;
import com.jalsania.hushuo.databinding.ItemCoverTitleBinding;
import com.jalsania.hushuo.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class LabelAdapter extends RecyclerView.Adapter<LabelListItemViewHolder> {

    private List<LabeledCompoundStory> mData = new ArrayList<>();

    /**
     * 记录当前mData是属于哪一个Label
     */
    private int mLabelIndex = 0;

    @Override
    public LabelListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int itemWidth = (int) (ScreenUtil.getScreenWidth() - 3 * parent.getResources().getDimension(R.dimen.item_home_padding)) / 3;

        ItemCoverTitleBinding binding = ItemCoverTitleBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        LabelListItemViewHolder itemViewHolder = new LabelListItemViewHolder(binding);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) binding.getRoot().getLayoutParams();
        // The width comes from retrieveItemWidth so that the cells match the sample cell
        // LabelViewHolder measures for its height.
        params.width = retrieveItemWidth(parent.getContext());
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(LabelListItemViewHolder holder, int position) {
        // 绑定时按当前Label更新 labelIndex
        LabeledCompoundStory labeledCompoundStory = mData.get(position);
        // setLabelIndex may change after setData, so the index is copied on every bind. The click
        // handler in LabelListItemViewHolder reads it back.
        labeledCompoundStory.labelIndex = mLabelIndex;
        holder.bindData(labeledCompoundStory);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 2, 5, 8 and so on return type 1 and the rest return 0. onCreateViewHolder
        // ignores viewType, so both types build the same cell.
        return (position + 1) % 3 == 0 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<LabeledCompoundStory> data) {
        mData = data;
    }

    /**
     * The cast truncates before the integer division. Example: a 1080px screen with 30px padding
     * gives (1080 - 90) / 3 = 330px.
     */
    public static int retrieveItemWidth(Context context) {
        return (int) (ScreenUtil.getScreenWidth() - 3 * context.getResources().getDimension(R.dimen.item_home_padding)) / 3;
    }

    public void setLabelIndex(int labelIndex) {
        mLabelIndex = labelIndex;
    }
}

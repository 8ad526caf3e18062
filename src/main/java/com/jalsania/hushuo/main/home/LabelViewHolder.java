/*
 * Renders one label block of the home feed: a header titled with the label name, whose option
 * button opens that label's block list, above a three-column grid of stories. onBindData takes its
 * header data from the first story. It measures a sample cell at the grid column width to fix the
 * grid height from the row count. It then hands the stories and this block's adapter position to
 * LabelAdapter.
 */
package com.jalsania.hushuo.main.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.SingleClickHandler0;
import com.jalsania.hushuo.data.entity.LabeledCompoundStory;
import com.jalsania.hushuo.databinding.ItemCoverTitleBinding;
import com.jalsania.hushuo.databinding.ItemHomeLabelBinding;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.util.DisplayUtils;
import com.jalsania.hushuo.widgets.recyclerView.GridSpacesItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LabelViewHolder extends MultiItemListViewHolder<LabeledCompoundStory> {

    ItemHomeLabelBinding mBinding;

    private LabelAdapter mLabelAdapter;

    public LabelViewHolder(final ItemHomeLabelBinding binding) {
        super(binding.getRoot(), LabeledCompoundStory.class);
        mBinding = binding;
        final Context context = mBinding.recyclerView.getContext();

        mBinding.recyclerView.setHasFixedSize(true);
        // Three spans match the three-way width split in LabelAdapter.retrieveItemWidth.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        mBinding.recyclerView.setLayoutManager(gridLayoutManager);
        // The 14dp value matches the row gap added to the height in onBindData, and the other
        // spacing is half the home padding.
        mBinding.recyclerView.addItemDecoration(
                new GridSpacesItemDecoration(
                        (int) (context.getResources().getDimension(R.dimen.item_home_padding) / 2),
                        DisplayUtils.dp2px(14),
                        false
                )
        );
        mLabelAdapter = new LabelAdapter();
        mBinding.recyclerView.setAdapter(mLabelAdapter);
    }

    /**
     * 绑定标题栏与列表数据，并按行数设置列表高度
     */
    @Override
    public void onBindData(@NonNull List<LabeledCompoundStory> data) {
        // An empty list leaves the header as it was last set and later sizes the grid to zero
        // rows.
        if (!data.isEmpty()) {
            final LabeledCompoundStory story = data.get(0);
            mBinding.header.setTitle(story.labelName);
            // The handler closes over this bind's first story, so it is replaced on every
            // non-empty bind.
            mBinding.header.setOptionHandler(new SingleClickHandler0() {
                @Override
                public void onSingleClick() {
                    Map<String, String> paramMap = new HashMap<>();
                    paramMap.put("blockType", String.valueOf(6));
                    paramMap.put("title", story.labelName);
                    paramMap.put("labelId", String.valueOf(story.labelId));
                    // 直接设置版块跳转所需 SPM前缀
                    paramMap.put("spmPrefix", String.format(Locale.getDefault(),"%d-%s",
                            14, story.labelName));
                    ActivityRouter.getInstance().
                            startActivity(mBinding.recyclerView.getContext(), "blockList", paramMap);
                    // 故事类型点击
                    HashMap<String, String> params = new HashMap<>();
                    params.put("tagName", story.labelName);
                    // 为避免歧义, 序号从1开始
                    params.put("tagIndex", String.valueOf(getAdapterPosition() + 1));
                    DCAgent.onEvent(itemView.getContext().getApplicationContext(), "01000027", params);
                }
            });
        }

        // 测量单个条目高度以计算列表高度
        ItemCoverTitleBinding itemCoverTitleBinding = ItemCoverTitleBinding.inflate(
                LayoutInflater.from(mBinding.recyclerView.getContext()),
                mBinding.recyclerView, false);

        // Measuring at exactly the cell width with an unspecified height yields the height the
        // cell wraps to at that width.
        itemCoverTitleBinding.getRoot().measure(
                View.MeasureSpec.makeMeasureSpec(
                        LabelAdapter.retrieveItemWidth(mBinding.recyclerView.getContext()),
                        View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // This is the ceiling of size / 3: 7 stories give (7 - 1) / 3 + 1 = 3 rows, 6 give 2, and
        // 0 gives 0.
        int childCount = data.size() == 0 ? 0 : (data.size() - 1) / 3 + 1;

        ViewGroup.LayoutParams layoutParams = mBinding.recyclerView.getLayoutParams();
        // 行间纵向间隔14dp，最后一行不计
        int spaceHeight = Math.max(0, childCount - 1) * DisplayUtils.dp2px(14);
        // Example: 3 rows of 200px with a 42px gap give 600 + 2 * 42 = 684px.
        layoutParams.height = childCount * itemCoverTitleBinding.getRoot().getMeasuredHeight() + spaceHeight;
        mBinding.recyclerView.setLayoutParams(mBinding.recyclerView.getLayoutParams());

        mLabelAdapter.setData(data);
        // 记录所属标签的位置，用于统计
        mLabelAdapter.setLabelIndex(getAdapterPosition());
        mLabelAdapter.notifyDataSetChanged();
    }
}

/*
 * Renders the home block of editor-recommended stories: a titled header whose option opens the
 * full list, and a nested three-column grid backed by RecommendAdapter. The constructor sets up
 * the header, grid and adapter once. Each onBindData resizes the grid so every row fits, then
 * passes the list to the adapter.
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
import com.jalsania.hushuo.data.entity.CompoundStory;
import com.jalsania.hushuo.databinding.ItemCoverTitleBinding;
import com.jalsania.hushuo.databinding.ItemHomeRecommendBinding;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.util.DisplayUtils;
import com.jalsania.hushuo.widgets.recyclerView.GridSpacesItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 主题编辑推荐
 */
public class RecommendViewHolder extends MultiItemListViewHolder<CompoundStory> {
    ItemHomeRecommendBinding mBinding;
    RecommendAdapter mRecommendAdapter;

    public RecommendViewHolder(ItemHomeRecommendBinding binding) {
        super(binding.getRoot(), CompoundStory.class);
        mBinding = binding;

        // 设置标题头
        final Context context = mBinding.recyclerView.getContext();
        mBinding.header.setTitle(context.getString(R.string.header_recommend));
        mBinding.header.setOptionHandler(new SingleClickHandler0() {
            @Override
            public void onSingleClick() {
                Map<String, String> paramMap = new HashMap<>();
                // Route parameters for "blockList"; the title reuses the header string.
                paramMap.put("blockType", String.valueOf(3));
                paramMap.put("title", context.getString(R.string.header_recommend));
                paramMap.put("spmPrefix", String.valueOf(11));
                ActivityRouter.getInstance().startActivity(context, "blockList", paramMap);
                // 主页-主题编辑推荐-查看全部（主页-主题编辑推荐）
                DCAgent.onEvent(itemView.getContext().getApplicationContext(), "01000018");
            }
        });

        //设置三个数值排列为类型为grid类型
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        mBinding.recyclerView.setLayoutManager(gridLayoutManager);
        //添加横向间隔
        mBinding.recyclerView.addItemDecoration(new GridSpacesItemDecoration((int) (context.getResources().getDimension(R.dimen.item_home_padding) / 2.0f),
                DisplayUtils.dp2px(14.0f), false));

        mRecommendAdapter = new RecommendAdapter();
        mBinding.recyclerView.setAdapter(mRecommendAdapter);
    }

    @Override
    public void onBindData(@NonNull List<CompoundStory> data) {
        // A spare item, measured at the adapter's exact width with an unbounded height, supplies
        // the height of one row.
        ItemCoverTitleBinding itemBinding = ItemCoverTitleBinding.inflate(LayoutInflater.from(mBinding.recyclerView.getContext()), mBinding.recyclerView, false);
        itemBinding.getRoot().measure(View.MeasureSpec.makeMeasureSpec(RecommendAdapter.retrieveItemWidth(mBinding.recyclerView.getContext()), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Rows are size / 3 rounded up: 7 stories give (7 - 1) / 3 + 1 = 3 rows, 3 stories give 1,
        // and an empty list gives 0.
        int lines = data.size() == 0 ? 0 : (data.size() - 1) / 3 + 1;
        ViewGroup.LayoutParams params = mBinding.recyclerView.getLayoutParams();
        // Height is rows times item height plus one 14 dp gap between each pair of rows: 250 px
        // items, 42 px gaps and 3 rows give 750 + 84 = 834 px.
        params.height = itemBinding.getRoot().getMeasuredHeight() * lines + Math.max(0, lines - 1) * DisplayUtils.dp2px(14.0f);
        // Setting the same params object back requests a layout, so the new height applies.
        mBinding.recyclerView.setLayoutParams(mBinding.recyclerView.getLayoutParams());
        mRecommendAdapter.setData(data);
        // The adapter now holds the caller's list and redraws all items.
        mRecommendAdapter.notifyDataSetChanged();
    }
}

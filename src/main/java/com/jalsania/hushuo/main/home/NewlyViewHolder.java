/*
 * Renders the home block for newly released stories: a header whose option opens the full block
 * list, and a nested two-column grid backed by NewlyAdapter. The constructor wires the header,
 * grid and adapter once. Each onBindData then sets the grid's height so every row fits, and hands
 * the list to the adapter.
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
import com.jalsania.hushuo.databinding.ItemHomeNewlyBinding;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.util.DisplayUtils;
import com.jalsania.hushuo.widgets.recyclerView.GridSpacesItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewlyViewHolder extends MultiItemListViewHolder<CompoundStory> {
    ItemHomeNewlyBinding mBinding;
    NewlyAdapter mNewlyAdapter;

    public NewlyViewHolder(ItemHomeNewlyBinding binding) {
        super(binding.getRoot(), CompoundStory.class);
        mBinding = binding;

        // 设置标题头
        final Context context = mBinding.recyclerView.getContext();
        mBinding.header.setTitle(context.getString(R.string.header_newly));
        mBinding.header.setDecorTint(context.getResources().getColor(R.color.color_home_newly_decor));
        mBinding.header.setOptionHandler(new SingleClickHandler0() {
            @Override
            public void onSingleClick() {
                Map<String, String> paramMap = new HashMap<>();
                // These values go to the "blockList" route; the title reuses the header string, so
                // the list screen carries the same title as this block.
                paramMap.put("blockType", String.valueOf(5));
                paramMap.put("title", context.getString(R.string.header_newly));
                paramMap.put("spmPrefix", String.valueOf(13));
                ActivityRouter.getInstance().startActivity(context, "blockList", paramMap);
                // 主页-最新上市-查看全部（主页-最新上市）
                DCAgent.onEvent(itemView.getContext().getApplicationContext(), "01000023");
            }
        });

        //不随RecyclerView的数据多少改变宽高
        mBinding.recyclerView.setHasFixedSize(true);
        //设置数值排列为类型为grid类型
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        mBinding.recyclerView.setLayoutManager(gridLayoutManager);
        //添加横向间隔
        mBinding.recyclerView.addItemDecoration(new GridSpacesItemDecoration((int) (context.getResources().getDimension(R.dimen.item_home_padding) / 2.0f),
                DisplayUtils.dp2px(14.0f), false));

        mNewlyAdapter = new NewlyAdapter();
        mBinding.recyclerView.setAdapter(mNewlyAdapter);
    }

    @Override
    public void onBindData(@NonNull List<CompoundStory> data) {
        // A spare item, measured at the adapter's exact item width with an unbounded height, gives
        // the height one grid row needs.
        ItemCoverTitleBinding itemBinding = ItemCoverTitleBinding.inflate(LayoutInflater.from(mBinding.recyclerView.getContext()), mBinding.recyclerView, false);
        itemBinding.getRoot().measure(View.MeasureSpec.makeMeasureSpec(NewlyAdapter.retrieveItemWidth(mBinding.recyclerView.getContext()), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Rows are size / 2 rounded up: 5 stories give (5 - 1) / 2 + 1 = 3 rows, and an empty list
        // gives 0 rows rather than 1.
        int lines = data.size() == 0 ? 0 : (data.size() - 1) / 2 + 1;
        ViewGroup.LayoutParams params = mBinding.recyclerView.getLayoutParams();
        // Row heights plus one 14 dp gap between each pair of rows: with 300 px items and 42 px
        // gaps, 3 rows give 900 + 2 * 42 = 984 px, and zero rows give 0.
        params.height = itemBinding.getRoot().getMeasuredHeight() * lines + Math.max(0, lines - 1) * DisplayUtils.dp2px(14.0f);
        // Passing the same params object back makes the grid request a new layout with the new
        // height.
        mBinding.recyclerView.setLayoutParams(mBinding.recyclerView.getLayoutParams());
        // The adapter now holds the caller's list, so that list is shared with the grid.
        mNewlyAdapter.setData(data);
        mNewlyAdapter.notifyDataSetChanged();
    }
}

/*
 * Renders the hot-stories block of the home feed: a titled header whose option button opens the
 * full block list, above a vertical RecyclerView whose height is fixed to fit every story. The
 * constructor wires the header, layout manager, divider and HotAdapter once. onBindData, called by
 * MultiItemListViewHolder when the parsed list changes, resizes the list and swaps the adapter
 * data.
 */
package com.jalsania.hushuo.main.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.SingleClickHandler0;
import com.jalsania.hushuo.data.entity.CompoundStory;
import com.jalsania.hushuo.databinding.ItemHomeHotBinding;
import com.jalsania.hushuo.databinding.ItemHomeHotListBinding;
import com.jalsania.hushuo.router.ActivityRouter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotViewHolder extends MultiItemListViewHolder<CompoundStory> {

    ItemHomeHotBinding mBinding;

    HotAdapter mHotAdapter;

    public HotViewHolder(ItemHomeHotBinding binding) {
        super(binding.getRoot(), CompoundStory.class);
        mBinding = binding;
        final Context context = mBinding.recyclerView.getContext();
        mBinding.header.setTitle(context.getString(R.string.header_hot));
        mBinding.header.setDecorTint(context.getResources().getColor(R.color.color_home_hot_decor));
        // The option click routes to the blockList screen with block type 4 and SPM prefix 12,
        // then logs its own event.
        mBinding.header.setOptionHandler(new SingleClickHandler0() {
            @Override
            public void onSingleClick() {
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("blockType", String.valueOf(4));
                paramMap.put("title", context.getString(R.string.header_hot));
                // 直接设置版块跳转所需 SPM前缀
                paramMap.put("spmPrefix", String.valueOf(12));
                ActivityRouter.getInstance().startActivity(context, "blockList", paramMap);

                DCAgent.onEvent(itemView.getContext().getApplicationContext(), "01000021");
            }
        });

        // Fixed size fits here because onBindData sets the list height explicitly instead of
        // letting it follow the adapter contents.
        mBinding.recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        // The decoration receives twice the home padding, truncated to whole pixels.
        mBinding.recyclerView.addItemDecoration(new HotDividerItemDecoration(context, 1,
                (int) (2 * context.getResources().getDimension(R.dimen.item_home_padding))));
        mHotAdapter = new HotAdapter();
        mBinding.recyclerView.setAdapter(mHotAdapter);
    }

    @Override
    public void onBindData(@NonNull List<CompoundStory> data) {
        // 按条目数设置列表高度
        ItemHomeHotListBinding itemHomeListBinding = ItemHomeHotListBinding.inflate(
                LayoutInflater.from(mBinding.recyclerView.getContext()), mBinding.recyclerView, false);
        // The throwaway row is inflated only to read its layout height, which requires the row
        // layout to declare a fixed height.
        ViewGroup.LayoutParams layoutParams = itemHomeListBinding.getRoot().getLayoutParams();
        // Example: 5 stories with an 80px row give a 400px list, and an empty list gives 0.
        mBinding.recyclerView.getLayoutParams().height = data.size() * layoutParams.height;
        mBinding.recyclerView.setLayoutParams(mBinding.recyclerView.getLayoutParams());

        mHotAdapter.setData(data);
        mHotAdapter.notifyDataSetChanged();
    }
}

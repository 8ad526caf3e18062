/*
 * Home row that shows only the first Banner of its list. Tapping the banner logs an analytics
 * event with the banner's parent block name, then opens the banner's url through the Router. If
 * the url is empty, the event is still logged but nothing opens.
 */
package com.jalsania.hushuo.main.home;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.base.handler.SingleClickHandler1;
import com.jalsania.hushuo.data.entity.Banner;
import com.jalsania.hushuo.databinding.ItemHomeAdsBinding;
import com.jalsania.hushuo.router.Router;

import java.util.HashMap;
import java.util.List;

public class AdsBannerViewHolder extends MultiItemListViewHolder<Banner> {

    private ItemHomeAdsBinding mBinding;

    public AdsBannerViewHolder(@NonNull ItemHomeAdsBinding binding) {
        super(binding.getRoot(), Banner.class);
        mBinding = binding;
    }

    @Override
    public void onBindData(@NonNull List<Banner> data) {
        // An empty list changes nothing, so a recycled holder keeps the banner and click handler
        // from its earlier bind.
        if (!data.isEmpty()) {
            mBinding.setBanner(data.get(0));
            mBinding.setClickHandler(new SingleClickHandler1<Banner>() {
                @Override
                public void onSingleClick(Banner banner) {
                    // A new map is built on each tap, holding only the block name.
                    HashMap<String, String> params = new HashMap<>();
                    params.put("name", banner.parentBlockName);
                    DCAgent.onEvent(itemView.getContext().getApplicationContext(), "01000019", params);
                    if (!TextUtils.isEmpty(banner.url)) {
                        Router.getInstance().open(mBinding.getRoot().getContext(), banner.url, -1);
                    }
                }
            });
        }
    }
}

/*
 * Shows the home top banner carousel from a list of Banner entries. A tap logs its 1-based
 * position, records the entry's url in mUrl and runs a shared click handler that opens that url
 * through Router. The banner is released when the view leaves the window, and autoplay is started
 * again when it comes back.
 */
package com.jalsania.hushuo.main.home;

import android.content.Context;
import android.support.annotation.NonNull;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.base.handler.SingleClickHandler0;
import com.jalsania.hushuo.data.entity.Banner;
import com.jalsania.hushuo.databinding.ItemTopBannerBinding;
import com.jalsania.hushuo.router.Router;
import com.youth.banner.listener.OnBannerListener;

import java.util.HashMap;
import java.util.List;

public class TopBannerViewHolder extends MultiItemListViewHolder<Banner> {
    private Context mContext;
    private ItemTopBannerBinding mBinding;

    /**
     * Written by the banner listener just before the handler runs; the handler opens whatever url
     * is stored here at that moment.
     */
    private String mUrl;
    private SingleClickHandler0 mSingleClickHandler0 = new SingleClickHandler0() {
        @Override
        public void onSingleClick() {
            Router.getInstance().open(mContext, mUrl, -1);
        }
    };

    public TopBannerViewHolder(Context context, @NonNull ItemTopBannerBinding binding, @NonNull Class<Banner> dataClass) {
        super(binding.getRoot(), dataClass);
        mContext = context;
        mBinding = binding;
    }

    @Override
    public void onBindData(@NonNull final List<Banner> data) {
        mBinding.topBanner.setImages(data).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                HashMap<String, String> params = new HashMap<>(1);
                params.put("index", String.valueOf(position + 1));
                //主页-Banner图（主页）
                DCAgent.onEvent(itemView.getContext().getApplicationContext(), "01000015", params);
                // The url must be stored before onClick, because the handler reads mUrl rather
                // than the clicked position.
                mUrl = data.get(position).url;
                mSingleClickHandler0.onClick();
            }
        }).start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mBinding.topBanner.releaseBanner();
    }

    @Override
    public void onAttachedFromWindow() {
        super.onAttachedFromWindow();
        mBinding.topBanner.startAutoPlay();
    }

}

package com.jalsania.hushuo.main.promotion;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.Promotion;
import com.jalsania.hushuo.databinding.ItemPromotionListBinding;
import com.jalsania.hushuo.router.Router;

/**
 * 活动列表 ViewHolder
 */
public class PromotionListViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    private ItemPromotionListBinding mBinding;

    public PromotionListViewHolder(@NonNull ItemPromotionListBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
        // The handler is set once per holder. Each click receives the promotion bound at that
        // moment, not the one from when the holder was created.
        mBinding.setHandler(new ClickHandler1<Promotion>() {
            @Override
            public void onClick(Promotion param) {
                // A null or empty url does nothing, so entries without a link cannot be clicked
                // through.
                if (!TextUtils.isEmpty(param.url)) {
                    Router.getInstance().open(mBinding.getRoot().getContext(), param.url, 0);
                }
            }
        });
    }

    public void bindData(@NonNull Promotion promotion) {
        mBinding.setPromotion(promotion);
    }

}

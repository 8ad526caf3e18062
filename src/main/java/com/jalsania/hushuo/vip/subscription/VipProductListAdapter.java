/*
 * Supplies VIP subscription products to a RecyclerView, binding each row through a data-binding
 * layout and sending row taps to one click handler set from outside. The product list is also set
 * from outside and is not copied. The activity wraps this adapter with one header row, so a tap
 * maps the wrapped adapter position back by one before reading the list.
 */
package com.jalsania.hushuo.vip.subscription;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.base.handler.SingleClickHandler0;
import com.jalsania.hushuo.data.entity.VipSubscriptionProduct;
import com.jalsania.hushuo.databinding.ItemVipSubscriptionProductBinding;

import java.util.ArrayList;
import java.util.List;

public class VipProductListAdapter extends RecyclerView.Adapter<VipProductListAdapter.ProductViewHolder>{

    private List<VipSubscriptionProduct> mProductList = new ArrayList<>();
    private ClickHandler1<VipSubscriptionProduct> mItemClickHandler;

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemVipSubscriptionProductBinding binding = ItemVipSubscriptionProductBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ProductViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        // A position past the end of the list binds nothing instead of throwing.
        if (mProductList.size() > position) {
            holder.bindData(mProductList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mProductList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the product's hashCode widened to long, so stable ids hold only while
        // that hash stays the same for a given product.
        return mProductList.get(position).hashCode();
    }

    public void setProductList(List<VipSubscriptionProduct> productList) {
        // This does not notify any observers, so the caller must refresh the RecyclerView
        // afterwards; the activity notifies the header wrapper.
        mProductList = productList;
    }

    public void setItemClickHandler(ClickHandler1<VipSubscriptionProduct> itemClickHandler) {
        mItemClickHandler = itemClickHandler;
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {

        private ItemVipSubscriptionProductBinding mBinding;
        public ProductViewHolder(ItemVipSubscriptionProductBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // The handler is set once per holder, and the position is read at click time, so a
            // recycled holder reports the row it currently shows.
            mBinding.setClickHandler(new SingleClickHandler0() {
                @Override
                public void onSingleClick() {
                    // NO_POSITION is returned while the holder is being removed or before layout;
                    // taps at that time are ignored.
                    if (mItemClickHandler != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // 减去列表头部占用的位置
                        mItemClickHandler.onClick(mProductList.get(getAdapterPosition() - 1));
                    }
                }
            });
        }

        public void bindData(VipSubscriptionProduct product) {
            mBinding.setProduct(product);
        }
    }
}

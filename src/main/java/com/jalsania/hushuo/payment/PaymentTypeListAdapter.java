/*
 * Shows a list of payment-type models in a RecyclerView, inflating each row from a data-binding
 * layout and passing row taps to an optional click handler with that row's model. setPaymentTypes
 * only swaps the list reference and does not notify the RecyclerView, so a caller must trigger a
 * refresh itself. The click listener and binding both read the same mPaymentTypes list at the time
 * they run.
 */
package com.jalsania.hushuo.payment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.databinding.ItemPaymentTypeBinding;

import java.util.ArrayList;
import java.util.List;

public class PaymentTypeListAdapter extends RecyclerView.Adapter<PaymentTypeListAdapter.PaymentTypeViewHolder> {

    private List<PaymentTypeViewModel> mPaymentTypes = new ArrayList<>();

    private ClickHandler1<PaymentTypeViewModel> mOnItemClickHandler;

    @Override
    public PaymentTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        ItemPaymentTypeBinding binding = ItemPaymentTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PaymentTypeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PaymentTypeViewHolder holder, int position) {
        // Binds only when the position is inside the current list; otherwise the holder keeps its
        // previous model.
        if (mPaymentTypes.size() > position) {
            holder.bindData(mPaymentTypes.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mPaymentTypes.size();
    }

    public void setPaymentTypes(List<PaymentTypeViewModel> paymentTypeModels) {
        // Stores the caller's list by reference, so later changes the caller makes to that list
        // show up here.
        mPaymentTypes = paymentTypeModels;
    }

    public void setOnItemClickHandler(ClickHandler1<PaymentTypeViewModel> onItemClickHandler) {
        mOnItemClickHandler = onItemClickHandler;
    }

    class PaymentTypeViewHolder extends RecyclerView.ViewHolder {

        private ItemPaymentTypeBinding mBinding;

        public PaymentTypeViewHolder(ItemPaymentTypeBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // Set once per holder; the row's position is read at click time, so a recycled holder
            // reports the row it shows now.
            mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickHandler != null) {
                        int position = getAdapterPosition();
                        // NO_POSITION is returned while the holder has no row, and the size check
                        // covers a list swapped for a shorter one.
                        if (position != RecyclerView.NO_POSITION && position < mPaymentTypes.size()) {
                            mOnItemClickHandler.onClick(mPaymentTypes.get(position));
                        }
                    }
                }
            });
        }

        public void bindData(PaymentTypeViewModel type) {
            mBinding.setPaymentTypeModel(type);
            // notifyChange makes the binding re-evaluate every bound expression, not just the
            // model.
            mBinding.notifyChange();
        }
    }
}

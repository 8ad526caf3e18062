/*
 * getItemViewType returns a layout id as the view type, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder picks its work by the binding's class. Taps on any row go to the
 * listener, which decides what happens. The caller owns the list and the default flag, and must
 * call a notify method after changing either.
 */
package com.jalsania.hushuo.background;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.SingleClickHandler0;
import com.jalsania.hushuo.data.entity.Background;
import com.jalsania.hushuo.databinding.ItemBackgroundSelectorDefaultImageBinding;
import com.jalsania.hushuo.databinding.ItemBackgroundSelectorDeviceBinding;
import com.jalsania.hushuo.databinding.ItemBackgroundSelectorOnlineImageBinding;

import java.util.List;

/**
 * Rows of the background selector: position 0 picks a picture from the device, position 1 is the
 * default background, and the online backgrounds follow.
 */
public class BackgroundSelectorAdapter extends RecyclerView.Adapter<BackgroundSelectorAdapter.BindingViewHolder> {

    public interface OnBackgroundClickListener {
        void onDeviceClick();

        void onDefaultClick();

        void onOnlineClick(@NonNull Background background);
    }

    /**
     * Online background at adapter position p is mBackgrounds entry p - HEADER_COUNT.
     */
    static final int HEADER_COUNT = 2;

    @NonNull
    private final List<Background> mBackgrounds;
    @NonNull
    private final OnBackgroundClickListener mListener;
    /**
     * Only read in onBindViewHolder, so a new value shows once the default row is rebound.
     */
    private boolean mDefaultSelected;

    public BackgroundSelectorAdapter(@NonNull List<Background> backgrounds, @NonNull OnBackgroundClickListener listener) {
        mBackgrounds = backgrounds;
        mListener = listener;
    }

    public void setDefaultSelected(boolean defaultSelected) {
        mDefaultSelected = defaultSelected;
    }

    @Override
    public int getItemViewType(int position) {
        // Layout ids double as view type ids, so the three types stay distinct without separate
        // constants.
        if (position == 0) {
            return R.layout.item_background_selector_device;
        } else if (position == 1) {
            return R.layout.item_background_selector_default_image;
        }
        return R.layout.item_background_selector_online_image;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case R.layout.item_background_selector_device:
                return new BindingViewHolder(ItemBackgroundSelectorDeviceBinding.inflate(inflater, parent, false));
            case R.layout.item_background_selector_default_image:
                return new BindingViewHolder(ItemBackgroundSelectorDefaultImageBinding.inflate(inflater, parent, false));
            default:
                return new BindingViewHolder(ItemBackgroundSelectorOnlineImageBinding.inflate(inflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // The binding class follows from the view type, so this test stands in for checking the
        // position.
        if (holder.binding instanceof ItemBackgroundSelectorDeviceBinding) {
            ((ItemBackgroundSelectorDeviceBinding) holder.binding).setHandler(new SingleClickHandler0() {
                @Override
                public void onSingleClick() {
                    mListener.onDeviceClick();
                }
            });
        } else if (holder.binding instanceof ItemBackgroundSelectorDefaultImageBinding) {
            ItemBackgroundSelectorDefaultImageBinding binding = (ItemBackgroundSelectorDefaultImageBinding) holder.binding;
            binding.setImageSelected(mDefaultSelected);
            binding.setHandler(new SingleClickHandler0() {
                @Override
                public void onSingleClick() {
                    mListener.onDefaultClick();
                }
            });
        } else {
            // Position 2 maps to entry 0; final so that the click handler reports the background
            // bound here.
            final Background background = mBackgrounds.get(position - HEADER_COUNT);
            ItemBackgroundSelectorOnlineImageBinding binding = (ItemBackgroundSelectorOnlineImageBinding) holder.binding;
            binding.setBackground(background);
            binding.setHandler(new SingleClickHandler0() {
                @Override
                public void onSingleClick() {
                    mListener.onOnlineClick(background);
                }
            });
        }
        // Applies the new values at once instead of on the next frame, so a recycled row never
        // shows its previous background.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // An empty list still gives two rows, the device and default tiles.
        return HEADER_COUNT + mBackgrounds.size();
    }

    /**
     * One holder type serves all three rows; keeping the binding lets onBindViewHolder test its
     * subclass and set variables.
     */
    static class BindingViewHolder extends RecyclerView.ViewHolder {
        final android.databinding.ViewDataBinding binding;

        BindingViewHolder(android.databinding.ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

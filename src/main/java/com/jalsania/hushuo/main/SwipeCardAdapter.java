/*
 * Adapts a list of SwipeCard items to a RecyclerView. Each card view is inflated through data
 * binding, set to three quarters of the screen width and given the shared CardConfig. getData
 * returns the list the adapter holds, not a copy. Item ids come from each card's stable id.
 */
package com.jalsania.hushuo.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.SwipeCard;
import com.jalsania.hushuo.databinding.ItemSwipeCardBinding;
import com.jalsania.hushuo.util.ScreenUtil;
import com.jalsania.hushuo.widgets.swipecard.CardConfig;

import java.util.List;

public class SwipeCardAdapter extends RecyclerView.Adapter<SwipeCardViewHolder> {
    private List<SwipeCard> mData;
    private CardConfig mCardConfig;
    private ClickHandler1<SwipeCard> mItemHandler;

    public SwipeCardAdapter(List<SwipeCard> data, CardConfig cardConfig, ClickHandler1<SwipeCard> itemHandler) {
        mData = data;
        mCardConfig = cardConfig;
        mItemHandler = itemHandler;
    }

    @Override
    public SwipeCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSwipeCardBinding binding = ItemSwipeCardBinding.inflate((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), parent, false);
        View itemView = binding.getRoot();
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        // For example, a 1080-pixel screen gives cards 810 pixels wide.
        lp.width = (int) (ScreenUtil.getScreenWidth() * 0.75f);
        itemView.setLayoutParams(lp);
        binding.cardView.setCardConfig(mCardConfig);
        return new SwipeCardViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SwipeCardViewHolder holder, int position) {
        holder.bindData(mData.get(position), mItemHandler, position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mData == null ? 0 : mData.size();
    }

    public List<SwipeCard> getData() {
        return mData;
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the card rather than its position, so a card keeps the same id when the
        // list is reordered.
        return mData.get(position).getStableId();
    }
}

package com.jalsania.hushuo.main.block;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalsania.hushuo.databinding.ItemBlockListHeaderBinding;
import com.jalsania.hushuo.databinding.ItemCompoundStoryBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a block list: story rows (type 0) and, in grouped lists, header rows (type 1). The
 * activity edits the list from getData() directly and notifies the adapter itself.
 */
public class BlockListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<BlockListItem> mData = new ArrayList<>();

    /**
     * Prefix of the spm string a story row sends when it is opened.
     */
    private String mSpmPrefix;

    @NonNull
    public List<BlockListItem> getData() {
        return mData;
    }

    public void setSpmPrefix(String spmPrefix) {
        mSpmPrefix = spmPrefix;
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new BlockListHeaderViewHolder(ItemBlockListHeaderBinding.inflate(inflater, parent, false));
        }
        return new BlockListItemViewHolder(ItemCompoundStoryBinding.inflate(inflater, parent, false), mSpmPrefix);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BlockListItem item = mData.get(position);
        if (holder instanceof BlockListHeaderViewHolder) {
            ((BlockListHeaderViewHolder) holder).bindData(item.header);
        } else if (holder instanceof BlockListItemViewHolder) {
            // Header rows before this one are not counted: the first story is 0.
            int positionOfNonHeaderList = 0;
            for (int i = 0; i < position; i++) {
                if (mData.get(i).type == 0) {
                    positionOfNonHeaderList++;
                }
            }
            ((BlockListItemViewHolder) holder).bindData(item.item, positionOfNonHeaderList);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}

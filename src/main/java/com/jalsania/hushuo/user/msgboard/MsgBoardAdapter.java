/*
 * Backs the message board list. Adapter position 0 is always the settings header, bound with the
 * total count and the hide-setting flag. After it come the messages, or a single empty placeholder
 * when the list is null or empty. Message rows read mList at position minus one, so a list of
 * three gives four items and position 2 shows mList.get(1); an empty list gives two items.
 */
package com.jalsania.hushuo.user.msgboard;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalsania.hushuo.data.entity.MsgBoard;
import com.jalsania.hushuo.databinding.ItemMsgBoardBinding;
import com.jalsania.hushuo.databinding.ItemMsgBoardEmptyBinding;
import com.jalsania.hushuo.databinding.ItemMsgBoardSettingBinding;

import java.util.List;

// view types: 1 = setting header, 2 = message, 3 = empty placeholder
public class MsgBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MsgBoard> mList;
    private final boolean mHideSetting;
    private int mTotalCount;
    private int mMsgBoardOwner;

    /**
     * Both count mutators change only the field and do not notify the adapter, so the header shows
     * the new value only after it is rebound.
     */
    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
    }

    public void addTotalCount(int deltaAdd) {
        mTotalCount += deltaAdd;
    }

    /**
     * The list reference is kept as given, so callers that change the list must notify the adapter
     * themselves.
     */
    public MsgBoardAdapter(List<MsgBoard> list, boolean hideSetting, int msgBoardOwner) {
        mList = list;
        mHideSetting = hideSetting;
        mMsgBoardOwner = msgBoardOwner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 2 :
                ItemMsgBoardBinding binding = ItemMsgBoardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new MsgBoardViewHolder(binding, mMsgBoardOwner);
                break;
            case 3 :
                ItemMsgBoardEmptyBinding emptyBinding = ItemMsgBoardEmptyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new MsgBoardEmptyViewHolder(emptyBinding);
                break;
            case 1 :
            // Unknown view types fall through to the settings header.
            default:
                ItemMsgBoardSettingBinding settingBinding = ItemMsgBoardSettingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new MsgBoardSettingViewHolder(settingBinding);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 2 :
                MsgBoardViewHolder msgBoardViewHolder = ((MsgBoardViewHolder) holder);
                // Minus one skips the header at position 0.
                msgBoardViewHolder.bindData(mList.get(position - 1));
                break;
            case 1 :
                MsgBoardSettingViewHolder settingViewHolder = (MsgBoardSettingViewHolder) holder;
                settingViewHolder.bindData(mTotalCount, mHideSetting);
                break;
            // The placeholder has nothing to bind.
            case 3 :
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        } else if (mList == null || mList.size() == 0){
            return 3;
        } else {
            return 2;
        }
    }

    @Override
    public int getItemCount() {
        return (isEmpty() ? 1 : mList.size()) + 1;
    }

    public boolean isEmpty() {
        return mList == null || mList.size() == 0;
    }
}

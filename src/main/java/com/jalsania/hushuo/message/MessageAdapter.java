package com.jalsania.hushuo.message;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalsania.hushuo.base.handler.SingleClickHandler0;
import com.jalsania.hushuo.data.entity.Message;
import com.jalsania.hushuo.databinding.ItemMessageBinding;
import com.jalsania.hushuo.router.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a message list. Tapping a row opens the message's link, if it has one.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {

    @NonNull
    private List<Message> mMessageList = new ArrayList<>();

    public MessageAdapter() {
        setHasStableIds(true);
    }

    public void setMessageList(@NonNull List<Message> messageList) {
        mMessageList = new ArrayList<>(messageList);
    }

    public void appendMessageList(@NonNull List<Message> messageList) {
        mMessageList.addAll(messageList);
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMessageBinding binding = ItemMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MessageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        holder.bindData(mMessageList.get(position));
    }

    @Override
    public long getItemId(int position) {
        return mMessageList.get(position).id;
    }

    @Override
    public int getItemCount() {
        return mMessageList.size();
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {

        private ItemMessageBinding mBinding;

        MessageViewHolder(ItemMessageBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // Reads the bound message at click time, so a recycled row opens its current message.
            mBinding.setMessageClickHandler(new SingleClickHandler0() {
                @Override
                public void onSingleClick() {
                    Message message = mBinding.getMessage();
                    if (message != null && !TextUtils.isEmpty(message.link)) {
                        Router.getInstance().open(mBinding.getRoot().getContext(), message.link, -1);
                    }
                }
            });
        }

        void bindData(Message message) {
            mBinding.setMessage(message);
            mBinding.executePendingBindings();
        }
    }
}

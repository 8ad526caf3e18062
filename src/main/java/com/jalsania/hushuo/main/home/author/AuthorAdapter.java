/*
 * Feeds a three-column grid of author cards. It keeps its own list, sizes each card to a third of
 * the screen width when the card is created, and gives every bound card the one follow handler
 * passed in by its owner.
 */
package com.jalsania.hushuo.main.home.author;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.SingleClickHandler1;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.databinding.ItemHomeAuthorListBinding;
import com.jalsania.hushuo.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class AuthorAdapter extends RecyclerView.Adapter<AuthorItemViewHolder> {

    /**
     * setData copies the caller's items into this list, so later changes to the caller's list
     * object do not show here.
     */
    private List<UserInfo> mData = new ArrayList<>();
    private SingleClickHandler1<UserInfo> mFollowClickHandler;

    public AuthorAdapter(SingleClickHandler1<UserInfo> followClickHandler) {
        mFollowClickHandler = followClickHandler;
    }

    @Override
    public AuthorItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHomeAuthorListBinding binding = ItemHomeAuthorListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Inflating against the parent without attaching yields RecyclerView layout params, which
        // are widened before the card is laid out.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.getRoot().getLayoutParams();
        layoutParams.width = retrieveItemWidth(parent.getContext());
        return new AuthorItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(AuthorItemViewHolder holder, int position) {
        holder.bindData(mData.get(position), mFollowClickHandler);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Null clears the grid. No change notification is sent, so callers must notify the adapter
     * themselves.
     */
    public void setData(List<UserInfo> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
    }

    /**
     * Returns the live internal list, so edits to its items show on the next bind.
     */
    public List<UserInfo> getData() {
        return mData;
    }

    /**
     * Example: a 1081 px screen with 30 px padding gives (1081 - 90) / 3 = 330 px, because the int
     * division drops the remainder.
     */
    public static int retrieveItemWidth(Context context) {
        return (int) (ScreenUtil.getScreenWidth() - context.getResources().getDimension(R.dimen.item_home_padding) * 3) / 3;
    }
}

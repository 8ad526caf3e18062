/*
 * Shows up to three feedback images in a RecyclerView, followed by an add cell while fewer than
 * three are present. onBindViewHolder, getItemId and getItemViewType all pick the add cell by the
 * same test: fewer than three images and a position equal to the image count. The three must stay
 * in step.
 */
package com.jalsania.hushuo.setting.feedback.image;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.databinding.ItemFeedbackImageBinding;
import com.facebook.common.util.UriUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter<ImageItemViewHolder> {

    /**
     * Resource URI of the add icon; it is bound as the add cell's URL, and its hash is that cell's
     * stable id.
     */
    public static final String ADD_IMAGE_URL = UriUtil.getUriForResourceId(R.drawable.image_feedback_image_add).toString();

    private ClickHandler1<String> mClickHandler;
    private ClickHandler1<String> mDeleteHandler;
    private List<String> mData = new ArrayList<>();

    public ImageListAdapter(ClickHandler1<String> clickHandler, ClickHandler1<String> deleteHandler) {
        // Stable ids come from getItemId, which hashes each URL, so two equal URLs get the same
        // id.
        setHasStableIds(true);
        this.mClickHandler = clickHandler;
        this.mDeleteHandler = deleteHandler;
    }

    @Override
    public ImageItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemFeedbackImageBinding binding = ItemFeedbackImageBinding.inflate(inflater, parent, false);
        // View type 1 marks the add cell, and the flag is fixed for the life of the holder.
        binding.setIsAdd(viewType == 1);
        return new ImageItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ImageItemViewHolder holder, int position) {
        String url = mData.size() < 3 && position == mData.size() ? ADD_IMAGE_URL : mData.get(position);
        holder.bindData(url, mClickHandler, mDeleteHandler);
    }

    @Override
    public int getItemCount() {
        // Example: two images give three cells, the last being the add cell; three or more images
        // give exactly three cells, so entries past the third are not shown.
        return mData.size() < 3 ? mData.size() + 1 : 3;
    }

    /**
     * Returns the backing list itself; changes made through it show only after the adapter is
     * notified.
     */
    public List<String> getData() {
        return mData;
    }

    @Override
    public long getItemId(int position) {
        return mData.size() < 3 && position == mData.size() ? ADD_IMAGE_URL.hashCode() : mData.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.size() < 3 && position == mData.size() ? 1 : 0;
    }
}

package com.jalsania.hushuo.photo.picker.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalsania.hushuo.databinding.ItemPhotoFolderListBinding;

/**
 * Holds the folder row binding so the adapter can set the folder on it.
 */
public class PhotoFolderViewHolder extends RecyclerView.ViewHolder {
    private ItemPhotoFolderListBinding mBinding;

    public PhotoFolderViewHolder(View itemView, ItemPhotoFolderListBinding binding) {
        super(itemView);
        mBinding = binding;
    }

    public ItemPhotoFolderListBinding getBinding(){
        return mBinding;
    }
}

package com.jalsania.hushuo.photo.picker.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.jalsania.hushuo.databinding.ItemPhotoAlbumBinding;

/**
 * Holds the binding of one gallery photo cell so an adapter can reach its views after inflation.
 */
public class GalleryPhotoViewHolder extends RecyclerView.ViewHolder {
    private ItemPhotoAlbumBinding mBinding;

    public GalleryPhotoViewHolder(View itemView, ItemPhotoAlbumBinding binding) {
        super(itemView);
        mBinding = binding;
    }

    public ItemPhotoAlbumBinding getBinding(){
        return mBinding;
    }

    /**
     * Shortcut to the binding's checkboxImage button, saving callers from going through
     * getBinding.
     */
    public Button getCheckBoxImageView(){
        return mBinding.checkboxImage;
    }
}

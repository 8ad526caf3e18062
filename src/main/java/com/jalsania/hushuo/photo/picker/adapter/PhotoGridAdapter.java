/*
 * A RecyclerView adapter for a grid of GalleryPhoto cells bound through data binding. Each cell
 * has two tap targets: the checkbox image reports a selection toggle, and the photo view reports a
 * plain click. The shouldShowCheckBox flag controls whether the checkbox is visible, and both the
 * create and bind steps apply it.
 */
package com.jalsania.hushuo.photo.picker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.data.entity.GalleryPhoto;
import com.jalsania.hushuo.databinding.ItemPhotoAlbumBinding;
import com.jalsania.hushuo.photo.picker.viewholder.GalleryPhotoViewHolder;

import java.util.ArrayList;

public class PhotoGridAdapter extends RecyclerView.Adapter {

    protected ArrayList<GalleryPhoto> mPhotos;
    private OnItemClickListener mOnItemClickListener;
    /***
     * 是否显示CheckBox
     */
    public boolean shouldShowCheckBox = true;

    public PhotoGridAdapter(ArrayList<GalleryPhoto> photos) {
        mPhotos = photos;
    }

    public void setPhotos(ArrayList<GalleryPhoto> photos) {
        mPhotos = photos;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void clear() {
        // Empties the list object the adapter holds, which is the same one passed in through the
        // constructor or setPhotos, and then redraws.
        mPhotos.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        ItemPhotoAlbumBinding binding = ItemPhotoAlbumBinding.inflate(inflater, parent, false);
        // Applied here for freshly created cells and reapplied in onBindViewHolder for recycled
        // ones.
        binding.checkboxImage.setVisibility(shouldShowCheckBox
                ? View.VISIBLE : View.GONE);
        return new GalleryPhotoViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final GalleryPhotoViewHolder viewHolder = (GalleryPhotoViewHolder)holder;
        GalleryPhoto photo = mPhotos.get(position);
        viewHolder.getCheckBoxImageView().setVisibility(View.VISIBLE);

        // This runs after the unconditional VISIBLE above, so the flag decides the final state of
        // the checkbox.
        viewHolder.getBinding().checkboxImage.setVisibility(shouldShowCheckBox
                ? View.VISIBLE : View.GONE);

        viewHolder.getBinding().setPhoto(photo);

        viewHolder.getBinding().checkboxImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at tap time, so it stays correct after items move, but
                    // it can be NO_POSITION while the layout is pending.
                    mOnItemClickListener.onSelected(viewHolder.getAdapterPosition());
                }
            }
        });
        viewHolder.getBinding().draweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(viewHolder.getAdapterPosition(), viewHolder.itemView);
                }
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Every cell uses a single view type, so the viewType argument of onCreateViewHolder is
        // ignored.
        return 0;
    }

    @Override
    public int getItemCount() {
        return mPhotos.size();
    }

    public interface OnItemClickListener {
        void onSelected(int position);

        void onClick(int position, View athleteView);
    }

    /**
     * Forwards a tap to the adapter's listener as a plain click with this holder's position.
     */
    public class CameraViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (PhotoGridAdapter.this.mOnItemClickListener != null) {
                PhotoGridAdapter.this.mOnItemClickListener.onClick(this.getAdapterPosition(), v);
            }
        }

        protected CameraViewHolder() {
            super(null);
        }
    }
}

/*
 * A RecyclerView adapter that shows one row per LocalPhotoFolder by setting the folder on a
 * data-binding row. Row taps are passed to a single OnItemClickListener along with the row's
 * position at tap time.
 */
package com.jalsania.hushuo.photo.picker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.data.entity.LocalPhotoFolder;
import com.jalsania.hushuo.databinding.ItemPhotoFolderListBinding;
import com.jalsania.hushuo.photo.picker.viewholder.PhotoFolderViewHolder;

import java.util.ArrayList;

public class PhotoFolderListAdapter extends RecyclerView.Adapter {

    protected OnItemClickListener mOnItemClickListener;
    private ArrayList<LocalPhotoFolder> mLocalPhotoFolders;

    public PhotoFolderListAdapter(ArrayList<LocalPhotoFolder> localPhotoFolders) {
        // The list is kept by reference. Neither the constructor nor setPhotoFolders notifies the
        // adapter, so callers must refresh the adapter after replacing the list.
        mLocalPhotoFolders = localPhotoFolders;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setPhotoFolders(ArrayList<LocalPhotoFolder> localPhotoFolders) {
        mLocalPhotoFolders = localPhotoFolders;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the application context rather than the parent's own context.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext().getApplicationContext());
        ItemPhotoFolderListBinding binding = ItemPhotoFolderListBinding.inflate(inflater, parent, false);

        return new PhotoFolderViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Data is bound only for positions inside the list; the click listener is attached in
        // every case.
        if (position < mLocalPhotoFolders.size()) {
            PhotoFolderViewHolder viewHolder = (PhotoFolderViewHolder)holder;
            LocalPhotoFolder folder = mLocalPhotoFolders.get(position);
            viewHolder.getBinding().setPhotoFolder(folder);
        }

        // A new listener is set on each bind so that the reused row reports its current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION means the row is being removed or re-laid out, so the tap is
                // ignored.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mLocalPhotoFolders.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }


}

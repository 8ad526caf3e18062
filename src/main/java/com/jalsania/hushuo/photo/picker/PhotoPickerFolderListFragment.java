/*
 * Lists local photo folders vertically, and tapping one reports its position to the presenter.
 * Folders may arrive before or after the view exists. setPhotoFolders always stores the list but
 * only pushes it to the adapter once the binding and adapter are present. Otherwise
 * initRecyclerView builds the adapter from the stored list.
 */
package com.jalsania.hushuo.photo.picker;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.base.BaseFragment;
import com.jalsania.hushuo.data.entity.LocalPhotoFolder;
import com.jalsania.hushuo.databinding.FragmentPhotoPickerFolderListBinding;
import com.jalsania.hushuo.photo.picker.adapter.PhotoFolderListAdapter;

import java.util.ArrayList;

public class PhotoPickerFolderListFragment extends BaseFragment {

    private FragmentPhotoPickerFolderListBinding mBinding;

    private ArrayList<LocalPhotoFolder> mLocalPhotoFolders;

    private PhotoPickerContract.Presenter mPresenter;

    private PhotoFolderListAdapter.OnItemClickListener mOnFolderClickListener = new PhotoFolderListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position, View view) {
            // The position refers to the list last given through setPhotoFolders.
            mPresenter.didSelectPhotoFolder(position);
        }
    };

    public static PhotoPickerFolderListFragment newInstance() {
        PhotoPickerFolderListFragment photoPickerFolderListFragment = new PhotoPickerFolderListFragment();

        return photoPickerFolderListFragment;
    }

    /**
     * Starting with an empty list means an adapter built before any folders arrive never gets
     * null.
     */
    public PhotoPickerFolderListFragment() {
        mLocalPhotoFolders = new ArrayList<>();
    }

    public void setPhotoFolders(ArrayList<LocalPhotoFolder> localPhotoFolders) {
        mLocalPhotoFolders = localPhotoFolders;

        // Before onCreateView there is no binding; the stored list is picked up when the adapter
        // is built.
        if (mBinding == null) {
            return;
        }
        PhotoFolderListAdapter adapter = (PhotoFolderListAdapter) mBinding.recyclerView.getAdapter();
        // Also returns quietly when the view exists but no adapter is attached yet.
        if (adapter == null) {
            return;
        }
        adapter.setPhotoFolders(mLocalPhotoFolders);
        adapter.notifyDataSetChanged();
    }

    public void setPresenter(PhotoPickerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentPhotoPickerFolderListBinding.inflate(inflater, container, false);

        initRecyclerView();

        return mBinding.getRoot();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        PhotoFolderListAdapter photoFolderListAdapter = new PhotoFolderListAdapter(mLocalPhotoFolders);
        photoFolderListAdapter.setOnItemClickListener(mOnFolderClickListener);
        mBinding.recyclerView.setAdapter(photoFolderListAdapter);
    }

}

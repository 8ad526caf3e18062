/*
 * Shows the current folder's photos in a three-column grid and forwards taps and selection
 * toggles, by position, to the presenter. The presenter must be set before onCreateView, because
 * building the adapter reads its selection limit. setPhotos clears the adapter at once, then posts
 * the refill and notify to the main thread.
 */
package com.jalsania.hushuo.photo.picker;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.base.BaseFragment;
import com.jalsania.hushuo.data.entity.GalleryPhoto;
import com.jalsania.hushuo.databinding.FragmentPhotoPickerContentBinding;
import com.jalsania.hushuo.photo.picker.adapter.PhotoGridAdapter;

import java.util.ArrayList;

public class PhotoPickerContentFragment extends BaseFragment {

    private PhotoPickerContract.Presenter mPresenter;

    private FragmentPhotoPickerContentBinding mBinding;

    /**
     * Lazily created by getPhotos, so the adapter built in onCreateView starts with an empty list
     * if no photos have arrived yet.
     */
    private ArrayList<GalleryPhoto> mPhotos;

    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Positions are passed to the presenter unchanged, so they must match the order of the list
     * last given to setPhotos.
     */
    private PhotoGridAdapter.OnItemClickListener mOnPhotosAlbumItemClickListener = new PhotoGridAdapter.OnItemClickListener() {
        @Override
        public void onClick(int position, View view) {
            mPresenter.onPhotoClick(position);
        }

        @Override
        public void onSelected(int position) {
            mPresenter.onPhotoSelected(position);
        }
    };

    public static PhotoPickerContentFragment newInstance() {
        PhotoPickerContentFragment contentFragment = new PhotoPickerContentFragment();

        return contentFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentPhotoPickerContentBinding.inflate(inflater, container, false);

        initRecyclerView();

        return mBinding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        PhotoGridAdapter photoGridAdapter = new PhotoGridAdapter(getPhotos());
        // Checkboxes appear only when more than one photo may be selected; with a limit of 1 they
        // are hidden.
        photoGridAdapter.shouldShowCheckBox = mPresenter.getSelectedLimit() > 1;
        photoGridAdapter.setOnItemClickListener(mOnPhotosAlbumItemClickListener);
        mBinding.recyclerView.setAdapter(photoGridAdapter);
    }

    public void setPresenter(PhotoPickerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    public ArrayList<GalleryPhoto> getPhotos() {
        if (mPhotos == null) {
            mPhotos = new ArrayList<>();
        }

        return mPhotos;
    }

    /**
     * Needs the view to exist, since the binding is used directly. The checkbox flag is recomputed
     * in the posted refill so it follows the current limit.
     */
    public void setPhotos(ArrayList<GalleryPhoto> photos) {
        mPhotos = photos;

        //首先清空旧数据
        PhotoGridAdapter photoGridAdapter = (PhotoGridAdapter) mBinding.recyclerView.getAdapter();
        photoGridAdapter.clear();

        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                PhotoGridAdapter photoGridAdapter = (PhotoGridAdapter) mBinding.recyclerView.getAdapter();
                //然后设置新数据
                photoGridAdapter.setPhotos(mPhotos);
                photoGridAdapter.shouldShowCheckBox = mPresenter.getSelectedLimit() > 1;
                photoGridAdapter.notifyDataSetChanged();
            }
        });
    }
}

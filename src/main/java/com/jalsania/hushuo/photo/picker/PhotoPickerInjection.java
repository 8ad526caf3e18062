/*
 * Builds the picker presenter together with a local photo album data source made from the given
 * context; the activity passes itself as both context and view.
 */
package com.jalsania.hushuo.photo.picker;

import android.content.Context;

import com.jalsania.hushuo.data.source.local.PhotoAlbumLocalDataSource;

public class PhotoPickerInjection {

    public static PhotoPickerPresenter providerInjectedPhotoPickerPresenter(Context context, PhotoPickerContract.View photoPickerView) {
        PhotoAlbumLocalDataSource photoAlbumLocalDataSource = PhotoAlbumLocalDataSource.newInstance(context);

        PhotoPickerPresenter photoAlbumPresenter = new PhotoPickerPresenter(photoPickerView, photoAlbumLocalDataSource);

        return photoAlbumPresenter;
    }
}

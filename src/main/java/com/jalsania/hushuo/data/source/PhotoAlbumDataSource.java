/*
 * Reads device photos: folders first, then one folder's photos by its numeric id; both results are
 * plain lists, not NetResult.
 */
package com.jalsania.hushuo.data.source;

import com.jalsania.hushuo.data.entity.GalleryPhoto;
import com.jalsania.hushuo.data.entity.LocalPhotoFolder;

import java.util.ArrayList;

import rx.Observable;

/**
 * 说明：相册数据源。
 */
public interface PhotoAlbumDataSource {
    Observable<ArrayList<LocalPhotoFolder>> loadLocalPhotoFolders();

    Observable<ArrayList<GalleryPhoto>> loadLocalPhotos(long folderId);

}

/*
 * Groups local gallery photos under one folder id and name, using the first photo as the cover;
 * photos must be non-null, because size() and coverPhoto() read it.
 */
package com.jalsania.hushuo.data.entity;

import java.util.ArrayList;

public class LocalPhotoFolder extends PhotoFolder {
    public static final long ALL_PHOTO_ID = -1;
    public static final String ALL_PHOTO_NAME = "全部图片";

    public ArrayList<GalleryPhoto> photos;

    public LocalPhotoFolder(long id, String name, ArrayList<GalleryPhoto> photos) {
        this.id = id;
        this.name = name;
        this.photos = photos;
    }

    public int size() {
        return photos.size();
    }

    public GalleryPhoto coverPhoto() {
        // An empty folder has no cover and returns null, so callers must handle a missing image.
        return size() > 0? photos.get(0) : null;
    }
}

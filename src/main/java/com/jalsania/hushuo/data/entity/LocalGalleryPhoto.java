package com.jalsania.hushuo.data.entity;

import com.jalsania.hushuo.util.UriUtil;

/**
 * A photo of the device's media store. Paths are kept as file URIs ("file:///..."), so that they
 * can be parsed as Uri, shown by Fresco and decoded from the content resolver alike.
 */
public class LocalGalleryPhoto extends GalleryPhoto {

    public LocalGalleryPhoto(long id) {
        super(id);
    }

    @Override
    public void setPath(String path) {
        super.setPath(path == null ? null : UriUtil.parserFileUri(path).toString());
    }

    @Override
    public void setThumbnailPath(String thumbnailPath) {
        super.setThumbnailPath(thumbnailPath == null ? null : UriUtil.parserFileUri(thumbnailPath).toString());
    }
}

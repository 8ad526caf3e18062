package com.jalsania.hushuo.data.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;

/**
 * One photo of the gallery. The bindable getters let the photo tiles follow path, selection and
 * selection order. Only @Expose fields are kept when a selection is saved as JSON. Two photos are
 * equal when their ids are.
 */
public abstract class GalleryPhoto extends BaseObservable {
    @Expose
    public long id;
    @Expose
    public long size;
    /**
     * Rotation of the photo minus that of its thumbnail, in degrees.
     */
    public int rotationFix;

    @Expose
    private String mPath;
    @Expose
    private String mThumbnailPath;
    @Expose
    private boolean mSelected;
    @Expose
    private int mSelectedOrder;

    public GalleryPhoto(long id) {
        this.id = id;
    }

    @Bindable
    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        mPath = path;
        // generated binding id of path
        notifyPropertyChanged(149);
    }

    /**
     * Falls back to the photo itself when there is no thumbnail.
     */
    @Bindable
    public String getThumbnailPath() {
        return TextUtils.isEmpty(mThumbnailPath) ? mPath : mThumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        mThumbnailPath = thumbnailPath;
        // generated binding id of thumbnailPath
        notifyPropertyChanged(209);
    }

    public Uri getUri() {
        return mPath == null ? null : Uri.parse(mPath);
    }

    public Uri getThumbnailUri() {
        String thumbnailPath = getThumbnailPath();
        return thumbnailPath == null ? null : Uri.parse(thumbnailPath);
    }

    @Bindable
    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
        // generated binding id of selected
        notifyPropertyChanged(180);
    }

    /**
     * 1-based position among the selected photos, 0 when not selected.
     */
    @Bindable
    public int getSelectedOrder() {
        return mSelectedOrder;
    }

    public void setSelectedOrder(int selectedOrder) {
        mSelectedOrder = selectedOrder;
        // generated binding id of selectedOrder
        notifyPropertyChanged(181);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GalleryPhoto)) return false;
        return id == ((GalleryPhoto) o).id;
    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }
}

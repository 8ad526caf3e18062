/*
 * Binds a GalleryPhoto to a grid cell made of a SimpleDraweeView showing the photo's thumbnail and
 * a Button whose text and selected state follow the photo's selection. Setting the photo, or a
 * change the photo reports about itself, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views whose inputs changed. Bit 0x1 is the photo itself, 0x2 and 0x4 are its fields 180 and 181,
 * and 0x8 is a full refresh.
 */
package com.jalsania.hushuo.databinding;

import com.jalsania.hushuo.R;

public class ItemPhotoAlbumBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds =
            null;
    public final android.widget.Button checkboxImage;
    public final com.facebook.drawee.view.SimpleDraweeView draweeView;
    private final android.support.percent.PercentRelativeLayout mboundView0;
    private com.jalsania.hushuo.data.entity.GalleryPhoto mPhoto;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with only the
     * full-refresh bit 0x8.
     */
    private long mDirtyFlags = -1;

    public ItemPhotoAlbumBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The last argument tells the base class that this binding observes one object, which
        // setPhoto registers under local id 0.
        super(bindingComponent, root, 1);
        // Collects the layout's three views into an array, read below as 0 for the root, 1 for the
        // image and 2 for the button.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.checkboxImage = (android.widget.Button) bindings[2];
        this.checkboxImage.setTag(null);
        this.draweeView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.draweeView.setTag(null);
        this.mboundView0 = (android.support.percent.PercentRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 on its own already makes executeBindings
                // refresh every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch (variableId) {
            // 152 is the only variable id accepted; any other id returns false so the caller knows
            // it was not handled.
            case 152 :
                setPhoto((com.jalsania.hushuo.data.entity.GalleryPhoto) variable);
                return true;
        }
        return false;
    }

    public void setPhoto(com.jalsania.hushuo.data.entity.GalleryPhoto Photo) {
        // Observes the new photo under local id 0 before storing it, so the photo's own change
        // notifications reach onFieldChange.
        updateRegistration(0, Photo);
        this.mPhoto = Photo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePhoto((com.jalsania.hushuo.data.entity.GalleryPhoto) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a notification from the photo to a dirty bit: field 0 (the whole object) to 0x1, 180 to
     * 0x2 and 181 to 0x4. Any other field id returns false and causes no rebind.
     */
    private boolean onChangePhoto(com.jalsania.hushuo.data.entity.GalleryPhoto Photo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 180: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 181: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the pending bits and clears them under the lock, so a change arriving during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String photoGetThumbnailPath = null;
        boolean photoSelected = false;
        java.lang.String stringValueOfPhotoSelectedOrder = null;
        int photoRotationFix = 0;
        java.lang.String photoSelectedOrderPhotoString = null;
        com.jalsania.hushuo.data.entity.GalleryPhoto photo = mPhoto;
        int photoSelectedOrder = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0x9 means the photo itself or a full refresh, the only cases that re-read the
            // thumbnail path and rotation.
            if ((dirtyFlags & 0x9L) != 0) {
                if (photo != null) {
                    // read photo.rotationFix
                    photoRotationFix = photo.rotationFix;
                    // read photo.getThumbnailPath()
                    photoGetThumbnailPath = photo.getThumbnailPath();
                }
            }
                // Selection is re-read whenever any of the four input bits (0xf) is set, because
                // each of them can change the button text.
                if (photo != null) {
                    // read photo.selected
                    photoSelected = photo.isSelected();
                }
            // Adds internal bit 0x20 when the photo is selected and 0x10 when it is not, so the
            // selected order is read only for a selected photo.
            if((dirtyFlags & 0xfL) != 0) {
                if(photoSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
                if (photo != null) {
                    // read photo.selectedOrder
                    photoSelectedOrder = photo.getSelectedOrder();
                }

                // read String.valueOf(photo.selectedOrder)
                stringValueOfPhotoSelectedOrder = java.lang.String.valueOf(photoSelectedOrder);
        }
        // Example: a selected photo with order 3 gives the button text "3", and an unselected
        // photo gives an empty string.
        if ((dirtyFlags & 0xfL) != 0) {
            // read photo.selected ? String.valueOf(photo.selectedOrder) : ""
            photoSelectedOrderPhotoString = ((photoSelected) ? (stringValueOfPhotoSelectedOrder) : (""));
        }
        if ((dirtyFlags & 0xfL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.checkboxImage, photoSelectedOrderPhotoString);
        }
        // 0xb covers 0x1, 0x2 and 0x8 but not 0x4. Trace for dirtyFlags 0x4: the 0xf checks pass
        // while 0x9 and 0xb fail, so only the button text is set.
        if ((dirtyFlags & 0xbL) != 0) {
            com.jalsania.hushuo.databinding.ViewDataBinding.setViewSelected(this.checkboxImage, photoSelected);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Loads at a third of the screen width (1080 px gives 360) with the photo's rotation;
            // with no photo, the path is null and the rotation is 0.
            com.jalsania.hushuo.databinding.DraweeViewDataBinding.loadImage(this.draweeView, photoGetThumbnailPath, com.jalsania.hushuo.util.ScreenUtil.getScreenWidth() / 3, photoRotationFix);
        }
    }

    public static ItemPhotoAlbumBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemPhotoAlbumBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates item_photo_album through DataBindingUtil and casts the result; the
        // three-argument form passes the default binding component.
        return (ItemPhotoAlbumBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_photo_album, root, attachToRoot, bindingComponent);
    }

    public static ItemPhotoAlbumBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag is the item_photo_album layout marker, and otherwise
        // throws with the tag it actually found.
        if (!"layout/item_photo_album_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPhotoAlbumBinding(bindingComponent, view);
    }
}

/*
 * Binds a PhotoFolder to a list row made of a SimpleDraweeView for the folder's cover thumbnail, a
 * TextView with the name and photo count, and the root LinearLayout's selected state. It observes
 * two objects: the folder under local id 0 and its cover photo under local id 1. The cover is
 * registered again each time executeBindings reads it. Notifications set bits in mDirtyFlags: 0x1
 * for the folder, 0x2 for the cover photo, 0x4 for folder field 180, 0x8 for folder field 134 and
 * 0x10 for a full refresh. executeBindings consumes these bits to update only the affected views.
 */
package com.jalsania.hushuo.databinding;

import com.jalsania.hushuo.R;

public class ItemPhotoFolderListBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds =
            null;
    public final com.facebook.drawee.view.SimpleDraweeView draweeView;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView textView;
    private com.jalsania.hushuo.data.entity.PhotoFolder mPhotoFolder;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the full-refresh
     * bit 0x10.
     */
    private long mDirtyFlags = -1;

    public ItemPhotoFolderListBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Two observed slots: the folder, and the cover photo once executeBindings has read it.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.draweeView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.draweeView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView = (android.widget.TextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so this refreshes all three
                // views.
                mDirtyFlags = 0x10L;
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
            // 153 is the only variable id accepted; other ids return false.
            case 153 :
                setPhotoFolder((com.jalsania.hushuo.data.entity.PhotoFolder) variable);
                return true;
        }
        return false;
    }

    public void setPhotoFolder(com.jalsania.hushuo.data.entity.PhotoFolder PhotoFolder) {
        // Observes the folder under local id 0; the cover photo is observed later, under local id
        // 1, when executeBindings reads it.
        updateRegistration(0, PhotoFolder);
        this.mPhotoFolder = PhotoFolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notification by which observed object sent it: 0 is the folder and 1 is its
        // cover photo.
        switch (localFieldId) {
            case 0 :
                return onChangePhotoFolder((com.jalsania.hushuo.data.entity.PhotoFolder) object, fieldId);
            case 1 :
                return onChangePhotoFolderCoverPhoto((com.jalsania.hushuo.data.entity.GalleryPhoto) object, fieldId);
        }
        return false;
    }
    /**
     * Folder field 0 marks the whole folder (0x1), field 134 marks 0x8 and field 180 marks 0x4;
     * any other field id is ignored.
     */
    private boolean onChangePhotoFolder(com.jalsania.hushuo.data.entity.PhotoFolder PhotoFolder, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 134: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 180: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only a whole-object notification from the cover photo counts, setting 0x2 so the thumbnail
     * reloads; other field ids are ignored.
     */
    private boolean onChangePhotoFolderCoverPhoto(com.jalsania.hushuo.data.entity.GalleryPhoto PhotoFolderCoverPhoto, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the pending bits under the lock, so changes arriving during this
        // pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean photoFolderSelected = false;
        int photoFolderCount = 0;
        java.lang.String photoFolderCoverPhotoGetThumbnailPath = null;
        java.lang.String photoFolderName = null;
        com.jalsania.hushuo.data.entity.PhotoFolder photoFolder = mPhotoFolder;
        com.jalsania.hushuo.data.entity.GalleryPhoto photoFolderCoverPhoto = null;
        java.lang.String photoFolderNameEmptyPhotoFolderCountPhotoFolderCount = null;
        java.lang.String photoFolderNameEmptyPhotoFolderCount = null;
        java.lang.String photoFolderNameEmpty = null;
        java.lang.String photoFolderCountString = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is the folder, field 134 or a full refresh, the bits that rebuild the label.
            // Example: name Camera with count 12 gives "Camera(12)"; with no folder, the
            // concatenation gives "null(0)".
            if ((dirtyFlags & 0x19L) != 0) {
                if (photoFolder != null) {
                    // read photoFolder.count()
                    photoFolderCount = photoFolder.count();
                    // read photoFolder.name
                    photoFolderName = photoFolder.getName();
                }

                // read String.valueOf(photoFolder.count())
                photoFolderCountString = java.lang.String.valueOf(photoFolderCount);
                // read photoFolder.name + "("
                photoFolderNameEmpty = (photoFolderName) + ("(");
                // read photoFolder.name + "(" + String.valueOf(photoFolder.count())
                photoFolderNameEmptyPhotoFolderCount = ((photoFolderNameEmpty) + (photoFolderCountString));
                // read photoFolder.name + "(" + String.valueOf(photoFolder.count()) + ")"
                photoFolderNameEmptyPhotoFolderCountPhotoFolderCount = (photoFolderNameEmptyPhotoFolderCount) + (")");
            }
            // 0x13 is the folder, its cover photo or a full refresh, the bits that re-read the
            // cover and its thumbnail path.
            if ((dirtyFlags & 0x13L) != 0) {
                if (photoFolder != null) {
                    // read photoFolder.coverPhoto
                    photoFolderCoverPhoto = photoFolder.coverPhoto();
                }
                // Moves the local id 1 observation to whatever cover the folder returns now, so
                // later notifications come from the current cover.
                updateRegistration(1, photoFolderCoverPhoto);
                if (photoFolderCoverPhoto != null) {
                    // read photoFolder.coverPhoto.getThumbnailPath()
                    photoFolderCoverPhotoGetThumbnailPath = photoFolderCoverPhoto.getThumbnailPath();
                }
            }
            // 0x15 is the folder, field 180 or a full refresh; with no folder, selection stays
            // false.
            if ((dirtyFlags & 0x15L) != 0 && photoFolder != null) {
                // read photoFolder.selected
                photoFolderSelected = photoFolder.isSelected();
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Loads at an eighth of the screen width (1080 px gives 135); no rotation argument is
            // passed here.
            com.jalsania.hushuo.databinding.DraweeViewDataBinding.loadImage(this.draweeView, photoFolderCoverPhotoGetThumbnailPath, com.jalsania.hushuo.util.ScreenUtil.getScreenWidth() / 8);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The selected state is applied to the whole row's root layout, not to a child view.
            com.jalsania.hushuo.databinding.ViewDataBinding.setViewSelected(this.mboundView0, photoFolderSelected);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, photoFolderNameEmptyPhotoFolderCountPhotoFolderCount);
        }
    }

    public static ItemPhotoFolderListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemPhotoFolderListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates item_photo_folder_list and casts the result; the three-argument form uses the
        // default binding component.
        return (ItemPhotoFolderListBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_photo_folder_list, root, attachToRoot, bindingComponent);
    }

    public static ItemPhotoFolderListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with the item_photo_folder_list layout marker, and otherwise
        // throws with the tag it found.
        if (!"layout/item_photo_folder_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPhotoFolderListBinding(bindingComponent, view);
    }
}

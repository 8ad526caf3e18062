/*
 * Binds the photo picker screen's views to two variables: a PhotoFolder whose name becomes the
 * folder button text, and a ClickHandler0 that runs when the folder selector layout is tapped. The
 * setters, and property changes reported by the observed PhotoFolder, set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes the mask and updates only the views whose bits are
 * set. The click listener forwards each tap to whatever handler is stored at that moment.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.data.entity.PhotoFolder;

public class ActivityPhotoPickerBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to their slots in the bindings array. Slots 0–2 (root, folderSelectorLayout,
     * folderButton) are not listed here, and the constructor clears their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolBar, 3);
        sViewsWithIds.put(R.id.arrowImageView, 4);
        sViewsWithIds.put(R.id.buttonCompleted, 5);
        sViewsWithIds.put(R.id.contentFrame, 6);
        sViewsWithIds.put(R.id.folderListFrame, 7);
    }

    public final ImageView arrowImageView;

    public final AppCompatTextView buttonCompleted;

    public final FrameLayout contentFrame;

    public final TextView folderButton;

    public final FrameLayout folderListFrame;

    public final LinearLayout folderSelectorLayout;

    private final android.support.constraint.ConstraintLayout mboundView0;

    /**
     * Bits: 0x1 folder replaced or all of its properties changed, 0x2 handler set, 0x4 folder
     * property 134 changed, 0x8 full invalidation. The constructor's invalidateAll replaces the
     * starting -1.
     */
    private long mDirtyFlags = -1L;

    private ClickHandler0 mFolderButtonClickHandler;

    private PhotoFolder mPhotoFolder;

    private final android.view.View.OnClickListener mCallback74;

    public final Toolbar toolBar;

    public ActivityPhotoPickerBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: the PhotoFolder, registered under local id 0 in
        // setPhotoFolder.
        super(bindingComponent, root, 1);

        // 8 is the total view count, filling slots 0 through 7.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);

        this.arrowImageView = (ImageView) bindings[4];

        this.buttonCompleted = (AppCompatTextView) bindings[5];

        this.contentFrame = (FrameLayout) bindings[6];

        this.folderButton = (TextView) bindings[2];
        // Clears the tag that mapBindings used to locate this view.
        this.folderButton.setTag(null);

        this.folderListFrame = (FrameLayout) bindings[7];

        this.folderSelectorLayout = (LinearLayout) bindings[1];
        this.folderSelectorLayout.setTag(null);

        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.toolBar = (Toolbar) bindings[3];

        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);

        // Source id 1 routes clicks to _internalCallbackOnClick.
        this.mCallback74 = new OnClickListener(this, 1);

        // Forces the first executeBindings pass to set every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs. 0x8 is part of every mask that executeBindings tests,
                // so all views refresh.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Unknown ids return false so the caller knows the variable does not belong to this
            // layout.
            case 61 : // folderButtonClickHandler
                setFolderButtonClickHandler((ClickHandler0) variable);
                break;
            case 153 : // photoFolder
                setPhotoFolder((PhotoFolder) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPhotoFolder(PhotoFolder photoFolder) {
        // Moves the property observer from the previous folder to this one under local id 0. Its
        // changes then arrive through onFieldChange.
        updateRegistration(0, photoFolder);
        this.mPhotoFolder = photoFolder;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    public void setFolderButtonClickHandler(ClickHandler0 folderButtonClickHandler) {
        this.mFolderButtonClickHandler = folderButtonClickHandler;
        synchronized (this) {
            // Bit 0x2 is not tested in executeBindings, so no view update follows. The click
            // callback reads the current handler when the tap happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePhotoFolder((PhotoFolder) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 means all properties changed and maps to 0x1. Id 134 maps to 0x4. Any other id
     * returns false, so no rebind is scheduled.
     */
    private boolean onChangePhotoFolder(PhotoFolder object, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 134 :
            {
                synchronized (this) {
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
        // Reads and clears the mask under the lock, so setters called during this pass mark bits
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhotoFolder photoFolder = mPhotoFolder;
        ClickHandler0 folderButtonClickHandler = mFolderButtonClickHandler;

        String photoFolderName = null;
        // 0xd is 0x1|0x4|0x8. If only the handler changed, dirtyFlags is 0x2 and 0x2 & 0xd is 0,
        // so the folder name is neither read nor written.
        if ((dirtyFlags & 0xdL) != 0) {



                // A null folder leaves the name null, and the text is then set from null.
                if (photoFolder != null) {
                    // read photoFolder.name
                    photoFolderName = photoFolder.getName();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.folderButton, photoFolderName);
        }
        // The listener is attached only on full invalidation. Later handler changes need no
        // re-attach.
        if ((dirtyFlags & 0x8L) != 0) {

            this.folderSelectorLayout.setOnClickListener(mCallback74);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {


        // Read at tap time. A null handler makes the tap do nothing, and sourceId is ignored
        // because only one callback exists.
        final ClickHandler0 folderButtonClickHandler = mFolderButtonClickHandler;

        boolean folderButtonClickHandlerJavaLangObjectNull = false;



        folderButtonClickHandlerJavaLangObjectNull = (folderButtonClickHandler) != (null);
        if (folderButtonClickHandlerJavaLangObjectNull) {


            folderButtonClickHandler.onClick();
        }

    }

    public static ActivityPhotoPickerBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // The root must carry this layout's tag; otherwise the method throws, including the actual
        // tag in the message.
        if (!"layout/activity_photo_picker_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityPhotoPickerBinding(bindingComponent, view);
    }
}

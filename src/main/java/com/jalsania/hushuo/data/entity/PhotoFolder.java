package com.jalsania.hushuo.data.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * Base for bindable folders; subclasses supply size() and coverPhoto().
 */
public abstract class PhotoFolder extends BaseObservable {
    public long id;
    public String name;

    private boolean mIsSelected = false;

    /**
     * Delegates to the subclass size().
     */
    public int count() {
        return size();
    }

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public boolean isSelected() {
        return mIsSelected;
    }

    /**
     * Sets the flag that isSelected() returns and tells bound views.
     */
    public void setSelected(boolean selected) {
        mIsSelected = selected;
        // generated binding id of selected
        notifyPropertyChanged(180);
    }

    public abstract int size();

    public abstract GalleryPhoto coverPhoto();
}

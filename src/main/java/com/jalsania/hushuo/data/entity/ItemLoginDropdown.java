package com.jalsania.hushuo.data.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * One row of the saved-account dropdown on the login screen: the saved record and the left
 * padding that lines its text up with the account field.
 */
public class ItemLoginDropdown extends BaseObservable {
    private LoginRecord mLoginRecord;
    private int mPaddingLeft;

    public ItemLoginDropdown(LoginRecord loginRecord) {
        mLoginRecord = loginRecord;
    }

    public LoginRecord getLoginRecord() {
        return mLoginRecord;
    }

    @Bindable
    public int getPaddingLeft() {
        return mPaddingLeft;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.mPaddingLeft = paddingLeft;
        // generated binding id of paddingLeft
        notifyPropertyChanged(145);
    }
}

/*
 * Holds today's sign-in state and the text and image for the sign-in dialog, and can be sent
 * through a Parcel. writeToParcel and the protected constructor must use the same field order: one
 * byte, two strings, one byte. CREATOR exposes that constructor to the framework.
 */
package com.jalsania.hushuo.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SignInfo implements Parcelable {
    public boolean hasSignToday;
    /**
     * 签到弹出窗上的文字
     */
    public String dialogText;
    /**
     * 签到效果的图片地址，在签到弹窗中显示
     */
    public String dialogImg;
    public boolean isOn;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as one byte, 1 or 0, and read back as non-zero.
        dest.writeByte(this.hasSignToday ? (byte) 1 : (byte) 0);
        dest.writeString(this.dialogText);
        dest.writeString(this.dialogImg);
        dest.writeByte(this.isOn ? (byte) 1 : (byte) 0);
    }

    public SignInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote; moving a field in one method without the
     * other corrupts every later read.
     */
    protected SignInfo(Parcel in) {
        this.hasSignToday = in.readByte() != 0;
        this.dialogText = in.readString();
        this.dialogImg = in.readString();
        this.isOn = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SignInfo> CREATOR = new Parcelable.Creator<SignInfo>() {
        @Override
        public SignInfo createFromParcel(Parcel source) {
            return new SignInfo(source);
        }

        @Override
        public SignInfo[] newArray(int size) {
            return new SignInfo[size];
        }
    };
}

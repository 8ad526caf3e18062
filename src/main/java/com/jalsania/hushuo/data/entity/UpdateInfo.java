/*
 * Carries one update description (version numbers, download url, checksum string, feature lines
 * and upgrade flags) and moves it through an Android Parcel. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, and CREATOR is how the framework
 * rebuilds instances from a Parcel.
 */
package com.jalsania.hushuo.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UpdateInfo implements Parcelable {

    public int vercode;
    public int subcode;

    public String vername;

    public boolean needForceUpgrade;

    public String url;

    public int round;

    public int times;
    public boolean needUpgrade;

    public String md5;

    public List<String> features;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.vercode);
        dest.writeInt(this.subcode);
        dest.writeString(this.vername);
        // Each flag is written as byte 1 or 0 and read back as true for any nonzero byte.
        dest.writeByte(this.needForceUpgrade ? (byte) 1 : (byte) 0);
        dest.writeString(this.url);
        dest.writeInt(this.round);
        dest.writeInt(this.times);
        dest.writeByte(this.needUpgrade ? (byte) 1 : (byte) 0);
        dest.writeString(this.md5);
        dest.writeStringList(this.features);
    }

    public UpdateInfo() {
    }

    /**
     * Reads fields strictly in the order writeToParcel wrote them, so adding or moving a field
     * means changing both methods together.
     */
    protected UpdateInfo(Parcel in) {
        this.vercode = in.readInt();
        this.subcode = in.readInt();
        this.vername = in.readString();
        this.needForceUpgrade = in.readByte() != 0;
        this.url = in.readString();
        this.round = in.readInt();
        this.times = in.readInt();
        this.needUpgrade = in.readByte() != 0;
        this.md5 = in.readString();
        this.features = in.createStringArrayList();
    }

    public static final Creator<UpdateInfo> CREATOR = new Creator<UpdateInfo>() {
        @Override
        public UpdateInfo createFromParcel(Parcel source) {
            return new UpdateInfo(source);
        }

        @Override
        public UpdateInfo[] newArray(int size) {
            return new UpdateInfo[size];
        }
    };
}

/*
 * Holds the texts, image and links of a sign-in result, and can be sent through a Parcel as five
 * strings. writeToParcel and the protected constructor must list the strings in the same order, or
 * values land in the wrong fields.
 */
package com.jalsania.hushuo.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Signed implements Parcelable {
    public String rewardText;
    public String tips;
    public String successImg;
    public String imgLink;
    public String action1Link;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rewardText);
        dest.writeString(this.tips);
        dest.writeString(this.successImg);
        dest.writeString(this.imgLink);
        dest.writeString(this.action1Link);
    }

    public Signed() {
    }

    /**
     * Reads the strings back in the order they were written; null strings survive the trip as
     * null.
     */
    protected Signed(Parcel in) {
        this.rewardText = in.readString();
        this.tips = in.readString();
        this.successImg = in.readString();
        this.imgLink = in.readString();
        this.action1Link = in.readString();
    }

    public static final Parcelable.Creator<Signed> CREATOR = new Parcelable.Creator<Signed>() {
        @Override
        public Signed createFromParcel(Parcel source) {
            return new Signed(source);
        }

        @Override
        public Signed[] newArray(int size) {
            return new Signed[size];
        }
    };
}

/*
 * Pairs an unlock-time string with a list of VIP subscription products, and can be sent through a
 * Parcel. The list is written with writeList and rebuilt with readList; the products must be types
 * that Parcel can write.
 */
package com.jalsania.hushuo.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PayTypeData implements Parcelable {
    public String unLockTime;
    public List<VipSubscriptionProduct> payTypes;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.unLockTime);
        // writeList writes each element as a generic value, so the reader must supply a class
        // loader that can find VipSubscriptionProduct.
        dest.writeList(this.payTypes);
    }

    public PayTypeData() {
    }

    protected PayTypeData(Parcel in) {
        this.unLockTime = in.readString();
        // The constructor always creates a fresh list before readList adds elements to it.
        this.payTypes = new ArrayList<VipSubscriptionProduct>();
        in.readList(this.payTypes, VipSubscriptionProduct.class.getClassLoader());
    }

    public static final Parcelable.Creator<PayTypeData> CREATOR = new Parcelable.Creator<PayTypeData>() {
        @Override
        public PayTypeData createFromParcel(Parcel source) {
            return new PayTypeData(source);
        }

        @Override
        public PayTypeData[] newArray(int size) {
            return new PayTypeData[size];
        }
    };
}

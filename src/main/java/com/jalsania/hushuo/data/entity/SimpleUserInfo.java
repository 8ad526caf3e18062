/*
 * A compact user summary used where only the name, avatar, VIP flag and author level are needed.
 * Identity rests only on userId: two instances with the same id are equal and hash alike even if
 * their other fields differ, and two instances with null ids are also equal. The class is parceled
 * with a nullable boxed id, and writeToParcel and the protected constructor keep one shared field
 * order.
 */
package com.jalsania.hushuo.data.entity;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

public class SimpleUserInfo extends BaseObservable implements Parcelable {
    /**
     * Boxed Long, so it can be null; equals, hashCode and parceling all handle the null case.
     */
    public Long userId;
    public String name;
    public String avatar;
    public boolean vip;
    public int authorLevel;
    public String authorLevelLogo;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SimpleUserInfo userInfo = (SimpleUserInfo) o;
        // Compares userId only; name, avatar, vip and level changes do not affect equality.
        return userId != null ? userId.equals(userInfo.userId) : userInfo.userId == null;
    }

    @Override
    public int hashCode() {
        // Hashes userId alone to stay consistent with equals; a null id hashes to 0.
        return userId != null ? userId.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Shows only the id, name and avatar; vip and author level are left out.
        return "SimpleUserInfo{"
                + "userId=" + userId
                + ", name='" + name + '\''
                + ", avatar='" + avatar + '\''
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type marker with the value, so a null userId survives the trip and
        // comes back as null.
        dest.writeValue(this.userId);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeByte(vip ? (byte) 1 : (byte) 0);
        dest.writeInt(this.authorLevel);
        dest.writeString(this.authorLevelLogo);
    }

    public SimpleUserInfo() {
    }

    protected SimpleUserInfo(Parcel in) {
        // readValue returns the boxed Long written above, or null, and it is cast back to Long.
        this.userId = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.avatar = in.readString();
        this.vip = in.readByte() != 0;
        this.authorLevel = in.readInt();
        this.authorLevelLogo = in.readString();
    }

    /**
     * Static hook the framework uses to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<SimpleUserInfo> CREATOR = new Parcelable.Creator<SimpleUserInfo>() {
        @Override
        public SimpleUserInfo createFromParcel(Parcel source) {
            return new SimpleUserInfo(source);
        }

        @Override
        public SimpleUserInfo[] newArray(int size) {
            return new SimpleUserInfo[size];
        }
    };
}

/*
 * Extends StoryRole with a transient roleType that feeds a stable list-item id, and with value
 * equality over the inherited role fields. getStableID maps two reserved roleType values to fixed
 * ids near Long.MAX_VALUE and hashes the name otherwise.
 */
package com.jalsania.hushuo.data.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class WritingStoryRole extends StoryRole {

    public static final int ITEM_TYPE_NORMAL = 0;
    public static final int ITEM_TYPE_NARRATOR = 1;
    public static final int ITEM_TYPE_ADD = 2;

    /**
     * Transient keeps it out of Java serialization, and the Parcel constructor here does not set
     * it, so it is 0 (ROLE_NORMAL) after unparceling.
     */
    public transient int roleType;
    public static final int ROLE_NORMAL = 0;
    public static final int ROLE_LEADING = 1;

    public WritingStoryRole() {
        super();
        roleType = ROLE_NORMAL;
    }

    protected WritingStoryRole(Parcel in) {
        super(in);
    }

    /**
     * roleType is compared with the ITEM_TYPE constants, so 2 yields Long.MAX_VALUE and 1 yields
     * Long.MAX_VALUE - 1; ROLE_LEADING shares the value 1. Other values use the name's hash, for
     * example 65 for name "A", or -1 for a null or empty name, so roles with the same name share
     * an id.
     */
    public long getStableID() {
        if (ITEM_TYPE_ADD == roleType) {
            return Long.MAX_VALUE;
        } else if (ITEM_TYPE_NARRATOR == roleType) {
            return Long.MAX_VALUE - 1;
        } else {
            return TextUtils.isEmpty(this.name) ? -1 : this.name.hashCode();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        // The getClass check above ensures o is a WritingStoryRole; roleType is not compared, so
        // roles differing only in it are equal.
        StoryRole that = (StoryRole) o;

        if (this.mainRole != that.mainRole)
            return false;
        if (this.sexInt != that.sexInt)
            return false;
        if (this.bloodTypeInt != that.bloodTypeInt)
            return false;
        if (this.age != that.age)
            return false;
        if (this.name != null ? !this.name.equals(that.name) : that.name != null)
            return false;
        if (this.birthdayStr != null ? !this.birthdayStr.equals(that.birthdayStr) : that.birthdayStr != null)
            return false;
        if (this.avatar != null ? !this.avatar.equals(that.avatar) : that.avatar != null)
            return false;
        return detail != null ? detail.equals(that.detail) : that.detail == null;

    }

    @Override
    public int hashCode() {
        // Mixes the same eight fields equals compares, in a different order, so equal roles still
        // hash alike.
        int result = this.mainRole;
        result = 31 * result;
        result += (this.name != null ? this.name.hashCode() : 0);
        result = 31 * result;
        result += (this.birthdayStr != null ? this.birthdayStr.hashCode() : 0);
        result = 31 * result;
        result += (this.avatar != null ? this.avatar.hashCode() : 0);
        result = 31 * result;
        result += (this.detail != null ? this.detail.hashCode() : 0);
        result = 31 * result;
        result += this.sexInt;
        result = 31 * result;
        result += (this.bloodTypeInt);
        result = 31 * result;
        result += age;
        return result;
    }

    public static final Parcelable.Creator<WritingStoryRole> CREATOR = new Parcelable.Creator<WritingStoryRole>() {
        @Override
        public WritingStoryRole createFromParcel(Parcel in) {
            return new WritingStoryRole(in);
        }

        @Override
        public WritingStoryRole[] newArray(int size) {
            return new WritingStoryRole[size];
        }
    };
}

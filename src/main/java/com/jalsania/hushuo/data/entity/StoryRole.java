/*
 * Describes a story character as a Parcelable: name, avatar, birthday, sex, blood type, age and
 * main-role flag. This lets role maps travel inside story details. Sex and blood type are held
 * both as strings and as ints, and the ints are meant to match the SEX_ and BLOOD_TYPE_ constants.
 * Position and NO_AGE constants are declared alongside.
 */
package com.jalsania.hushuo.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class StoryRole implements Parcelable {
    public static final int POS_LEFT = 0;
    public static final int POS_RIGHT = 1;
    public static final int SEX_UNKONW = 0;
    public static final int SEX_MALE = 1;
    public static final int SEX_FEMALE = 2;
    public static final int NO_AGE = -1;

    public static final int BLOOD_TYPE_A = 1;
    public static final int BLOOD_TYPE_B = 2;
    public static final int BLOOD_TYPE_O = 3;
    public static final int BLOOD_TYPE_AB = 4;
    public static final Parcelable.Creator<StoryRole> CREATOR = new Parcelable.Creator<StoryRole>() {
        @Override
        public StoryRole createFromParcel(Parcel in) {
            return new StoryRole(in);
        }

        @Override
        public StoryRole[] newArray(int size) {
            return new StoryRole[size];
        }
    };
    public String characterImg;
    public String avatar;
    public String birthdayStr;
    public String bloodType;
    public String detail;
    public String name;
    public String sex;
    public long birthday;
    public int bloodTypeInt;
    /**
     * NO_AGE (-1) is the declared marker for an unknown age; this field itself starts at 0.
     */
    public int age;
    public int mainRole;
    public int sexInt;


    public StoryRole() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the twelve fields in exactly the order writeToParcel writes them, beginning with
     * mainRole; any mismatch shifts every later value.
     */
    protected StoryRole(Parcel in) {
        this.mainRole = in.readInt();
        this.name = in.readString();
        this.birthday = in.readLong();
        this.birthdayStr = in.readString();
        this.avatar = in.readString();
        this.detail = in.readString();
        this.sex = in.readString();
        this.sexInt = in.readInt();
        this.bloodType = in.readString();
        this.bloodTypeInt = in.readInt();
        this.characterImg = in.readString();
        this.age = in.readInt();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mainRole);
        dest.writeString(this.name);
        dest.writeLong(this.birthday);
        dest.writeString(this.birthdayStr);
        dest.writeString(this.avatar);
        dest.writeString(this.detail);
        dest.writeString(this.sex);
        dest.writeInt(this.sexInt);
        dest.writeString(this.bloodType);
        dest.writeInt(this.bloodTypeInt);
        dest.writeString(this.characterImg);
        dest.writeInt(this.age);
    }
}

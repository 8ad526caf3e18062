/*
 * Holds a recommended story's summary data plus a line number and percentage. It passes between
 * components as a Parcelable whose constructor reads fields in the same order writeToParcel writes
 * them.
 */
package com.jalsania.hushuo.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class StoryRecommend implements Parcelable {
    public String authorName;
    public String cover;
    public long id;
    public int lineNum;
    public int percent;
    public String summary;
    public String title;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The wire order is id, cover, title, authorName, summary, lineNum, percent; it differs
        // from declaration order, and the constructor must mirror it exactly.
        dest.writeLong(this.id);
        dest.writeString(this.cover);
        dest.writeString(this.title);
        dest.writeString(this.authorName);
        dest.writeString(this.summary);
        dest.writeInt(this.lineNum);
        dest.writeInt(this.percent);
    }

    public StoryRecommend() {
    }

    protected StoryRecommend(Parcel in) {
        this.id = in.readLong();
        this.cover = in.readString();
        this.title = in.readString();
        this.authorName = in.readString();
        this.summary = in.readString();
        this.lineNum = in.readInt();
        this.percent = in.readInt();
    }

    public static final Parcelable.Creator<StoryRecommend> CREATOR = new Parcelable.Creator<StoryRecommend>() {
        @Override
        public StoryRecommend createFromParcel(Parcel source) {
            return new StoryRecommend(source);
        }

        @Override
        public StoryRecommend[] newArray(int size) {
            return new StoryRecommend[size];
        }
    };
}

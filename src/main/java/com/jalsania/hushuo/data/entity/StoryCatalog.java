/*
 * Holds one story's listing data and moves it between Android components as a Parcelable: author
 * details, cover, counts, flags, and per-chapter lock and progress entries. The outer catalog and
 * its nested chapter entry each write their fields in a fixed sequence. Each reads them back in
 * that same sequence through its protected Parcel constructor, which its CREATOR calls. The
 * chapter list is written as a typed list, so each chapter is written through its own
 * writeToParcel and rebuilt through Chapter.CREATOR.
 */
package com.jalsania.hushuo.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StoryCatalog implements Parcelable {
    public static final int STORY_UNFINISHED = 0;
    public static final int STORY_FINISHED = 1;

    public String authorAvatar;
    public String authorName;
    public String authorUserId;
    public String authorLevelLogo;
    public String cover;
    public String summary;
    public int clickCount;
    public int commentCount;
    public boolean isFavor;
    public boolean hasVoice;
    public int likeCount;
    public String title;
    public int wordCount;
    /**
     * Meant to hold STORY_UNFINISHED (0) or STORY_FINISHED (1); it is a plain int, so any other
     * value passes through parceling unchanged.
     */
    public int finished;
    public long id;
    public List<Chapter> chapters;
    public String categoryName;
    public int chapterCount;

    /**
     * Per-chapter entry whose lockStatus holds LOCK_STATUS_UNLOCKED or LOCK_STATUS_LOCKED.
     */
    public static class Chapter implements Parcelable {
        public static final int LOCK_STATUS_UNLOCKED = 0;
        public static final int LOCK_STATUS_LOCKED = 1;

        public int lockStatus;
        public int percent;
        public int chapterNum;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Three ints in this order; the Parcel constructor must read them back in the same
            // order.
            dest.writeInt(this.lockStatus);
            dest.writeInt(this.percent);
            dest.writeInt(this.chapterNum);
        }

        public Chapter() {
        }

        protected Chapter(Parcel in) {
            this.lockStatus = in.readInt();
            this.percent = in.readInt();
            this.chapterNum = in.readInt();
        }

        public static final Parcelable.Creator<Chapter> CREATOR = new Parcelable.Creator<Chapter>() {
            @Override
            public Chapter createFromParcel(Parcel source) {
                return new Chapter(source);
            }

            @Override
            public Chapter[] newArray(int size) {
                return new Chapter[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order differs from declaration order and is the wire layout. A field added
        // here needs a matching read at the same position in the Parcel constructor, or every
        // later field is read shifted.
        dest.writeLong(this.id);
        dest.writeString(this.cover);
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.authorName);
        dest.writeString(this.authorAvatar);
        dest.writeString(this.authorUserId);
        dest.writeString(this.authorLevelLogo);
        dest.writeInt(this.finished);
        dest.writeInt(this.clickCount);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.wordCount);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.chapterCount);
        dest.writeString(this.categoryName);
        // Each boolean goes out as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isFavor ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasVoice ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.chapters);
    }

    public StoryCatalog() {
    }

    protected StoryCatalog(Parcel in) {
        this.id = in.readLong();
        this.cover = in.readString();
        this.title = in.readString();
        this.summary = in.readString();
        this.authorName = in.readString();
        this.authorAvatar = in.readString();
        this.authorUserId = in.readString();
        this.authorLevelLogo = in.readString();
        this.finished = in.readInt();
        this.clickCount = in.readInt();
        this.likeCount = in.readInt();
        this.wordCount = in.readInt();
        this.commentCount = in.readInt();
        this.chapterCount = in.readInt();
        this.categoryName = in.readString();
        this.isFavor = in.readByte() != 0;
        this.hasVoice = in.readByte() != 0;
        // Rebuilds the list through Chapter.CREATOR; a null list written by writeTypedList comes
        // back as null, and an empty one as an empty list.
        this.chapters = in.createTypedArrayList(Chapter.CREATOR);
    }

    public static final Parcelable.Creator<StoryCatalog> CREATOR = new Parcelable.Creator<StoryCatalog>() {
        @Override
        public StoryCatalog createFromParcel(Parcel source) {
            return new StoryCatalog(source);
        }

        @Override
        public StoryCatalog[] newArray(int size) {
            return new StoryCatalog[size];
        }
    };
}

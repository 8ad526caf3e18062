/*
 * Carries one loaded chapter of a story for reading: its lines, a role map keyed by string,
 * chapter position and line range, and page settings such as the finish tip and background image.
 * It is Parcelable. The role map has no built-in typed writer, so it is written as a count
 * followed by key and role pairs. On reading, it is rebuilt into a HashMap sized to that count.
 */
package com.jalsania.hushuo.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoryDetail implements Parcelable {
    public Map<String, StoryRole> roles;
    public List<StoryContent> contents; //距离ChapterBeginLineNum结束应该是一个Chapter的内容
    public boolean hasLiked;
    public String title;
    public int chapterNum;
    public int chapterCount;
    public int chapterBeginLineNum; //章节开始行
    public int chapterEndLineNum;   //章节结束行，开区间
    public int totalLine;         //小说总行数，开区间
    public boolean isAuthor;    //是否作者
    public String finishTip;    //完结提示语
    public String bgUrl;        //阅读页背景图url

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // totalLine goes first, ahead of contents and unlike declaration order; the constructor
        // reads in exactly this sequence.
        dest.writeInt(this.totalLine);
        dest.writeTypedList(this.contents);
        // roles must be non-null here, because its size is written before the entries; an empty
        // map writes just 0 and no pairs.
        dest.writeInt(this.roles.size());
        for (Map.Entry<String, StoryRole> entry : this.roles.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }
        dest.writeByte(this.hasLiked ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
        dest.writeInt(this.chapterNum);
        dest.writeInt(this.chapterCount);
        dest.writeInt(this.chapterBeginLineNum);
        dest.writeInt(this.chapterEndLineNum);
        dest.writeByte(this.isAuthor ? (byte) 1 : (byte) 0);
        dest.writeString(this.finishTip);
        dest.writeString(this.bgUrl);
    }

    public StoryDetail() {
    }

    protected StoryDetail(Parcel in) {
        this.totalLine = in.readInt();
        this.contents = in.createTypedArrayList(StoryContent.CREATOR);
        int rolesSize = in.readInt();
        this.roles = new HashMap<String, StoryRole>(rolesSize);
        for (int i = 0; i < rolesSize; i++) {
            String key = in.readString();
            // Each role is read with StoryRole's class loader so that its CREATOR can be located.
            StoryRole value = in.readParcelable(StoryRole.class.getClassLoader());
            this.roles.put(key, value);
        }
        this.hasLiked = in.readByte() != 0;
        this.title = in.readString();
        this.chapterNum = in.readInt();
        this.chapterCount = in.readInt();
        this.chapterBeginLineNum = in.readInt();
        this.chapterEndLineNum = in.readInt();
        this.isAuthor = in.readByte() != 0;
        this.finishTip = in.readString();
        this.bgUrl = in.readString();
    }

    public static final Creator<StoryDetail> CREATOR = new Creator<StoryDetail>() {
        @Override
        public StoryDetail createFromParcel(Parcel source) {
            return new StoryDetail(source);
        }

        @Override
        public StoryDetail[] newArray(int size) {
            return new StoryDetail[size];
        }
    };
}

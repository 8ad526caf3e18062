/*
 * Holds the full editing view of an author's story: metadata, category, review and shelf status,
 * counts, edit and delete permissions, and its chapter list. Constants cover shelf state, review
 * state and creation source. A newly built profile starts with defaults: review failed, app source
 * and an empty cover. The Parcel constructor overwrites all of those defaults. Chapters are nested
 * in the Parcel as a typed list of chapter entries.
 */
package com.jalsania.hushuo.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StoryWritingProfile implements Parcelable {
    /**
     * 上架
     */
    public static final int STORY_STATUS_ON_SHELVES = 0;

    /**
     * 删除
     */
    public static final int STORY_STATUS_DELETED = 2;

    /**
     * 下架
     */
    public static final int STORY_STATUS_OFF_SHELVES = 3;


    /**
     * 从没删除状态转化为删除状态，当前待回收
     */
    public static final int STORY_STATUS_DELETED_WAITING_RECYCLE = 4;


    /**
     * 状态未知的初始值
     */
    public static final int STORY_STATUS_INIT = -1;

    /**
     * 等待审核
     */
    public static final int VERIFY_STATUS_WAITING = 0;
    /**
     * 审核不通过
     */
    public static final int VERIFY_STATUS_FAIL = 1;
    /**
     * 审核通过
     */
    public static final int VERIFY_STATUS_PASS = 2;


    /**
     * 网页创作
     */
    public static final int SOURCE_WEB = 1;

    /**
     * app 创作
     */
    public static final int SOURCE_APP = 2;

    public long id;
    public String title;
    public String summary;
    public String cover = "";   //封面图
    public int storyType;

    public int categoryId;
    /**
     * 审核状态;0审核中1不通过2已通过
     */
    public int verifyStatus = VERIFY_STATUS_FAIL;

    /**
     * 总章节数
     */
    public int chapterCount;

    public int source = SOURCE_APP;

    /**
     * 1是在写，2是写完
     */
    public int finished;

    /**
     * 累积阅读量
     */
    public int readCount;

    /**
     * 累计字数
     */
    public int wordCount;
    /**
     * 累积点赞量
     */
    public int likeCount;

    /**
     * 累积评论数
     */
    public int commentCount;

    /**
     * 点击量
     */
    public int clickCount;

    /**
     * 是否可修改	1可修改
     */
    public int canmod;

    /**
     * 是否可删除	1可删除，0不可删除
     */
    public int candel;

    /**
     * 故事状态：0-上架，2-已删除，3-下架
     */
    public int storyStatus;

    /**
     * 审核没通过原因
     */
    public String verifyReason;

    public List<StoryWritingChapter> chapters;


    public StoryWritingProfile() {
    }

    protected StoryWritingProfile(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.summary = in.readString();
        this.cover = in.readString();
        this.storyType = in.readInt();
        this.chapterCount = in.readInt();
        this.finished = in.readInt();
        this.categoryId = in.readInt();
        this.wordCount = in.readInt();
        this.likeCount = in.readInt();
        this.commentCount = in.readInt();
        this.clickCount = in.readInt();
        this.verifyStatus = in.readInt();
        this.storyStatus = in.readInt();
        this.source = in.readInt();
        this.verifyReason = in.readString();
        // The chapter list sits between verifyReason and canmod/candel in the wire layout, so
        // those two reads must come after it to stay aligned.
        this.chapters = in.createTypedArrayList(StoryWritingChapter.CREATOR);
        this.canmod = in.readInt();
        this.candel = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must mirror the Parcel constructor field for field; chapters goes
        // through writeTypedList, so each entry is written by its own writeToParcel.
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.cover);
        dest.writeInt(this.storyType);
        dest.writeInt(this.chapterCount);
        dest.writeInt(this.finished);
        dest.writeInt(this.categoryId);
        dest.writeInt(this.wordCount);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.clickCount);
        dest.writeInt(this.verifyStatus);
        dest.writeInt(this.storyStatus);
        dest.writeInt(this.source);
        dest.writeString(this.verifyReason);
        dest.writeTypedList(this.chapters);
        dest.writeInt(this.canmod);
        dest.writeInt(this.candel);
    }

    public static final Parcelable.Creator<StoryWritingProfile> CREATOR = new Parcelable.Creator<StoryWritingProfile>() {
        @Override
        public StoryWritingProfile createFromParcel(Parcel source) {
            return new StoryWritingProfile(source);
        }

        @Override
        public StoryWritingProfile[] newArray(int size) {
            return new StoryWritingProfile[size];
        }
    };
}

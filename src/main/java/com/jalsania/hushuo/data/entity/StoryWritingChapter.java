/*
 * Records one chapter an author has written: its number, review status and rejection reason, its
 * counts, and whether it may be edited or deleted. It is Parcelable. Its equals and hashCode cover
 * all nine fields, so two entries match only when every value agrees.
 */
package com.jalsania.hushuo.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class StoryWritingChapter implements Parcelable {
    /**
     * 未提交审核
     */
    public static final int VERIFY_STATUS_UN_SUBMIT = -1;
    /**
     * 审核未过
     */
    public static final int VERIFY_STATUS_FAIL = 1;
    /**
     * 审核通过
     */
    public static final int VERIFY_STATUS_PASS = 2;

    /**
     * 等待审核
     */
    public static final int VERIFY_STATUS_WAITING = 0;

    public int chapterNum;
    /**
     * 审核状态;0审核中1不通过2已通过
     */
    public int verifyStatus;

    /**
     * Free-text reason tied to the review result; equals compares it null-aware, so null equals
     * only null.
     */
    public String verifyReason;

    /**
     * 字数
     */
    public int wordCount;

    /**
     * 点赞
     */
    public int likeCount;

    /**
     * 评论数
     */
    public int commentCount;

    /**
     * 点击量
     */
    public int clickCount;

    /**
     * 是否可修改;1可修改
     */
    public int canmod;

    /**
     * 是否可删除;0不可删除
     */
    public int candel;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These nine fields, in this order, form the wire layout; the Parcel constructor reads
        // them back in the same order.
        dest.writeInt(this.chapterNum);
        dest.writeInt(this.verifyStatus);
        dest.writeString(this.verifyReason);
        dest.writeInt(this.wordCount);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.clickCount);
        dest.writeInt(this.canmod);
        dest.writeInt(this.candel);
    }

    public StoryWritingChapter() {
    }

    /**
     * Compares the eight ints first and then verifyReason. Because every field takes part, a
     * changed count makes an updated entry unequal to its older copy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StoryWritingChapter that = (StoryWritingChapter) o;

        if (chapterNum != that.chapterNum) return false;
        if (verifyStatus != that.verifyStatus) return false;
        if (wordCount != that.wordCount) return false;
        if (likeCount != that.likeCount) return false;
        if (commentCount != that.commentCount) return false;
        if (clickCount != that.clickCount) return false;
        if (canmod != that.canmod) return false;
        if (candel != that.candel) return false;
        return verifyReason != null ? verifyReason.equals(that.verifyReason) : that.verifyReason == null;

    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field, over the same
        // fields equals uses, so equal entries get equal hashes; overflow simply wraps in int
        // arithmetic.
        int result = chapterNum;
        result = 31 * result + verifyStatus;
        result = 31 * result + (verifyReason != null ? verifyReason.hashCode() : 0);
        result = 31 * result + wordCount;
        result = 31 * result + likeCount;
        result = 31 * result + commentCount;
        result = 31 * result + clickCount;
        result = 31 * result + canmod;
        result = 31 * result + candel;
        return result;
    }

    protected StoryWritingChapter(Parcel in) {
        this.chapterNum = in.readInt();
        this.verifyStatus = in.readInt();
        this.verifyReason = in.readString();
        this.wordCount = in.readInt();
        this.likeCount = in.readInt();
        this.commentCount = in.readInt();
        this.clickCount = in.readInt();
        this.canmod = in.readInt();
        this.candel = in.readInt();
    }

    public static final Parcelable.Creator<StoryWritingChapter> CREATOR = new Parcelable.Creator<StoryWritingChapter>() {
        @Override
        public StoryWritingChapter createFromParcel(Parcel source) {
            return new StoryWritingChapter(source);
        }

        @Override
        public StoryWritingChapter[] newArray(int size) {
            return new StoryWritingChapter[size];
        }
    };
}

/*
 * Represents one displayed line of a story, tagged with a TYPE_ constant and placed by story,
 * chapter and line range. isMainType groups main, narrator and monologue lines, and isChapterEnd
 * picks out the chapter-end marker. Equality and hashing use only the fields that identify the
 * line's content. The Parcel form carries every field except the sound-reading flags.
 */
package com.jalsania.hushuo.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class StoryContent implements Parcelable {
    public static final int TYPE_MAIN = 0;
    public static final int TYPE_NARRATOR = 1;
    public static final int TYPE_MONOLOG = 2;
    public static final int TYPE_PAY = 3;
    public static final int TYPE_ANIMATOR = 4;
    public static final int TYPE_DANMAKU = 5;
    public static final int TYPE_CHAPTER_END = 6;


    public String content;
    public String finishTip;
    public int type;
    public int typeId;
    public String roleId;
    public String title;
    public long storyId;
    public int chapterNum;
    public int chapterCount;
    public int chapterBeginLineNum;
    public int chapterEndLineNum;
    /**
     * These three flags are view state: writeToParcel skips them, so a copy rebuilt from a Parcel
     * has all three false.
     */
    public boolean isSoundReadingPlaying = false;
    public boolean isSoundReadingLocated = false;
    public boolean isSoundReadingFocus = false;//当前朗读的文本


    /**
     * True for types 0, 1 and 2 (main, narrator, monologue); pay, animator, danmaku and
     * chapter-end lines return false.
     */
    public boolean isMainType() {
        return type == TYPE_MAIN || type == TYPE_MONOLOG || type == TYPE_NARRATOR;
    }

    public boolean isChapterEnd() {
        return type == TYPE_CHAPTER_END;
    }

    /**
     * Two lines match when type, typeId, storyId, chapterNum, content, roleId and title all agree,
     * with null matching only null. chapterCount, the line range, finishTip and the sound-reading
     * flags are ignored, so a line with changed playback state still equals its earlier copy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StoryContent that = (StoryContent) o;

        if (type != that.type) return false;
        if (typeId != that.typeId) return false;
        if (storyId != that.storyId) return false;
        if (chapterNum != that.chapterNum) return false;
        if (content != null ? !content.equals(that.content) : that.content != null)
            return false;
        if (roleId != null ? !roleId.equals(that.roleId) : that.roleId != null) return false;
        return title != null ? title.equals(that.title) : that.title == null;

    }

    @Override
    public int hashCode() {
        int result = content != null ? content.hashCode() : 0;
        result = 31 * result + type;
        result = 31 * result + typeId;
        result = 31 * result + (roleId != null ? roleId.hashCode() : 0);
        // Folds the long id into an int by XOR of its high and low halves; for storyId 5 the high
        // half is 0, so the term is 5.
        result = 31 * result + (int) (storyId ^ (storyId >>> 32));
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + chapterNum;
        return result;
    }


    public static final Creator<StoryContent> CREATOR = new Creator<StoryContent>() {
        @Override
        public StoryContent createFromParcel(Parcel source) {
            return new StoryContent(source);
        }

        @Override
        public StoryContent[] newArray(int size) {
            return new StoryContent[size];
        }
    };


    public StoryContent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire layout and must stay in step with the reads in the Parcel
        // constructor below.
        dest.writeString(this.content);
        dest.writeInt(this.type);
        dest.writeInt(this.typeId);
        dest.writeString(this.roleId);
        dest.writeLong(this.storyId);
        dest.writeString(this.title);
        dest.writeInt(this.chapterNum);
        dest.writeInt(this.chapterCount);
        dest.writeInt(this.chapterBeginLineNum);
        dest.writeInt(this.chapterEndLineNum);
        dest.writeString(this.finishTip);
    }

    protected StoryContent(Parcel in) {
        this.content = in.readString();
        this.type = in.readInt();
        this.typeId = in.readInt();
        this.roleId = in.readString();
        this.storyId = in.readLong();
        this.title = in.readString();
        this.chapterNum = in.readInt();
        this.chapterCount = in.readInt();
        this.chapterBeginLineNum = in.readInt();
        this.chapterEndLineNum = in.readInt();
        this.finishTip = in.readString();
    }
}

/*
 * A story summary that serves as a search result and carries reading-progress fields. STORY_TYPE_
 * codes in storyType decide isLongStory. equals and hashCode read the same eight fields: id,
 * cover, tags, lineNum, percent, title, authorName and storyType. Two stories that differ only in
 * summary, hasVoice, totalLine or readStatus are therefore equal and hash alike. type() reports a
 * fixed value of 1 to ISearchResult callers.
 */
package com.jalsania.hushuo.data.entity;

import java.util.List;

public class Story implements ISearchResult {
    public static final int STORY_TYPE_SHORT = 1;// 短故事
    public static final int STORY_TYPE_LONG = 2;// 长故事

    public int id;
    public String cover = "";
    public String title;
    public String authorName;
    public String summary; //简介
    public int percent; //阅读百分比
    public boolean hasVoice; //是否包含语音
    public List<Tag> storyTags; //标签
    public int totalLine;
    public int lineNum; //正在播放的段落位置
    public int readStatus;
    public int storyType;

    /**
     * True only for storyType 2; the short type and any other code return false.
     */
    public boolean isLongStory() {
        return storyType == STORY_TYPE_LONG;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Story story = (Story) o;

        // Identity and progress fields are compared first; summary, hasVoice, totalLine and
        // readStatus are never checked.
        if (id != story.id) {
            return false;
        }
        if (lineNum != story.lineNum) {
            return false;
        }
        if (percent != story.percent) {
            return false;
        }
        if (storyType != story.storyType) {
            return false;
        }
        // Null-safe checks: a null field equals only another null; the tag list is compared
        // element by element.
        if (cover != null ? !cover.equals(story.cover) : story.cover != null) {
            return false;
        }
        if (storyTags != null ? !storyTags.equals(story.storyTags) : story.storyTags != null) {
            return false;
        }
        if (title != null ? !title.equals(story.title) : story.title != null) {
            return false;
        }
        return authorName != null ? authorName.equals(story.authorName) : story.authorName == null;

    }

    @Override
    public int hashCode() {
        // Mixes in exactly the fields equals compares, so equal stories always get equal hashes.
        int result = id;
        result = 31 * result + (cover != null ? cover.hashCode() : 0);
        result = 31 * result + (storyTags != null ? storyTags.hashCode() : 0);
        result = 31 * result + lineNum;
        result = 31 * result + percent;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (authorName != null ? authorName.hashCode() : 0);
        result = 31 * result + storyType;
        return result;
    }

    /**
     * Fixed tag that the ISearchResult interface requires; each Story instance returns 1.
     */
    @Override
    public int type() {
        return 1;
    }
}

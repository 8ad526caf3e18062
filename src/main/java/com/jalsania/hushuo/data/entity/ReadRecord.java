package com.jalsania.hushuo.data.entity;

public class ReadRecord {
    public int readStatus;// 阅读状态
    public long storyId;// 故事id
    public String cover;// 封面
    public String title;// 故事标题
    public int chapterNum;// 章节数
    public boolean hasVoice;// 是否有知音播报， true有
    public int lineNum;// 阅读段落位置
    public int percent;// 读到百分之多少
    public int storyType;// 故事类型 1短故事 2长故事
    public String authorName;// 作者
    public int totalChapterCount;// 阅读章节

    /**
     * Only FINISH counts; UPDATE and READING both give false.
     */
    public boolean isFinish() {
        return readStatus == ReadStatus.FINISH;
    }

    /**
     * Any storyType other than STORY_TYPE_LONG counts as not long.
     */
    public boolean isLongStory() {
        return storyType == Story.STORY_TYPE_LONG;
    }
}

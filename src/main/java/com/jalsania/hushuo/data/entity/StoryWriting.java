/*
 * Summarises one story in an author's writing list: identity, cover, chapter totals and submitted
 * count, status codes and engagement counts. NO_ID and NO_CHAPTER_ID mark absent ids, and chapter
 * numbering starts at CHAPTER_START_INDEX, which is 1.
 */
package com.jalsania.hushuo.data.entity;

public class StoryWriting {

    /**
     * 无效ID
     */
    public static final long NO_ID = 0L;

    /**
     * 无效章节Id
     */
    public static final int NO_CHAPTER_ID = 0;

    /**
     * 章节起始下标
     */
    public static final int CHAPTER_START_INDEX = 1;

    public long id;
    public String cover = "";   //封面图
    public String title;
    public String authorName;

    /**
     * 总章节数
     */
    public int totalChapterCount;


    /**
     * 已提交章节数量
     */
    public int submitChapterCount;

    /**
     * 1是在写，2是写完
     */
    public int finished;

    /**
     * 1 外部完结文，2 平台内创作文完结，3 平台内正在写的文
     */
    public int source;

    public int wordCount;
    public int likeCount;
    public int commentCount;
    public int clickCount;
}

package com.jalsania.hushuo.data.entity;

/**
 * One story as a home block or block list shows it: cover, title, author, summary, category and
 * status mark. header names the group the story falls under in a grouped block list.
 */
public class CompoundStory {
    public int id;
    public String title;
    public String cover;
    public String authorName;
    public String summary; //简介
    public boolean hasVoice; //是否包含语音
    public String categoryName;
    public String mark; //状态标记
    public String header; //分组标题
}

package com.jalsania.hushuo.data.entity;

/**
 * One story in the user's favourite list. Every entry the server lists starts favoured; cancelling
 * or re-adding it on the list only flips the local flag.
 */
public class Favor {
    public long storyId;// 故事id
    public String title;// 故事标题
    public String authorName;// 作者
    public String cover;// 封面
    public int finished;// 1 已完结
    public boolean hasVoice;// 是否有知音播报， true有
    public int readChapterNum;// 读到第几章
    public int totalChapterCount;// 总章节数

    /**
     * Not sent by the server. Gson builds entries through the no-arg constructor, so it starts
     * true.
     */
    private transient boolean favor = true;

    public boolean isFavor() {
        return favor;
    }

    public void setFavor(boolean favor) {
        this.favor = favor;
    }
}

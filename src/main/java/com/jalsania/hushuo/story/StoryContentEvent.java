package com.jalsania.hushuo.story;

/**
 * 故事内容相关事件
 */
public class StoryContentEvent {

    /**
     * 事件
     */
    public int event;

    /**
     * 故事 ID
     */
    public String storyId;

}

/*
 * Carries a deleted writing's id; the list removes its matching entry.
 */
package com.jalsania.hushuo.user.writing;

/**
 * 删除编写中的故事完成事件
 */
public class DeleteStoryWritingEvent {
    public long storyId;

    public DeleteStoryWritingEvent(long storyId) {
        this.storyId = storyId;
    }
}

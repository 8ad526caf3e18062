/*
 * Carries an added or edited writing; the list replaces the entry with its id or appends it.
 */
package com.jalsania.hushuo.user.writing;

import com.jalsania.hushuo.data.entity.StoryWriting;

/**
 * 添加or编辑编写中的故事完成事件
 */
public class AddOrEditStoryWritingEvent {
    public StoryWriting writing;

    public AddOrEditStoryWritingEvent(StoryWriting writing) {
        this.writing = writing;
    }
}

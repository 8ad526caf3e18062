/*
 * Holds the per-session reading state: a FIFO queue of story contents waiting to be shown and a
 * map of like flags keyed by chapter. Content is appended in batches with enqueue and consumed one
 * item at a time with read. The queue is a LinkedBlockingQueue, so it can be filled and drained
 * from different threads.
 */
package com.jalsania.hushuo.story.progress;

import android.util.SparseBooleanArray;

import com.jalsania.hushuo.data.entity.StoryContent;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 维护阅读状态或者记录位置之类的信息
 */

public class ReadingManager {

    /**
     * 章节对应的点赞数据
     * key:  章节
     * value: hasLiked
     */
    private SparseBooleanArray mLikeMap = new SparseBooleanArray();

    public boolean isHasLiked(int key) {
        // A key that was never set reads as false.
        return mLikeMap.get(key);
    }

    public void setHasLiked(int key, boolean value) {
        mLikeMap.put(key, value);
    }


    private boolean mIsAuthor; // 判断是否为作者
    private Queue<StoryContent> mStoryQueue = new LinkedBlockingQueue<StoryContent>();

    public void setAuthor(boolean isAuthor) {
        this.mIsAuthor = isAuthor;
    }

    /**
     * 在队列的尾部 插入内容
     */
    public void enqueue(List<StoryContent> storyContents) {
        mStoryQueue.addAll(storyContents);
    }

    /**
     * 从队列头部 读取一行内容
     */
    public StoryContent read() {
        // Returns null once the queue is empty instead of throwing.
        return mStoryQueue.poll();
    }

    public StoryContent peek() {
        return mStoryQueue.peek();
    }

    public void clear() {
        mStoryQueue.clear();
    }

    /**
     * Drops only type-3 items at the head of the queue and stops at the first item of any other
     * type. For example, types 3, 3, 1, 3 leave 1, 3.
     */
    public void clearPay() {
        while (getSize() > 0) {
            StoryContent storyContent = peek();
            if (storyContent != null && 3 == storyContent.type) {
                read();
            } else {
                break;
            }
        }
    }

    public boolean isReadingFinish() {
        return mStoryQueue.size() == 0;
    }

    public int getSize() {
        return mStoryQueue.size();
    }

}

/*
 * Holds story lines waiting to be shown in preview as a first-in first-out queue. enqueue appends
 * a batch in list order, read removes the head, and peek looks at it without removing it. read and
 * peek return null once the queue is empty, which is also when isReadingFinish becomes true.
 */
package com.jalsania.hushuo.writing.preview;

import com.jalsania.hushuo.data.entity.StoryContent;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class PreviewManager {
    private Queue<StoryContent> mStoryQueue;

    private int mMax;

    public PreviewManager() {
        mStoryQueue = new LinkedBlockingQueue<>();
    }

    public int getMax() {
        return mMax;
    }

    public void setMax(int max) {
        mMax = max;
    }

    public void enqueue(List<StoryContent> list) {
        mStoryQueue.addAll(list);
    }

    public StoryContent read() {
        return mStoryQueue.poll();
    }

    public StoryContent peek() {
        return mStoryQueue.peek();
    }

    public void clear() {
        mStoryQueue.clear();
    }

    public boolean isReadingFinish() {
        return mStoryQueue.size() == 0;
    }

    public int getSize() {
        return mStoryQueue.size();
    }
}

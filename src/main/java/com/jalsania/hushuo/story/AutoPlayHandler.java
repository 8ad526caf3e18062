/*
 * Drives auto play as a self-rescheduling Handler: each handled message posts the next message 0
 * after a delay that ReadingSpeed computes from the current story content and the speed setting,
 * both supplied by the subclass. The chain continues only while the activity is still reachable
 * and getStoryContent returns non-null. When either check fails, no message is posted and the loop
 * ends.
 */
package com.jalsania.hushuo.story;

import android.os.Handler;
import android.os.Message;

import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.data.entity.StoryContent;
import com.jalsania.hushuo.story.progress.ReadingSpeed;

import java.lang.ref.WeakReference;

public abstract class AutoPlayHandler extends Handler {

    /**
     * Held weakly so that queued messages do not keep the activity alive.
     */
    private WeakReference<BaseActivity> mBaseActivityWeakReference;

    public AutoPlayHandler(BaseActivity storyContentActivity) {
        mBaseActivityWeakReference = new WeakReference<>(storyContentActivity);
    }

    @Override
    public void handleMessage(Message msg) {
        BaseActivity activity = mBaseActivityWeakReference.get();
        if (activity != null) {
            StoryContent storyContent = getStoryContent();
            if (storyContent != null) {
                // Speed 0 maps to x0_5, 2 to x1_5 and 3 to x2_0; 1 and any other value fall back
                // to x1_0.
                switch (getSpeed()) {
                    case 0:
                        sendEmptyMessageDelayed(0, ReadingSpeed.x0_5(storyContent));
                        break;
                    case 2:
                        sendEmptyMessageDelayed(0, ReadingSpeed.x1_5(storyContent));
                        break;
                    case 3:
                        sendEmptyMessageDelayed(0, ReadingSpeed.x2_0(storyContent));
                        break;
                    default:
                        sendEmptyMessageDelayed(0, ReadingSpeed.x1_0(storyContent));
                        break;
                }
            }
        }
    }

    protected abstract int getSpeed();

    protected abstract StoryContent getStoryContent();
}

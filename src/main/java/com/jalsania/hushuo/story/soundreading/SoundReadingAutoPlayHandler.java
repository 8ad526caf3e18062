/*
 * Drives a self-repeating timer. Each message asks the subclass for the story content now being
 * read and the timing map, then gets a delay from SoundReadingSpeed.ms. It logs according to the
 * content type and posts the next message after that delay. The loop ends once the activity has
 * been collected, the content is null or the delay is negative. A first message must be sent from
 * outside to start it.
 */
package com.jalsania.hushuo.story.soundreading;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.data.entity.StoryContent;

import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class SoundReadingAutoPlayHandler extends Handler {

    /**
     * Weak so that pending delayed messages do not keep the activity alive after it is gone.
     */
    private WeakReference<BaseActivity> mBaseActivityWeakReference;

    /**
     * 获取一个 SoundReadingAutoPlayHandler 对象。
     *
     * @param storyContentActivity StoryContentActivity 对象
     */
    public SoundReadingAutoPlayHandler(BaseActivity storyContentActivity) {
        mBaseActivityWeakReference = new WeakReference<>(storyContentActivity);
    }

    @Override
    public void handleMessage(Message msg) {
        BaseActivity baseActivity = mBaseActivityWeakReference.get();
        if (baseActivity != null) {
            StoryContent sc = getStoryContent();
            if (sc != null) {
                Map<Integer, LRC> lrcMap = getLRCMap();

                long ms = SoundReadingSpeed.ms(sc, lrcMap);
                if (ms >= 0) { // 注意：如果朗读时间取不到应该结束（否则增加 Handler 嵌套带来性能开销）
                    // Types 0 to 2 log the content text and type 4 logs a label chosen by typeId;
                    // any other type only reschedules.
                    switch (sc.type) {
                        case 0:
                        case 1:
                        case 2:
                            Log.d("anim", "ms - " + ms + " - " + sc.content);
                            break;
                        case 4:
                            switch (sc.typeId) {
                                case 1:
                                    Log.d("anim", "ms - " + ms + " - break");
                                    break;
                                case 2:
                                    Log.d("anim", "ms - " + ms + " - love");
                                    break;
                                case 3:
                                    Log.d("anim", "ms - " + ms + " - blood");
                                    break;
                            }
                            break;
                    }
                    // Every repeat uses what = 0, so removeMessages(0) or
                    // removeCallbacksAndMessages(null) stops the loop.
                    sendEmptyMessageDelayed(0, ms);
                }
            }
        }
    }

    /**
     * 获取当前正在播放的 story content 对象。
     *
     * @return StoryContent 对象
     */
    protected abstract StoryContent getStoryContent();

    /**
     * 朗读时间对比集合
     * @return Map&lt;Integer, LRC&gt; 对象
     */
    protected abstract Map<Integer, LRC> getLRCMap();
}

/*
 * Wraps one card's payload and derives cover, tag, summary, read-status text and view visibilities
 * from it, depending on whether the payload is a Story, a Promotion or anything else, which gets
 * neutral defaults.
 */
package com.jalsania.hushuo.data.entity;

import android.content.Context;
import android.view.View;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.util.ReadStatusUtil;

/**
 * 滑动Card的数据对象
 */
public class SwipeCard<T> {

    public T data;

    private boolean isStory() {
        return data instanceof Story;
    }

    private boolean isPromotion() {
        return data instanceof Promotion;
    }

    /**
     * Story ids stay positive and Promotion ids are negated, so a Story with id 7 gives 7 and a
     * Promotion with id 7 gives -7. Any other payload gives -1.
     */
    public int getStableId() {
        return data instanceof Story ? ((Story) data).id
                : data instanceof Promotion ? -((Promotion) data).id
                : -1;
    }

    public String getCover() {
        return isStory() ? ((Story) data).cover
                : isPromotion() ? ((Promotion) data).cover
                : "";
    }

    public String getReadStatusString(Context context) {
        return isStory() ? ReadStatusUtil.readStatusString(context, ((Story) data).readStatus, ((Story) data).percent) : "";
    }

    public int getReadStatusVisibility() {
        return isStory() && ((Story) data).readStatus != 0 ? View.VISIBLE : View.GONE;
    }

    public int getTagVisibility() {
        return isStory() ? View.VISIBLE : View.GONE;
    }

    /**
     * A null or empty tag list throws here; the exception is reported and the method falls through
     * to a new Tag, as non-Story payloads do.
     */
    public Tag getTag() {
        try {
            if (data instanceof Story) {
                return ((Story) data).storyTags.get(0);
            }
        } catch (Exception e) {
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
        }
        return new Tag();
    }

    public String getSummary() {
        return data instanceof Story ? ((Story) data).summary : "";
    }
}

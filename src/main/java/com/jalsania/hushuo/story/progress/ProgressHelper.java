/*
 * Tracks reading progress for a story as line numbers and survives process and screen changes as a
 * Parcelable. Each update copies the total line count, raises latestLine to the typeId of the last
 * main-type content, and lowers firstLine to the typeId of the first one. The Parcel constructor
 * reads fields in the same order writeToParcel writes them.
 */
package com.jalsania.hushuo.story.progress;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalsania.hushuo.data.entity.StoryContent;
import com.jalsania.hushuo.data.entity.StoryDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 故事阅读进度
 */
public class ProgressHelper implements Parcelable {
    private int totalLine;
    private int latestLine;
    /**
     * Integer.MAX_VALUE means no main-type line has been seen yet, so the first update's min
     * always takes the real value.
     */
    private int firstLine = Integer.MAX_VALUE;

    public ProgressHelper() {
    }

    public void reset() {
        totalLine = 0;
        latestLine = 0;
        firstLine = Integer.MAX_VALUE;
    }

    /**
     * For example, if main-type typeIds in contents run 12 to 20 and latestLine was 15, latestLine
     * becomes 20 and firstLine becomes 12. totalLine is overwritten even when contents are null or
     * empty.
     */
    public void update(StoryDetail storyDetail) {
        totalLine = storyDetail.totalLine;
        List<StoryContent> list = storyDetail.contents != null ? storyDetail.contents : new ArrayList<StoryContent>();
        if (list.size() > 0) {
            StoryContent storyContent;
            // Scanning backwards finds the last main-type entry. The max keeps progress from
            // moving back when an older page is loaded.
            for (int i = list.size() - 1; i >= 0; i--) {
                storyContent = list.get(i);
                if (storyContent.isMainType()) {
                    latestLine = latestLine > storyContent.typeId ? latestLine : storyContent.typeId;
                    break;
                }
            }
            // Scanning forwards finds the first main-type entry, with a min so the earliest line
            // seen is kept.
            for (int i = 0; i < list.size(); i++) {
                storyContent = list.get(i);
                if (storyContent.isMainType()) {
                    firstLine = firstLine < storyContent.typeId ? firstLine : storyContent.typeId;
                    break;
                }
            }
        }
    }

    public int getTotalLine() {
        return totalLine;
    }

    public int getLatestLine() {
        return latestLine;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor.
        dest.writeInt(this.totalLine);
        dest.writeInt(this.latestLine);
        dest.writeInt(this.firstLine);
    }

    protected ProgressHelper(Parcel in) {
        this.totalLine = in.readInt();
        this.latestLine = in.readInt();
        this.firstLine = in.readInt();
    }

    public static final Creator<ProgressHelper> CREATOR = new Creator<ProgressHelper>() {
        @Override
        public ProgressHelper createFromParcel(Parcel source) {
            return new ProgressHelper(source);
        }

        @Override
        public ProgressHelper[] newArray(int size) {
            return new ProgressHelper[size];
        }
    };
}

package com.jalsania.hushuo.story.soundreading;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Map;

/**
 * Local narration record of one story: for each chapter the downloaded voice and LRC files and the
 * parsed LRC lines. toString and fromString turn it into JSON and back, which is how
 * SoundReadingInfoManager stores it.
 */
public class SoundReadingInfo {

    private static final Gson sGson = new Gson();

    public long storyId;

    /**
     * Chapter number -> that chapter's files.
     */
    public Map<Integer, Chapter> chapterMap;

    public static class Chapter {
        public String voiceUrl;
        public String voiceLrcUrl;
        /**
         * Line number -> its LRC entry.
         */
        public Map<Integer, LRC> lrcMap;
    }

    /**
     * Fills this record from the JSON that toString wrote. Text that is not such JSON leaves it
     * unchanged.
     */
    public void fromString(String info) {
        try {
            SoundReadingInfo read = sGson.fromJson(info, SoundReadingInfo.class);
            if (read != null) {
                storyId = read.storyId;
                chapterMap = read.chapterMap;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return sGson.toJson(this);
    }
}

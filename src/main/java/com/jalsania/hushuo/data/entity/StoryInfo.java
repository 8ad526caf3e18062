package com.jalsania.hushuo.data.entity;

import java.util.Map;

/**
 * Story-level settings of the reading page (a/story/{id}/info.json): background music, whether the
 * story has voice narration, and the voice and LRC file of each chapter keyed by chapter number.
 */
public class StoryInfo {
    /**
     * Chapter number (as a string key) -> that chapter's narration files.
     */
    public Map<String, Chapter> chapters;
    /**
     * Ask before downloading narration over a non-wifi network.
     */
    public boolean needVoiceDownloadTips;
    /**
     * Background music url, empty when the story has none.
     */
    public String bgmusic;
    /**
     * Whether the story offers voice narration.
     */
    public boolean hasVoice;

    /**
     * Narration of one chapter: the voice file and the LRC file that times each line. The presenter
     * also stores local paths here once the files are downloaded.
     */
    public static class Chapter {
        public String voiceUrl;
        public String voiceLrcUrl;

        public Chapter() {
        }
    }
}

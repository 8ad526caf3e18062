/*
 * Works out how long each story content item stays on screen at playback speeds 0.5x, 1x, 1.5x and
 * 2x. Types 0 to 2 scale with the length of their text, and any other type gets a fixed 3000 ms.
 * The length is first scaled by the speed and then turned into milliseconds by charsToMillis.
 */
package com.jalsania.hushuo.story.progress;

import com.jalsania.hushuo.data.entity.StoryContent;

/**
 * 计算不同阅读速度下每个类型所需要的时间
 */
public class ReadingSpeed {
    public static long x0_5(StoryContent storyContent) {
        long duration;
        switch (storyContent.type) {
            case 0:
            case 1:
            case 2:
                duration = halfSpeedMillis(storyContent.content.length());
                break;
            default:
                // Non-text types ignore the speed and always last 3 seconds.
                duration = 3000L;
                break;
        }
        return duration;
    }

    public static long x1_0(StoryContent storyContent) {
        long duration;
        switch (storyContent.type) {
            case 0:
            case 1:
            case 2:
                duration = normalSpeedMillis(storyContent.content.length());
                break;
            default:
                duration = 3000L;
                break;
        }
        return duration;
    }

    public static long x1_5(StoryContent storyContent) {
        long duration;
        switch (storyContent.type) {
            case 0:
            case 1:
            case 2:
                duration = speed1Point5Millis(storyContent.content.length());
                break;
            default:
                duration = 3000L;
                break;
        }
        return duration;
    }

    public static long x2_0(StoryContent storyContent) {
        long duration;
        switch (storyContent.type) {
            case 0:
            case 1:
            case 2:
                duration = doubleSpeedMillis(storyContent.content.length());
                break;
            default:
                duration = 3000L;
                break;
        }
        return duration;
    }

    /**
     * Uses 115 ms per character with a floor of 5 characters. Because the floor applies after
     * speed scaling, any item lasts at least 575 ms at every speed.
     */
    private static long charsToMillis(float size) {
        return (long) (115 * (size < 5 ? 5 : size));
    }

    private static long halfSpeedMillis(float charSize) {
        // Half speed doubles the effective length; for example, 20 characters count as 40 and give
        // 4600 ms.
        return charsToMillis(charSize * 2);
    }

    private static long normalSpeedMillis(float charSize) {
        return charsToMillis(charSize);
    }

    private static long speed1Point5Millis(float charSize) {
        // For example, 20 characters count as about 13.3 and give 1533 ms after truncation.
        return charsToMillis(charSize / 3 * 2);
    }

    private static long doubleSpeedMillis(float charSize) {
        // For example, 4 characters count as 2, which the floor raises to 5, giving 575 ms.
        return charsToMillis(charSize / 2);
    }
}

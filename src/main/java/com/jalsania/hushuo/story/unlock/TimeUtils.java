/*
 * Splits a count of seconds into hour, minute and second fields and formats them as zero-padded
 * HH:MM:SS. Hours wrap at 24, so 90061 seconds gives 25 hours, shown as 01:01:01.
 */
package com.jalsania.hushuo.story.unlock;

import java.util.Locale;

public class TimeUtils {
    private static int getMinutesAccordingToSeconds(int seconds) {
        return seconds / 60;
    }

    private static int getHoursAccordingToSeconds(int seconds) {
        return getMinutesAccordingToSeconds(seconds) / 60;
    }

    public static int getSeconds(int seconds) {
        return seconds % 60;
    }

    public static int getMinutes(int seconds) {
        // Takes total minutes modulo 60, so 3725 seconds gives 62 minutes and returns 2.
        return getMinutesAccordingToSeconds(seconds) % 60;
    }

    public static int getHours(int seconds) {
        return getHoursAccordingToSeconds(seconds) % 24;
    }

    public static String getFriendlyTime(int seconds) {
        return String.format(Locale.CHINA, "%s:%s:%s", digital2String(getHours(seconds)),
                digital2String(getMinutes(seconds)),
                digital2String(getSeconds(seconds)));
    }

    /**
     * Pads single digits with a leading zero, so 7 becomes 07 and 12 stays 12.
     */
    private static String digital2String(int digital) {
        return digital < 10 ? String.format(Locale.CHINA, "0%d", digital) : String.valueOf(digital);
    }
}

package com.jalsania.hushuo.story.comment;

import android.text.format.DateUtils;

import com.jalsania.hushuo.time.TimeCenter;

import java.util.Calendar;
import java.util.Locale;

/**
 * Helpers for the comment rows.
 */
public class CommentUtils {

    /**
     * Describes when a comment was written, by the server clock and with the same steps as the
     * message board: under a minute "刚刚", then minutes, hours, and days up to 6, then "M月d日"
     * within this year and "yyyy年M月d日" before it.
     */
    public static String getTimeDescription(long insertTime) {
        long delta = TimeCenter.getInstance().getServerTime() - insertTime;
        if (delta < DateUtils.MINUTE_IN_MILLIS) {
            return "刚刚";
        } else if (delta < DateUtils.HOUR_IN_MILLIS) {
            return String.format(Locale.CHINA, "%d分钟前", delta / DateUtils.MINUTE_IN_MILLIS);
        } else if (delta < DateUtils.DAY_IN_MILLIS) {
            return String.format(Locale.CHINA, "%d小时前", delta / DateUtils.HOUR_IN_MILLIS);
        } else if (delta < DateUtils.DAY_IN_MILLIS * 6) {
            return String.format(Locale.CHINA, "%d天前", delta / DateUtils.DAY_IN_MILLIS);
        }
        Calendar calendar = Calendar.getInstance();
        int thisYear = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(insertTime);
        if (calendar.get(Calendar.YEAR) == thisYear) {
            return String.format(Locale.CHINA, "%d月%d日", calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        }
        return String.format(Locale.CHINA, "%d年%d月%d日", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }
}

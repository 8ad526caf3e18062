package com.jalsania.hushuo.story.character;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalsania.hushuo.data.entity.StoryRole;

import java.util.Calendar;
import java.util.Locale;

/**
 * Helpers for a role's character card: which of birthday, gender and blood type are filled in,
 * and the birthday (month and day) as text, as a zodiac sign and as the stored "MM-dd" string.
 */
public class CharacterUtils {

    /**
     * Zodiac signs in calendar order, starting with Capricorn (until 19 January).
     */
    private static final String[] ZODIAC = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    /**
     * The day of each month (January first) on which the next sign begins.
     */
    private static final int[] ZODIAC_START_DAY = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    public static boolean birthdayEmpty(@Nullable StoryRole storyRole) {
        return storyRole == null || toBirthDayTime(storyRole.birthdayStr) == null;
    }

    public static boolean genderEmpty(@Nullable StoryRole storyRole) {
        return storyRole == null
                || (storyRole.sexInt != StoryRole.SEX_MALE && storyRole.sexInt != StoryRole.SEX_FEMALE);
    }

    public static boolean bloodEmpty(@Nullable StoryRole storyRole) {
        return storyRole == null || TextUtils.isEmpty(storyRole.bloodType);
    }

    /**
     * The role's birthday as "M月d日", or null when it has none.
     */
    @Nullable
    public static String birthday(@Nullable StoryRole storyRole) {
        Long time = storyRole == null ? null : toBirthDayTime(storyRole.birthdayStr);
        return time == null ? null : birthday(time);
    }

    public static String birthday(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return String.format(Locale.CHINA, "%d月%d日", calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The zodiac sign of the role's birthday, or null when it has none.
     */
    @Nullable
    public static String zodiac(@Nullable StoryRole storyRole) {
        Long time = storyRole == null ? null : toBirthDayTime(storyRole.birthdayStr);
        return time == null ? null : zodiac(time);
    }

    public static String zodiac(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return day < ZODIAC_START_DAY[month] ? ZODIAC[month] : ZODIAC[month + 1];
    }

    /**
     * The stored form of a birthday: "MM-dd" of the given time.
     */
    public static String toBirthDay(Long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return String.format(Locale.US, "%02d-%02d", calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Parses a stored "MM-dd" birthday into a time in the current year, or null when the text is
     * empty or not a valid month and day.
     */
    @Nullable
    public static Long toBirthDayTime(@Nullable String birthDay) {
        if (TextUtils.isEmpty(birthDay)) {
            return null;
        }
        String[] parts = birthDay.trim().split("-");
        if (parts.length < 2) {
            return null;
        }
        try {
            // A longer form such as "yyyy-MM-dd" keeps its last two fields.
            int month = Integer.parseInt(parts[parts.length - 2]);
            int day = Integer.parseInt(parts[parts.length - 1]);
            if (month < 1 || month > 12 || day < 1 || day > 31) {
                return null;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.setLenient(false);
            // 29 February is placed in a leap year, so a stored "02-29" stays valid.
            calendar.set(month == 2 && day == 29 ? 2000 : Calendar.getInstance().get(Calendar.YEAR), month - 1, day);
            return calendar.getTimeInMillis();
        } catch (NumberFormatException e) {
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}

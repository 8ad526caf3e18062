/*
 * String helpers for emptiness checks, trimming, tolerant integer parsing, vertical text through
 * line breaks, and two length measures: a word count that treats a run of Latin characters as one
 * word, and a length that counts each smiley match as one character.
 */
package com.jalsania.hushuo.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.text.MultiMediaTextParser;

import java.util.regex.Matcher;

/**
 * String工具类
 */

public class StringUtil {

    public static boolean isEmpty(@Nullable CharSequence str) {
        return str == null || str.length() == 0;
    }

    @NonNull
    public static String insertLineBreakAsString(@Nullable CharSequence content) {
        String targetText;
        if (TextUtils.isEmpty(content)) {
            targetText = "";
        } else {
            // Boxing each char lets TextUtils.join put a newline between every pair of characters,
            // so "ab" becomes "a\nb".
            Character[] characters = new Character[content.length()];
            for (int i = 0; i < content.length(); i++) {
                characters[i] = content.charAt(i);
            }
            targetText = TextUtils.join("\n", characters);
        }
        return targetText;
    }

    public static String trim(String str) {
        // Null and empty input come back unchanged.
        return isEmpty(str) ? str : str.trim();
    }

    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            // Null or unparsable text is reported and yields 0, which callers cannot tell apart
            // from a real 0.
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 字数统计, 中文算一个 + 英文算一个
     *
     * @param content 文本
     * @return 字数
     */
    public static int calWordCount(String content) {
        if (TextUtils.isEmpty(content)) {
            return 0;
        }
        int wordCount = 0;
        char[] chars = content.toCharArray();
        // True while inside a run of characters below 256, so each run counts once; whitespace
        // ends a run.
        boolean lastIsSpecial = false;
        for (char cha : chars) {
            if (Character.isWhitespace(cha)) {
                lastIsSpecial = false;
                continue;
            }
            // Example: "ab 中文c" counts ab, 中, 文 and c, giving 4.
            if (cha < 256) {
                if (!lastIsSpecial) {
                    wordCount++;
                }
                lastIsSpecial = true;
                continue;
            }
            lastIsSpecial = false;
            wordCount++;

        }
        return wordCount;
    }

    /**
     * 排除表情算1个长度的情况
     *
     * @param s 待检测的文本
     * @return 真实长度
     */
    public static int emojiAsOneCount(CharSequence s) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        int realCount = s.length();
        Matcher matcher = MultiMediaTextParser.PATTERN_SMILIES.matcher(s);
        while (matcher.find()){
            int emoGroupLength = matcher.end() - matcher.start();
            // A match of n characters counts as 1, so a text of length 10 with one 4-character
            // match gives 7.
            realCount -= emoGroupLength - 1;
        }
        return realCount;
    }
}

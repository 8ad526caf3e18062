/*
 * Finds @-mention tokens and known emoticon codes in raw text and wraps each match with its source
 * range. It then rebuilds the text, replacing each match with its display text and span. Mentions
 * are matched first and emoticons second; the wrappers are then sorted by start. The builders walk
 * them left to right, copying the plain text between them and dropping any item that begins inside
 * an earlier one. append parses only a new piece and inserts it into an existing MultiMediaText at
 * a position, and remove trims its tail.
 */
package com.jalsania.hushuo.text;

import android.content.Context;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.jalsania.hushuo.smilies.SmiliesManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文字内容中可能包含非普通文字的对象, 例如@某人, 表情等等
 * 这个类解析这些对象. 并且在解析完成后生成 {@link MultiMediaText}对象
 */
public class MultiMediaTextParser {
    /**
     * Matches one or more Chinese or word characters inside square brackets. The repeated group
     * holds only its last character, so callers read group(), the whole match.
     */
    public static final Pattern PATTERN_SMILIES = Pattern.compile("\\[([\u4e00-\u9fa5\\w])+\\]");
    // eg: @{"name":"someone","id":123}
    private static final Pattern PATTERN_AT_USER = Pattern.compile("(@\\{\\s*\\042name\\042\\s*:\\s*\\042.*?\\042\\s*,\\s*\\042id\\042\\s*:\\s*\\d+\\s*\\}\\s+)");

    @NonNull
    static MultiMediaText parse(TextView textView, @NonNull CharSequence string) {
        // The wrappers carry offsets into string; build later adds their offsets in the display
        // text.
        List<MultiMediaTextWrapper> textWrapperList = parseToMultiMediaTextWrappers(textView, string);
        return build(textView.getContext(), string, textWrapperList);
    }

    @NonNull
    static MultiMediaText parseDanmakuText(Context context, @NonNull CharSequence string, int textSize) {
        // Uses the text-size overload, so emoticons are parsed without a TextView.
        List<MultiMediaTextWrapper> textWrapperList = parseToMultiMediaTextWrappers(string, textSize);
        return buildDanmakuText(context, string, textWrapperList);
    }

    @NonNull
    private static List<MultiMediaTextWrapper> parseToMultiMediaTextWrappers(TextView textView, @NonNull CharSequence string) {
        List<MultiMediaTextWrapper> textWrapperList = new ArrayList<>();
        // 解析@信息
        Matcher matcher = PATTERN_AT_USER.matcher(string);
        while (matcher.find()) {
            String group = matcher.group();
            int start = matcher.start();
            int end = matcher.end();

            // 不能添加有下划线的at的span
            if (checkUnderlineSpan(string, start, end)) {
                continue;
            }

            IMultiMediaText multiMediaText = new AtMediaText(group);
            textWrapperList.add(new MultiMediaTextWrapper(multiMediaText, start, end));
        }

        // Without a TextView, only mentions are returned, because emoticon size comes from the
        // view.
        if (textView == null) {
            return textWrapperList;
        }

        // 解析表情信息
        matcher = PATTERN_SMILIES.matcher(string);
        while (matcher.find()) {
            String group = matcher.group();
            int start = matcher.start();
            int end = matcher.end();

            String path = group;
            // The whole bracketed code is the lookup key. Codes with no file stay plain text.
            if (SmiliesManager.getInstance().getSmiliesFilePath(path) == null) {
                continue;
            }

            IMultiMediaText multiMediaText = new SmiliesMediaText(group, path, (int) textView.getTextSize());
            textWrapperList.add(new MultiMediaTextWrapper(multiMediaText, start, end));
        }

        return textWrapperList;
    }

    @NonNull
    private static List<MultiMediaTextWrapper> parseToMultiMediaTextWrappers(@NonNull CharSequence string, int textSize) {
        List<MultiMediaTextWrapper> textWrapperList = new ArrayList<>();
        // 解析@信息
        Matcher matcher = PATTERN_AT_USER.matcher(string);
        while (matcher.find()) {
            String group = matcher.group();
            int start = matcher.start();
            int end = matcher.end();

            // 不能添加有下划线的at的span
            if (checkUnderlineSpan(string, start, end)) {
                continue;
            }

            IMultiMediaText multiMediaText = new AtMediaText(group);
            textWrapperList.add(new MultiMediaTextWrapper(multiMediaText, start, end));
        }

        // 解析表情信息
        matcher = PATTERN_SMILIES.matcher(string);
        while (matcher.find()) {
            String group = matcher.group();
            int start = matcher.start();
            int end = matcher.end();

            String path = group;
            if (SmiliesManager.getInstance().getSmiliesFilePath(path) == null) {
                continue;
            }

            IMultiMediaText multiMediaText = new SmiliesMediaText(group, path, textSize);
            textWrapperList.add(new MultiMediaTextWrapper(multiMediaText, start, end));
        }

        return textWrapperList;
    }


    private static boolean checkUnderlineSpan(CharSequence string, int start, int end) {
        // Only a SpannableStringBuilder is checked for spans. For any other CharSequence, such as
        // a String, the match is never treated as underlined.
        if (string instanceof SpannableStringBuilder) {
            SpannableStringBuilder ssb = (SpannableStringBuilder) string;
            UnderlineSpan[] spans = ssb.getSpans(start, end, UnderlineSpan.class);

            // 将带有UnderlineSpan的文本, 判定为普通文本
            return spans != null && spans.length > 0;
        }
        return false;
    }

    /**
     * 生成识别了多媒体文本的{@link MultiMediaText}
     */
    private static MultiMediaText build(Context context, @NonNull CharSequence originString,
                                        @NonNull List<MultiMediaTextWrapper> textWrapperList) {
        // Mentions and emoticons were collected in two separate passes, so sorting by start must
        // happen before the single left-to-right walk.
        sortTextWrapperList(textWrapperList);

        // 排过序了, 可以开始拼接字符串了
        SpannableStringBuilder mediaText = new SpannableStringBuilder();
        appendToSpannableBuilder(context, originString, textWrapperList, mediaText, -1);
        return new MultiMediaText(mediaText, textWrapperList);
    }

    private static MultiMediaText buildDanmakuText(Context context, @NonNull CharSequence originString,
                                                   @NonNull List<MultiMediaTextWrapper> textWrapperList) {
        // 排序一下
        sortTextWrapperList(textWrapperList);

        // 文本处理时, 当前未处理的字符位置
        int curPos = 0;

        // 排过序了, 可以开始拼接字符串了
        SpannableStringBuilder mediaText = new SpannableStringBuilder();
        // Items can be removed during the loop, so i steps back to revisit the shifted index. For
        // example, with a mention at 0–20 and an emoticon at 5–9, the emoticon is dropped.
        for (int i = 0; i < textWrapperList.size(); i++) {
            // 拿一个包装好的字符串
            MultiMediaTextWrapper textWrapper = textWrapperList.get(i);
            // @某人, 或是 [微笑] 等其他对象的起始位置
            int start = textWrapper.getStart();
            // @某人, 或是 [微笑] 等其他对象的结束位置
            int end = textWrapper.getEnd();

            if (start < curPos) {
                // An item that lies inside the previous one stays part of it.
                textWrapperList.remove(i--);
                continue;
            }

            if (curPos != start) {
                // 把curPos到当前对象位置(start)的单纯文字拼接进去
                mediaText.append(originString.subSequence(curPos, start));
            }

            // 把@某人, 或是 [微笑] 等其他对象添加上去
            IMultiMediaText multiMediaText = textWrapper.getMultiMediaText();
            // A mention adds nothing here, yet curPos still moves to its end. So danmaku text
            // shows neither the raw token nor '@name', and that wrapper keeps no display offsets.
            if (!(multiMediaText instanceof AtMediaText)) {
                int mediaStartOffset = mediaText.length();
                mediaText.append(multiMediaText.text());
                int mediaEndOffset = mediaText.length();
                mediaText.setSpan(multiMediaText.span(context), mediaStartOffset, mediaEndOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textWrapper.setMediaStart(mediaStartOffset);
                textWrapper.setMediaEnd(mediaEndOffset);
            }

            // 这个对象结束了, curPos更新
            curPos = end;
        }

        // 有可能这个string最后它还带一段文字, 把它拼接上
        if (curPos != originString.length()) {
            mediaText.append(originString.subSequence(curPos, originString.length()));
        }

        return new MultiMediaText(mediaText, textWrapperList);
    }

    private static void sortTextWrapperList(@NonNull List<MultiMediaTextWrapper> textWrapperList) {
        // 按照MultiMediaTextWrapper 的起始位置排序
        Collections.sort(textWrapperList, new Comparator<MultiMediaTextWrapper>() {
            @Override
            public int compare(MultiMediaTextWrapper o1, MultiMediaTextWrapper o2) {
                // Collections.sort is stable, so items with equal starts keep collection order: a
                // mention comes before an emoticon, and the later one is dropped by the walk.
                return o1.getStart() - o2.getStart();
            }
        });
    }

    static void append(Context context, @NonNull MultiMediaText multiMediaText, @NonNull CharSequence charSequence, int textSize, int startPosition) {
        // The new wrappers' source offsets are relative to charSequence, while their display
        // offsets point into the existing text. They are added after the existing wrappers without
        // re-sorting.
        List<MultiMediaTextWrapper> textWrapperList = parseToMultiMediaTextWrappers(charSequence, textSize);
        sortTextWrapperList(textWrapperList);

        SpannableStringBuilder mediaText = multiMediaText.getMediaText();

        appendToSpannableBuilder(context, charSequence, textWrapperList, mediaText, startPosition);

        multiMediaText.setMediaText(mediaText);
        multiMediaText.addMultiMediaTextWrapperList(textWrapperList);
    }

    /**
     * Copies the source into mediaText, replacing each wrapper's range with its display text and
     * span. startPosition moves past each inserted piece; -1 appends.
     */
    private static void appendToSpannableBuilder(Context context, @NonNull CharSequence originString, List<MultiMediaTextWrapper> textWrapperList, SpannableStringBuilder mediaText, int startPosition) {
        // 文本处理时, 当前未处理的字符位置
        int curPos = 0;

        // 排过序了, 可以开始拼接字符串了
        for (int i = 0; i < textWrapperList.size(); i++) {
            // 拿一个包装好的字符串
            MultiMediaTextWrapper textWrapper = textWrapperList.get(i);
            // @某人, 或是 [微笑] 等其他对象的起始位置
            int start = textWrapper.getStart();
            // @某人, 或是 [微笑] 等其他对象的结束位置
            int end = textWrapper.getEnd();

            if (start < curPos) {
                // An item that lies inside the previous one stays part of it.
                textWrapperList.remove(i--);
                continue;
            }

            if (curPos != start) {
                // 把curPos到当前对象位置(start)的单纯文字拼接进去
                addToSpannableStringBuilder(mediaText, originString.subSequence(curPos, start), startPosition);
                if (startPosition != -1) {
                    // In insert mode, the position moves past each inserted piece. Inserting 'ab'
                    // plus an emoticon at 3 puts 'ab' at 3–5 and the emoticon at 5.
                    startPosition += start - curPos;
                }
            }

            // 把@某人, 或是 [微笑] 等其他对象添加上去
            IMultiMediaText multiMediaText = textWrapper.getMultiMediaText();
            // In append mode, the piece starts at the current end. In insert mode, it starts at
            // startPosition.
            int mediaStartOffset = startPosition == -1 ? mediaText.length() : startPosition;
            addToSpannableStringBuilder(mediaText, multiMediaText.text(), startPosition);
            // The end offset comes from the display text length, so '@someone ' (9 characters)
            // starting at 4 ends at 13.
            int mediaEndOffset = mediaStartOffset + multiMediaText.text().length();
            if (startPosition != -1) {
                startPosition = mediaEndOffset;
            }
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed right at either edge outside the span.
            mediaText.setSpan(multiMediaText.span(context), mediaStartOffset, mediaEndOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textWrapper.setMediaStart(mediaStartOffset);
            textWrapper.setMediaEnd(mediaEndOffset);

            // 这个对象结束了, curPos更新
            curPos = end;
        }

        // 有可能这个string最后它还带一段文字, 把它拼接上
        if (curPos != originString.length()) {
            // In insert mode, this trailing text goes at the advanced startPosition.
            addToSpannableStringBuilder(mediaText, originString.subSequence(curPos, originString.length()), startPosition);
        }
    }

    private static void addToSpannableStringBuilder(@NonNull SpannableStringBuilder builder, @NonNull CharSequence str, int position) {
        // A negative position, or one at or past the end, appends. Any other position inserts and
        // shifts later text and spans right.
        if (position >= builder.length() || position < 0) {
            builder.append(str);
        } else {
            builder.insert(position, str);
        }
    }

    static void remove(@NonNull MultiMediaText multiMediaText, @IntRange(from = 1) int offset) {
        SpannableStringBuilder mediaText = multiMediaText.getMediaText();
        // With length 10 and offset 3, the first 7 characters are kept.
        CharSequence textRemoved = mediaText.subSequence(0, mediaText.length() - offset);
        multiMediaText.setMediaText((SpannableStringBuilder) textRemoved);
    }
}

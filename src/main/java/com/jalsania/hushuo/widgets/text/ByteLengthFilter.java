/*
 * Limits an EditText's text by its GBK-encoded byte length, so characters that encode to two
 * bytes, such as Chinese, count twice. filter measures the kept text before and after the replaced
 * range and gives the new text whatever bytes are left. If the new text is too long, it is cut
 * back one char at a time until it fits, and a high surrogate is never left at the cut. Text still
 * being composed by an input method passes through untouched. If GBK is unavailable, a plain
 * char-count LengthFilter with the same max takes over.
 */
package com.jalsania.hushuo.widgets.text;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.UnderlineSpan;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;

import java.io.UnsupportedEncodingException;

/**
 * 字符串edittext输入限制（按照GBK编码限制，汉字算两个字节）
 */
public class ByteLengthFilter implements InputFilter {
    /**
     * Maximum total byte length, in GBK, of the field's whole text.
     */
    private final int mMax;
    /**
     * Built on the first UnsupportedEncodingException and reused after that; it counts chars, not
     * bytes.
     */
    private LengthFilter mExceptionFilter;

    public ByteLengthFilter(int max) {
        mMax = max;
    }

    /**
     * 输入法组合输入中的文本带有 {@link UnderlineSpan}，此时不做过滤
     *
     * @return true 需要跳过, false 不需要
     */
    private boolean isSkipForEditing(CharSequence text) {
        // Only a SpannableStringBuilder source is checked for composing underlines; any other
        // CharSequence is filtered normally.
        if (text instanceof SpannableStringBuilder) {
            UnderlineSpan[] spans = ((SpannableStringBuilder) text).getSpans(0, text.length(), UnderlineSpan.class);
            return spans != null && spans.length > 0;
        } else {
            return false;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // 跳过输入中文文字阶段
        if (isSkipForEditing(source)) return null;
        try {
            // 计算替换区域之前文本的长度
            int founrdestLen = dest.subSequence(0, dstart).toString().getBytes("GBK").length;
            // 计算替换区域之后文本的长度
            int laglen = dest.subSequence(dend, dest.length()).toString().getBytes("GBK").length;
            // 新输入的文本长度
            int sourceLen = source.subSequence(start, end).toString().getBytes("GBK").length;

            // Bytes left for the inserted text once the untouched parts are counted; for example,
            // max 5 with 3 bytes kept leaves 2.
            int keepLength = mMax - (founrdestLen + laglen);
            if (keepLength <= 0) {
                return "";
            } else if (keepLength >= sourceLen) {
                // Returning null tells the framework to accept the source range unchanged.
                return null; // keep original
            } else {
                // Starts from as many chars as there are bytes left. For example, source "你好" (4
                // bytes) at start 0 with 2 bytes left: keep starts at 2, the loop sees 4 > 2 and
                // backs off to 1, and "你" (2 bytes) is returned.
                int keep = start + keepLength;
                // Clamps keep so it never runs past the end of the inserted range.
                if (keep >= end) {
                    keep = end;
                }
                // 截断处若为代理对（如emoji）的高位，则连同高位一起舍弃
                if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                    keep--;
                    if (keep <= start) {
                        return "";
                    }
                }
                // 逐个字符回退，直到编码后的字节数不超过 keepLength
                while (source.subSequence(start, keep).toString().getBytes("GBK").length > keepLength) {
                    keep--;
                    if (keep <= start) {
                        return "";
                    }
                    // After backing off one char, a high surrogate left at the end is dropped as
                    // well, so a surrogate pair is never split.
                    int stopAtHighEnd = keep - 1;
                    if (stopAtHighEnd < source.length()
                            && stopAtHighEnd >= 0
                            && Character.isHighSurrogate(source.charAt(keep - 1))) {
                        keep--;
                        if (keep <= start) {
                            return "";
                        }
                    }
                }
                return source.subSequence(start, keep);
            }
        } catch (UnsupportedEncodingException e) {
            // The failure is reported first, and then the same arguments are filtered by char
            // count instead.
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            if (mExceptionFilter == null) {
                mExceptionFilter = new LengthFilter(mMax);
            }
            return mExceptionFilter.filter(source, start, end, dest, dstart, dend);
        }
    }
}

/*
 * Holds the displayed, span-decorated text together with wrappers that record each @-mention or
 * emoticon's source range and its place in the display text. The static factories return an empty
 * instance for empty input and otherwise delegate to MultiMediaTextParser. append and remove edit
 * this same instance through the parser. geneOriginalText maps the display text back to the raw
 * tokens.
 */
package com.jalsania.hushuo.text;

import android.content.Context;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MultiMediaText {
    @NonNull
    private SpannableStringBuilder mMediaText;
    private List<MultiMediaTextWrapper> mMultiMediaTextWrapperList = new ArrayList<>();

    MultiMediaText(@NonNull SpannableStringBuilder mediaText,
                   @NonNull List<MultiMediaTextWrapper> multiMediaTextWrapperList) {
        mMediaText = mediaText;
        mMultiMediaTextWrapperList.clear();
        mMultiMediaTextWrapperList.addAll(multiMediaTextWrapperList);
    }

    public static MultiMediaText parse(TextView textView, CharSequence string) {
        // Null or empty input skips parsing and yields an empty builder with no wrappers.
        return TextUtils.isEmpty(string) ? empty() : MultiMediaTextParser.parse(textView, string);
    }

    public static MultiMediaText parseToDanmaku(Context context, @Nullable CharSequence string, int textSize) {
        if (TextUtils.isEmpty(string)) {
            return empty();
        }
        // Newlines are dropped before parsing, so wrapper offsets refer to the newline-free
        // string.
        string = string.toString().replace("\n", "");
        return MultiMediaTextParser.parseDanmakuText(context, string, textSize);
    }

    protected static MultiMediaText empty() {
        return new MultiMediaText(new SpannableStringBuilder(), new ArrayList<>());
    }

    @NonNull
    public SpannableStringBuilder getMediaText() {
        return mMediaText;
    }

    public void setMediaText(@NonNull SpannableStringBuilder mediaText) {
        mMediaText = mediaText;
    }

    public void addMultiMediaTextWrapperList(@NonNull List<MultiMediaTextWrapper> multiMediaTextWrapperList) {
        mMultiMediaTextWrapperList.addAll(multiMediaTextWrapperList);
    }

    /**
     * 将显示的文本还原为原始文本.
     */
    @Nullable
    public String geneOriginalText() {
        String result = mMediaText.toString();
        // Each item's display text, such as '@someone ', is replaced by its raw token at its first
        // occurrence, working in list order. Pattern.quote keeps characters like '[' literal, and
        // quoteReplacement keeps '$' and '\' in the token literal.
        for (MultiMediaTextWrapper multiMediaTextWrapper : mMultiMediaTextWrapperList) {
            IMultiMediaText multiMediaText = multiMediaTextWrapper.getMultiMediaText();
            String text = Pattern.quote(multiMediaText.text().toString());
            String originText = Matcher.quoteReplacement(multiMediaText.originalText().toString());
            result = result.replaceFirst(text, originText);
        }
        return result;
    }

    public MultiMediaText append(TextView textView, @Nullable CharSequence charSequence, int index) {
        if (charSequence != null) {
            // The TextView's text size sizes any new emoticons. An index of -1, or one at or past
            // the end, appends the new text.
            MultiMediaTextParser.append(textView.getContext(), this, charSequence, (int) textView.getTextSize(), index);
        }
        return this;
    }

    public MultiMediaText remove(@IntRange(from = 1) int offset) {
        // Keeps all but the last offset characters of the display text, so offset 2 on 'abcde'
        // leaves 'abc'.
        MultiMediaTextParser.remove(this, offset);
        return this;
    }
}

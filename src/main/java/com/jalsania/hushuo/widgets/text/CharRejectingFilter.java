package com.jalsania.hushuo.widgets.text;

import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Input filter that drops the given characters from any typed or pasted text; the rest is kept,
 * with its spans.
 */
public class CharRejectingFilter implements InputFilter {

    @NonNull
    private final char[] mRejectedChars;

    public CharRejectingFilter(@NonNull char[] rejectedChars) {
        mRejectedChars = rejectedChars.clone();
    }

    private boolean isRejected(char c) {
        for (char rejected : mRejectedChars) {
            if (c == rejected) {
                return true;
            }
        }
        return false;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        boolean hasRejected = false;
        for (int i = start; i < end; i++) {
            if (isRejected(source.charAt(i))) {
                hasRejected = true;
                break;
            }
        }
        if (!hasRejected) {
            // null keeps the source unchanged
            return null;
        }

        if (source instanceof Spanned) {
            SpannableStringBuilder builder = new SpannableStringBuilder(source, start, end);
            for (int i = builder.length() - 1; i >= 0; i--) {
                if (isRejected(builder.charAt(i))) {
                    builder.delete(i, i + 1);
                }
            }
            return builder;
        } else {
            StringBuilder builder = new StringBuilder(end - start);
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (!isRejected(c)) {
                    builder.append(c);
                }
            }
            return builder.toString();
        }
    }
}

package com.jalsania.hushuo.text;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * text() is inserted into the displayed string, and originalText() replaces it again when the raw
 * text is rebuilt.
 */
public interface IMultiMediaText {
    /**
     * text, 具体显示的内容
     *
     * @return text
     */
    @NonNull
    CharSequence text();

    /**
     * span, 文本的特殊类型的展示
     *
     * @return span
     */
    @NonNull
    Object span(Context context);

    /**
     * originalText, 本该显示的原内容
     *
     * @return original text
     */
    @NonNull
    CharSequence originalText();

}

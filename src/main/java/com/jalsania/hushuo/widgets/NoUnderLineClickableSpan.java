/*
 * A clickable text span that never underlines its text; subclasses supply onClick.
 */
package com.jalsania.hushuo.widgets;

import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class NoUnderLineClickableSpan extends ClickableSpan {

    @ColorInt
    private int color = Color.WHITE;
    @Override
    public void updateDrawState(TextPaint ds) {
        // Super is not called, so the span's default link colour is not applied and the text keeps
        // the paint's colour unless color differs from white.
        ds.setUnderlineText(false);
        if (color != Color.WHITE) {
            ds.setColor(color);
        }
    }
}

/*
 * Span that draws its text at 0.6 of the line's text size, in white, over a rounded background
 * rectangle in the given colour, centred vertically in the line. The draw paint is created once
 * and resized on every draw.
 */
package com.jalsania.hushuo.player.danmaku;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

class BackgroundedTextSpan extends ReplacementSpan {

    private Paint mPaint;

    private int mBgColor;

    public BackgroundedTextSpan(int bgColor) {
        mBgColor = bgColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint.FontMetricsInt pfm = paint.getFontMetricsInt();

        // Copies the line paint's metrics so the span leaves the line height unchanged. The width
        // is measured at full text size, not at the reduced size draw uses.
        if(fm != null) {
            fm.ascent = pfm.ascent;
            fm.descent = pfm.descent;

            fm.top = pfm.top;
            fm.bottom = pfm.bottom;
        }

        return (int) paint.measureText(text, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        final int PADDING_H = 8;
        final float PADDING_RATIO = 0.6f;

        if(mPaint == null){
            mPaint = new Paint();
        }
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(paint.getTextSize() * PADDING_RATIO);

        int height = bottom - top;
        float textWidth = mPaint.measureText(text, start, end);
        float textHeight = mPaint.getFontMetrics().bottom - mPaint.getFontMetrics().top + 2;
        // The background is the reduced text width plus 8px on each side; e.g. 50px of text gives
        // a 66px rectangle.
        float w = textWidth + 2*PADDING_H;

        // Center the background vertically
        canvas.save();
        canvas.translate(0, top + (height-textHeight)/2);

        // Draw the rect
        mPaint.setColor(mBgColor);
        canvas.drawRoundRect(new RectF(x, 0, x+w, textHeight), 4F, 4F, mPaint);

        // Draw the text
        mPaint.setColor(Color.WHITE);
        // Shifts right by the padding and down to a baseline that centres the ascent-to-descent
        // box in textHeight, since baseline + (ascent+descent)/2 works out to textHeight/2.
        canvas.translate(PADDING_H, -mPaint.ascent() + (mPaint.ascent() + textHeight - mPaint.descent())/2);

        canvas.drawText(text, start, end, x, 0, mPaint);

        canvas.restore();
    }
}

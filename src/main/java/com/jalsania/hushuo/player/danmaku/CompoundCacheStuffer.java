/*
 * Draws the extra backgrounds behind comment danmaku, on top of the library's spanned-text
 * drawing. The viewer's own comments get a thin pill-shaped outline. Author and VIP comments get a
 * filled pill whose left part is then cleared. Text strokes are never drawn. The colors come from
 * the setters and can change at runtime.
 */
package com.jalsania.hushuo.player.danmaku;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.TypedValue;

import com.jalsania.hushuo.data.entity.DanmakuComment;
import com.jalsania.hushuo.util.ScreenUtil;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;

public class CompoundCacheStuffer extends SpannedCacheStuffer {

    private Paint mPaint;
    /**
     * Opaque black until setStrokeColor is called.
     */
    private int mStrokeColor = 0xff000000;
    private int mBackgroundColor;

    @Override
    public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
        if (danmaku.tag instanceof DanmakuComment) {
            DanmakuComment danmakuComment = ((DanmakuComment) danmaku.tag);

            // One Paint is created lazily and reused. Each branch sets the color and style it
            // needs before drawing.
            if (mPaint == null) {
                mPaint = new Paint();
                mPaint.setAntiAlias(true);
            }

            RectF rect = new RectF(left, top, left + danmaku.paintWidth, top + danmaku.paintHeight);
            if (danmakuComment.isMe) {
                // draw a little stroke at edge
                mPaint.setColor(mStrokeColor);
                mPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f,
                        ScreenUtil.getDisplayMetrics()));
                mPaint.setStyle(Paint.Style.STROKE);
                // Inset by the padding less 2 dp, so the 0.5 dp outline sits 2 dp outside the
                // padded text area. Corner radii of half the height make the ends round.
                float inset = danmaku.padding - TypedValue.applyDimension(TypedValue
                        .COMPLEX_UNIT_DIP, 2f,
                        ScreenUtil.getDisplayMetrics());
                rect.inset(inset, inset);
                canvas.drawRoundRect(rect, rect.height() / 2.0f, rect.height() /
                        2.0f, mPaint);
            }

            if (danmakuComment.isAuthor || danmakuComment.isVip) {
                //draw a background
                mPaint.setTextSize(danmaku.textSize);
                // Width of the cleared strip, computed as one and a half times the font's line
                // height at the danmaku's text size.
                final int radius = (int) ((mPaint.getFontMetricsInt().bottom - mPaint
                        .getFontMetricsInt().top) * 1.5);
                rect.set(left, top, left + danmaku.paintWidth, top + danmaku.paintHeight);
                // Filled to one pixel outside the padded text area.
                rect.inset(danmaku.padding - 1, danmaku.padding - 1);
                mPaint.setColor(mBackgroundColor);
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect(rect, rect.height() / 2.0f, rect.height() / 2.0f,
                        mPaint);

                // clear the left part of the background
                mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                canvas.drawRect(left, top, left + danmaku.padding + radius / 2, top +
                        danmaku.paintHeight, mPaint);
                mPaint.setXfermode(null);
            }
        }
    }

    /**
     * Left empty, so no outline is drawn around the text.
     */
    @Override
    public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float
            top, Paint paint) {
        // do nothing
    }

    public void setStrokeColor(int strokeColor) {
        mStrokeColor = strokeColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        mBackgroundColor = backgroundColor;
    }
}

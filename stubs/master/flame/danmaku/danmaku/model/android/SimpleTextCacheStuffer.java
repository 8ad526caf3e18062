/*
 * Stand-in for DanmakuFlameMaster's SimpleTextCacheStuffer (master.flame.danmaku.danmaku.model.android,
 * library not served here): measures a danmaku's text on one line and draws, in order, its
 * background (drawBackground), a dark outline of the text (drawStroke) and the text (drawText);
 * subclasses override those hooks.
 */
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class SimpleTextCacheStuffer extends BaseCacheStuffer {

    private TextPaint mStrokePaint;

    /**
     * Measures the whole text as a single line and ignores line breaks; the library's
     * SimpleTextCacheStuffer splits the text into lines and sizes each one.
     */
    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        applyStyle(danmaku, paint);
        String text = danmaku.text != null ? danmaku.text.toString() : "";
        Paint.FontMetrics metrics = paint.getFontMetrics();
        setDanmakuPaintWidthAndHeight(danmaku, paint.measureText(text), metrics.descent - metrics.ascent);
    }

    protected void setDanmakuPaintWidthAndHeight(BaseDanmaku danmaku, float width, float height) {
        danmaku.paintWidth = width + 2 * danmaku.padding;
        danmaku.paintHeight = height + 2 * danmaku.padding;
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, TextPaint paint) {
        applyStyle(danmaku, paint);
        drawBackground(danmaku, canvas, left, top);
        String text = danmaku.text != null ? danmaku.text.toString() : "";
        float textLeft = left + danmaku.padding;
        // Text is drawn on its baseline.
        float baseline = top + danmaku.padding - paint.ascent();
        if (mStrokePaint == null) {
            mStrokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            mStrokePaint.setStyle(Paint.Style.STROKE);
            mStrokePaint.setStrokeWidth(3f);
        }
        mStrokePaint.setTextSize(paint.getTextSize());
        // The outline colour and width are fixed here, whereas the library takes them from the
        // danmaku's colours and its display settings.
        mStrokePaint.setColor(0xaa000000);
        drawStroke(danmaku, text, canvas, textLeft, baseline, mStrokePaint);
        drawText(danmaku, text, canvas, textLeft, baseline, paint, false);
    }

    public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
    }

    public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
        canvas.drawText(lineText, left, top, paint);
    }

    public void drawText(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, TextPaint paint, boolean fromWorkerThread) {
        canvas.drawText(lineText, left, top, paint);
    }

    private static void applyStyle(BaseDanmaku danmaku, TextPaint paint) {
        if (danmaku.textSize > 0) {
            paint.setTextSize(danmaku.textSize);
        }
        paint.setColor(danmaku.textColor);
    }
}

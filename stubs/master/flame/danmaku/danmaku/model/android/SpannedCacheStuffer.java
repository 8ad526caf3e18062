/*
 * Stand-in for DanmakuFlameMaster's SpannedCacheStuffer (master.flame.danmaku.danmaku.model.android,
 * library not served here): like SimpleTextCacheStuffer, but text with spans (images, styled runs)
 * is laid out and drawn through a StaticLayout kept in the danmaku's obj, and gets no outline.
 */
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class SpannedCacheStuffer extends SimpleTextCacheStuffer {

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        if (danmaku.text instanceof Spanned) {
            if (danmaku.textSize > 0) {
                paint.setTextSize(danmaku.textSize);
            }
            int width = (int) Math.ceil(StaticLayout.getDesiredWidth(danmaku.text, paint));
            StaticLayout layout = new StaticLayout(danmaku.text, paint, Math.max(1, width),
                    Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
            danmaku.obj = layout;
            setDanmakuPaintWidthAndHeight(danmaku, layout.getWidth(), layout.getHeight());
        } else {
            danmaku.obj = null;
            super.measure(danmaku, paint, fromWorkerThread);
        }
    }

    @Override
    public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
        if (!(danmaku.obj instanceof StaticLayout)) {
            super.drawStroke(danmaku, lineText, canvas, left, top, paint);
        }
    }

    @Override
    public void drawText(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, TextPaint paint, boolean fromWorkerThread) {
        if (danmaku.obj instanceof StaticLayout) {
            // top is the baseline of the first line; the layout draws from its own top.
            int save = canvas.save();
            canvas.translate(left, top + paint.ascent());
            ((StaticLayout) danmaku.obj).draw(canvas);
            canvas.restoreToCount(save);
        } else {
            super.drawText(danmaku, lineText, canvas, left, top, paint, fromWorkerThread);
        }
    }
}

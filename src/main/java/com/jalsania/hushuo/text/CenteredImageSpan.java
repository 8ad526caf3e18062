/*
 * Draws a bitmap as a square image span whose side equals the font's full top-to-bottom height,
 * centered vertically in the line. getSize reports that height as the span width and stretches the
 * line metrics to the font's full extent. draw scales the bitmap to the square through a clamped
 * shader and paints it with drawRect.
 */
package com.jalsania.hushuo.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    private Paint mPaint;
    private BitmapShader mBitmapShader;
    private Bitmap mBitmap;

    public CenteredImageSpan(Context context, Bitmap b) {
        super(context, b);
        mBitmap = b;

    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
        // fm is null when only the width is wanted, as in draw. Otherwise the line's ascent and
        // descent are widened to the font's top and bottom so the square fits.
        if (fm != null) {
            fm.ascent = pfm.top;
            fm.descent = pfm.bottom;
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        // Width equals height: a font top of -20 and bottom of 6 give a 26px square.
        return pfm.bottom - pfm.top;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        float bitmapSize = getSize(paint, text, start, end, null);
        if (mPaint == null) {
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
        }
        // The shader and its scale are built on the first draw and reused after that. A 52px-wide
        // bitmap at size 26 gets scaleX 0.5.
        if (mBitmapShader == null) {
            mBitmapShader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            mBitmapShader.getLocalMatrix(matrix);
            float scaleX = bitmapSize / mBitmap.getWidth();
            float scaleY = bitmapSize / mBitmap.getHeight();
            matrix.setScale(scaleX, scaleY);
            mBitmapShader.setLocalMatrix(matrix);
        }
        mPaint.setShader(mBitmapShader);
        canvas.save();
        // Centers the square in the line box: top 0, bottom 40 and size 26 give a vertical offset
        // of 7.
        float transY = top + ((bottom - top) - bitmapSize) / 2;
        canvas.translate(x, transY);
        canvas.drawRect(0, 0, bitmapSize, bitmapSize, mPaint);
        canvas.restore();
    }
}

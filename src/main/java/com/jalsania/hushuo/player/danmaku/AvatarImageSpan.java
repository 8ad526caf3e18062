/*
 * Span that draws a circular avatar with a 1dp ring in the primary tint colour, plus a square
 * badge in its bottom-right corner. getSize enlarges the base CenteredImageSpan size by 1.5, and
 * draw uses that size as both the avatar's width and height. The paint and both shaders are
 * created on the first draw and reused afterwards.
 */
package com.jalsania.hushuo.player.danmaku;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.TypedValue;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.text.CenteredImageSpan;
import com.jalsania.hushuo.util.ScreenUtil;

/**
 * 自定义的头像ImageSpan
 * */
public class AvatarImageSpan extends CenteredImageSpan {
    private BitmapShader mBadgeShader;
    private BitmapShader mBitmapShader;
    private Paint mPaint;

    private Bitmap mBitmap;
    private Bitmap mBadge;

    private int mAvatarStrokeColor;

    /**
     * @param bitmap 原始Bitmap
     * @param resources Resource
     * @param badgeRes 标记资源Id
     * */
    public AvatarImageSpan(Bitmap bitmap, Resources resources, int badgeRes) {
        super(null, bitmap);

        mBitmap = bitmap;
        // decodeResource returns null when the resource cannot be decoded, and draw then skips the
        // badge.
        mBadge = BitmapFactory.decodeResource(resources, badgeRes);

        mAvatarStrokeColor = resources.getColor(R.color.color_primary_tint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // E.g. a base size of 30 gives 45, which draw uses as the avatar diameter; the int cast
        // truncates, so 31 gives 46.
        return (int) (super.getSize(paint, text, start, end, fm) * 1.5f);
    }

    /**
     * 绘制圆形头像及右下角标记，Paint与Shader只创建一次
     * */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float currentSize = getSize(paint, text, start, end, null);
        if(mPaint == null) {
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
        }
        if(mBitmapShader == null) {
            mBitmapShader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            mBitmapShader.getLocalMatrix(matrix);
            // The scale is fixed from the size at the first draw and stretches the bitmap onto a
            // square, unevenly if the bitmap is not square.
            matrix.setScale(currentSize/mBitmap.getWidth(), currentSize/mBitmap.getHeight());
            mBitmapShader.setLocalMatrix(matrix);
        }

        float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                ScreenUtil.getDisplayMetrics());

        canvas.save();
        int textLineHeight = bottom - top;
        // Centres the avatar square vertically in the line; e.g. a 60px line and a 45px avatar
        // give an offset of 7.5 below top.
        canvas.translate(x, top + (textLineHeight - currentSize)/2);

        mPaint.setShader(null);
        mPaint.setColor(mAvatarStrokeColor);
        // The full circle in the stroke colour sits under a bitmap circle 1dp smaller in radius,
        // leaving a 1dp ring visible.
        canvas.drawCircle(currentSize/2, currentSize/2, currentSize/2, mPaint);
        mPaint.setShader(mBitmapShader);
        canvas.drawCircle(currentSize/2, currentSize/2, currentSize/2 - strokeWidth, mPaint);

        if(mBadge != null) {
            // The badge is 20/45 of the avatar size; e.g. 45 gives 20, translated to (25,25) so it
            // touches the bottom-right edges.
            float badgeSize = 20F*currentSize/45;
            if(mBadgeShader == null){
                mBadgeShader = new BitmapShader(mBadge, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                Matrix matrix = new Matrix();
                mBadgeShader.getLocalMatrix(matrix);
                matrix.setScale(badgeSize/mBadge.getWidth(), badgeSize/mBadge.getHeight());
                mBadgeShader.setLocalMatrix(matrix);
            }
            mPaint.setShader(mBadgeShader);
            canvas.save();
            canvas.translate(currentSize - badgeSize, currentSize - badgeSize);
            canvas.drawRect(0, 0, badgeSize, badgeSize, mPaint);
            canvas.restore();
        }

        canvas.restore();
    }
}

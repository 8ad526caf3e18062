/*
 * Draws one fixed bitmap, centered on an anchor point and rotated about it by a given angle.
 * updateAnim and setAnimRotation each store a value and invalidate, so a caller can drive the
 * animation frame by frame.
 */
package com.jalsania.hushuo.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.jalsania.hushuo.R;

public class LikeAnimView extends View {

    private Paint mPaint;
    private float mRotation;
    private Point mAnchor;
    private Bitmap mBitmap;

    public LikeAnimView(Context context) {
        super(context);
        init();
    }

    public LikeAnimView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LikeAnimView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // Decoded once per view and painted through a shader, so the rectangle drawn in onDraw
        // shows the bitmap.
        mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image_danmaku_like_anim);
        BitmapShader bitmapShader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        mPaint.setShader(bitmapShader);
    }

    public void updateAnim(Point anchor) {
        mAnchor = anchor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mAnchor == null) {
            // Without an anchor, the bitmap is centered on the view's origin.
            mAnchor = new Point();
        }
        canvas.save();
        // Move to the anchor, rotate there, then shift back by half the bitmap, so rotation turns
        // about the center; integer halving means a 45-pixel width shifts by 22.
        canvas.translate(mAnchor.x, mAnchor.y);
        canvas.rotate(mRotation);
        canvas.translate(-mBitmap.getWidth() / 2, -mBitmap.getHeight() / 2);
        // The shader is aligned to the local origin, so this rectangle covers exactly the bitmap.
        canvas.drawRect(0, 0, mBitmap.getWidth(), mBitmap.getHeight(), mPaint);
        canvas.restore();
    }

    public void setAnimRotation(float rotation) {
        mRotation = rotation;
        invalidate();
    }
}

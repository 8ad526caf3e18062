/*
 * Extends the youth Banner to lift its indicator row off the bottom edge. It also paints an opaque
 * white curved cover over the bottom of the banner, on top of the pages and foreground. The
 * indicator margin is changed once, by reflection, in the constructor. The cover path is rebuilt
 * on every foreground draw from the current size.
 */
package com.jalsania.hushuo.widgets.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.util.ReflectUtils;
import com.youth.banner.Banner;

public class TopBanner extends Banner {

    private Paint mPaint;
    private Path mPath;
    private RectF mRectF;

    public TopBanner(Context context) {
        this(context, null);
    }

    public TopBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        try {
            // Banner keeps the indicator layout in a private field named "indicator". If the
            // lookup fails, the error is reported and printed and the default margin stays, while
            // init still runs.
            LinearLayout layout = (LinearLayout) ReflectUtils.getFieldValue(this, Banner.class, "indicator");
            final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
            // 14 is in pixels, since setMargins takes raw pixel values.
            params.setMargins(0, 0, 0, 14);
            layout.requestLayout();
        } catch (NoSuchFieldException e) {
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            e.printStackTrace();
        }
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.argb(0xff, 0xff, 0xff, 0xff));
        mPath = new Path();
        mRectF = new RectF();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);
        drawCover(canvas);
    }

    private void drawCover(Canvas canvas) {
        final float width = getWidth();
        final float height = getHeight();
        mPath.reset();
        mPath.moveTo(0, height + 1);
        // The ellipse spans x from -1.8w to 2.8w, centred on the view, with its top at 34h/35, so
        // only a shallow cap falls inside the view. For h = 350 the cap reaches up to y = 340 at
        // the centre and only to about 349 at the sides. The arc sweeps 330 degrees clockwise from
        // 210 over the top, and the points below the view close the filled shape.
        mRectF.set(-width * 1.8f, height / 35f * 34f, width * 1.8f + width, 3 * height);
        mPath.arcTo(mRectF, 210, 330);
        mPath.lineTo(width, height + 1);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}

/*
 * Image view that loads a URI through Fresco's pipeline at screen width, blurs the decoded bitmap
 * with StackBlur and shows the result. In onDraw, a vertical gradient is applied with DST_IN so
 * the image fades out toward the bottom, and then white is painted behind the transparent parts.
 * The view holds at most one data source and one image reference at a time. Both are closed when a
 * new request replaces them, and both are closed when the view is detached from its window.
 */
package com.jalsania.hushuo.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.jalsania.hushuo.image.FrescoHelper;
import com.jalsania.hushuo.util.ScreenUtil;
import com.enrique.stackblur.StackBlurManager;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

public class MainBackground extends AppCompatImageView {

    private Paint mPaint;
    private LinearGradient mLinearGradient;
    private DataSource<CloseableReference<CloseableImage>> mImageDataSource;
    private CloseableReference<CloseableImage> mImageCloseableReference;
    private int mColorLeading;
    private int mColorTrailing;

    public MainBackground(Context context) {
        super(context);
        initPaint();
    }

    public MainBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public MainBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        mPaint = new Paint();
        // An alpha of 0x99 (about 60%) is used for the upper part of the gradient, and 0 for the
        // bottom edge.
        mColorLeading = 0x99000000;
        mColorTrailing = 0x00000000;
    }

    /**
     * A null string is ignored, and the current image stays on screen.
     */
    public void setImageURI(String uri) {
        if (uri == null) {
            return;
        }

        //close previous data source
        if (mImageDataSource != null) {
            // Closing the old source stops a stale request from delivering results after a newer
            // one has started.
            mImageDataSource.close();
        }

        //build image request, and get data source.
        ImageRequest imageRequest = FrescoHelper.generateRequestByWidth(uri, ScreenUtil.getScreenWidth());
        mImageDataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null);

        //set data subscribe
        DataSubscriber<CloseableReference<CloseableImage>> dataSubscriber =
                new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                    @Override
                    protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                        // Only the final result is handled; intermediate results are ignored.
                        if (!dataSource.isFinished()) {
                            return;
                        }
                        //close previous reference
                        if (mImageCloseableReference != null) {
                            // The previous reference is released before it is replaced, so only
                            // one decoded image is held.
                            CloseableReference.closeSafely(mImageCloseableReference);
                        }
                        //record image reference
                        mImageCloseableReference = dataSource.getResult();
                        //normal process.
                        if (mImageCloseableReference != null) {
                            CloseableImage closeableImage = mImageCloseableReference.get();
                            if (closeableImage instanceof CloseableBitmap) {
                                Bitmap originalBitmap = ((CloseableBitmap) closeableImage).getUnderlyingBitmap();
                                StackBlurManager stackBlurManager = new StackBlurManager(originalBitmap);
                                // The blur radius is 60; if the native blur returns null, the
                                // unblurred bitmap is shown instead.
                                Bitmap blurBitmap = stackBlurManager.processNatively(60);
                                if (blurBitmap != null) {
                                    setImageBitmap(blurBitmap);
                                } else {
                                    setImageBitmap(originalBitmap);
                                }
                                return;
                            }
                        }
                        // A null result, or an image that is not a bitmap, clears the drawable.
                        setImageDrawable(null);
                    }

                    // Failures are ignored, so whatever was shown before stays visible.
                    @Override
                    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

                    }
                };
        // Callbacks run on the UI thread, which is required because the subscriber calls
        // setImageBitmap and setImageDrawable.
        mImageDataSource.subscribe(dataSubscriber, UiThreadImmediateExecutorService.getInstance());
    }

    @Override
    public void setImageURI(Uri uri) {
        // The Uri overload delegates to the string version; a null Uri is ignored.
        if (uri != null) {
            setImageURI(uri.toString());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //close data source
        if (mImageDataSource != null) {
            mImageDataSource.close();
            mImageDataSource = null;
        }
        // CloseableReference must be closed safely
        if (mImageCloseableReference != null) {
            CloseableReference.closeSafely(mImageCloseableReference);
            mImageCloseableReference = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The gradient is built once, on the first draw, using the height at that moment; later
        // draws reuse it.
        if (mLinearGradient == null) {
            //prepare linear gradient.
            mLinearGradient = new LinearGradient(  0, 0,    //top(x,y)
                    0, getHeight(),                         //bottom(x,y)
                    new int[]{mColorLeading, mColorLeading, mColorTrailing, mColorTrailing},
                    new float[]{0f, 0.8f, 0.97f, 1f},
                    Shader.TileMode.CLAMP);
            // DST_IN keeps the drawn image only as opaque as the gradient at each row: about 60%
            // down to 80% of the height, then fading to fully transparent by 97%.
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            mPaint.setShader(mLinearGradient);
        }

        canvas.drawPaint(mPaint);
        // DST_OVER fills white behind the faded image, so the image blends into white toward the
        // bottom.
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.DST_OVER);
    }
}

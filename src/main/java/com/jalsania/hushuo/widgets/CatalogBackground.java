/*
 * Displays a network image as a pale backdrop: the view is forced to a 4:3 box, and the bitmap is
 * drawn with its alpha scaled down over solid white. Images are fetched through the Fresco
 * pipeline, sized to the screen width, and delivered on the UI thread. The view owns the pending
 * DataSource and the CloseableReference to the decoded image. It releases both when the URL is
 * replaced or the view is detached, and it fetches the last URL again when reattached.
 */
package com.jalsania.hushuo.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;

public class CatalogBackground extends AppCompatImageView {

    /**
     * Built lazily on the first draw and kept afterwards.
     */
    private LinearGradient mLinearGradient;
    private Paint mPaint;
    /**
     * Source of the alpha used to fade the image; both gradient stops use it, so the fade is
     * uniform from top to bottom.
     */
    private int mColor;
    private DataSource<CloseableReference<CloseableImage>> mImageDataSource;
    /**
     * Keeps the decoded bitmap's memory alive while it is on screen; it must be closed before it
     * is replaced or dropped.
     */
    private CloseableReference<CloseableImage> mImageCloseableReference;
    /**
     * Remembered so onAttachedToWindow can fetch again after a detach.
     */
    private String mImageUrl;

    public CatalogBackground(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    public CatalogBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CatalogBackground(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        mPaint = new Paint();
        mColor = 0x34000000;
    }

    /**
     * A null URL is ignored and leaves the current image and fetch untouched.
     */
    public void setImageURI(String imageUrl) {
        if (imageUrl != null) {
            mImageUrl = imageUrl;
            // Closing the previous source cancels it, so a slower earlier request cannot overwrite
            // the new image.
            if (mImageDataSource != null) {
                mImageDataSource.close();
            }
            mImageDataSource = Fresco
                    .getImagePipeline()
                    .fetchDecodedImage(
                            FrescoHelper.generateRequestByWidth(imageUrl, ScreenUtil.getScreenWidth()),
                            null);
            mImageDataSource.subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {

                @Override
                protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    // Only the final result is used; intermediate results, such as progressive
                    // frames, are skipped.
                    if (dataSource.isFinished()) {
                        // The previous reference is released only once a replacement is ready, so
                        // the old image stays until then.
                        if (mImageCloseableReference != null) {
                            CloseableReference.closeSafely(mImageCloseableReference);
                        }
                        mImageCloseableReference = dataSource.getResult();
                        if (mImageCloseableReference != null) {
                            CloseableImage result = mImageCloseableReference.get();
                            if (result instanceof CloseableBitmap) {
                                Bitmap bitmap = ((CloseableBitmap) result).getUnderlyingBitmap();
                                setImageBitmap(bitmap);
                                return;
                            }
                        }
                        // A missing result, or an image that is not a plain bitmap, clears the
                        // view rather than leaving a stale picture.
                        setImageDrawable(null);
                    }
                }

                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

                }
            }, UiThreadImmediateExecutorService.getInstance());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        // Divides before multiplying, so the remainder is dropped; 1080 gives 270*3 = 810, and
        // 1082 also gives 810.
        int hSize = wSize / 4 * 3;

        // Both sides are forced exactly, and the parent's height spec is ignored.
        int wMeasureSpec = MeasureSpec.makeMeasureSpec(wSize, MeasureSpec.EXACTLY);
        int hMeasureSpec = MeasureSpec.makeMeasureSpec(hSize, MeasureSpec.EXACTLY);
        setMeasuredDimension(wMeasureSpec, hMeasureSpec);
    }

    @Override
    public void setImageURI(Uri uri) {
        if (uri != null) {
            setImageURI(uri.toString());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Refetches only when a detach closed the source; a view that was never detached keeps its
        // existing fetch.
        if (mImageDataSource == null && mImageUrl != null) {
            setImageURI(mImageUrl);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the fetch and the bitmap reference on detach. Reattaching reloads the last URL.
        if (mImageDataSource != null) {
            mImageDataSource.close();
            mImageDataSource = null;
        }
        if (mImageCloseableReference != null) {
            // The drawable is cleared before the reference is closed, so the view never holds a
            // bitmap whose memory was released.
            setImageDrawable(null);
            CloseableReference.closeSafely(mImageCloseableReference);
            mImageCloseableReference = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first, so the passes below act on its pixels.
        super.onDraw(canvas);

        if (mLinearGradient == null) {
            mLinearGradient = new LinearGradient(0, 0, 0, getHeight(),
                    new int[]{mColor, mColor},
                    new float[]{0, 1},
                    Shader.TileMode.CLAMP);
            // DST_IN keeps the existing pixels and multiplies their alpha by the paint's alpha,
            // fading the image uniformly.
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            mPaint.setShader(mLinearGradient);
        }
        canvas.drawPaint(mPaint);
        // DST_OVER paints white only behind what is already drawn, so the faded image ends up over
        // white instead of over whatever lies beneath the view.
        canvas.drawColor(0xffffffff, PorterDuff.Mode.DST_OVER);
    }
}

/*
 * An image view whose height is always 220/480 of its width, and whose picture is fetched as a
 * decoded bitmap through Fresco's image pipeline. setImageURI closes any earlier request and
 * starts a new one. A subscriber on the UI thread shows the final bitmap and keeps the
 * CloseableReference that owns it. That reference is held until a newer bitmap replaces it or the
 * view is detached, and on detach the request and the reference are both closed. Intermediate
 * results and failures change nothing.
 */
package com.jalsania.hushuo.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.jalsania.hushuo.image.FrescoHelper;
import com.jalsania.hushuo.util.ScreenUtil;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;

/**
 * Image view with a fixed 480:220 aspect ratio, loading its image through Fresco.
 */
public class SignedDialogImageView extends AppCompatImageView {
    // Reference to original bitmap
    private CloseableReference<CloseableImage> mImageCloseableReference;
    /**
     * The latest pipeline request. It is closed when another string is set or on detach.
     */
    private DataSource<CloseableReference<CloseableImage>> mImageDataSource;

    public SignedDialogImageView(Context context) {
        this(context, null);
    }

    public SignedDialogImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignedDialogImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(getMeasuredWidth());
        // A width of 480 gives 220, and 1080 gives 495 (1080 / 480 * 220). The cast truncates any
        // fraction.
        int height = (int) ((float) width / 480f * 220f);
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }


    public void setImageURI(String imageURIStr) {
        // A null string does nothing, and the earlier request and image stay.
        if(imageURIStr != null) {
            if (mImageDataSource != null) {
                // The earlier request is closed before the field is overwritten, so it is not left
                // open.
                mImageDataSource.close();
            }

            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            // The request is built by FrescoHelper, sized to the screen width; no caller context
            // is passed.
            mImageDataSource = imagePipeline.fetchDecodedImage(
                    FrescoHelper.generateRequestByWidth(imageURIStr, ScreenUtil.getScreenWidth()), null);
            // Callbacks run on the UI thread through UiThreadImmediateExecutorService, so
            // setImageBitmap below is called on that thread.
            mImageDataSource.subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>(){
                @Override
                protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    // Only a finished result is shown; intermediate results are skipped.
                    if(dataSource.isFinished()){
                        // The shown bitmap is backed by the held reference. The old one is
                        // released only when a new bitmap result replaces it.
                        CloseableReference<CloseableImage> result = dataSource.getResult();
                        if(result != null) {
                            CloseableImage closeableImage = result.get();

                            // A non-bitmap image is not shown and its reference is released at
                            // once; the current image stays.
                            if (closeableImage instanceof CloseableBitmap) {
                                CloseableBitmap closeableBitmap = (CloseableBitmap) closeableImage;
                                Bitmap originalBitmap = closeableBitmap.getUnderlyingBitmap();
                                // The new bitmap is set before the old reference is closed, so the
                                // view never draws a released bitmap.
                                setImageBitmap(originalBitmap);
                                CloseableReference.closeSafely(mImageCloseableReference);
                                mImageCloseableReference = result;
                            } else {
                                CloseableReference.closeSafely(result);
                            }
                        }
                    }
                }

                // A failed load leaves the current image and reference in place and reports
                // nothing.
                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

                }
            }, UiThreadImmediateExecutorService.getInstance());
        }
    }

    /**
     * A null Uri does nothing. Otherwise the string path above is used in place of the ImageView's
     * own URI loading.
     */
    @Override
    public void setImageURI(Uri uri) {
        if(uri != null) {
            setImageURI(uri.toString());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The request, the image and the reference are released on detach. Reattaching does not
        // reload the image; setImageURI must be called again.
        if (mImageDataSource != null) {
            mImageDataSource.close();
            mImageDataSource = null;
        }

        if (mImageCloseableReference != null) {
            // The view stops drawing the bitmap before it goes back to the pipeline.
            setImageDrawable(null);
            CloseableReference.closeSafely(mImageCloseableReference);
            mImageCloseableReference = null;
        }
    }

}

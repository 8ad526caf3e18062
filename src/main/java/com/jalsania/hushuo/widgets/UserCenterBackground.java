/*
 * An image view that shows a background picture fetched as a decoded bitmap through Fresco's image
 * pipeline. It adds no measuring or drawing of its own. setImageURI closes any earlier request,
 * starts one sized to the screen width and subscribes on the UI thread. Only a finished bitmap
 * result is shown, and its CloseableReference is kept until a newer bitmap replaces it or the view
 * is detached. Failures, empty results and non-bitmap results leave the current image in place.
 */
package com.jalsania.hushuo.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;

/**
 * User center background image loaded through Fresco.
 */
public class UserCenterBackground extends AppCompatImageView {

    // Reference to original bitmap
    private CloseableReference<CloseableImage> mImageCloseableReference;
    /**
     * The latest pipeline request. It is closed when another string is set or on detach.
     */
    private DataSource<CloseableReference<CloseableImage>> mImageDataSource;

    public UserCenterBackground(Context context) {
        super(context);
        initPaint();
    }

    public UserCenterBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public UserCenterBackground(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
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
                        // The reference held for the previous bitmap is released only when a new
                        // bitmap result replaces it.
                        CloseableReference<CloseableImage> result = dataSource.getResult();
                        if(result != null) {
                            CloseableImage closeableImage = result.get();

                            // Non-bitmap images are not displayed and their reference is released
                            // at once; the current image stays.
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

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Plain superclass measuring, with no aspect ratio imposed.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setImageURI(Uri uri) {
        // A null Uri does nothing. Otherwise the string path above is used in place of the
        // ImageView's own URI loading.
        if(uri != null) {
            setImageURI(uri.toString());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // On detach the request, the image and the reference are all released. A later attach
        // shows nothing until setImageURI is called again.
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

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}

/*
 * An image view that loads a background picture as a decoded bitmap through Fresco's image
 * pipeline and reports the outcome to a BackgroundLoadingListener. setImageURI(String, listener)
 * closes any earlier request, starts one sized to the screen width and subscribes on the UI
 * thread. A finished bitmap result is shown and its CloseableReference kept, while every other
 * outcome calls onLoadFailure. The held reference lasts until a newer bitmap replaces it or the
 * view is detached, and on detach the request and the reference are both closed. setImageURI(Uri)
 * takes the same path with a listener that ignores both callbacks.
 */
package com.jalsania.hushuo.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.support.annotation.NonNull;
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
 * Story background image loaded through Fresco, reporting the loading result.
 */
public class StoryBackground extends AppCompatImageView {

    // Reference to original bitmap
    private CloseableReference<CloseableImage> mImageCloseableReference;
    /**
     * The latest pipeline request. It is closed when another string is set or on detach.
     */
    private DataSource<CloseableReference<CloseableImage>> mImageDataSource;

    public StoryBackground(Context context) {
        super(context);
        initPaint();
    }

    public StoryBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public StoryBackground(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
    }

    /**
     * A null string does nothing: the listener is never called and the earlier request stays open.
     */
    public void setImageURI(String imageURIStr, @NonNull final BackgroundLoadingListener backgroundLoadingListener) {
        if(imageURIStr != null) {
            if (mImageDataSource != null) {
                // The earlier request is closed before the field is overwritten with the new one.
                mImageDataSource.close();
            }

            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            mImageDataSource = imagePipeline.fetchDecodedImage(
                    FrescoHelper.generateRequestByWidth(imageURIStr, ScreenUtil.getScreenWidth()), null);
            // Callbacks, including the listener calls, run on the UI thread through
            // UiThreadImmediateExecutorService.
            mImageDataSource.subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>(){
                @Override
                protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    // An unfinished result is reported as a failure and nothing is shown.
                    if(!dataSource.isFinished()){
                        backgroundLoadingListener.onLoadFailure();
                        return;
                    }
                    // The old reference is released only once a new bitmap replaces it, so the old
                    // bitmap stays displayed while a new request loads.
                    CloseableReference<CloseableImage> result = dataSource.getResult();
                    // A finished source with no result counts as a failure.
                    if(result == null) {
                        backgroundLoadingListener.onLoadFailure();
                    }else{
                        CloseableImage closeableImage = result.get();

                        // Only static bitmaps are displayed. Other image types report failure and
                        // their reference is released at once.
                        if (closeableImage instanceof CloseableBitmap) {
                            CloseableBitmap closeableBitmap = (CloseableBitmap) closeableImage;
                            Bitmap originalBitmap = closeableBitmap.getUnderlyingBitmap();
                            // The new bitmap is set before the old reference is closed, so the
                            // view never draws a released bitmap.
                            setImageBitmap(originalBitmap);
                            CloseableReference.closeSafely(mImageCloseableReference);
                            mImageCloseableReference = result;
                            // Reported only after the bitmap is set and its reference stored.
                            backgroundLoadingListener.onLoadSuccess();
                        }else {
                            CloseableReference.closeSafely(result);
                            backgroundLoadingListener.onLoadFailure();
                        }
                    }
                }

                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    // Pipeline failure; the current image and reference are left as they are.
                    backgroundLoadingListener.onLoadFailure();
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
        if(uri != null) {
            // This listener does nothing, so a Uri caller gets no report of the result.
            setImageURI(uri.toString(), new BackgroundLoadingListener() {
                @Override
                public void onLoadSuccess() {

                }

                @Override
                public void onLoadFailure() {

                }
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching releases the load. Reattaching does not restart it; setImageURI must be called
        // again.
        super.onDetachedFromWindow();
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

    /**
     * Both methods are called on the UI thread, from the subscriber in setImageURI.
     */
    public interface BackgroundLoadingListener {
        void onLoadSuccess();

        void onLoadFailure();
    }
}

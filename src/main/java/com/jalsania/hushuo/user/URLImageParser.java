/*
 * Loads an image from a URL through the Fresco pipeline for display inside a TextView, handing out
 * a URLDrawable holder at once, before any image exists. When decoding finishes on the UI thread,
 * a copy of the bitmap is scaled to the fixed height, placed inside the holder, and the TextView
 * is redrawn. The pipeline's own reference is closed right after the copy is made.
 */
package com.jalsania.hushuo.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * @Description: 图片解析功能
 */
public class URLImageParser {

    /**
     * Returned to callers straight away; setBitmap later fills in its inner drawable and its
     * bounds.
     */
    private URLDrawable mDrawable;

    private TextView mTextView;

    private Context mContext;

    /**
     * Target height in pixels. The width follows from the image's aspect ratio.
     */
    private int mHeight;

    /**
     * The current request, kept so it can be closed before a new one replaces it.
     */
    private DataSource<CloseableReference<CloseableImage>> mImageDataSource;

    /**
     * Holds the decoded image until its bitmap is copied, then it is closed.
     */
    private CloseableReference<CloseableImage> mImageCloseableReference;

    /**
     * Loading starts inside the constructor, so the drawable from getUrlDrawable may still be
     * empty when the caller first uses it.
     */
    public URLImageParser(TextView textView, String url, int height) {
        mTextView = textView;
        mContext = textView.getContext();
        mHeight = height;
        mDrawable = new URLDrawable();
        setImageURI(url);
    }

    public URLDrawable getUrlDrawable() {
        return mDrawable;
    }

    /**
     * 根据uri获取对应图片
     *
     * @param imageUrl
     */
    private void setImageURI(final String imageUrl) {
        // A null URL starts no request, and the holder stays without an image.
        if (imageUrl != null) {
            if (mImageDataSource != null) {
                mImageDataSource.close();
            }
            mImageDataSource =
                    Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(imageUrl), null);
            // Callbacks run on the UI thread through the immediate executor, so setBitmap can
            // touch the drawable and the TextView directly.
            mImageDataSource.subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                @Override
                protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    // Only the final result is used. Results that arrive before the data source
                    // finishes are skipped.
                    if (dataSource.isFinished()) {
                        if (mImageCloseableReference != null) {
                            CloseableReference.closeSafely(mImageCloseableReference);
                        }
                        mImageCloseableReference = dataSource.getResult();
                        if (mImageCloseableReference != null) {
                            CloseableImage closeableImage = mImageCloseableReference.get();
                            if (closeableImage instanceof CloseableBitmap) {
                                Bitmap bitmap = ((CloseableBitmap) closeableImage).getUnderlyingBitmap();
                                // The copy is immutable and does not depend on the pipeline's
                                // bitmap, which is released when the reference is closed below.
                                setBitmap(bitmap.copy(bitmap.getConfig(), false));
                            }
                        }
                        // The span draws its own copy, so the pipeline's bitmap goes back at once.
                        CloseableReference.closeSafely(mImageCloseableReference);
                        mImageCloseableReference = null;
                    }
                }

                // On failure nothing is drawn, and the holder stays without an image.
                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                }
            }, UiThreadImmediateExecutorService.getInstance());
        }
    }

    /**
     * 调整图片大小
     *
     * @param bitmap
     */
    private void setBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            // Example: a 200x100 bitmap with a height of 40 gives a ratio of 2.0, so bounds of
            // 80x40.
            float ratio = bitmap.getWidth() * 1.0f / bitmap.getHeight();

            Drawable drawable = new BitmapDrawable(mContext.getResources(), bitmap);
            drawable.setBounds(0, 0, (int) (mHeight * ratio), mHeight);
            // The inner drawable and the holder get the same bounds, so the image fills the whole
            // area the holder reports.
            mDrawable.setBounds(0, 0, (int) (mHeight * ratio), mHeight);
            mDrawable.drawable = drawable;
            mDrawable.invalidateSelf();
            // The TextView is redrawn so the text shows the new image.
            mTextView.invalidate();
        }
    }
}

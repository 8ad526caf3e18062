/*
 * Shows one image full-screen with pinch-zoom, taken from the "urlOrPath" extra as either a local
 * file or a network URL. onCreate parses that value and attaches a PhotoViewAttacher to the image
 * view, then init chooses a path by URI scheme. File URIs are decoded synchronously with
 * BitmapFactory; other URIs go through the Fresco pipeline after a free-space check, and their
 * results arrive on the UI thread. Both paths size the view to screen width, with the height
 * scaled from the bitmap, and any tap finishes the activity. onDestroy closes the request,
 * releases the held image and cleans up the attacher.
 */
package com.jalsania.hushuo.bigpicture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.router.ParamFetcher;
import com.jalsania.hushuo.util.BitmapUtil;
import com.jalsania.hushuo.util.ImageUrlParser;
import com.jalsania.hushuo.util.ScreenUtil;
import com.jalsania.hushuo.util.StorageUtil;
import com.jalsania.hushuo.widgets.dialog.AppDialogFragment;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.common.collect.Lists;

import java.io.File;

import uk.co.senab.photoview.PhotoViewAttacher;

public class BigPictureActivity extends BaseActivity {
    private PhotoViewAttacher mAttacher;

    private ImageView mImageView;

    private ImageUrlParser mImageUri;

    /**
     * Reference to the decoded Fresco image on screen; its bitmap stays usable only while this
     * reference is open, so it is closed when replaced and in onDestroy.
     */
    @Nullable
    private CloseableReference<CloseableImage> mRef;

    /**
     * Network request for the image; it stays null on the file path or when the storage check
     * fails.
     */
    private DataSource<CloseableReference<CloseableImage>> mDataSource;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_picture);
        mImageView = (ImageView) findViewById(R.id.imageView);

        String url = ParamFetcher.getAsString(getIntent().getExtras(), "urlOrPath", "");

        // An empty or missing extra ends the activity before any setup, and the return keeps init
        // from running with a null mImageUri.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        mImageUri = ImageUrlParser.parse(url);

        // The attacher is created before init because the network callback calls update on it
        // after setting the bitmap.
        initPhotoViewAttacher();
        init();
    }

    private void init() {
        // Only the exact scheme "file" is decoded locally; every other scheme is fetched by URL.
        if (mImageUri.getUri().getScheme().equals("file")) {
            File localImageFile = new File(mImageUri.getUri().getPath());
            loadImageFromFile(localImageFile);
        } else {
            loadImageWithUrl(mImageUri.getUrl());
        }
    }

    private void loadImageFromFile(File originalImageCacheFile) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel instead of 4, which halves memory for large pictures but
        // drops alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;// 默认值Config.ARGB_8888
        Bitmap bitmap = BitmapFactory.decodeFile(originalImageCacheFile.getAbsolutePath(), options);
        // decodeFile returns null for an unreadable or non-image file, which leaves the view empty
        // with no message.
        if (bitmap == null) {
            return;
        }
        BitmapUtil.optimizeForLargeBitmap(mImageView, bitmap);
        fitImageViewSize(bitmap);
        mImageView.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
    }

    private void initPhotoViewAttacher() {
        mAttacher = new PhotoViewAttacher(mImageView);
        mAttacher.update();
        mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                finish();
            }

            public void onOutsidePhotoTap() {
                finish();
            }
        });
    }

    private void loadImageWithUrl(String loadedUrl) {
        // When free space is short for the reported size, a dialog is shown and nothing is fetched
        // or loading.
        if (checkStorageSpace()) {
            showLoading();

            ImageRequest imageRequest = ImageRequest.fromUri(loadedUrl);
            mDataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, getApplicationContext());

            // Callbacks run on the UI thread through UiThreadImmediateExecutorService, so they can
            // touch views directly.
            mDataSource.subscribe(new DataSubscriber<CloseableReference<CloseableImage>>() {
                @Override
                public void onNewResult(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    // Loading is dismissed on any new result, and onLoadImage then skips results
                    // that are not final.
                    dismissLoading();
                    onLoadImage(dataSource);
                }

                @Override
                public void onFailure(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    dismissLoading();
                }

                @Override
                public void onCancellation(DataSource<CloseableReference<CloseableImage>> dataSource) {

                }

                @Override
                public void onProgressUpdate(DataSource<CloseableReference<CloseableImage>> dataSource) {

                }
            }, UiThreadImmediateExecutorService.getInstance());
        }
    }

    private void onLoadImage(DataSource<CloseableReference<CloseableImage>> dataSource) {
        // onNewResult can also fire for intermediate results, so only the finished one is
        // displayed.
        if (dataSource.isFinished()) {
            // The previous reference is closed before it is overwritten so that its bitmap can be
            // released.
            if (mRef != null) {
                CloseableReference.closeSafely(mRef);
            }
            // getResult hands back a new reference that this activity now owns and must close.
            mRef = dataSource.getResult();

            if (mRef != null) {
                CloseableImage closeableImage = mRef.get();
                // A result that is not a bitmap leaves the view blank.
                if (closeableImage instanceof CloseableBitmap) {
                    Bitmap bitmap = ((CloseableBitmap) closeableImage).getUnderlyingBitmap();
                    BitmapUtil.optimizeForLargeBitmap(mImageView, bitmap);
                    fitImageViewSize(bitmap);
                    mImageView.setImageBitmap(bitmap);

                    // Refreshes the attacher's zoom state to fit the new drawable size.
                    if (mAttacher != null) {
                        mAttacher.update();
                    }
                }
            }
        }
    }

    private boolean checkStorageSpace() {
        if (!StorageUtil.checkStorageSpace(mImageUri.getSize())) {
            // Dismisses any fragment already tagged "dialog" before the storage warning is shown.
            DialogFragment fragment = (DialogFragment) getSupportFragmentManager().findFragmentByTag("dialog");
            if (fragment != null) {
                fragment.dismissAllowingStateLoss();
            }
            AppDialogFragment appDialogFragment = AppDialogFragment.getInstance(getSupportFragmentManager(), getString(R.string.content_format_storage_not_enough), Lists.newArrayList(getString(R.string.confirm)));
            appDialogFragment.show(getSupportFragmentManager());
            return false;
        }
        return true;
    }

    private void fitImageViewSize(@NonNull Bitmap bitmap) {
        int windowWidth = ScreenUtil.getScreenWidth();
        int windowHeight = ScreenUtil.getScreenHeight();
        // Keeps the bitmap's aspect ratio at full screen width: a 540x960 bitmap on a 1080-wide
        // screen gets 1080/540*960 = 1920.
        int height = (int) (((float) windowWidth / bitmap.getWidth()) * bitmap.getHeight());
        ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
        layoutParams.width = windowWidth;
        // Never shorter than the screen: on a 1080x1920 screen, a 1080x540 bitmap scales to 540
        // high but still gets 1920.
        layoutParams.height = Math.max(height, windowHeight);
        mImageView.setLayoutParams(layoutParams);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Closing the data source cancels an unfinished fetch and releases its result.
        if (mDataSource != null) {
            mDataSource.close();
        }

        if (mRef != null) {
            CloseableReference.closeSafely(mRef);
            // Nulled so the reference cannot be closed a second time.
            mRef = null;
        }

        if (mAttacher != null) {
            mAttacher.cleanup();
        }

        // Covers an activity that is destroyed while the network fetch is still showing the
        // loading indicator.
        dismissLoading();
    }
}

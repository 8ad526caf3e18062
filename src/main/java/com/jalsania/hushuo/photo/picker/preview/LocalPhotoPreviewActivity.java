/*
 * Full-screen, zoomable preview of one photo that lets the user toggle its selection and reports
 * the photo id and selected state on Back. onCreate reads and validates the intent extras, then
 * wires the checkbox and the tap-to-close handler. The image loads on the first window-focus
 * event: http/https URIs go through the Fresco pipeline, and any other URI is decoded as a local
 * file. Both load paths size the ImageView with fitImageViewSize and refresh the
 * PhotoViewAttacher. A Fresco image is held in mRef until a newer result replaces it or the
 * activity is destroyed.
 */
package com.jalsania.hushuo.photo.picker.preview;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.databinding.ActivityLocalPhotoPreviewBinding;
import com.jalsania.hushuo.router.ParamFetcher;
import com.jalsania.hushuo.util.BitmapUtil;
import com.jalsania.hushuo.util.ImageUtil;
import com.jalsania.hushuo.util.ScreenUtil;
import com.jalsania.hushuo.util.T;
import com.jalsania.hushuo.widgets.NetErrorSnackbar;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.IOException;
import java.security.InvalidParameterException;

import uk.co.senab.photoview.PhotoViewAttacher;

public class LocalPhotoPreviewActivity extends BaseActivity{
    private ActivityLocalPhotoPreviewBinding mBinding;

    private Uri mUri;
    private PhotoViewAttacher mAttacher;
    /**
     * Keeps the decoded Fresco image alive while its bitmap is displayed; it is closed when
     * replaced in onLoadImage and in onDestroy.
     */
    private CloseableReference<CloseableImage> mRef;
    private long mPhotoId;
    /**
     * Position of this photo in the selection order, defaulting to 1; a value above limit means
     * the selection is full.
     */
    private int mIndex;
    /**
     * Makes loading run once, on the first focus change, after layout, so fitImageViewSize can
     * read the view's real height; later focus changes do not reload.
     */
    private boolean isWindowFocusFirstChanged = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_local_photo_preview);
        setToolbar(mBinding.toolBar, "预览");
        String uriStr = ParamFetcher.getAsString(getIntent().getExtras(), "uri", "");

        // A missing or empty "uri" extra aborts creation with an exception, so callers must always
        // pass it.
        if(TextUtils.isEmpty(uriStr)){
            throw new InvalidParameterException("URI不能为空！");
        }

        mUri = Uri.parse(uriStr);
        mPhotoId = ParamFetcher.getAsLong(getIntent().getExtras(), "photoId", 0l);
        // A photoId of 0, the fallback when the extra is absent, counts as missing.
        if(mPhotoId==0){
            throw new InvalidParameterException("缺少PhotoID!");
        }
        mIndex = ParamFetcher.getAsInt(getIntent().getExtras(), "index", 1);
        final int limit = ParamFetcher.getAsInt(getIntent().getExtras(), "limit", 1);
        // The order badge and the initial selected state are only applied within the limit; e.g.
        // index 3 with limit 9 shows badge 3, while index 10 with limit 9 leaves both unset.
        if(mIndex <= limit) {
            mBinding.setOrderIndex(mIndex);
            boolean selected = ParamFetcher.getAsBoolean(getIntent().getExtras(), "selected", false);
            mBinding.setSelected(selected);
        }

        mBinding.checkboxImage.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Over the limit, a tap only shows the formatted over-limit message with the limit
                // filled in, and the state is not changed.
                if(mIndex > limit){
                    String text = String
                            .format(
                                    LocalPhotoPreviewActivity.this.getResources().getString(R.string.photo_picker_over_limit),
                                    limit);
                    T.show(LocalPhotoPreviewActivity.this, text);
                } else {
                    // Inverts the button's current selected state and writes it back through the
                    // binding.
                    mBinding.setSelected(!mBinding.checkboxImage.isSelected());
                }
            }
        });

        mAttacher = new PhotoViewAttacher(mBinding.imageView);
        // A tap on the photo finishes directly, without going through onBackPressed and the result
        // it sets.
        mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                LocalPhotoPreviewActivity.this.finish();
            }

            public void onOutsidePhotoTap() {

            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(isWindowFocusFirstChanged){
            showLoading();
            // The scheme check picks the network pipeline for http and https in any letter case;
            // every other scheme goes to the file decoder.
            if(mUri.getScheme().equalsIgnoreCase("http")
                    || mUri.getScheme().equalsIgnoreCase("https")){
                loadWidthUrl();
            }else{
                loadWithFile();
            }
            isWindowFocusFirstChanged = false;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK, carrying the photo id and the checkbox's current selected
        // state.
        Intent intent = new Intent();
        intent.putExtra("photoId", mPhotoId);
        intent.putExtra("selected", mBinding.checkboxImage.isSelected());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // closeSafely ignores a null reference, so this also works when the image came from a
        // local file and mRef was never set.
        CloseableReference.closeSafely(mRef);
        mRef = null;
        super.onDestroy();
    }

    private void loadWithFile(){
        try {
            //按屏幕一半的尺寸解码预览图
            Bitmap bitmap = ImageUtil.decodeBitmapFromFileUri(getApplicationContext(), mUri.toString(),
                    ScreenUtil.getScreenWidth()/2, ScreenUtil.getScreenHeight()/2);
            if(bitmap != null) {
                // Rotation may produce a new bitmap; when it does, the unrotated one is recycled
                // to free its memory, and only the rotated one is used afterwards.
                Bitmap result = ImageUtil.ensurePhotoRotation(getApplicationContext(), mUri, bitmap);
                if(result != bitmap){
                    bitmap.recycle();
                    bitmap = result;
                }
                BitmapUtil.optimizeForLargeBitmap(mBinding.imageView, bitmap);
                fitImageViewSize(bitmap);
                mBinding.imageView.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
                mAttacher.update();
            }
            // The loading indicator is dismissed even when decoding returned no bitmap.
            dismissLoading();
        } catch (IOException e) {
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            dismissLoading();
            e.printStackTrace();
        }
    }

    private void loadWidthUrl(){
        // Fresco callbacks are delivered through UiThreadImmediateExecutorService, so they run on
        // the UI thread and can touch views directly.
        ImageRequest imageRequest = ImageRequest.fromUri(mUri.toString());

        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline()
                        .fetchDecodedImage(imageRequest, this);

        dataSource.subscribe(new DataSubscriber<CloseableReference<CloseableImage>>() {
            @Override
            public void onNewResult(DataSource<CloseableReference<CloseableImage>> dataSource) {
                onLoadImage(dataSource);
                dismissLoading();
                // onNewResult can fire for intermediate results, so the source is closed only once
                // finished. onLoadImage holds its own reference from getResult, so closing the
                // source does not release mRef.
                if (dataSource.isFinished()) {
                    dataSource.close();
                }
            }

            @Override
            public void onFailure(DataSource<CloseableReference<CloseableImage>> dataSource) {
                dismissLoading();
                dataSource.close();
                // A failed fetch shows the network-error snackbar on the root layout.
                NetErrorSnackbar.make((ViewGroup) mBinding.getRoot()).show();
            }

            @Override
            public void onCancellation(DataSource<CloseableReference<CloseableImage>> dataSource) {
                dismissLoading();
                dataSource.close();
            }

            @Override
            public void onProgressUpdate(DataSource<CloseableReference<CloseableImage>> dataSource) {

            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    private void onLoadImage(DataSource<CloseableReference<CloseableImage>> dataSource){
        // Only a finished result is used; the previous reference is closed before being replaced
        // so the old image is released.
        if (dataSource.isFinished()) {
            if(mRef != null){
                CloseableReference.closeSafely(mRef);
            }

            mRef = dataSource.getResult();

            if (mRef != null) {
                CloseableImage closeableImage = mRef.get();
                // Only static bitmaps are shown; other CloseableImage kinds leave the view
                // unchanged.
                if(closeableImage instanceof CloseableBitmap){
                    Bitmap bitmap = ((CloseableBitmap)closeableImage).getUnderlyingBitmap();
                    BitmapUtil.optimizeForLargeBitmap(mBinding.imageView, bitmap);
                    fitImageViewSize(bitmap);
                    mBinding.imageView.setImageBitmap(bitmap);
                    if(mAttacher != null) {
                        mAttacher.update();
                    }
                }
            }
        }
    }

    /**
     * Sets the view to full screen width with a height that keeps the bitmap's aspect ratio, never
     * below the view's current height. E.g. on a 1080-wide screen a 800x600 bitmap gives
     * 1080/800*600 = 810, so the height becomes max(810, current height).
     */
    private void fitImageViewSize(@NonNull Bitmap bitmap){
        int windowWidth = ScreenUtil.getScreenWidth();
        int windowHeight = (int) (windowWidth * 1.0f / bitmap.getWidth() * bitmap.getHeight());
        ViewGroup.LayoutParams layoutParams = mBinding.imageView.getLayoutParams();
        layoutParams.width = windowWidth;
        layoutParams.height = Math.max(windowHeight, mBinding.imageView.getHeight());
        mBinding.imageView.setLayoutParams(layoutParams);
    }
}

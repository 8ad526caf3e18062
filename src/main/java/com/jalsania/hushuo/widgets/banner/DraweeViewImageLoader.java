/*
 * Loads banner images into Fresco SimpleDraweeView pages for the youth banner library. The banner
 * calls createImageView to build each page with a placeholder, the configured scale type and, for
 * focus crop, a stored focus point. It then calls displayImage to start a resized request for a
 * URL string. The scale type is fixed at construction, and the focus point is read only when views
 * are created.
 */
package com.jalsania.hushuo.widgets.banner;

import android.content.Context;
import android.graphics.PointF;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.util.ImageUrlParser;
import com.jalsania.hushuo.util.ScreenUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.youth.banner.loader.ImageLoaderInterface;

/**
 * Fresco + BannerLib
 */
public class DraweeViewImageLoader implements ImageLoaderInterface<SimpleDraweeView> {

    /**
     * Scale type applied to every created view; the no-argument constructor picks CENTER_CROP.
     */
    private ScalingUtils.ScaleType mScaleType;
    @Nullable
    private PointF mFocusPointF;

    public DraweeViewImageLoader() {
        mScaleType = ScalingUtils.ScaleType.CENTER_CROP;
    }

    public DraweeViewImageLoader(ScalingUtils.ScaleType scaleType) {
        mScaleType = scaleType;
    }

    /**
     * Stored only when the scale type is FOCUS_CROP, otherwise the call does nothing. It affects
     * only views created afterwards, so call it before the banner builds its pages.
     */
    public void setActualImageFocusPointForFocusCrop(@NonNull PointF pointF) {
        if (mScaleType == ScalingUtils.ScaleType.FOCUS_CROP) {
            mFocusPointF = pointF;
        }
    }

    @Override
    public void displayImage(Context context, Object path, SimpleDraweeView imageView) {
        // Only String paths are loaded; any other type leaves the view untouched.
        if (path instanceof String) {
            String url = (String) path;
            int width = imageView.getWidth();
            // Before layout the view reports 0, so the screen width is used instead, e.g. 1080 on
            // a 1080-pixel-wide screen.
            if (width <= 0) width = ScreenUtil.getScreenWidth();
            int height = imageView.getHeight();
            // With no measured height, Integer.MAX_VALUE leaves the resize bounded by width alone.
            if (height <= 0) height = Integer.MAX_VALUE;
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(ImageUrlParser.changeUrlWidthParamIfNeeded(url, width)))
                    .setResizeOptions(new ResizeOptions(width, height))
                    .build();
            // Passing the old controller lets Fresco reuse it when the page is rebound.
            DraweeController controller = Fresco.newDraweeControllerBuilder().setOldController(imageView.getController())
                    .setImageRequest(request)
                    .build();
            imageView.setController(controller);
        }
    }

    @Override
    public SimpleDraweeView createImageView(Context context) {
        SimpleDraweeView imageView = new SimpleDraweeView(context);
        GenericDraweeHierarchy hierarchy = imageView.getHierarchy();
        hierarchy.setPlaceholderImage(R.drawable.image_placeholder_720_9, ScalingUtils.ScaleType.FIT_XY);
        hierarchy.setActualImageScaleType(mScaleType);
        // focus point
        if (mScaleType == ScalingUtils.ScaleType.FOCUS_CROP && mFocusPointF != null) {
            hierarchy.setActualImageFocusPoint(mFocusPointF);
        }
        return imageView;
    }
}

package com.jalsania.hushuo.databinding;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.jalsania.hushuo.image.FrescoHelper;

/**
 * Static binding adapters that load an image URL (or local path) into a SimpleDraweeView.
 */
public class DraweeViewDataBinding {

    public static void loadImage(SimpleDraweeView view, String url) {
        view.setImageURI(TextUtils.isEmpty(url) ? null : Uri.parse(url));
    }

    /**
     * Requests the image at the given width, so that the server scales it and Fresco decodes it no
     * larger than needed.
     */
    public static void loadImage(SimpleDraweeView view, String url, int width) {
        if (TextUtils.isEmpty(url) || width <= 0) {
            loadImage(view, url);
            return;
        }
        view.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(FrescoHelper.generateRequestByWidth(url, width))
                .setOldController(view.getController())
                .build());
    }

    /**
     * Loads a square thumbnail of the given width, turned by rotation degrees (a multiple of 90),
     * for photos whose pixels are stored unrotated.
     */
    public static void loadImage(SimpleDraweeView view, String url, int width, int rotation) {
        if (TextUtils.isEmpty(url)) {
            loadImage(view, url);
            return;
        }
        view.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                        .setResizeOptions(new ResizeOptions(width, width))
                        .setRotationOptions(RotationOptions.forceRotation(rotation))
                        .build())
                .setOldController(view.getController())
                .build());
    }
}

/*
 * Adapts the Fresco banner loader so a Banner entity can be passed in directly. The entity's cover
 * is loaded, and any other value goes to the parent unchanged.
 */
package com.jalsania.hushuo.widgets.banner;

import android.content.Context;

import com.jalsania.hushuo.data.entity.Banner;
import com.facebook.drawee.view.SimpleDraweeView;

public class BannerImageLoader extends DraweeViewImageLoader {

    @Override
    public void displayImage(Context context, Object path, SimpleDraweeView imageView) {
        if (path instanceof Banner) {
            super.displayImage(context, ((Banner) path).cover, imageView);
        } else {
            super.displayImage(context, path, imageView);
        }
    }
}

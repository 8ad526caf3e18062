/*
 * Stand-in for youth banner 1.x's ImageLoaderInterface (com.youth.banner.loader, library not served
 * here): makes the view of a banner page and loads an item's image into it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}

/*
 * Stand-in for Phoenix pull-to-refresh's BaseRefreshView (com.yalantis.phoenix.refresh_view, library
 * not served here): the drawable a PullToRefreshView shows above its content. The view tells it how
 * far the user pulled (setPercent), moves it with the content (offsetTopAndBottom) and starts/stops
 * it while refreshing.
 */
package com.yalantis.phoenix.refresh_view;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import com.yalantis.phoenix.PullToRefreshView;

public abstract class BaseRefreshView extends Drawable implements Animatable {

    private final Context mContext;

    public BaseRefreshView(Context context, PullToRefreshView layout) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * @param percent    pulled distance as a share of the refresh distance (1 = full)
     * @param invalidate whether the user is pulling (false when the view settles by itself)
     */
    public abstract void setPercent(float percent, boolean invalidate);

    public abstract void offsetTopAndBottom(int offset);

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

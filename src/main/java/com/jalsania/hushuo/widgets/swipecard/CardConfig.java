/*
 * Holds fixed size, margin, scale, offset, corner and shadow values for a stack of swipe cards.
 * All fields are final and set once in the constructor. Each length is turned from dp into pixels
 * with the display metrics, so callers get pixel values directly.
 */
package com.jalsania.hushuo.widgets.swipecard;

import android.content.Context;
import android.util.TypedValue;

import com.jalsania.hushuo.util.ScreenUtil;
import com.jalsania.hushuo.widgets.swipecard.carbon.Carbon;

public class CardConfig {
    public final float mCardSizeRatio;
    public final float mShadowFactor;
    public final float mCardTopMargin;
    public final float mCardBottomMargin;
    public final int mOnScreenCard;
    public final float mScaleGap;
    public final float mVerticalOffsetGap;
    public final float mVerticalOffsetBase;
    public final float mRoundCornerGap;
    public final float mRoundCornerBase;
    public final float mShadowAlphaGap;
    public final float mShadowAlphaBase;

    /**
     * The shadow factor is 1.2 when Carbon.IS_LOLLIPOP holds and 1 otherwise.
     */
    public CardConfig(Context context) {
        mCardSizeRatio = 0.74f;
        mShadowFactor = Carbon.IS_LOLLIPOP ? 1.2f : 1;
        // applyDimension with COMPLEX_UNIT_DIP multiplies dp by the display density, so at density
        // 2.0 the 85 dp top margin becomes 170 pixels. The other dp values below convert the same
        // way.
        mCardTopMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 85, ScreenUtil
                .getDisplayMetrics());
        mCardBottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 135, ScreenUtil
                .getDisplayMetrics());
        mOnScreenCard = 5;
        mScaleGap = 0.08f;
        mVerticalOffsetGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, ScreenUtil
                .getDisplayMetrics());
        mVerticalOffsetBase = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, ScreenUtil
                .getDisplayMetrics());
        mRoundCornerGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, ScreenUtil
                .getDisplayMetrics());
        mRoundCornerBase = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, ScreenUtil
                .getDisplayMetrics());
        // The shadow alpha gap and base are plain numbers, not converted to pixels.
        mShadowAlphaGap = 70;
        mShadowAlphaBase = 70;
    }
}

package com.jalsania.hushuo.widgets;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.support.annotation.ColorInt;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.util.Arrays;

/**
 * Small text badge showing an unread count on a round-cornered colored background.
 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets a rounded rectangle background with corner radius dipRadius (in dp) filled with
     * badgeColor.
     */
    public void setBackground(int dipRadius, @ColorInt int badgeColor) {
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipRadius,
                getResources().getDisplayMetrics());
        float[] radiusArray = new float[8];
        Arrays.fill(radiusArray, radius);
        ShapeDrawable background = new ShapeDrawable(new RoundRectShape(radiusArray, null, null));
        background.getPaint().setColor(badgeColor);
        setBackground(background);
    }

    /**
     * A count of 0 (or less) hides the badge but keeps its space; any other count is shown.
     */
    public void setBadgeCount(int count) {
        if (count <= 0) {
            setVisibility(INVISIBLE);
        } else {
            setText(String.valueOf(count));
            setVisibility(VISIBLE);
        }
    }
}

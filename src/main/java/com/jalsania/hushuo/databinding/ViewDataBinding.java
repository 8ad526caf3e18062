/*
 * Static helpers that each change one property of a view: size, margins or left padding from a
 * float, the drawable, a color filter or tint, the text color from a color string, or the selected
 * and activated state. The class shares its simple name with the library base class, which is why
 * the binding classes in this package write that base out as android.databinding.ViewDataBinding.
 */
package com.jalsania.hushuo.databinding;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.ImageViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Static binding adapters for view properties that have no setter of their own.
 */
public class ViewDataBinding {

    /**
     * Needs existing layout params, and the float is cut toward zero, so 12.9 becomes 12 pixels,
     * while -1f becomes MATCH_PARENT.
     */
    public static void setWidth(View view, float width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) width;
        view.setLayoutParams(params);
    }

    public static void setHeight(View view, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = (int) height;
        view.setLayoutParams(params);
    }

    public static void setTopMargin(View view, float topMargin) {
        // The cast throws ClassCastException when the parent's params do not extend
        // MarginLayoutParams.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = (int) topMargin;
        view.setLayoutParams(params);
    }

    public static void setBottomMargin(View view, float bottomMargin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.bottomMargin = (int) bottomMargin;
        view.setLayoutParams(params);
    }

    public static void setPaddingLeft(View view, float paddingLeft) {
        // Only the left side changes; the other three are read back so they stay as they were.
        view.setPadding((int) paddingLeft, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setSrcCompat(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    public static void setImageColor(ImageView view, int color) {
        view.setColorFilter(color);
    }

    /**
     * An empty color string leaves the image as it is.
     */
    public static void setImageColor(ImageView view, String color) {
        // Null is skipped too, while a string Color.parseColor cannot read, such as a misspelled
        // name, throws IllegalArgumentException.
        if (!TextUtils.isEmpty(color)) {
            setImageColor(view, Color.parseColor(color));
        }
    }

    public static void setImageTint(ImageView view, int color) {
        // The single color applies to every state of the tint list.
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color));
    }

    public static void setTextColor(TextView view, String color) {
        if (!TextUtils.isEmpty(color)) {
            view.setTextColor(Color.parseColor(color));
        }
    }

    public static void setViewSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    public static void setViewActivated(View view, boolean activated) {
        view.setActivated(activated);
    }
}

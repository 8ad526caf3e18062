/*
 * Data-binding adapter for the favorFavor attribute, styling a text button from a Favor's isFavor
 * state.
 */
package com.jalsania.hushuo.user.favor;

import android.databinding.BindingAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.data.entity.Favor;

public class FavorBindingAdapter {
    /**
     * 设置“收藏”
     */
    @BindingAdapter("favorFavor")
    public static void favor(AppCompatTextView textView, Favor favor) {
        // Each branch sets text, background, icon and color, so a reused view never keeps the
        // other state's look; favor must not be null. When favored, all compound drawables are
        // cleared; otherwise the icon is put back on the left.
        if (favor.isFavor()) {
            textView.setText(R.string.favor_ing);
            textView.setBackgroundResource(R.drawable.background_favor_ing);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_gray));
        } else {
            textView.setText(R.string.favor);
            textView.setBackgroundResource(R.drawable.background_normal_button);
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.image_favor, 0, 0, 0);
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_dark));
        }
    }
}

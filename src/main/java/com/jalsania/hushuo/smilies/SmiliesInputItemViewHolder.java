/*
 * Recycler holder for the smilies grid. Its item view is a SmiliesItemView: a frame that centers
 * one fixed-size image and carries the key of the smiley it shows. The adapter sets that key on
 * bind and reads it back in its click listener.
 */
package com.jalsania.hushuo.smilies;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalsania.hushuo.util.DisplayUtils;

public class SmiliesInputItemViewHolder extends RecyclerView.ViewHolder {

    public SmiliesInputItemViewHolder(View itemView) {
        super(itemView);
    }


    public static class SmiliesItemView extends FrameLayout {

        public AppCompatImageView imageView;
        /**
         * Set on every bind so that one shared click listener can tell which smiley was tapped.
         */
        public String smiliesKey;

        public SmiliesItemView(Context context) {
            this(context, null);
        }

        public SmiliesItemView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public SmiliesItemView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);

            imageView = new AppCompatImageView(context);
            // A 26dp square converted to pixels; FIT_CENTER scales the bitmap to fit inside it
            // whatever its decoded size.
            int smiliesSize = DisplayUtils.dp2px(26);
            addView(imageView, new LayoutParams(smiliesSize, smiliesSize, Gravity.CENTER));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        public void setImageBitmap(Bitmap bitmap) {
            imageView.setImageBitmap(bitmap);
        }
    }
}

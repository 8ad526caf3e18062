package com.jalsania.hushuo.web.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.jalsania.hushuo.R;
import com.jalsania.socialsdk.view.WebProgressView;

/**
 * Thin loading bar over a web page, in the app's colour: the filled part is progress percent
 * (0-100) of the width.
 */
public class BTWebProgressView extends WebProgressView {

    public BTWebProgressView(Context context) {
        this(context, null);
    }

    public BTWebProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BTWebProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBarColor(ContextCompat.getColor(context, R.color.color_pink));
    }
}

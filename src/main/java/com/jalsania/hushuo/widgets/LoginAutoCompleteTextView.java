package com.jalsania.hushuo.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;

/**
 * The account field of the login screen. Besides the usual dropdown it tells a listener when its
 * window gains or loses focus, e.g. when the dropdown popup takes the focus away.
 */
public class LoginAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    private OnWindowFocusChangeListener mOnWindowFocusChangeListener;

    public LoginAutoCompleteTextView(Context context) {
        super(context);
    }

    public LoginAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnWindowFocusChangeListener(OnWindowFocusChangeListener onWindowFocusChangeListener) {
        mOnWindowFocusChangeListener = onWindowFocusChangeListener;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (mOnWindowFocusChangeListener != null) {
            mOnWindowFocusChangeListener.onWindowFocusChanged(hasWindowFocus);
        }
    }

    public interface OnWindowFocusChangeListener {
        void onWindowFocusChanged(boolean hasWindowFocus);
    }
}

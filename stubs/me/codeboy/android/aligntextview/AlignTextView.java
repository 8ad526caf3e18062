/*
 * Stand-in for AlignTextView (me.codeboy.android.aligntextview, library not served here). The
 * bindings only hold it as a TextView; it lays text out as a plain TextView, without the library's
 * justification.
 */
package me.codeboy.android.aligntextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AlignTextView extends TextView {

    public AlignTextView(Context context) {
        super(context);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

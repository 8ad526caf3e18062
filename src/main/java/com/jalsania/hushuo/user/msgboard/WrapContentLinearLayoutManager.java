package com.jalsania.hushuo.user.msgboard;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The message board list's layout manager: a plain LinearLayoutManager under the name the board
 * code uses.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}

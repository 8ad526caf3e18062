/*
 * Smilies picker panel: a seven-column grid lists every smiley key known to SmiliesManager at
 * construction time, and the adapter passes each tapped key back through onClick. onClick forwards
 * the key to the registered listener and turns the sentinel delete key into onDelete.
 */
package com.jalsania.hushuo.smilies;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.util.DisplayUtils;
import com.google.common.collect.Lists;

import java.util.List;

public class SmiliesInputView extends LinearLayout implements ClickHandler1<String> {

    private OnSmiliesInputListener mOnSmiliesInputListener;
    private RecyclerView mRecyclerView;

    public SmiliesInputView(Context context) {
        this(context, null);
    }

    public SmiliesInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmiliesInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mRecyclerView = new RecyclerView(context);
        // Transparent background and 8dp side margins; -1 is MATCH_PARENT for both width and
        // height.
        mRecyclerView.setBackgroundColor(0x00000000);
        LayoutParams lp = new LayoutParams(-1, -1);
        lp.leftMargin = lp.rightMargin = DisplayUtils.dp2px(8);
        addView(mRecyclerView, lp);

        initRecyclerView(context);
    }

    private void initRecyclerView(Context context) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 7, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Keys are copied once here, in the order of the manager's map. If SmiliesManager has not
        // finished loading, its map is empty and this grid stays empty for the life of the view.
        List<String> allSimiliesKeys = Lists.newArrayList(SmiliesManager.getInstance().getAllSimiliesMap().keySet());
        SmiliesInputViewAdapter smiliesInputViewAdapter = new SmiliesInputViewAdapter(allSimiliesKeys, this);
        mRecyclerView.setAdapter(smiliesInputViewAdapter);
    }


    public void setOnSmiliesInputListener(OnSmiliesInputListener listener) {
        mOnSmiliesInputListener = listener;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onClick(String key) {
        // Taps are dropped while no listener is set, and null keys are ignored.
        if (mOnSmiliesInputListener != null && key != null) {
            if ("###$$$DEL$$$###".equals(key)) {
                mOnSmiliesInputListener.onDelete();
            } else {
                mOnSmiliesInputListener.onSmiliesSelected(key);
            }
        }
    }

    public interface OnSmiliesInputListener {

        void onSmiliesSelected(String key);

        void onDelete();
    }
}

/*
 * Adapter for the smilies grid. Each cell is a SmiliesItemView that stores its key on the view and
 * shows a bitmap decoded from the asset path SmiliesManager gives for that key. The adapter itself
 * is the one click listener for all cells; it reads the key off the tapped view and passes it to
 * the click handler. Row padding assumes the seven-column grid set by SmiliesInputView.
 */
package com.jalsania.hushuo.smilies;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.util.DisplayUtils;
import com.jalsania.hushuo.util.ImageUtil;
import com.jalsania.hushuo.util.ScreenUtil;

import java.io.IOException;
import java.util.List;

public class SmiliesInputViewAdapter extends RecyclerView.Adapter<SmiliesInputItemViewHolder> implements View.OnClickListener {

    private List<String> mSmiliesKeys;
    private ClickHandler1<String> mItemClickHandler;

    public SmiliesInputViewAdapter(List<String> smiliesKeys, ClickHandler1<String> itemClickHandler) {
        mSmiliesKeys = smiliesKeys;
        mItemClickHandler = itemClickHandler;
    }

    @Override
    public SmiliesInputItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SmiliesInputItemViewHolder.SmiliesItemView itemView = new SmiliesInputItemViewHolder.SmiliesItemView(parent.getContext());
        int verticalPadding = DisplayUtils.dp2px(10);
        itemView.setPadding(0, verticalPadding, 0, verticalPadding);
        itemView.setBackgroundColor(0x00000000);
        // Shared by every cell; no per-position listener is needed because the key lives on the
        // view.
        itemView.setOnClickListener(this);
        return new SmiliesInputItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SmiliesInputItemViewHolder holder, final int position) {
        SmiliesInputItemViewHolder.SmiliesItemView itemView = (SmiliesInputItemViewHolder.SmiliesItemView) holder.itemView;
        final String smiliesKey = mSmiliesKeys.get(position);
        itemView.smiliesKey = smiliesKey;
        String smiliesPath = SmiliesManager.getInstance().getSmiliesFilePath(smiliesKey);

        try {
            // Decoded synchronously during bind, targeting a square one sixth of the screen width
            // on each side.
            itemView.setImageBitmap(ImageUtil.decodeBitmapFromAsset(itemView.getContext(), smiliesPath, ScreenUtil.getScreenWidth() / 6, ScreenUtil.getScreenWidth() / 6));
        } catch (IOException e) {
            // On failure the view keeps whatever bitmap it showed before, which may be another
            // smiley's from an earlier bind.
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            e.printStackTrace();
        }
        // Rows are seven wide: the first row gets 20dp top padding, the last row 20dp bottom, and
        // other rows 10dp on both. Example with 30 keys: (30 - 1) / 7 = 4, so positions 28 and 29
        // form the last row. With seven or fewer keys the first branch wins, giving 20dp top and
        // 10dp bottom.
        if (position / 7 == 0) {
            itemView.setPadding(itemView.getPaddingLeft(), DisplayUtils.dp2px(20), itemView.getPaddingRight(), DisplayUtils.dp2px(10));
        } else if (position / 7 == (getItemCount() - 1) / 7) {
            itemView.setPadding(itemView.getPaddingLeft(), DisplayUtils.dp2px(10), itemView.getPaddingRight(), DisplayUtils.dp2px(20));
        } else {
            itemView.setPadding(itemView.getPaddingLeft(), DisplayUtils.dp2px(10), itemView.getPaddingRight(), DisplayUtils.dp2px(10));
        }
    }

    @Override
    public int getItemCount() {
        return mSmiliesKeys.size();
    }

    @Override
    public void onClick(View v) {
        if (v instanceof SmiliesInputItemViewHolder.SmiliesItemView) {
            String smiliesKey = ((SmiliesInputItemViewHolder.SmiliesItemView) v).smiliesKey;
            if (mItemClickHandler != null) {
                mItemClickHandler.onClick(smiliesKey);
            }
        }
    }
}

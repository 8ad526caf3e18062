/*
 * Builds a list of named menu entries and shows them as a row of clickable views in a PopupWindow
 * centered above an anchor view. A PopupMenu is made only through the two create factories; the
 * resource factory reads the names from a string array and pairs each with the icon id at the same
 * index. Each call to show inflates a fresh window and asks newMenuView for one item view per
 * entry, with a background chosen by the item's position. It then measures the content so the
 * window can be offset to sit above the anchor. A click hands the entry to the listener and
 * dismisses the window.
 */
package com.jalsania.hushuo.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.ArrayRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalsania.hushuo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup menu window
 */
public class PopupMenu {
    /**
     * Entries in display order. The constructor stores the caller's list as given, with no copy.
     */
    @NonNull
    private List<PopupMenuItem> mMenuItemList;

    private PopupMenu(@NonNull List<PopupMenuItem> menuItemList) {
        mMenuItemList = menuItemList;
    }

    @NonNull
    public static PopupMenu create(@NonNull List<PopupMenuItem> menuItemList) {
        return new PopupMenu(menuItemList);
    }

    /**
     * Precondition: iconResId needs at least as many entries as the string array, or the loop
     * throws ArrayIndexOutOfBoundsException; extra icons are ignored. An empty string array gives
     * a menu with no entries.
     */
    @NonNull
    public static PopupMenu create(@NonNull Context context, @ArrayRes int stringResId, int[] iconResId) {
        String[] stringArray = context.getResources().getStringArray(stringResId);
        List<PopupMenuItem> menuItemList = new ArrayList<>();
        for (int i = 0; i < stringArray.length; ++i) {
            menuItemList.add(new PopupMenuItem(stringArray[i], iconResId[i]));
        }
        return create(menuItemList);
    }

    /**
     * yOff lifts the window that many extra pixels above the anchor's top edge. A new PopupWindow
     * is built on every call.
     */
    public void show(@NonNull View anchor, @Nullable final OnMenuItemClickListener onMenuItemClickListener,
            @Nullable final PopupWindow.OnDismissListener onDismissListener, int yOff) {
        // Inflated with no parent because the PopupWindow hosts the view, so root layout params
        // from the XML are not applied.
        View contentView = LayoutInflater.from(anchor.getContext()).inflate(R.layout.view_popup_menu, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout linearLayout = (LinearLayout) contentView.findViewById(R.id.linearLayoutOptions);
        for (int i = 0; i < mMenuItemList.size(); ++i) {
            final PopupMenuItem popupMenuItem = mMenuItemList.get(i);

            View view = newMenuView(linearLayout, i, mMenuItemList.size());

            TextView textView = (TextView) view.findViewById(R.id.textView);
            textView.setText(popupMenuItem.getName());

            // With no listener the items get no click handler, and the window closes only through
            // an outside touch.
            if (onMenuItemClickListener != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener runs before dismiss, so onMenuItemClick is called before
                        // the dismiss listener.
                        onMenuItemClickListener.onMenuItemClick(popupMenuItem);
                        popupWindow.dismiss();
                    }
                });
            }

            linearLayout.addView(view);
        }

        // Measured with UNSPECIFIED specs because the window has not laid out its content yet. The
        // measured size is needed for the offsets below.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        popupWindow.setAnimationStyle(R.style.PopupMenu);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(onDismissListener);
        // The x offset centers the popup on the anchor: a 200 px anchor and 120 px content give
        // 40. The y offset moves it from below the anchor to above it: height 50, content 80 and
        // yOff 10 give -140, which leaves the popup's bottom 10 px above the anchor's top.
        popupWindow.showAsDropDown(anchor, anchor.getWidth() / 2 - contentView.getMeasuredWidth() / 2,
                -anchor.getHeight() - contentView.getMeasuredHeight() - yOff);
    }

    /**
     * Chooses the background from the position. A lone entry gets the one-item drawable, the first
     * entry the left one, the last the right one, and the rest a middle one. The with_indicator
     * variants go to the first item when there are exactly two, and otherwise to index (itemSize -
     * 1) / 2: index 1 for 3 or 4 items, index 2 for 5. Each item after the first has its divider
     * made visible.
     */
    @NonNull
    private View newMenuView(@NonNull ViewGroup parent, int position, int itemSize) {
        int backgroundResId;
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.view_popup_menu_item, parent, false);

        if (mMenuItemList.size() == 1) {
            backgroundResId = R.drawable.background_popup_menu_item_one;
        } else if (position == 0) {
            if (itemSize == 2) {
                backgroundResId = R.drawable.background_popup_menu_item_left_with_indicator;
            } else {
                backgroundResId = R.drawable.background_popup_menu_item_left;
            }
        } else if (position == mMenuItemList.size() - 1) {
            backgroundResId = R.drawable.background_popup_menu_item_right;
            itemView.findViewById(R.id.divider).setVisibility(View.VISIBLE);
        } else {
            if (position == (itemSize - 1) / 2) {
                backgroundResId = R.drawable.background_popup_menu_item_middle_with_indicator;
            } else {
                backgroundResId = R.drawable.background_popup_menu_item_middle;
            }
            itemView.findViewById(R.id.divider).setVisibility(View.VISIBLE);
        }

        itemView.setBackgroundResource(backgroundResId);
        return itemView;
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(PopupMenuItem popupMenuItem);
    }
}

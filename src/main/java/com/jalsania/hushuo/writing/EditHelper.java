/*
 * Shows the writing screen's content popup menu, built from a string-array resource with the ints
 * 0 and 1, and anchored at the touched view with the given listeners and vertical offset.
 */
package com.jalsania.hushuo.writing;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.PopupWindow;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.widgets.PopupMenu;

public class EditHelper {

    public static void showPopupMenu(@NonNull Context context, @NonNull View touchView, PopupMenu.OnMenuItemClickListener menuItemClickListener, PopupWindow.OnDismissListener onDismissListener, int windowCornerYOffset) {
        PopupMenu popupMenu = PopupMenu.create(context, R.array.array_menu_story_writing_content, new int[]{
                0,
                1
        });
        popupMenu.show(touchView, menuItemClickListener, onDismissListener, windowCornerYOffset);
    }
}

/*
 * Decides whether an editor action means confirm: send, done or search, or an Enter press counted
 * only on ACTION_DOWN, so the key-up event does not trigger it a second time.
 */
package com.jalsania.hushuo.util;

import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

public class EditTextUtil {
    public static boolean isActionConfirm(int actionId, @Nullable KeyEvent event) {
        return actionId == EditorInfo.IME_ACTION_SEND
            || actionId == EditorInfo.IME_ACTION_DONE
            || actionId == EditorInfo.IME_ACTION_SEARCH
            || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN);
    }
}

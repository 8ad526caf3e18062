package com.jalsania.hushuo.network.handler;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.util.T;

public class PopUpHandler {

    /**
     * Only type 1 produces visible output, a toast on the application context. Any type other than
     * 1 or 2 is ignored as well.
     */
    public static void handlePopup(@NonNull FragmentActivity activity, @NonNull Popup popup) {
        // type 2 (dialog) is not handled here, type 1 is shown as a toast
        if (popup.type == Popup.TYPE_DIALOG) {
        } else if (popup.type == Popup.TYPE_TOAST) {
            T.show(activity.getApplicationContext(), popup.content);
        }
    }
}

package com.jalsania.hushuo.widgets;

import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;

/**
 * Short snackbar telling the user that the network request failed.
 */
public class NetErrorSnackbar {

    private NetErrorSnackbar() {
    }

    /**
     * @param parent the view the snackbar looks up its parent from, e.g. the content view
     * @return the snackbar, not shown yet
     */
    @NonNull
    public static Snackbar make(@NonNull ViewGroup parent) {
        return Snackbar.make(parent, R.string.net_error, Snackbar.LENGTH_SHORT);
    }
}

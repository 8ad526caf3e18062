/*
 * Dispatches result codes to per-code IResultCodeHandler instances kept in a SparseArray; the
 * constructor registers the login handler for -7, and callers may add more.
 */
package com.jalsania.hushuo.network.handler;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.data.entity.base.Popup;

public class ResultCodeHandler {

    private SparseArray<IResultCodeHandler> mResultCodeHandlers = new SparseArray<>();

    public ResultCodeHandler(@NonNull BaseActivity activity) {
        // -7: login required
        addResultCodeHandler(-7, new RequiredLoginResultCodeHandler(activity));
    }

    public void addResultCodeHandler(int resultCode, @NonNull IResultCodeHandler handler) {
        // append on a key already present replaces its handler, so each code has at most one.
        mResultCodeHandlers.append(resultCode, handler);
    }

    public void handleResultCode(int resultCode, @Nullable Popup popup) {
        IResultCodeHandler handler = mResultCodeHandlers.get(resultCode);
        // Codes with no registered handler are ignored.
        if (handler != null) {
            handler.handle(resultCode, popup);
        }
    }
}

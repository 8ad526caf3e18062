/*
 * Base dialog fragment that removes the dialog's title bar, makes its window fullscreen on start,
 * and passes network results and loading or error feedback to the hosting activity. The host is
 * cached as a BaseActivity in onCreate for the loading helpers, while handleNetResult checks the
 * current activity on each call.
 */
package com.jalsania.hushuo.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.Window;
import android.view.WindowManager;

import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.network.handler.NetResultHandler;
import com.jalsania.hushuo.network.handler.PopUpHandler;

public class BaseDialogFragment extends AppCompatDialogFragment implements NetResultHandler{
    @Nullable
    private BaseActivity mBaseActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the host is not a BaseActivity, which makes showLoading, dismissLoading and
        // showNetError do nothing.
        mBaseActivity = getActivity() instanceof BaseActivity ? ((BaseActivity) getActivity()) : null;
    }

    @Override
    public void handleNetResult(int netResultCode, @Nullable Popup popup){
        // With no activity the result is dropped; a host that is not a BaseActivity only gets a
        // non-null popup shown.
        if (getActivity() != null) {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).handleNetResult(netResultCode, popup);
            } else if (popup != null) {
                PopUpHandler.handlePopup(getActivity(), popup);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // Window features must be requested before content is set, so this happens at creation
            // rather than in onStart.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so the fullscreen flag is applied here.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Nullable
    public BaseActivity getBaseActivity() {
        return mBaseActivity;
    }

    public void showLoading(){
        // isAdded stops calls into the activity once the fragment is detached.
        if (isAdded() && getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
    }

    public void dismissLoading(){
        if (isAdded() && getBaseActivity() != null) {
            getBaseActivity().dismissLoading();
        }
    }

    public void showNetError(){
        if (isAdded() && getBaseActivity() != null) {
            getBaseActivity().showNetError();
        }
    }

}

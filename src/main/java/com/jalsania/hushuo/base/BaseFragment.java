/*
 * Base fragment that caches its host as a BaseActivity, records that onCreate has run, and passes
 * network results and loading or error feedback to that host. handleNetResult checks the current
 * activity on each call, while the loading helpers use the reference cached in onCreate.
 */
package com.jalsania.hushuo.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.network.handler.NetResultHandler;
import com.jalsania.hushuo.network.handler.PopUpHandler;

public class BaseFragment extends Fragment implements NetResultHandler {

    @Nullable
    private BaseActivity mBaseActivity;
    private boolean mIsCreated;

    @Override
    public void handleNetResult(int netResultCode, @Nullable Popup popup){
        // Without an activity the result is dropped; other hosts only show a non-null popup.
        if (getActivity() != null) {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).handleNetResult(netResultCode, popup);
            } else if (popup != null) {
                PopUpHandler.handlePopup(getActivity(), popup);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the host lookup and never reset in this class, so isCreated stays true after
        // the first onCreate.
        mIsCreated = true;

        mBaseActivity = getActivity() instanceof BaseActivity ? ((BaseActivity) getActivity()) : null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    public BaseActivity getBaseActivity() {
        return mBaseActivity;
    }

    public void showLoading(){
        // Skipped when detached or when the host was not a BaseActivity at onCreate.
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

    public boolean isCreated() {
        return mIsCreated;
    }
}

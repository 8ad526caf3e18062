/*
 * Shared base for the recovery sub fragments: it holds the presenter and view model, gives no-op
 * defaults for the sub view callbacks, and reloads the image captcha. Subclasses call
 * onSubFragmentResume and onSubFragmentPause to attach to and detach from the presenter.
 */
package com.jalsania.hushuo.user.login.recovery;

import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;

import com.jalsania.hushuo.base.BaseFragment;
import com.jalsania.hushuo.domain.Domain;

public abstract class RecoverySubFragment extends BaseFragment implements RecoveryContract.SubView{
    public static final String FRAGMENT_TAG = RecoverySubFragment.class.getSimpleName();
    protected RecoveryContract.Presenter mPresenter;
    protected RecoveryViewModel mViewModel;

    protected void loadCaptcha() {
        // Appending the current time makes each captcha request use a distinct URL.
        mViewModel.setCaptchaUrl(Domain.getInstance().getWWWDomain() + "/a/captcha.json?t=" + System.currentTimeMillis());
    }

    @Override
    public void notifyInvalidAccount() {
    }

    @Override
    public void notifyInvalidCaptcha() {
    }

    @Override
    public void onQuerySuccess() {
    }

    @Override
    public void onQueryFail() {

    }

    @Override
    public void updateForCaptcha() {
        mViewModel.setCaptchaViewVisibility(View.VISIBLE);
        loadCaptcha();
    }


    /**
     * Must be called before onSubFragmentResume; with no presenter, the resume and pause hooks do
     * nothing.
     */
    public void setPresenter(@NonNull RecoveryContract.Presenter presenter) {
        mPresenter = presenter;
    }

    protected void onSubFragmentResume() {
        Log.d(FRAGMENT_TAG, "onSubFragmentResume");
        if(mPresenter != null) {
            //set subView to make method setSubView take effect
            mPresenter.setSubView(this);
            mPresenter.subscribe();
            //restore captcha need
            if(mViewModel != null) {
                // Whether the captcha view is shown becomes the presenter's captcha requirement,
                // so a sub fragment resumed with the captcha visible still demands it.
                mPresenter.setNeedCaptcha(mViewModel.getCaptchaViewVisibility() == View.VISIBLE);
            }
        }
    }

    protected void onSubFragmentPause() {
        Log.d(FRAGMENT_TAG, "onSubFragmentPause");
        if(mPresenter != null) {
            //when view paused, unsubscribe will make view not receive any event
            mPresenter.unsubscribe();
        }
    }
}

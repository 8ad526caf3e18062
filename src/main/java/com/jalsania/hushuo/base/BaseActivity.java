/*
 * Base activity that gives every screen shared behaviour: optional full-screen mode, a toolbar
 * with a back arrow, analytics page tracking, a loading dialog, permission result fan-out, network
 * result handling and soft-input tracking. Fragment work goes through safeHandleFragment, which
 * runs it at once while fragments are resumed and otherwise queues it until onResumeFragments.
 * Each start and stop updates ApplicationState. The login state seen at creation is kept across
 * recreation, so a login made elsewhere dismisses this screen's login dialog on resume.
 */
package com.jalsania.hushuo.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.R;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.main.MainActivity;
import com.jalsania.hushuo.network.handler.NetResultHandler;
import com.jalsania.hushuo.network.handler.PopUpHandler;
import com.jalsania.hushuo.network.handler.ResultCodeHandler;
import com.jalsania.hushuo.permission.RequestPermissionDelegate;
import com.jalsania.hushuo.router.ParamFetcher;
import com.jalsania.hushuo.router.Router;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.user.login.LoginDialogHelper;
import com.jalsania.hushuo.util.ScreenUtil;
import com.jalsania.hushuo.widgets.NetErrorSnackbar;
import com.jalsania.hushuo.widgets.dialog.LoadingDialogFragment;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Activity Base Class.
 */

@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity implements SoftInputResistiveDelegate.Host, NetResultHandler {

    /**
     * Created lazily on the first resume, and only when a subclass returns a container id other
     * than -1 from getSoftInputResistiveContainer.
     */
    private SoftInputResistiveDelegate mSoftInputResistiveDelegate ;
    /**
     * Delegates receive the next permission result once and are then dropped, so they must be
     * added again for every request.
     */
    private List<RequestPermissionDelegate> mRequestPermissionDelegateList = new ArrayList<>();
    private LoadingDialogFragment mDialogFragment;
    /**
     * Fragment actions requested while fragments are paused; onResumeFragments runs them in
     * insertion order.
     */
    private Queue<Runnable> mPendingActions = new LinkedList<>();
    private ResultCodeHandler mResultCodeHandler;
    protected boolean mPreviousLoginState;

    private boolean mIsActCreate = false;
    /**
     * Starts true so actions before the first pause run immediately; cleared in onPause and set
     * again in onResumeFragments.
     */
    private boolean isFragmentsResumed = true;

    /**
     * True from onSaveInstanceState until the next onStart; while it is true the toolbar's back
     * arrow calls finish instead of onBackPressed, which would go through the fragment back stack
     * after state was saved.
     */
    private boolean mSavedInstanceState = false;

    protected boolean fullScreen() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Subclasses keep the status bar by overriding fullScreen to return false.
        if (fullScreen())
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        mIsActCreate = true;
        mResultCodeHandler = new ResultCodeHandler(this);
        ScreenUtil.init(this);

        checkPreviousLoginState(savedInstanceState);
    }

    private void checkPreviousLoginState(@Nullable Bundle savedInstanceState){
        if(savedInstanceState != null){
            // A recreated instance has a null mDialogFragment, so dismissLoadingInner finds any
            // restored dialog by its "Loading" tag; isFragmentsResumed is still true here, so it
            // runs at once.
            dismissLoading();
            mPreviousLoginState = savedInstanceState.getBoolean("previousLoginState");
        }else{
            // A fresh start takes the current login state as the baseline.
            mPreviousLoginState = UserService.getInstance().isLogin();
        }
    }

    private void runPendingActions() {
        // Runs queued actions in the order they were added, then empties the queue so none runs
        // twice.
        for (Runnable pendingAction : mPendingActions)
            pendingAction.run();
        mPendingActions.clear();
    }

    public void setToolbar(@NonNull Toolbar toolbar, @StringRes int titleResId) {
        setToolbar(toolbar, getString(titleResId));
    }

    public void setToolbar(@NonNull Toolbar toolbar, String title) {
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(title);
        toolbar.setNavigationIcon(R.drawable.image_toolbar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSavedInstanceState)
                    finish();
                else
                    onBackPressed();
            }
        });
    }

    @Override
    public void handleNetResult(int code, @Nullable Popup popup) {
        // The result code is always handled first; a popup, if present, is then shown as well.
        mResultCodeHandler.handleResultCode(code, popup);
        if (popup != null)
            PopUpHandler.handlePopup(this, popup);
    }

    @Override
    protected void onResume() {
        super.onResume();
        dcResume() ;
        // A login since the baseline dismisses any login dialog; a logout lowers the flag so a
        // later login is noticed on a following resume.
        checkPreviousLoginState();
        dispatchSoftInputResistiveDelegateResume();
    }

    private void dcResume(){
        if (isMultiFragment()) {
            DCAgent.onFragmentActivityResume(this);
        } else {
            DCAgent.onActivityResume(this, pageName());
        }
    }

    private void checkPreviousLoginState(){
        if(!mPreviousLoginState && UserService.getInstance().isLogin())
            LoginDialogHelper.dismissLoginDialog(this) ;
        if(mPreviousLoginState && !UserService.getInstance().isLogin())
            mPreviousLoginState = false ;
    }

    private void dispatchSoftInputResistiveDelegateResume() {
        // findViewById needs the layout that subclasses set after onCreate, so the delegate is
        // built on resume and reused afterwards.
        if (mSoftInputResistiveDelegate == null && getSoftInputResistiveContainer() != -1)
            mSoftInputResistiveDelegate = new SoftInputResistiveDelegate(findViewById(getSoftInputResistiveContainer()), this);

        if (null != mSoftInputResistiveDelegate)
            mSoftInputResistiveDelegate.onResume();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        isFragmentsResumed = true;
        runPendingActions();
    }

    @Override
    protected void onPause() {
        dcPause();
        // Cleared before super.onPause so fragment actions requested from here on are queued
        // instead of run.
        isFragmentsResumed = false;
        super.onPause();
        dispatchSoftInputResistiveDelegatePause();
    }

    private void dispatchSoftInputResistiveDelegatePause() {
        if (null != mSoftInputResistiveDelegate)
            mSoftInputResistiveDelegate.onPause();
    }

    private void dcPause(){
        if (isMultiFragment()) {
            DCAgent.onFragmentActivityPause(this);
        } else {
            DCAgent.onActivityPause(this, pageName());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mSavedInstanceState = false;
        // Start and stop both re-check process importance through ApplicationState, which then
        // posts the new state on RxBus.
        ApplicationState.getInstance().updateAppOnForegroundState(getApplicationContext());
    }

    @Override
    protected void onStop() {
        ApplicationState.getInstance().updateAppOnForegroundState(getApplicationContext());
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsActCreate = false;
    }

    @Override
    public void onBackPressed() {
        beforeBackPressed();
        super.onBackPressed();
    }

    protected void beforeBackPressed() {
        // The backAction extra names a route to open on leaving; an empty value means none.
        String backAction = ParamFetcher.getAsString(getIntent().getExtras(), "backAction", "");
        if (backAction.isEmpty() && isTaskRoot() && !getClass().equals(MainActivity.class))
            backAction = "hushuo://main";
        // CLEAR_TOP with SINGLE_TOP brings back an existing instance of the target instead of
        // stacking a new one; super.onBackPressed still finishes this activity afterwards.
        if (!TextUtils.isEmpty(backAction))
            Router.getInstance().open(this, backAction, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    @Override
    public void onSoftInputChanged(boolean isShowing) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mSavedInstanceState = true;
        // Saved so a recreated activity compares against the login state from before recreation,
        // not the current one.
        outState.putBoolean("previousLoginState", mPreviousLoginState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (RequestPermissionDelegate requestPermissionDelegate : mRequestPermissionDelegateList)
            requestPermissionDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Cleared after each result, so delegates added for one request are not called for the
        // next.
        mRequestPermissionDelegateList.clear();
    }

    public void addRequestPermissionDelegate(@NonNull RequestPermissionDelegate requestPermissionDelegate) {
        mRequestPermissionDelegateList.add(requestPermissionDelegate) ;
    }

    public void showLoading() {
        safeHandleFragment(new Runnable() {
            @Override
            public void run() {
                showLoadingInner();
            }
        });
    }

    private void showLoadingInner() {
        // Created once per activity instance as non-cancelable, titled by getLoadingTitle, which
        // subclasses can override.
        if (mDialogFragment == null) {
            mDialogFragment = LoadingDialogFragment.getInstance(getSupportFragmentManager());
            mDialogFragment.setCancelable(false);
            mDialogFragment.setTitle(getLoadingTitle());
        }
        // Checking both showing and added keeps repeated showLoading calls from adding a second
        // dialog.
        if (!mDialogFragment.isShowing() && !mDialogFragment.isAdded())
            mDialogFragment.show(getSupportFragmentManager(), "Loading");
    }

    public void dismissLoading() {
        safeHandleFragment(new Runnable() {
            @Override
            public void run() {
                dismissLoadingInner();
            }
        });
    }

    private void dismissLoadingInner() {
        if (mDialogFragment == null)
            mDialogFragment = (LoadingDialogFragment) getSupportFragmentManager().findFragmentByTag("Loading");

        if (mDialogFragment != null)
            mDialogFragment.dismiss();
    }

    public String getLoadingTitle(){
        return getString(R.string.please_waiting) ;
    }

    protected boolean isMultiFragment() {
        return false;
    }

    protected String pageName() {
        return getClass().getSimpleName();
    }

    public boolean isFragmentsResumed() {
        return isFragmentsResumed;
    }

    public void enqueuePendingAction(@NonNull Runnable action) {
        mPendingActions.add(action);
    }

    public void safeHandleFragment(@NonNull Runnable runnable) {
        // Example: showLoading called after onPause is queued, then shown when onResumeFragments
        // runs.
        if (isFragmentsResumed())
            runnable.run();
        else
            enqueuePendingAction(runnable);
    }

    public void showNetError() {
        // The snackbar is attached to the window's android.R.id.content view.
        NetErrorSnackbar.make((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).show();
    }

    protected int getSoftInputResistiveContainer() {
        // -1 means no container, so no soft-input delegate is ever created.
        return -1 ;
    }
}

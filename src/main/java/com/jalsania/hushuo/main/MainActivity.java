/*
 * Hosts two tabs, home and user, as fragments in one content frame, plus a write tab that opens
 * another screen instead. On creation it builds the update and sign presenters, checks for updates
 * on a fresh start, restores the selected tab after recreation, requests phone state permission,
 * starts the sign presenter and sets up push. mCurrentFragmentTag records which tab is shown:
 * switchFragment reads it to skip redundant switches, addOrReplaceFragment reads it to hide the
 * previous tab, and it is saved and restored across recreation. onDestroy releases the presenters'
 * subscriptions and the update-failure subscriptions.
 */
package com.jalsania.hushuo.main;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.base.BaseInjection;
import com.jalsania.hushuo.base.handler.SingleClickHandler0;
import com.jalsania.hushuo.bus.RxBus;
import com.jalsania.hushuo.data.entity.Signed;
import com.jalsania.hushuo.data.entity.UpdateInfo;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.databinding.ActivityMainBinding;
import com.jalsania.hushuo.main.home.HomeFragment;
import com.jalsania.hushuo.permission.PhoneStatePermissionHelper;
import com.jalsania.hushuo.push.PushManager;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.router.ParamFetcher;
import com.jalsania.hushuo.sign.SignContract;
import com.jalsania.hushuo.sign.SignInjection;
import com.jalsania.hushuo.sign.SignPresenter;
import com.jalsania.hushuo.sign.SignedDialog;
import com.jalsania.hushuo.update.UpdateContract;
import com.jalsania.hushuo.update.UpdateDialogHelper;
import com.jalsania.hushuo.update.UpdateExceptionEvent;
import com.jalsania.hushuo.update.UpdateInjection;
import com.jalsania.hushuo.update.UpdatePresenter;
import com.jalsania.hushuo.update.UpdateService;
import com.jalsania.hushuo.user.UserFragment;
import com.jalsania.hushuo.util.PhoneInfoUtil;
import com.jalsania.hushuo.util.TranslucentStatusCompat;
import com.jalsania.hushuo.util.UIUtils;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;
import com.jalsania.hushuo.widgets.NetErrorSnackbar;
import com.jalsania.hushuo.widgets.dialog.UpdateDialogFragment;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 首页 activity
 */
public class MainActivity extends BaseActivity{
    private ActivityMainBinding mBinding;

    private HomeFragment mHomeFragment;
    private UserFragment mUserFragment;

    /**
     * Tag of the fragment currently shown, also used as its fragment manager tag; null before the
     * first switch.
     */
    private String mCurrentFragmentTag;

    private UpdateContract.Presenter mUpdatePresenter;
    
    private SignContract.Presenter mSignPresenter;

    /**
     * Collects the subscriptions made by showUpdateDialog so onDestroy can release them together.
     */
    private CompositeSubscription mSubscription = new CompositeSubscription();

    @Override
    protected boolean fullScreen() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        TranslucentStatusCompat.requestTranslucentStatus(this);
        // 修改状态栏颜色，6.0及以上版本有效
        UIUtils.requestStatusBarLightOnMarshmallow(this, false);
        
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // Both presenters must exist before queryUpdateInfo runs below and before sign()
        // subscribes.
        initUpdateViewPresenter();
        // 初始化签到相关
        initSignViewPresenter();

        String page;
        // A fresh start takes the tab from the "page" extra, defaulting to home, and is the only
        // path that queries for an update, so recreation such as rotation does not repeat the
        // check.
        if (savedInstanceState == null) {
            page = ParamFetcher.getAsString(getIntent().getExtras(), "page", "home");
            
            mUpdatePresenter.queryUpdateInfo();
        } else {
            // The saved tag becomes both the page and the current tag, so switchFragment below
            // skips re-adding and only marks the tab selected, because the fragment manager has
            // already restored the fragments. If no tag was saved, page is null and no tab is
            // switched.
            mCurrentFragmentTag = savedInstanceState.getString("currentTag", null);
            page = mCurrentFragmentTag;
            
            // An update dialog left from before recreation is dismissed; this path makes no new
            // update query that could show a fresh one.
            UpdateDialogFragment updateDialogFragment = (UpdateDialogFragment) getSupportFragmentManager().findFragmentByTag("updateDialog");
            if (updateDialogFragment != null) {
                updateDialogFragment.dismiss();
            }
        }
        // 提前请求电话相关权限
        if (!PhoneStatePermissionHelper.checkPermission(getApplicationContext())) {
            PhoneStatePermissionHelper.requestPermissionIfNeed(this);
        }
        
        setHandlers();
        
        // Handlers are bound before the first switch, which both shows the fragment and marks its
        // tab label selected.
        switchFragment(page);

        sign();
        
        initPush();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 10000 is handled here, for the push connection; other codes go to the
        // base class.
        if(requestCode == 10000){
            if(resultCode == Activity.RESULT_OK){
                final int intExtra = data.getIntExtra("intent.extra.RESULT", 0);
                // The extra defaults to 0 when absent, so a missing value takes the reconnect
                // path; 8 also reconnects, 13 only logs, and any other value is ignored.
                if (intExtra == 0) {
                    //后续进行连接Push的动作。
                    PushManager.getInstance().connectHuawei();
                } else if (intExtra == 13) {
                    Log.i("PushManager","解决错误过程被用户取消");
                } else if (intExtra == 8) {
                    PushManager.getInstance().connectHuawei(); //再次建立连接
                }
            }else{
                Log.e("PushManager","调用华为解决方案发生错误");
            }
        }else{
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void setHandlers() {
        // Home and user clicks follow one pattern: a switch to a different tab handles the click,
        // and a click on the tab already shown is passed on to that fragment's ITab.onTabClick.
        mBinding.setHomeHandler(new SingleClickHandler0() {

            @Override
            public void onSingleClick() {
                // 点击首页TAB
                DCAgent.onEvent(getApplicationContext(), "01000029");
                if (!switchFragment("home")) {
                    onTabClick();
                }
            }
        });

        mBinding.setWriteHandler(new SingleClickHandler0() {

            @Override
            public void onSingleClick() {
                // 点击创作TAB
                DCAgent.onEvent(getApplicationContext(), "01000030");
                Map<String, String> extras = new HashMap<>();
                extras.put("goToWritingIfEmpty", String.valueOf(true));
                // The write tab never switches fragments or changes the selected tab; it opens the
                // writing story list through the router, with goToWritingIfEmpty set to the string
                // "true".
                ActivityRouter.getInstance().startActivity(MainActivity.this, "writingStoryList", extras);
            }
        });

        mBinding.setUserHandler(new SingleClickHandler0() {

            @Override
            public void onSingleClick() {
                // 点击我的TAB
                DCAgent.onEvent(getApplicationContext(), "01000031");
                if (!switchFragment("user")) {
                    onTabClick();
                }
            }
        });
    }

    /**
     * Returns true only when the shown fragment actually changed. Repeating the current tag
     * returns false but still reselects the tab view, and any tag other than "home" or "user" does
     * nothing and returns false.
     */
    private boolean switchFragment(String tag) {
        boolean handle = false;

        if ("home".equals(tag)) {
            if (!"home".equals(mCurrentFragmentTag)) {
                if (mHomeFragment == null) {
                    // The cached field is null after recreation, so the fragment manager is
                    // searched by tag first to reuse a restored instance instead of adding a
                    // second one; a new fragment is created only if none is found.
                    mHomeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("home");
                    if (mHomeFragment == null) {
                        mHomeFragment = HomeFragment.newInstance();
                    }
                }

                // This must run before mCurrentFragmentTag changes, because it uses the old tag to
                // find and hide the previous fragment.
                addOrReplaceFragment(mHomeFragment, "home");
                mCurrentFragmentTag = "home";
            
                handle = true;
            }
            
            setViewSelected(mBinding.textViewHome);
        } else if ("user".equals(tag)) {
            if (!"user".equals(mCurrentFragmentTag)) {
                if (mUserFragment == null) {
                    // Same reuse-by-tag lookup as the home branch.
                    mUserFragment = (UserFragment) getSupportFragmentManager().findFragmentByTag("user");
                    if (mUserFragment == null) {
                        mUserFragment = UserFragment.newInstance();
                    }
                }
                
                addOrReplaceFragment(mUserFragment, "user");
                mCurrentFragmentTag = "user";
                
                handle = true;
            }

            setViewSelected(mBinding.textViewUser);
        }

        return handle;
    }

    private void addOrReplaceFragment(@NonNull Fragment fragment, @NonNull String tag) {
        Fragment preFragment = getSupportFragmentManager().findFragmentByTag(mCurrentFragmentTag);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        
        if (preFragment != null) {
            // The previous fragment is hidden, not removed, so each tab keeps its instance and
            // view while the other one is shown.
            transaction.hide(preFragment);
        }

        // The first visit adds the fragment under its tag, which the later lookups by tag depend
        // on; later visits only show it again.
        if (!fragment.isAdded()) {
            transaction.add(R.id.contentFrame, fragment, tag);
        } else {
            transaction.show(fragment);
        }

        transaction.commit();
    }
    
    /**
     * Exactly one of the two tab labels ends up selected; passing any other view clears both.
     */
    private void setViewSelected(View view) {
        mBinding.textViewHome.setSelected(view == mBinding.textViewHome);
        mBinding.textViewUser.setSelected(view == mBinding.textViewUser);
    }

    private void onTabClick() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(mCurrentFragmentTag);
        // Only fragments that implement ITab react to a repeated click, and their boolean result
        // is not used.
        if (fragment instanceof ITab) {
            ((ITab) fragment).onTabClick();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A non-empty page extra wins. Without one, an intent carrying the CLEAR_TOP bit returns
        // to home, whatever other flags come with it, and any other intent keeps the current tab.
        String page = ParamFetcher.getAsString(intent.getExtras(), "page", "");
        if (!TextUtils.isEmpty(page)) {
            switchFragment(page);
        } else {
            int flags = intent.getFlags();
            if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) == Intent.FLAG_ACTIVITY_CLEAR_TOP) {
                switchFragment("home");
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Nothing is saved before the first switch, and onCreate then reads a null tag.
        if (mCurrentFragmentTag != null) {
            outState.putString("currentTag", mCurrentFragmentTag);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mUpdatePresenter.unsubscribe();
        mSignPresenter.unsubscribe();

        // clear unsubscribes the update-failure subscriptions and, unlike unsubscribe, leaves the
        // composite able to take new ones.
        mSubscription.clear();
    }

    /** 更新app 相关  */
    private void initUpdateViewPresenter() {
        // Only the new-version and loading callbacks act on this screen; the latest-version, red
        // point, network error and result callbacks are ignored.
        UpdateContract.View updateView = new UpdateContract.View() {
            @Override
            public void showNewVersionDialog(@NonNull UpdateInfo updateInfo) {
                showUpdateDialog(updateInfo);
            }

            @Override
            public void showHasLatestVersion() {

            }
            
            @Override
            public void updateRedPointState() {
                
            }
            
            @Override
            public void showNetError() {
                
            }
            
            @Override
            public void handleNetResult(int code, @Nullable Popup popup) {
                
            }
            
            @Override
            public void showLoading() {
                MainActivity.this.showLoading();
            }
            
            @Override
            public void dismissLoading() {
                MainActivity.this.dismissLoading();
            }
        };
        
        mUpdatePresenter = new UpdatePresenter(updateView, UpdateInjection.provideRepository(),
                BaseInjection.provideScheduler(), false);
    }

    private void showUpdateDialog(@NonNull final UpdateInfo updateInfo) {
        UpdateDialogHelper.showUpdateDialog(this, new UpdateDialogHelper.UpdateDialogDelegate() {
            
            @Override
            public void onConfirm() {
                // Confirming starts UpdateService with the update info as an extra, so the work
                // goes on in the service after the dialog closes.
                Intent updateIntent = new Intent(MainActivity.this, UpdateService.class);
                updateIntent.putExtra("updateInfo", updateInfo);
                startService(updateIntent);
            }
        }, updateInfo);

        // Update failures posted on the bus show a network error snackbar on the UI thread; each
        // call adds another subscription, and all of them are kept until onDestroy.
        Subscription updateFailedSubscription = RxBus.getDefault().toObservable(UpdateExceptionEvent.class)
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new Action1<UpdateExceptionEvent>() {
                    @Override
                    public void call(UpdateExceptionEvent updateExceptionEvent) {
                        NetErrorSnackbar.make((ViewGroup) mBinding.getRoot()).show();
                    }
                });
        
        mSubscription.add(updateFailedSubscription);
    }
    
    private void initSignViewPresenter() {
        // Only a successful sign shows anything, a SignedDialog built from the result; failures
        // and loading states stay silent.
        SignContract.View signView = new SignContract.View() {
            private SignedDialog mSignedDialog;

            @Override
            public void onSignSuccess(Signed signed) {
                mSignedDialog = new SignedDialog(MainActivity.this, signed);
                mSignedDialog.show();
            }

            @Override
            public void onSignFailure(String hint) {
                
            }

            @Override
            public void onSignFailure(int hint) {

            }


            @Override
            public void showLoading() {

            }

            @Override
            public void dismissLoading() {

            }

            @Override
            public void showNetError() {

            }

            @Override
            public void handleNetResult(int code, @Nullable Popup popup) {

            }
        };
        mSignPresenter = new SignPresenter(signView, SignInjection.provideRepository(), BaseInjection.provideScheduler());
    }
    
    private void sign() {
        // This only subscribes the sign presenter; its results arrive through the view built in
        // initSignViewPresenter, and onDestroy unsubscribes it.
        mSignPresenter.subscribe();
    }

    private void initPush(){
        // Huawei devices get the Huawei push setup with this Activity; all others get initMiPush
        // with the Application.
        if(PhoneInfoUtil.isHuawei()){
            //华为初始化
            PushManager.getInstance().initHuaweiPush(this);
        }else {
            PushManager.getInstance().initMiPush(getApplication());
        }

    }
}

/*
 * Settings screen that shows stored preferences in a data-bound layout and writes each change back
 * through SettingManager, logging most user actions with DCAgent.onEvent. onCreate wires
 * everything in a fixed order: click handlers, cache size, auto-play seek bar, switches and the
 * read-mode context menu, then the update presenter. The presenter is subscribed there and
 * unsubscribed in onDestroy. The logout request, the push-status query and the update-error
 * listener are RxJava subscriptions kept in one CompositeSubscription that onPause clears, so any
 * result still pending when the screen pauses is dropped. The red-point hints are recomputed on
 * every onResume from UpdateRecorder and CommonPrefs.
 */
package com.jalsania.hushuo.setting;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.base.BaseInjection;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.bus.RxBus;
import com.jalsania.hushuo.cache.CacheService;
import com.jalsania.hushuo.data.entity.UpdateInfo;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.source.remote.LoginRemoteDataSource;
import com.jalsania.hushuo.data.source.remote.PushRemoteDataSource;
import com.jalsania.hushuo.databinding.ActivitySettingBinding;
import com.jalsania.hushuo.domain.Domain;
import com.jalsania.hushuo.message.MessageService;
import com.jalsania.hushuo.network.NetService;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.push.PushManager;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.router.ParamFetcher;
import com.jalsania.hushuo.update.UpdateContract;
import com.jalsania.hushuo.update.UpdateDialogHelper;
import com.jalsania.hushuo.update.UpdateExceptionEvent;
import com.jalsania.hushuo.update.UpdateInjection;
import com.jalsania.hushuo.update.UpdatePresenter;
import com.jalsania.hushuo.update.UpdateRecorder;
import com.jalsania.hushuo.update.UpdateService;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.util.CommonPrefs;
import com.jalsania.hushuo.util.T;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;
import com.jalsania.hushuo.web.view.BTWebView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class SettingActivity extends BaseActivity {
    private SettingManager mSettingManager;
    /**
     * Holds every Rx subscription started by this screen. clear() in onPause unsubscribes them but
     * leaves the container usable, so later adds still take effect.
     */
    private CompositeSubscription mSubscription = new CompositeSubscription();

    private ActivitySettingBinding mBinding;
    /**
     * Assigned in initUpdateViewPresenter, which must run before the subscribe call in onCreate
     * and the unsubscribe call in onDestroy.
     */
    private UpdateContract.Presenter mUpdatePresenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting);

        setToolbar(mBinding.toolbar, R.string.setting);

        mBinding.setLogin(UserService.getInstance().isLogin());
        // Built from the application context; the manager only keeps the SharedPreferences it
        // obtains from it.
        mSettingManager = new SettingManager(getApplicationContext());
        mBinding.setIsNightMode(mSettingManager.isNightMode());
        setClickHandlers();

        initCacheView();
        initSeekBar();
        initAndSubscribeSwitch();
        // Registering the read-mode row lets onReadModeClick open the two-item menu built in
        // onCreateContextMenu.
        registerForContextMenu(mBinding.layoutReadMode);

        initUpdateViewPresenter();
        // Must follow initUpdateViewPresenter, which assigns the presenter.
        mUpdatePresenter.subscribe();
        // A caller can pass the extra "checkUpdate" as true to start an update query as soon as
        // the screen opens; without extras it defaults to false.
        boolean checkUpdate = ParamFetcher.getAsBoolean(getIntent().getExtras(), "checkUpdate", false);
        if (checkUpdate) {
            mUpdatePresenter.queryUpdateInfo();
        }
    }

    /**
     * Lets the user pick one of four auto-play speeds by snapping the bar to the nearest stop at
     * 0, 100, 200 or 300, and restores the stored speed on open.
     */
    private void initSeekBar() {
        mBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Snapping happens only when the finger is lifted; the setProgress call below does not
            // call this method again, so it cannot loop.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                int realProgress;
                int speed;
                // Thresholds sit halfway between the stops. Releasing at 130 gives 100 and speed
                // 1, 40 gives 0 and speed 0, and 260 gives 300 and speed 3.
                if (progress >= 0 && progress <= 50) {
                    realProgress = 0;
                    speed = 0;
                } else if (progress <= 150) {
                    realProgress = 100;
                    speed = 1;
                } else if (progress <= 250) {
                    realProgress = 200;
                    speed = 2;
                } else {
                    realProgress = 300;
                    speed = 3;
                }

                seekBar.setProgress(realProgress);
                mSettingManager.setAutoPlaySpeed(speed);

                Map<String, String> params = new HashMap<>();
                // The speed is logged one-based, so stored speed 0 is reported as "1".
                params.put("speed", String.valueOf(speed + 1));
                DCAgent.onEvent(getApplicationContext(), "04000006", params);
            }
        });

        // Stored speed times 100 gives the start position; the default speed of 1 places the thumb
        // at 100.
        mBinding.seekBar.setProgress(mSettingManager.getAutoPlaySpeed() * 100);
    }

    /**
     * Binds click handlers into the layout's variables; the layout calls onClick with no
     * arguments, so each handler forwards to a method of this activity.
     */
    private void setClickHandlers() {
        mBinding.setClearCacheHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                clearCache();
                DCAgent.onEvent(getApplicationContext(), "04000001");
            }
        });

        mBinding.setFeedbackHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                onFeedbackClick();
            }
        });

        mBinding.setAboutHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                onAboutClick();
            }
        });

        mBinding.setLogoutHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                onLogoutClick();
                DCAgent.onEvent(getApplicationContext(), "04000007");
            }
        });

        mBinding.setReadModeHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                onReadModeClick();
            }
        });

        // 调试模式
        mBinding.setDebugHandler(new ClickHandler0() {
            @Override
            public void onClick() {
            }
        });

        // 检测更新
        mBinding.setCheckUpdateHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                onCheckUpdateClick();
                DCAgent.onEvent(getApplicationContext(), "04000002");
            }
        });

        mBinding.setNewVersionGuideHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                // Marks the guide as seen so its red point is hidden the next time
                // updateRedPointViewState runs, which happens on onResume after returning from the
                // web page.
                CommonPrefs.getInstance().setHasClickSettingNewVersionGuide();
                Map<String, String> param = new HashMap<>();
                // URL is the WWW domain followed by the guide path, with the number formatted
                // through %d in the default locale.
                param.put("url", Domain.getInstance().getWWWDomain() + String.format(Locale.getDefault(), "/mweb/act/newGuide/%d/index.html", 17));
                ActivityRouter.getInstance().startActivity(SettingActivity.this, "web", param);
            }
        });

        mBinding.setBackgroundHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                onBackgroundClick();
            }
        });

    }

    /**
     * Shows the loading view until CacheService reports completion, then re-reads the cache size
     * so the label shows what remains after clearing.
     */
    private void clearCache() {
        showLoading();
        CacheService.clearCacheAsync(getApplicationContext(), new Action0() {
            @Override
            public void call() {
                mBinding.textViewCache.setText(CacheService.getCacheSizeString(getApplicationContext()));
                T.show(getApplicationContext(), R.string.clear_cache_success);
                dismissLoading();
            }
        });
    }

    private void onBackgroundClick() {
        DCAgent.onEvent(getApplicationContext(), "04000014");
        Map<String, String> params = new HashMap<>();
        // Router parameters are a string map, so the flag is passed as the text "true".
        params.put("shouldFinishWhenCompleted", String.valueOf(true));
        ActivityRouter.getInstance().startActivity(this, "backgroundSelector", params);
    }

    private void onFeedbackClick() {
        DCAgent.onEvent(getApplicationContext(), "04000008");
        ActivityRouter.getInstance().startActivity(this, "feedback");
    }

    private void onAboutClick() {
        DCAgent.onEvent(getApplicationContext(), "04000009");
        ActivityRouter.getInstance().startActivity(this, "about");
    }

    /**
     * Sends the logout request on the io scheduler and handles the reply on the ui scheduler.
     * Local login state changes only after the server reports success; errors and failures just
     * dismiss the loading view.
     */
    private void onLogoutClick() {
        showLoading();
        LoginRemoteDataSource loginRemoteDataSource = new LoginRemoteDataSource();
        Subscription subscription = loginRemoteDataSource.logout().subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        T.show(getApplicationContext(), R.string.net_error);
                    }

                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable Object data) {
                        dismissLoading();

                        // Clears the token, the user, the unread count and the web view cookies
                        // before updating the screen.
                        NetService.removeToken();
                        UserService.getInstance().logout();
                        MessageService.getInstance().resetUnReadCount(3);
                        BTWebView.syncCookies();

                        // 清除之前的登录状态
                        mBinding.setLogin(false);
                        mPreviousLoginState = false;
                        // After a successful logout the screen is left at once.
                        onBackPressed();
                    }

                    @Override
                    protected void onFailure(int code, @Nullable Popup popup, @Nullable Object data) {
                        dismissLoading();
                        T.show(getApplicationContext(), R.string.net_error);
                    }
                });
        // Kept in mSubscription so onPause cancels the request if it is still pending.
        mSubscription.add(subscription);
    }

    private void onReadModeClick() {
        openContextMenu(mBinding.layoutReadMode);
    }

    /**
     * Records red-point state 2 before querying. updateRedPointViewState shows the dot only for
     * state 1.
     */
    private void onCheckUpdateClick() {
        UpdateRecorder.setCurrentRedPointHintState(2);
        mUpdatePresenter.queryUpdateInfo();
    }

    /**
     * Cache size is computed on a separate thread; the result is posted back with runOnUiThread
     * because views must be changed on the main thread.
     */
    private void initCacheView() {
        new Thread("Init Cache Size") {
            @Override
            public void run() {
                final String cacheSizeString = CacheService.getCacheSizeString(SettingActivity.this);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.textViewCache.setText(cacheSizeString);
                    }
                });
            }
        }.start();
    }

    /**
     * Adapts the presenter's view callbacks to this activity. Calls are qualified with
     * SettingActivity.this because the anonymous class declares methods with the same names, and
     * unqualified calls would call themselves.
     */
    private void initUpdateViewPresenter() {
        UpdateContract.View updateView = new UpdateContract.View() {
              @Override
              public void showHasLatestVersion() {
                  T.show(getApplicationContext(), R.string.update_has_latest_version);
              }

              @Override
              public void showNewVersionDialog(@NonNull final UpdateInfo updateInfo) {
                  showUpdateDialog(updateInfo);
              }

              @Override
              public void updateRedPointState() {
                  updateRedPointViewState();
              }

              @Override
              public void showNetError() {
                  SettingActivity.this.showNetError();
              }

              @Override
              public void showLoading() {
                  SettingActivity.this.showLoading();
              }

              @Override
              public void dismissLoading() {
                  SettingActivity.this.dismissLoading();
              }

              @Override
              public void handleNetResult(int resultCode, @Nullable Popup popup) {
                  SettingActivity.this.handleNetResult(resultCode, popup);
              }
          };

          mUpdatePresenter = new UpdatePresenter(updateView, UpdateInjection.provideRepository(), BaseInjection.provideScheduler(), true);
    }

    private void updateRedPointViewState() {
        // The dot shows only when the recorded state is 1. INVISIBLE keeps the dot's layout space,
        // so the row does not shift.
        boolean showUpdateRedPoint = UpdateRecorder.getCurrentRedPointHint() == 1;
        mBinding.imageViewUpdateRedPointHint.setVisibility(showUpdateRedPoint ? View.VISIBLE : View.INVISIBLE);

        boolean showNewVersionGuideRedPoint = !CommonPrefs.getInstance().isClickSettingNewVersionGuide();
        mBinding.imageViewNewVersionGuideRedPointHint.setVisibility(showNewVersionGuideRedPoint ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * On confirm, the download is handed to UpdateService together with the update info. The
     * screen then listens for UpdateExceptionEvent on the RxBus and shows a network error on the
     * ui scheduler.
     */
    private void showUpdateDialog(@NonNull final UpdateInfo updateInfo) {
        UpdateDialogHelper.showUpdateDialog(this, new UpdateDialogHelper.UpdateDialogDelegate() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(SettingActivity.this, UpdateService.class);
                intent.putExtra("updateInfo", updateInfo);
                startService(intent);

                Subscription subscription = RxBus.getDefault().toObservable(UpdateExceptionEvent.class)
                        .observeOn(SchedulerProvider.getInstance().ui())
                        .subscribe(new Action1<UpdateExceptionEvent>() {
                            @Override
                            public void call(UpdateExceptionEvent updateExceptionEvent) {
                                showNetError();
                            }
                        });

                // Cleared in onPause, so errors are shown only while this screen is in front.
                mSubscription.add(subscription);
            }
        }, updateInfo);
    }

    /**
     * The animation and sound switches get their stored values before their listeners are
     * attached, so setting them at startup neither logs events nor rewrites preferences. The push
     * switch is the other way round.
     */
    private void initAndSubscribeSwitch() {
        boolean storyAnimEnable = mSettingManager.isStoryAnimEnable();
        boolean storySoundEnable = mSettingManager.isStorySoundEnable();

        mBinding.animationSwitch.setChecked(storyAnimEnable);
        mBinding.soundSwitch.setChecked(storySoundEnable);

        mBinding.animationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mSettingManager.setStoryAnimEnable(isChecked);

                HashMap<String, String> params = new HashMap<>();
                params.put("status", isChecked ? "On" : "Off");
                DCAgent.onEvent(getApplicationContext(), "04000003", params);
            }
        });
        mBinding.soundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mSettingManager.setStorySoundEnable(isChecked);

                HashMap<String, String> params = new HashMap<>();
                params.put("status", isChecked ? "On" : "Off");
                DCAgent.onEvent(getApplicationContext(), "04000013", params);
            }
        });

        mBinding.pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mSettingManager.setMessagePushEnable(isChecked);
                if (isChecked) {
                    PushManager.getInstance().startPush(getApplication());
                } else {
                    PushManager.getInstance().stopPush(getApplicationContext());
                }
            }
        });
        // The push listener is already attached. If the stored value differs from the switch's
        // current state, the listener runs, writes the value back and starts or stops push.
        mBinding.pushSwitch.setChecked(mSettingManager.isMessagePushEnable());

        PushRemoteDataSource pushRemoteDataSource = new PushRemoteDataSource();
        Subscription subscription = pushRemoteDataSource.queryPushSwitchStatus().subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<Integer>(this) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable Integer data) {
                        // The server's value overrides the stored one: nonzero means on, and null
                        // leaves the switch unchanged. setChecked may run the listener, which also
                        // starts or stops push.
                        if (data != null) {
                            mBinding.pushSwitch.setChecked(data != 0);
                            mSettingManager.setMessagePushEnable(data != 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the exception is only printed, and the switch keeps the stored
                        // value.
                        e.printStackTrace();
                    }
                });
        mSubscription.add(subscription);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Both items carry the clicked view's id. Only the order differs, 0 for day and 1 for
        // night, and onContextItemSelected reads it.
        menu.add(0, v.getId(), 0, ReadModeHelper.readModeString(getApplicationContext(), false));
        menu.add(0, v.getId(), 1, ReadModeHelper.readModeString(getApplicationContext(), true));
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Any item other than order 1 selects day mode.
        boolean isNightMode = item.getOrder() == 1;
        mSettingManager.setNightMode(isNightMode);
        mBinding.setIsNightMode(isNightMode);

        Map<String, String> params = new HashMap<>();
        // The mode is logged in Chinese: "夜间" for night and "白天" for day.
        params.put("mode", isNightMode ? "夜间" : "白天");
        DCAgent.onEvent(getApplicationContext(), "04000005", params);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume so the dots reflect changes made on other screens.
        updateRedPointViewState();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the pending logout, the push query and the update-error listener.
        mSubscription.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with mUpdatePresenter.subscribe() in onCreate.
        mUpdatePresenter.unsubscribe();
    }
}

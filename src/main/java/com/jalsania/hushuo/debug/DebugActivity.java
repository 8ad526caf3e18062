/*
 * Debug screen that shows the current user's info, opens any typed URL through the router, and
 * flips the stored network environment between test and online. DebugManager must be initialised
 * before the environment is read, so onCreate calls init first. A switch stores the new
 * environment, drops the config memory cache, re-derives the domain and reloads config. It then
 * kills the process three seconds later, so the change takes effect on the next launch.
 */
package com.jalsania.hushuo.debug;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.config.ConfigManager;
import com.jalsania.hushuo.databinding.ActivityDebugBinding;
import com.jalsania.hushuo.domain.Domain;
import com.jalsania.hushuo.router.Router;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.util.T;
import com.jalsania.hushuo.util.timers.SimpleTimer;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class DebugActivity extends BaseActivity {

    private ActivityDebugBinding mBinding;

    /**
     * Set on the first switch click so repeated taps during the three-second countdown do nothing;
     * it is never reset, because the process ends.
     */
    private boolean mIsWaitingFinish = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_debug);
        setToolbar(mBinding.toolbar, "Debug");

        // Must run before initNetworkSwitch, which reads the environment from the preferences this
        // call opens.
        DebugManager.getInstance().init(this);
        initWebUrlDebug();
        initNetworkSwitch();


        mBinding.setUserInfo(UserService.getInstance().getUserInfo());
    }


    @SuppressLint("SetTextI18n")
    private void initWebUrlDebug() {
        mBinding.buttonOpenUrl.setText("打开URL");
        mBinding.buttonOpenUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = mBinding.editTextWebUrl.getText().toString();
                // Blank input is ignored rather than sent to the router.
                if (!TextUtils.isEmpty(url)) {
                    Router.getInstance().open(DebugActivity.this, url, -1);
                }
            }
        });
    }


    @SuppressLint("SetTextI18n")
    private void initNetworkSwitch() {
        // Read once here; the click handler toggles relative to this snapshot, so "test" writes
        // "online" and any other value, including "online", writes "test".
        final String netEnv = DebugManager.getInstance().getNetworkEnvironment();

        // The label names the environment a click would switch to, not the current one.
        if ("test".equals(netEnv)) {
            mBinding.buttonSwitchNetwork.setText("切换到 线上环境");
        } else {
            mBinding.buttonSwitchNetwork.setText("切换到 测试环境");
        }

        mBinding.buttonSwitchNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mIsWaitingFinish) {
                    mIsWaitingFinish = true;
                    T.show(getApplicationContext(), "请重启APP生效，3秒后自动关闭APP。", Toast.LENGTH_LONG);
                    mBinding.buttonSwitchNetwork.setEnabled(false);

                    // set network switch
                    if ("test".equals(netEnv)) {
                        DebugManager.getInstance().setNetworkEnvironment("online");
                    } else {
                        DebugManager.getInstance().setNetworkEnvironment("test");
                    }
                    // The environment is stored first, then the config memory cache is cleared and
                    // the domain re-derived and saved, before config is refreshed.
                    ConfigManager.getInstance().clearMemoryCache();
                    Domain.getInstance().refresh();

                    ConfigManager.getInstance().refresh();

                    // kill process after N seconds
                    new SimpleTimer(3, TimeUnit.SECONDS).start(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            // Ends the process so the newly stored environment is read fresh on
                            // the next start.
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                        }
                    });
                }
            }
        });

    }


}

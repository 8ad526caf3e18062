/*
 * Sets up process-wide services when the Application starts. Multidex is installed in
 * attachBaseContext. onCreate then starts crash reporting, preferences, networking, image loading,
 * routing, remote config, analytics providers, social login, user, update and message services. A
 * helper reads /proc to tell whether the current process is the main app process, and that decides
 * whether crash reports are uploaded from it. Memory trim callbacks are passed on to the image
 * helper.
 */
package com.jalsania.hushuo.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.webkit.CookieSyncManager;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.circle.dc.provider.umeng.UmengDCProvider;
import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.config.ConfigManager;
import com.jalsania.hushuo.data.source.remote.DCRemoteDataSource;
import com.jalsania.hushuo.dc.BTDataProvider;
import com.jalsania.hushuo.dc.UVDCProvider;
import com.jalsania.hushuo.domain.Domain;
import com.jalsania.hushuo.image.FrescoHelper;
import com.jalsania.hushuo.image.ImageCachePrefetcher;
import com.jalsania.hushuo.message.MessageService;
import com.jalsania.hushuo.network.NetService;
import com.jalsania.hushuo.permission.StoragePermissionHelper;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.smilies.SmiliesManager;
import com.jalsania.hushuo.time.TimeCenter;
import com.jalsania.hushuo.update.UpdateRecorder;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.user.login.LoginHistoryRecorder;
import com.jalsania.hushuo.util.AppChannel;
import com.jalsania.hushuo.util.CommonPrefs;
import com.jalsania.hushuo.uuid.BTDeviceIDService;
import com.jalsania.hushuo.writing.CompositionMapManager;
import com.jalsania.socialsdk.SocialSDKManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Application.
 */

public class App extends Application{
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs before onCreate, so classes in secondary dex files can load by the
        // time onCreate uses them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The device ID service is set up only when storage permission is already granted;
        // otherwise it is skipped for this launch.
        if(StoragePermissionHelper.checkPermission(this))
            BTDeviceIDService.getInstance().init(this);

        // The channel is set first because initBugly and initDC both read AppChannel.getChannel().
        AppChannel.init(this);
        initBugly();
        CommonPrefs.getInstance().init(this);
        Domain.getInstance().init(this);
        NetService.init(this);
        FrescoHelper.init(this);
        ApplicationState.getInstance().init(this);
        ActivityRouter.getInstance().init(this);
        ConfigManager.getInstance().init(this, BaseInjection.provideScheduler()) ;
        // ConfigManager gets its scheduler in init before queryConfig is called.
        ConfigManager.getInstance().queryConfig() ;

        initDC() ;
        TimeCenter.getInstance() ;
        SocialSDKManager.getInstance().initWechat(this, "YOUR_WECHAT_APP_ID");
        SocialSDKManager.getInstance().initTencent(this, "YOUR_TENCENT_APP_ID");
        LoginHistoryRecorder.init(this);
        UserService.getInstance().init(this) ;
        CookieSyncManager.createInstance(this);
        SmiliesManager.getInstance().init(this) ;
        UpdateRecorder.init(this);
        UpdateRecorder.checkVersion();
        ImageCachePrefetcher.newInstance(this).start(null) ;

        CompositionMapManager.getInstance().initMap(this, BaseInjection.provideScheduler());
        MessageService.getInstance();
    }

    private void initBugly(){
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppChannel(AppChannel.getChannel());
        // Uploading is on only in the main process; a process whose name differs from the package
        // name reports with upload turned off.
        strategy.setUploadProcess(isMainProcess());
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, strategy);
        // Attaches the heap limit in megabytes from getMemoryClass as custom crash data.
        CrashReport.putUserData(this, "memoryClass", String.valueOf(((ActivityManager)getSystemService(ACTIVITY_SERVICE)).getMemoryClass())) ;
    }

    private void initDC(){
        DCAgent.init(this);
        // Three analytics providers are registered; the Umeng and BT providers are both given the
        // channel read from AppChannel.
        DCAgent.addAgentProvider(new UmengDCProvider(this, "YOUR_UMENG_APP_KEY", AppChannel.getChannel(), false));
        DCAgent.addAgentProvider(new UVDCProvider(new DCRemoteDataSource()));
        DCAgent.addAgentProvider(new BTDataProvider(this, AppChannel.getChannel()));
        DCAgent.setDebugMode(false);
    }

    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // cmdline holds the process name followed by NUL-separated arguments. readLine returns
            // everything up to a newline or end of file. trim then strips leading and trailing
            // characters at or below a space, which includes NUL.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            ExceptionAopReporter.aspectOf().beforeHandlerException(throwable);
            throwable.printStackTrace();
        } finally {
            // The reader is closed whether reading succeeded or failed; a failure to close is
            // reported but does not change the result.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                ExceptionAopReporter.aspectOf().beforeHandlerException(exception);
                exception.printStackTrace();
            }
        }
        return null;
    }


    public boolean isMainProcess(){
        String process = getProcessName(android.os.Process.myPid());
        // An unreadable name counts as the main process; otherwise the name must equal the package
        // name exactly, so a name with a ':' suffix returns false.
        return process == null || process.equals(getPackageName());
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Passes the system's trim level on to FrescoHelper.
        FrescoHelper.trimMemory(level);
    }
}

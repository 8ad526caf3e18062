/*
 * Coordinates push registration for one of two vendors, chosen by device: HMS on Huawei devices,
 * Xiaomi MiPush otherwise (and only in the main process). The init methods record the chosen
 * vendor in mPushCilentType. initPushManager later reads it to decide which token slot to send to
 * the server, so an init method is expected to run before a token arrives, for example from
 * MiPushMessageReceiver. The Huawei client lives in a field that connectHuawei and
 * disconnectHuawei reuse and clear. startPush and stopPush only change the server-side push
 * switch.
 */
package com.jalsania.hushuo.push;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.base.App;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.remote.PushRemoteDataSource;
import com.jalsania.hushuo.util.PhoneInfoUtil;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import rx.Subscriber;

public class PushManager {

    /**
     * Eager singleton created at class load; the private constructor keeps it the only instance.
     */
    private static final PushManager ourInstance = new PushManager();

    public static PushManager getInstance() {
        return ourInstance;
    }

    private PushManager() {
    }


    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set to true by initPushManager, on the main thread.
     */
    private boolean mIsInited = false;

    /**
     * Stays 0 until an init method runs: 1 means Xiaomi, 2 means Huawei. A value of 0 takes the
     * non-Huawei path in initPushManager, so the token is sent as a Xiaomi token.
     */
    private int mPushCilentType;

    /**
     * Null until initHuaweiPush builds it and again after disconnectHuawei, which turns
     * connectHuawei and the suspension reconnect into no-ops.
     */
    private HuaweiApiClient mHuaweiApiClient = null;

    private String mDeviceToken;


    /**
     * 初始化小米推送
     */
    public void initMiPush(Application application) {
        // Xiaomi is used only on non-Huawei devices. The main-process check matters because the
        // Application is created once per process, and without it each process would register
        // again.
        if (!PhoneInfoUtil.isHuawei()) {
            if (isMainProcess(application)) {
                // 小米推送
                mPushCilentType = 1;
                // 注册push服务，注册成功后会向MiPushMessageReceiver发送广播
                // 可以从onCommandResult方法中MiPushCommandMessage对象参数中获取注册信息
                MiPushClient.registerPush(application, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
                // 打开Log
                LoggerInterface newLogger = new LoggerInterface() {
                    @Override
                    public void log(String content, Throwable t) {
                        Log.d(TAG, content, t);
                    }
                    @Override
                    public void log(String content) {
                        Log.d(TAG, content);
                    }
                };
                Logger.setLogger(application, newLogger);
            }
        }
    }

    /**
     * 初始化华为推送
     */
    public void initHuaweiPush(final Activity activity) {
        // Unlike initMiPush, there is no main-process check here.
        if (PhoneInfoUtil.isHuawei()) {
            mPushCilentType = 2;
            // The client is built on the application context; the activity is used only by the
            // failure listener to show resolution UI.
            mHuaweiApiClient = new HuaweiApiClient.Builder(activity.getApplicationContext())
                    .addApi(HuaweiPush.PUSH_API)
                    .addConnectionCallbacks(new HuaweiApiClient.ConnectionCallbacks() {
                        @Override
                        public void onConnected() {
                            // Only a failed token request (non-zero return code) is handled here;
                            // this callback does not pass a token to initPushManager.
                            PendingResult<TokenResult> tokenResult = HuaweiPush.HuaweiPushApi.getToken(mHuaweiApiClient);
                            tokenResult.setResultCallback(new ResultCallback<TokenResult>() {
                                @Override
                                public void onResult(TokenResult tokenResult) {
                                    if (tokenResult.getTokenRes().getRetCode() != 0) {
                                        Log.e(TAG, "Huawei Push get token failed.");
                                    }
                                }
                            });
                        }

                        @Override
                        public void onConnectionSuspended(int i) {
                            // Reconnects after a suspension unless disconnectHuawei has already
                            // cleared the client.
                            if (mHuaweiApiClient != null) {
                                mHuaweiApiClient.connect();
                            }
                        }
                    })
                    .addOnConnectionFailedListener(new HuaweiApiClient.OnConnectionFailedListener() {
                        @Override
                        public void onConnectionFailed(ConnectionResult connectionResult) {
                            if (HuaweiApiAvailability.getInstance().isUserResolvableError(connectionResult.getErrorCode())) {
                                final int errorCode = connectionResult.getErrorCode();
                                // Resolution shows UI on the activity, so it is posted to the main
                                // thread; errors that cannot be resolved are only logged.
                                mMainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        HuaweiApiAvailability.getInstance().resolveError(activity, errorCode, 10000);
                                    }
                                });
                            } else {
                                Log.e(TAG, "Huawei push connect error : " + connectionResult.getErrorCode());
                            }
                        }
                    })
                    .build();

            // Connects right away; connectHuawei skips the call if a connection is already in
            // progress or established.
            connectHuawei();
        }
    }

    /**
     * 初始化上次 Push (CLient 类型，DeviceToken)
     * @param context
     * @param token
     */
    public void initPushManager(final Context context, final String token) {
        // The flag and the notification type are set on the main thread. The notification type
        // applies only to Xiaomi, because it goes through MiPushClient.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                setInited(true);
                if (mPushCilentType == 1) {
                    initNotificationType(context);
                }
            }
        });
        // The token is stored synchronously, before the posted runnable runs.
        setDeviceToken(token);

        PushRemoteDataSource pushDataSource = new PushRemoteDataSource();
        // Both slots are always sent and only one carries the token. For example, type 2 with
        // token "abc" gives registerToken("", "abc"), while type 1 or 0 gives registerToken("abc",
        // "").
        String xiaomiToken = "", huaweiToken = "";
        if (mPushCilentType == 2) {
            huaweiToken = token;
        } else {
            xiaomiToken = token;
        }

        // The request is subscribed on the io scheduler with no observeOn, so these callbacks also
        // run off the main thread and only log.
        pushDataSource.registerToken(xiaomiToken, huaweiToken)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .subscribe(new Subscriber<NetResult<Object>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                Log.e(TAG, "注册推送Token失败", e);
            }

            @Override
            public void onNext(NetResult<Object> objectNetResult) {
                // A non-zero server code counts as a failed registration; it is logged and not
                // retried.
                if (objectNetResult.code != 0) {
                    // 注册失败
                    Log.e(TAG, "注册推送Token失败：" + objectNetResult.code);
                }
            }
        });
    }

    public void setInited(boolean inited) {
        this.mIsInited = inited;
    }

    public void setDeviceToken(String deviceToken) {
        this.mDeviceToken = deviceToken;
    }

    /**
     * 重新连接华为推送
     */
    public void connectHuawei() {
        // Skips the call while a connection is in progress or already established, so repeated
        // calls do not stack connect attempts.
        if (mHuaweiApiClient != null && !mHuaweiApiClient.isConnecting() && !mHuaweiApiClient.isConnected()) {
            mHuaweiApiClient.connect();
        }
    }

    /**
     * 断开华为推送
     */
    public void disconnectHuawei() {
        if (mHuaweiApiClient != null) {
            mHuaweiApiClient.disconnect();
            // Clearing the field stops both connectHuawei and the suspension callback from
            // reconnecting until initHuaweiPush runs again.
            mHuaweiApiClient = null;
        }
    }

    /**
     * 开启 Push
     * @param context
     */
    public void startPush(Context context) {
        PushRemoteDataSource pushDataSource = new PushRemoteDataSource();
        // Sends switch status 1 (on) to the server; the local SDK registration is left as it is.
        pushDataSource.setPushSwitchStatus(1)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .subscribe(new Subscriber<NetResult<Object>>() {
            @Override
            public void onCompleted() {
                // DO　NOTHING
            }

            @Override
            public void onError(Throwable e) {
                RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
            }

            @Override
            public void onNext(NetResult<Object> objectNetResult) {
                // DO　NOTHING
            }
        });
    }

    /**
     * 关闭 Push
     * @param context
     */
    public void stopPush(Context context) {
        PushRemoteDataSource pushDataSource = new PushRemoteDataSource();
        // Sends switch status 0 (off); only the server-side switch changes and the vendor client
        // stays registered.
        pushDataSource.setPushSwitchStatus(0)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .subscribe(new Subscriber<NetResult<Object>>() {
            @Override
            public void onCompleted() {
                // DO　NOTHING
            }

            @Override
            public void onError(Throwable e) {
                RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
            }

            @Override
            public void onNext(NetResult<Object> objectNetResult) {
                // DO　NOTHING
            }
        });
    }

    private boolean isMainProcess(Application application) {
        String packageName = application.getPackageName();
        int myPid = android.os.Process.myPid();
        // If the process name cannot be found (null), the process is treated as not the main one
        // and MiPush is not registered.
        String processName = App.getProcessName(myPid);
        return processName != null && processName.equals(packageName);
    }

    private void initNotificationType(Context context) {
        // Local Xiaomi notifications use the default sound, vibration and lights together.
        MiPushClient.setLocalNotificationType(context, (Notification.DEFAULT_SOUND
                | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS));
    }

    /**
     * Same tag as MiPushMessageReceiver, so one logcat filter shows output from both classes.
     */
    private static final String TAG = "PushManager";
}

/*
 * Handles Xiaomi push SDK callbacks for the app. A pass-through message only triggers a refresh of
 * message counts. A notification click opens a screen chosen from the "link" extra, records an
 * analytics event for the message type and reports the click to the server by message id. A
 * successful "register" result hands the registration id to PushManager.initPushManager, while
 * other command results are only logged when they fail. The single shared piece of state is a
 * main-looper Handler, so navigation and MessageService work run on the main thread whatever
 * thread the SDK calls from.
 */
package com.jalsania.hushuo.push;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.remote.PushRemoteDataSource;
import com.jalsania.hushuo.dc.Events;
import com.jalsania.hushuo.message.MessageService;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.router.Router;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

/**
 * 小米推送的处理 Receiver
 *
 */
public class MiPushMessageReceiver extends PushMessageReceiver{

    /**
     * Bound to the main looper; each UI or singleton call from these callbacks is posted through
     * it rather than run on the SDK's calling thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private static final String TAG = "PushManager";
    private static final String ID_KEY = "id";
    /**
     * The extra under this key decides where onNotificationMessageClicked navigates.
     */
    private static final String URL_KEY = "link";
    private static final String TYPE_KEY = "type";
    private static final String MAIN_ACTION_URL = "hushuo://backMainIfTaskEmpty";


    @Override
    public void onReceivePassThroughMessage(final Context context, MiPushMessage message) {
        // The message body is not read; any pass-through message just causes the unread counts to
        // be queried again.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                MessageService.getInstance().queryMessageCount();
            }
        });
    }

    @Override
    public void onNotificationMessageClicked(final Context context, MiPushMessage message) {
        // A missing key gives null from the extras map, which TextUtils.isEmpty treats the same as
        // an empty string.
        final String remoteUrl = message.getExtra().get(URL_KEY);
        // With no link the main screen opens; NEW_TASK is required because the context here is not
        // an activity.
        if (TextUtils.isEmpty(remoteUrl)) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    ActivityRouter.getInstance().startActivity(context, "main", null, Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            });
        } else if (remoteUrl.contains("://")) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Router.getInstance().open(context, remoteUrl, Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            });
        } else {
            // A link without "://" causes no navigation at all and is only logged.
            Log.d(TAG, remoteUrl);
        }

        // Click reporting runs for every click, whichever navigation branch was taken. The value
        // is parsed and re-stringified, so an extra of "03" is reported as "3".
        // A missing or non-numeric type skips this event but not the click report below.
        try {
            int type = Integer.parseInt(message.getExtra().get("type"));
            // 上报服务器
            HashMap<String, String> ext = new HashMap<>();
            ext.put("type", String.valueOf(type));
            // The parsed int is the lookup key, so the reported name follows the numeric type and
            // not the raw extra text.
            ext.put("typeName", Events.MESSAGE_TYPE_NAME_DICT.get(type));
            DCAgent.onEvent(context.getApplicationContext(), "10000002", ext);
        } catch (NumberFormatException e) {
            Log.w(TAG, "Invalid type extra: " + message.getExtra().get("type"));
        }

        // 上报送达率
        PushRemoteDataSource pushDataSource = new PushRemoteDataSource();
        // The report is keyed by the SDK message id and its result is ignored. Unlike the
        // PushManager calls, no subscribeOn is applied here.
        pushDataSource.reportMiPushMessageClicked(message.getMessageId()).subscribe(new Subscriber<NetResult<Object>>() {
            @Override
            public void onCompleted() {
                // DO　NOTHING...
            }

            @Override
            public void onError(Throwable e) {
                // Errors go only to the error logger; the click has already been handled, so
                // nothing is retried or shown.
                RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
            }

            @Override
            public void onNext(NetResult<Object> objectNetResult) {
                // DO　NOTHING...
            }
        });
    }

    /**
     * Arrival is ignored; only clicks are reported.
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The registration id is the first command argument, or null when the list is null or
        // empty.
        String regId = ((arguments != null && arguments.size() > 0)) ? arguments.get(0) : null;
        // Only a successful register (result code 0) reaches PushManager; failed registrations are
        // logged in onCommandResult instead.
        if ("register".equals(command) && message.getResultCode() == 0L) {
            Log.d(TAG, "RegID: " + regId);
            PushManager.getInstance().initPushManager(context, regId);
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The first two arguments, or null when absent, so the log lines below print "null"
        // instead of throwing on a short list.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Each branch logs only a non-zero result code; successes and command names not listed
        // here produce no output.
        if ("register".equals(command)) {
            if (message.getResultCode() != 0L) {
                Log.e(TAG, "Register failed : " + message.getResultCode() + " - " + message.getReason());
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() != 0L) {
                Log.e(TAG, "Set alias " + cmdArg1 + " failed : " + message.getResultCode() + " - " + message.getReason());
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() != 0L) {
                Log.e(TAG, "Unset alias " + cmdArg1 + " failed : " + message.getResultCode() + " - " + message.getReason());
            }
        } else if ("set-account".equals(command)) {
            if (message.getResultCode() != 0L) {
                // Account and accept-time commands carry two arguments, so both are printed.
                Log.e(TAG, "Set account [" + cmdArg1 + "," + cmdArg2 + "] failed : " + message.getResultCode() + " - " + message.getReason());
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() != 0L) {
                Log.e(TAG, "Subscribe topic " + cmdArg1 + " failed : " + message.getResultCode() + " - " + message.getReason());
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() != 0L) {
                Log.e(TAG, "Unsubscribe topic " + cmdArg1 + " failed : " + message.getResultCode() + " - " + message.getReason());
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() != 0L) {
                Log.e(TAG, "Set accept time [" + cmdArg1 + "," + cmdArg2 + "] failed : " + message.getResultCode() + " - " + message.getReason());
            }
        }
    }
}

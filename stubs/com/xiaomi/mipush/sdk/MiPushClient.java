/*
 * Stand-in for Xiaomi push's MiPushClient (com.xiaomi.mipush.sdk, MiPush SDK not served here). There
 * is no MiPush service here, so registration never yields a regId: like the real SDK when it cannot
 * register, registerPush answers with a failed "register" command result, broadcast to the app's
 * PushMessageReceiver (action PushMessageReceiver.ACTION_RECEIVE_MESSAGE, package of the app).
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

public class MiPushClient {

    /**
     * Result code of the failed registration.
     */
    private static final long RESULT_NO_SERVICE = 70000001L;

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        Logger.log("registerPush: no MiPush service on this device, no regId");
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_KIND, PushMessageReceiver.KIND_COMMAND_RESULT);
        intent.putExtra(PushMessageReceiver.EXTRA_COMMAND, "register");
        intent.putExtra(PushMessageReceiver.EXTRA_RESULT_CODE, RESULT_NO_SERVICE);
        intent.putExtra(PushMessageReceiver.EXTRA_REASON, "MiPush service not available");
        context.sendBroadcast(intent);
    }

    /**
     * No notifications are shown by the SDK here; the type is not kept.
     */
    public static void setLocalNotificationType(Context context, int notifyType) {
    }
}

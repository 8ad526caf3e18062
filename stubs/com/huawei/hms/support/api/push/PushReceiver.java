/*
 * Stand-in for Huawei HMS's PushReceiver (com.huawei.hms.support.api.push, HMS SDK not served
 * here). No HMS service delivers anything here; the receiver turns a broadcast into the callback its
 * action names, handing over the intent's extras, so a test can deliver a token, a pass-through
 * message, a notification event or a push state by broadcasting an intent:
 * ACTION_TOKEN with EXTRA_DEVICE_TOKEN; ACTION_PUSH_MESSAGE with EXTRA_MESSAGE_DATA (String or
 * byte[]); ACTION_EVENT with EXTRA_EVENT (an Event name, NOTIFICATION_OPENED when absent) and the
 * extras the app reads ("pushMsg", "pushNotifyId"); ACTION_PUSH_STATE with EXTRA_PUSH_STATE.
 */
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.nio.charset.Charset;

public abstract class PushReceiver extends BroadcastReceiver {

    public static final String ACTION_TOKEN = "com.huawei.android.push.intent.REGISTRATION";
    public static final String ACTION_PUSH_MESSAGE = "com.huawei.android.push.intent.RECEIVE";
    public static final String ACTION_EVENT = "com.huawei.android.push.intent.CLICK";
    public static final String ACTION_PUSH_STATE = "com.huawei.intent.action.PUSH_STATE";

    public static final String EXTRA_DEVICE_TOKEN = "device_token";
    public static final String EXTRA_MESSAGE_DATA = "msg_data";
    public static final String EXTRA_EVENT = "event";
    public static final String EXTRA_PUSH_STATE = "push_state";

    public enum Event {
        NOTIFICATION_OPENED,
        NOTIFICATION_CLICK_BTN
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        if (ACTION_TOKEN.equals(action)) {
            onToken(context, extras.getString(EXTRA_DEVICE_TOKEN), extras);
        } else if (ACTION_PUSH_MESSAGE.equals(action)) {
            byte[] data = extras.getByteArray(EXTRA_MESSAGE_DATA);
            if (data == null) {
                String text = extras.getString(EXTRA_MESSAGE_DATA, "");
                data = text.getBytes(Charset.forName("UTF-8"));
            }
            onPushMsg(context, data, extras);
        } else if (ACTION_EVENT.equals(action)) {
            String name = extras.getString(EXTRA_EVENT);
            Event event = name != null ? Event.valueOf(name) : Event.NOTIFICATION_OPENED;
            onEvent(context, event, extras);
        } else if (ACTION_PUSH_STATE.equals(action)) {
            onPushState(context, extras.getBoolean(EXTRA_PUSH_STATE));
        }
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    /**
     * @return whether the message was handled
     */
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }

    public void onPushState(Context context, boolean pushState) {
    }
}

/*
 * Stand-in for Xiaomi push's PushMessageReceiver (com.xiaomi.mipush.sdk, MiPush SDK not served
 * here). No MiPush service delivers anything here; the receiver turns a broadcast intent (action
 * ACTION_RECEIVE_MESSAGE) into the callback named by its EXTRA_KIND, so a test can deliver a message
 * by broadcasting an intent:
 * - KIND_PASS_THROUGH, KIND_NOTIFICATION_CLICKED, KIND_NOTIFICATION_ARRIVED: a MiPushMessage whose id
 *   is EXTRA_MESSAGE_ID and whose extras are the intent's other String extras (e.g. "link",
 *   "type");
 * - KIND_COMMAND_RESULT: a MiPushCommandMessage of EXTRA_COMMAND, EXTRA_COMMAND_ARGUMENTS (String
 *   ArrayList), EXTRA_RESULT_CODE (long) and EXTRA_REASON; a "register" command goes to
 *   onReceiveRegisterResult and then to onCommandResult, any other command to onCommandResult.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";

    public static final String EXTRA_KIND = "mipush_kind";
    public static final String KIND_PASS_THROUGH = "pass_through";
    public static final String KIND_NOTIFICATION_CLICKED = "notification_clicked";
    public static final String KIND_NOTIFICATION_ARRIVED = "notification_arrived";
    public static final String KIND_COMMAND_RESULT = "command_result";

    public static final String EXTRA_MESSAGE_ID = "mipush_message_id";
    public static final String EXTRA_COMMAND = "mipush_command";
    public static final String EXTRA_COMMAND_ARGUMENTS = "mipush_command_arguments";
    public static final String EXTRA_RESULT_CODE = "mipush_result_code";
    public static final String EXTRA_REASON = "mipush_reason";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        String kind = extras.getString(EXTRA_KIND);
        if (KIND_COMMAND_RESULT.equals(kind)) {
            MiPushCommandMessage message = new MiPushCommandMessage(
                    extras.getString(EXTRA_COMMAND),
                    extras.getStringArrayList(EXTRA_COMMAND_ARGUMENTS),
                    extras.getLong(EXTRA_RESULT_CODE),
                    extras.getString(EXTRA_REASON));
            if ("register".equals(message.getCommand())) {
                onReceiveRegisterResult(context, message);
            }
            onCommandResult(context, message);
        } else if (kind != null) {
            Map<String, String> extra = new HashMap<>();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String && !key.startsWith("mipush_")) {
                    extra.put(key, (String) value);
                }
            }
            MiPushMessage message = new MiPushMessage(extras.getString(EXTRA_MESSAGE_ID), extra);
            if (KIND_PASS_THROUGH.equals(kind)) {
                onReceivePassThroughMessage(context, message);
            } else if (KIND_NOTIFICATION_CLICKED.equals(kind)) {
                onNotificationMessageClicked(context, message);
            } else if (KIND_NOTIFICATION_ARRIVED.equals(kind)) {
                onNotificationMessageArrived(context, message);
            }
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }
}

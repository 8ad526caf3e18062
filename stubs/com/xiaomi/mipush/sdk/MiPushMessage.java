/*
 * Stand-in for Xiaomi push's MiPushMessage (com.xiaomi.mipush.sdk, MiPush SDK not served here): a
 * pushed message, built by PushMessageReceiver from a broadcast intent.
 */
package com.xiaomi.mipush.sdk;

import java.util.Map;

public class MiPushMessage {

    private final String mMessageId;
    private final Map<String, String> mExtra;

    MiPushMessage(String messageId, Map<String, String> extra) {
        mMessageId = messageId;
        mExtra = extra;
    }

    public String getMessageId() {
        return mMessageId;
    }

    /**
     * The message's key/value extras (never null).
     */
    public Map<String, String> getExtra() {
        return mExtra;
    }
}

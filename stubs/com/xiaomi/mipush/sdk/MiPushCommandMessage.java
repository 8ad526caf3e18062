/*
 * Stand-in for Xiaomi push's MiPushCommandMessage (com.xiaomi.mipush.sdk, MiPush SDK not served
 * here): the result of a command such as "register", built by PushMessageReceiver from a broadcast
 * intent.
 */
package com.xiaomi.mipush.sdk;

import java.util.List;

public class MiPushCommandMessage {

    private final String mCommand;
    private final List<String> mCommandArguments;
    private final long mResultCode;
    private final String mReason;

    MiPushCommandMessage(String command, List<String> commandArguments, long resultCode, String reason) {
        mCommand = command;
        mCommandArguments = commandArguments;
        mResultCode = resultCode;
        mReason = reason;
    }

    public String getCommand() {
        return mCommand;
    }

    /**
     * For "register", the regId is the first argument; null when there are none.
     */
    public List<String> getCommandArguments() {
        return mCommandArguments;
    }

    /**
     * 0 on success.
     */
    public long getResultCode() {
        return mResultCode;
    }

    public String getReason() {
        return mReason;
    }
}

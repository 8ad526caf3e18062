package com.jalsania.hushuo.message;

/**
 * Reports the count for a message type (1 for notification, 2 for system).
 */
public interface MessageCallback {
    void onGetMessageCount(int messageType, int count);
}

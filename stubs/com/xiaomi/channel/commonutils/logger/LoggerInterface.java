/*
 * Stand-in for Xiaomi push's LoggerInterface (com.xiaomi.channel.commonutils.logger, MiPush SDK not
 * served here): where the SDK writes its log.
 */
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void log(String content);

    void log(String content, Throwable t);
}

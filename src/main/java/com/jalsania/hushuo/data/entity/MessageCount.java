package com.jalsania.hushuo.data.entity;

/**
 * Model for message count.
 */
public class MessageCount {
    /**
     * Plain counter holder; both counts are 0 until assigned.
     */
    public int appMsgCount; // 互动消息的数量
    public int sysMsgCount; // 通知消息的数量
}

/*
 * Host-side source for the shown board's on state, enabled state and owner id.
 */
package com.jalsania.hushuo.user.msgboard;

public interface MsgBoardInfoListener
{
    boolean isCurrentUserMsgBoardOn();
    boolean isCurrentUserMsgBoardEnable();
    long getMsgBoardOwnerUserId();
}

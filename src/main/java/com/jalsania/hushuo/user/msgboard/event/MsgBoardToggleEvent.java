/*
 * Marker subclass of BaseEvent with no fields of its own; only its type tells it apart.
 */
package com.jalsania.hushuo.user.msgboard.event;

public class MsgBoardToggleEvent extends BaseEvent {
}

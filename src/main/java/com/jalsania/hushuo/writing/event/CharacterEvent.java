package com.jalsania.hushuo.writing.event;

/**
 * 人物事件
 */
@SuppressWarnings({"unused", "WeakerAccess"}) public class CharacterEvent extends BaseEvent {
}

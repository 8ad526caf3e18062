/*
 * Carries a single public int event type and no other state.
 */
package com.jalsania.hushuo.story.anim;

public class AnimEvent {
    // 事件类型
    public int event;
}

/*
 * Mutable holder for one int event code used by the background-music code.
 */
package com.jalsania.hushuo.story.bgm;

public class BGMEvent {

    public int event;

}

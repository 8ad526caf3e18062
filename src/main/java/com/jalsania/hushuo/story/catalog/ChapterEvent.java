/*
 * Message posted on RxBus when an open catalog chapter is clicked, carrying chapterNum.
 */
package com.jalsania.hushuo.story.catalog;

public class ChapterEvent {
    public int chapter;

    public ChapterEvent() {
    }
}

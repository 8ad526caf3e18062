/*
 * Base share payload holding the text content and title that subclasses share.
 */
package com.jalsania.socialsdk.entity;

abstract public class ShareMessage {

    public String content;
    public String title;

}

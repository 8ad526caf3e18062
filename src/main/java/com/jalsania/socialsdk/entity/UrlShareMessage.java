/*
 * Share payload for a web link, with its URL and a thumbnail image.
 */
package com.jalsania.socialsdk.entity;

public class UrlShareMessage extends ShareMessage {

    public String url;
    public SocialShareImage thumbImage;

}

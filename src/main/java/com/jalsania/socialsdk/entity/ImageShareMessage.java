/*
 * Share payload for an image, carrying the full image and a thumbnail.
 */
package com.jalsania.socialsdk.entity;

public class ImageShareMessage extends ShareMessage {

    public SocialShareImage image;
    public SocialShareImage thumbImage;

}

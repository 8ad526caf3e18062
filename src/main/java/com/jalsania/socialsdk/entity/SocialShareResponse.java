/*
 * Share outcome as a numeric code with an accompanying message.
 */
package com.jalsania.socialsdk.entity;

public class SocialShareResponse {

    public int code;
    public String message;

}

/*
 * Payment outcome as a numeric code with an accompanying message.
 */
package com.jalsania.socialsdk.entity;

public class SocialPaymentResponse {

    public int code;
    public String message;

}

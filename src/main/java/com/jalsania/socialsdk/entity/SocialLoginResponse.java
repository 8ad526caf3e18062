/*
 * Login outcome with result code, message, and the auth key or access token.
 */
package com.jalsania.socialsdk.entity;

public class SocialLoginResponse {

    public int resultCode;
    public String resultMessage;
    public String authKey;
    public String accessToken;

}

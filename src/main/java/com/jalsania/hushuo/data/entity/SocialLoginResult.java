/*
 * Holds the user id, nickname and avatar from a social login.
 */
package com.jalsania.hushuo.data.entity;

public class SocialLoginResult {
    public Long userId;
    public String nickName;
    public String avatar;
}

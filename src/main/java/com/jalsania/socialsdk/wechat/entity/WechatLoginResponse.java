package com.jalsania.socialsdk.wechat.entity;

import com.jalsania.socialsdk.entity.SocialLoginResponse;

/**
 * WeChat login reply; securityCode is the state string the reply carried back.
 */
public class WechatLoginResponse extends SocialLoginResponse {

    public String securityCode;

}

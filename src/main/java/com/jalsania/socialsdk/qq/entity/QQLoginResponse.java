/*
 * QQ-specific login result type; it adds nothing to the shared social login response.
 */
package com.jalsania.socialsdk.qq.entity;

import com.jalsania.socialsdk.entity.SocialLoginResponse;

public class QQLoginResponse extends SocialLoginResponse {

}

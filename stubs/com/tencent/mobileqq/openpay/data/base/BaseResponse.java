/*
 * Stand-in for the QQ wallet SDK's BaseResponse (com.tencent.mobileqq.openpay.data.base, SDK not
 * served here): the type of a wallet answer. The app only holds it; no answer is ever made here.
 */
package com.tencent.mobileqq.openpay.data.base;

public abstract class BaseResponse {
}

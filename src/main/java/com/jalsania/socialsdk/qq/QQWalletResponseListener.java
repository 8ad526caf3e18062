/*
 * Interface with no methods that QQWalletPaymentHandler registers with SocialSDKManager as its
 * wallet response listener.
 */
package com.jalsania.socialsdk.qq;

public interface QQWalletResponseListener {
}

/*
 * Callback that SocialSDKManager uses to deliver a QQ reply as JSON, or an error code with its
 * message and details.
 */
package com.jalsania.socialsdk.qq;

import org.json.JSONObject;

public interface QQResponseListener {

    void onResponse(JSONObject jsonObject);

    void onError(int errorCode, String errorMessage, String errorDetails);
}

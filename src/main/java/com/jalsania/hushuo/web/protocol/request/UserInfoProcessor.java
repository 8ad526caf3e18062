/*
 * Answers a "get/userInfo" command by calling the page's "cb" function with the current user's
 * name and id as a JSON object.
 */
package com.jalsania.hushuo.web.protocol.request;

import android.text.TextUtils;
import android.util.Log;

import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.web.protocol.BTProtocolWebView;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class UserInfoProcessor implements IRequestProcessor {

    /**
     * Uses the same name pattern as UserAgentProcessor: the callback must be a plain or dotted
     * identifier before it goes into the javascript: URL.
     */
    private static final Pattern CALLBACK_NAME =
            Pattern.compile("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*");

    @Override
    public void process(BTProtocolWebView webView, String host, String actionRef, Map<String, String> params) {
        String cb = params.get("cb");
        if (TextUtils.isEmpty(cb)) {
            Log.d("UserInfoProcessor", "process cb is null ");
        } else if (!CALLBACK_NAME.matcher(cb).matches()) {
            Log.d("UserInfoProcessor", "process cb is not a function name");
        } else {
            Map<String, String> jsonObject = new HashMap<>();
            UserInfo userInfo = UserService.getInstance().getUserInfo();
            // Compares by reference with the shared empty instance. When they are the same, the
            // page gets "{}" instead of empty fields.
            if (userInfo != UserInfo.EMPTY_USER_INFO) {
                    jsonObject.put("userName", userInfo.name);
                    // The id is stored as a string, so the JSON reads "userId":"42" rather than a
                    // number.
                    jsonObject.put("userId", String.valueOf(userInfo.userId));
            }
            Log.d("UserInfoProcessor", "process jsonObject=" + jsonObject);
            JSONObject jObj = new JSONObject(jsonObject);

            webView.loadUrl(String.format("javascript:%s(%s);", cb, jObj.toString()));
        }
    }
}

package com.jalsania.socialsdk.qq;

import android.support.annotation.NonNull;

import com.jalsania.socialsdk.WebAuthHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;

public class QQWebAuthHelper extends WebAuthHelper {

    @NonNull
    private String mAppId;

    @NonNull
    private String mScope;

    public QQWebAuthHelper(@NonNull String appId, @NonNull String scope) {
        mAppId = appId;
        mScope = scope;
    }

    @Override
    public String getAuthUrl() {
        String redirectUrl;
        try {
            // If UTF-8 encoding is unavailable, the raw redirect URL is used unencoded.
            redirectUrl = URLEncoder.encode(getAuthRedirectUrl(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            redirectUrl = getAuthRedirectUrl();
        }
        return String.format(Locale.getDefault(), "https://graph.qq.com/oauth2.0/m_authorize?response_type=token" +
                        "&client_id=%s" +
                        "&redirect_uri=%s" +
                        "&display=mobile" +
                        "&scope=%s",
                mAppId, redirectUrl, mScope);
    }

    @Override
    public String getAuthRedirectUrl() {
        return "auth://auth.qq.com";
    }

    @Override
    public HashMap<String, String> decodeUrlParams(String url) {
        // Implicit-grant tokens come back after '#'. Without a '#', indexOf gives -1, and the +1
        // makes the whole URL the parameter string.
        url = url.substring(url.indexOf("#") + 1);
        String[] allParamsStrs = url.split("&");
        HashMap<String, String> params = new HashMap<>();
        for (String s : allParamsStrs) {
            String[] keyValue = s.split("=");
            if (keyValue.length < 2) {
                params.put(URLDecoder.decode(keyValue[0]), "");
            } else {
                params.put(URLDecoder.decode(keyValue[0]), URLDecoder.decode(keyValue[1] == null ? "" : keyValue[1]));
            }
        }
        return params;
    }
}

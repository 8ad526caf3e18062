/*
 * Contract for an analytics backend that receives each call DCService forwards. In onResume and
 * onPause, isFragment true comes with a null pageName, and false comes with a non-empty name
 * filled in by DCService.
 */
package com.jalsania.circle.dc.provider;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public interface DCProvider {
    void setDebugMode(boolean isDebugMode);

    void setUserId(String userId, String channel);

    void removeUserId(String channel);

    void onResume(Activity activity, boolean isFragment, String pageName);

    void onPause(Activity activity, boolean isFragment, String pageName);

    void onPageStart(Context context, String pageName);

    void onPageEnd(Context context, String pageName);

    void onEvent(Context context, String event);

    void onEvent(Context context, String event, Map<String, String> map);

    void onError(Context context, String info);
}

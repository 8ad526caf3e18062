/*
 * Keeps the list of registered providers and a map of global attributes, and forwards each call
 * from DCAgent to every provider in registration order. Before forwarding, it drops calls with a
 * null activity or context, fills in a missing page name from the caller's class, and merges
 * global attributes into event parameters.
 */
package com.jalsania.circle.dc;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.jalsania.circle.dc.provider.DCProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DCService {
    private static final DCService ourInstance = new DCService();
    private List<DCProvider> mProviders;
    /**
     * Attributes attached to every event. When non-empty, they turn two-argument events into map
     * events and replace caller entries that have the same key.
     */
    private HashMap<String, String> mGlobalAttributes;

    static DCService getInstance() {
        return ourInstance;
    }

    private DCService() {
        mProviders = new ArrayList<>();
        mGlobalAttributes = new HashMap<>();
    }

    public void init(Context context) {
    }

    /**
     * Only providers registered so far are told; a provider added later does not receive this
     * setting.
     */
    public void setDebugMode(boolean isDebugMode) {
        for (DCProvider provider : mProviders) {
            provider.setDebugMode(isDebugMode);
        }
    }

    public void setUserId(String userId, String channel) {
        // A null userId is ignored rather than forwarded, so providers never get a null id from
        // here.
        if (userId != null) {
            for (DCProvider provider : mProviders) {
                provider.setUserId(userId, channel);
            }
        }
    }

    public void removeUserId(String channel) {
        for (DCProvider provider : mProviders) {
            provider.removeUserId(channel);
        }
    }

    public void addAgentProvider(DCProvider provider) {
        // contains uses equals, so registering an equal provider twice does nothing and each call
        // still reaches it once.
        if (!mProviders.contains(provider)) {
            mProviders.add(provider);
        }
    }

    public void onFragmentActivityResume(FragmentActivity activity) {
        if (activity != null) {
            for (DCProvider provider : mProviders) {
                provider.onResume(activity, true, null);
            }
        }
    }

    public void onActivityResume(Activity activity, String pageName) {
        if (activity != null) {
            // For an Activity of class LoginActivity called with pageName "", the page is reported
            // as "LoginActivity". Pause uses the same rule, so start and end names match.
            if (pageName == null || pageName.equals("")) {
                pageName = activity.getClass().getSimpleName();
            }
            for (DCProvider provider : mProviders) {
                provider.onResume(activity, false, pageName);
            }
        }
    }

    public void onFragmentActivityPause(FragmentActivity activity) {
        if (activity != null) {
            for (DCProvider provider : mProviders) {
                provider.onPause(activity, true, null);
            }
        }
    }

    public void onActivityPause(Activity activity, String pageName) {
        if (activity != null) {
            if (pageName == null || pageName.equals("")) {
                pageName = activity.getClass().getSimpleName();
            }
            for (DCProvider provider : mProviders) {
                provider.onPause(activity, false, pageName);
            }
        }
    }

    public void onPageStart(Context context, String pageName) {
        if (context != null) {
            if (pageName == null || pageName.equals("")) {
                pageName = context.getClass().getSimpleName();
            }
            for (DCProvider provider : mProviders) {
                provider.onPageStart(context, pageName);
            }
        }
    }

    public void onPageEnd(Context context, String pageName) {
        if (context != null) {
            if (pageName == null || pageName.equals("")) {
                pageName = context.getClass().getSimpleName();
            }
            for (DCProvider provider : mProviders) {
                provider.onPageEnd(context, pageName);
            }
        }
    }

    public void onEvent(Context context, String event) {
        // When global attributes exist, the event is routed through the map overload so they get
        // attached; otherwise providers get the plain two-argument call.
        if (!mGlobalAttributes.isEmpty()) {
            onEvent(context, event, mGlobalAttributes);
        } else {
            for (DCProvider provider : mProviders) {
                provider.onEvent(context, event);
            }
        }
    }

    public void onEvent(Context context, String event, Map<String, String> map) {
        Map<String, String> tmpMap = new HashMap<>(map);
        if (!mGlobalAttributes.isEmpty()) {
            // putAll runs after the copy, so global values win on key clashes. For example, caller
            // {ver=1, src=null} with globals {ver=2} ends as {ver=2, src=""} after the loop below.
            tmpMap.putAll(mGlobalAttributes);
        }
        // 避免 attributes 为 null
        for (Map.Entry<String, String> entry : tmpMap.entrySet()) {
            if (TextUtils.isEmpty(entry.getValue())) {
                entry.setValue("");
            }
        }

        for (DCProvider provider : mProviders) {
            provider.onEvent(context, event, tmpMap);
        }
    }

    public void onError(Context context, String info) {
        // Errors with no context, or with null or empty info, never reach a provider.
        if (context != null && info != null && !info.equals("")) {
            for (DCProvider provider : mProviders) {
                provider.onError(context, info);
            }
        }
    }

}

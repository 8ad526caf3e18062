/*
 * Static entry point for analytics calls. Each method hands its arguments unchanged to the single
 * DCService instance, which passes them on to every registered DCProvider. Register providers with
 * addAgentProvider before calling setDebugMode or setUserId, because those settings reach only
 * providers that are already registered.
 */
package com.jalsania.circle.dc;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.jalsania.circle.dc.provider.DCProvider;

import java.util.Map;

public class DCAgent {

    public static void init(@NonNull Context context) {
        DCService.getInstance().init(context);
    }

    public static void setDebugMode(boolean isDebugMode) {
        DCService.getInstance().setDebugMode(isDebugMode);
    }

    public static void setUserId(@NonNull String userId, String channel) {
        DCService.getInstance().setUserId(userId, channel);
    }

    public static void removeUserId(String channel) {
        DCService.getInstance().removeUserId(channel);
    }

    public static void addAgentProvider(@NonNull DCProvider provider) {
        DCService.getInstance().addAgentProvider(provider);
    }

    /**
     * The FragmentActivity variants tell providers the screen is fragment-based and send no page
     * name, so page timing is expected to come from separate onPageStart and onPageEnd calls.
     */
    public static void onFragmentActivityResume(@NonNull FragmentActivity activity) {
        DCService.getInstance().onFragmentActivityResume(activity);
    }

    /**
     * DCService replaces a null or empty pageName with the activity's simple class name. For
     * example, an activity of class MainActivity is reported as "MainActivity".
     */
    public static void onActivityResume(@NonNull Activity activity, String pageName) {
        DCService.getInstance().onActivityResume(activity, pageName);
    }

    public static void onFragmentActivityPause(@NonNull FragmentActivity activity) {
        DCService.getInstance().onFragmentActivityPause(activity);
    }

    public static void onActivityPause(@NonNull Activity activity, String pageName) {
        DCService.getInstance().onActivityPause(activity, pageName);
    }

    public static void onPageStart(@NonNull Context context, String pageName) {
        DCService.getInstance().onPageStart(context, pageName);
    }

    public static void onPageEnd(@NonNull Context context, String pageName) {
        DCService.getInstance().onPageEnd(context, pageName);
    }

    public static void onEvent(@NonNull Context context, @NonNull String event) {
        DCService.getInstance().onEvent(context, event);
    }

    /**
     * The map is copied and merged with global attributes before it is sent on, so the caller's
     * map is left as it is. It must not be null, because it is passed to a HashMap copy
     * constructor.
     */
    public static void onEvent(@NonNull Context context, @NonNull String event, Map<String, String> map) {
        DCService.getInstance().onEvent(context, event, map);
    }

    /**
     * The call is dropped silently when context is null or info is null or empty. Otherwise each
     * provider decides whether to report it.
     */
    public static void onError(Context context, @NonNull String info) {
        DCService.getInstance().onError(context, info);
    }
}

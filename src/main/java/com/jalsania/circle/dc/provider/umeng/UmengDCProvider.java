/*
 * Forwards DC calls to MobclickAgent, which the constructor configures once with the app key and
 * channel. On activity resume and pause, a named page is also opened and closed for non-fragment
 * screens, while fragment screens get only the session calls. The isCatchException flag controls
 * both uncaught-exception capture and manual error reports.
 */
package com.jalsania.circle.dc.provider.umeng;

import android.app.Activity;
import android.content.Context;

import com.jalsania.circle.dc.provider.DCProvider;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class UmengDCProvider implements DCProvider {

    private boolean mIsCatchException;

    public UmengDCProvider(Context context, String appKey, String channel, boolean isCatchException) {
        mIsCatchException = isCatchException;
        MobclickAgent.UMAnalyticsConfig config = new MobclickAgent.UMAnalyticsConfig(context, appKey, channel, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.startWithConfigure(config);
        // Automatic activity duration tracking is off, so page durations come only from the
        // explicit onPageStart and onPageEnd calls below.
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setCatchUncaughtExceptions(mIsCatchException);
    }

    @Override
    public void setDebugMode(boolean isDebugMode) {
        MobclickAgent.setDebugMode(isDebugMode);
    }

    @Override
    public void setUserId(String userId, String channel) {
        MobclickAgent.onProfileSignIn(channel, userId);
    }

    @Override
    public void removeUserId(String channel) {
        MobclickAgent.onProfileSignOff();
    }

    @Override
    public void onResume(Activity activity, boolean isFragment, String pageName) {
        MobclickAgent.onResume(activity);
        if (!isFragment) {
            // Page start comes after MobclickAgent.onResume, and in onPause page end comes before
            // MobclickAgent.onPause, so each page sits inside its session.
            onPageStart(activity, pageName);
        }
    }

    @Override
    public void onPause(Activity activity, boolean isFragment, String pageName) {
        if (!isFragment) {
            onPageEnd(activity, pageName);
        }
        MobclickAgent.onPause(activity);
    }

    @Override
    public void onPageStart(Context context, String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onPageEnd(Context context, String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public void onEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }

    @Override
    public void onEvent(Context context, String event, Map<String, String> map) {
        MobclickAgent.onEvent(context, event, map);
    }

    @Override
    public void onError(Context context, String info) {
        // Manual reports are sent only when uncaught-exception capture was turned on in the
        // constructor.
        if (mIsCatchException) {
            MobclickAgent.reportError(context, info);
        }
    }
}

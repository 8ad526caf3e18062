/*
 * Reports each app launch to a backend through DCDataSource and ignores every other analytics
 * callback. On resume it compares the current launch id with the last one reported. For a new
 * launch with a known device id, it signs the timestamp, device id and launch id through
 * NetService and sends them on the io scheduler. The launch id is remembered only after a response
 * with a non-negative code, so a failed report is retried on a later resume.
 */
package com.jalsania.hushuo.dc;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.jalsania.circle.dc.provider.DCProvider;
import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.base.ApplicationState;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.DCDataSource;
import com.jalsania.hushuo.network.NetService;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;
import com.jalsania.hushuo.uuid.BTDeviceIDService;

import java.util.Map;

import rx.Subscriber;

public class UVDCProvider implements DCProvider {

    /**
     * Null until the first successful report, so the first resume always sends.
     */
    private String mLastLaunchId = null;
    private DCDataSource mDataSource;

    public UVDCProvider(DCDataSource dataSource) {
        mDataSource = dataSource;
    }

    @Override
    public void setDebugMode(boolean debugMode) {

    }

    @Override
    public void setUserId(String userId, String tag) {

    }

    @Override
    public void removeUserId(String tag) {

    }

    @Override
    public void onResume(Activity activity, boolean withFragment, String pageName) {

        String launchId = ApplicationState.getInstance().getLaunchId();
        if (!launchId.equals(mLastLaunchId)) {
            final String udid = BTDeviceIDService.getInstance().getDeviceId();
            // Without a device id nothing is sent, and the launch stays unreported until a later
            // resume.
            if (!TextUtils.isEmpty(udid)) {
                final long timestamp = System.currentTimeMillis();
                final String sign =
                        NetService.generateParamsSign(String.valueOf(timestamp), udid, launchId);
                // subscribeOn moves the request to the io scheduler, and with no observeOn the
                // callbacks run there as well.
                mDataSource.reportLaunch(udid, sign, launchId, String.valueOf(timestamp))
                        .subscribeOn(SchedulerProvider.getInstance().io()).subscribe(
                        new Subscriber<NetResult<Object>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors are only logged, and mLastLaunchId stays unchanged.
                                RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                            }

                            @Override
                            public void onNext(NetResult<Object> objectNetResult) {
                                // A negative code counts as failure, so the same launch is
                                // reported again on the next resume.
                                if (objectNetResult.code >= 0) {
                                    mLastLaunchId = launchId;
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void onPause(Activity activity, boolean withFragment, String pageName) {

    }

    @Override
    public void onPageStart(Context context, String pageName) {

    }

    @Override
    public void onPageEnd(Context context, String pageName) {

    }

    @Override
    public void onEvent(Context context, String eventID) {

    }

    @Override
    public void onEvent(Context context, String eventID, Map<String, String> attributes) {

    }

    @Override
    public void onError(Context context, String error) {

    }
}

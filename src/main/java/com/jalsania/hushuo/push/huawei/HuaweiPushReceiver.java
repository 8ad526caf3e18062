/*
 * Handles Huawei HMS push callbacks for the app. A new token goes to PushManager, and an incoming
 * pass-through message only triggers a message-count refresh. A notification click cancels that
 * notification and flattens the "pushMsg" JSON array into one key-value map. The "link" entry
 * picks the navigation target, "type" drives an analytics event, and "messageId" triggers a click
 * report to the server. UI work is posted through one main-thread Handler shared by the callbacks.
 */
package com.jalsania.hushuo.push.huawei;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.remote.PushRemoteDataSource;
import com.jalsania.hushuo.dc.Events;
import com.jalsania.hushuo.message.MessageService;
import com.jalsania.hushuo.push.PushManager;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.router.Router;
import com.huawei.hms.support.api.push.PushReceiver;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * 華為推送
 */

public class HuaweiPushReceiver extends PushReceiver {

    /**
     * Bound to the main looper, so each Runnable posted here runs on the main thread, whatever
     * thread delivered the callback.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        // The token is passed straight to PushManager together with the receiving context.
        PushManager.getInstance().initPushManager(context, token);
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        // The payload bytes are never read; the message only signals that the unread count should
        // be queried again.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                MessageService.getInstance().queryMessageCount();
            }
        });
        // False is returned for every message, regardless of its content.
        return false;
    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        /**
         * 这里为取消通知栏消息处理逻辑
         */
        if (Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            // A missing key yields 0, which is treated as "no notification id", so nothing is
            // cancelled.
            int notifyId = extras.getInt("pushNotifyId", 0);
            if (0 != notifyId) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }
        }

        /*
            跳转逻辑：
            根据link是否为空，分为以下三种情况：
            ##1、link为空则跳转App首页；
            ##2、link不为空且不包含://，仅输出日志；
            ##3、link不为空且包含://，调用router跳转指定页面。
         */
        String message = extras.getString("pushMsg");
        // Keys from every object in the array are merged into one map, and a later duplicate key
        // overwrites an earlier one; for example [{"link":"a"},{"type":"3"}] becomes {link=a,
        // type=3}.
        Map<String, String> result = new HashMap<>();
        try {
            JSONArray jsonArray = new JSONArray(message);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Iterator<String> iterator = jsonObject.keys();
                while(iterator.hasNext()) {
                    String key = iterator.next();
                    // getString turns non-string values into text, so a numeric type 3 is stored
                    // as "3".
                    String value = jsonObject.getString(key);
                    if (value != null) {
                        result.put(key, value);
                    }
                }
            }
        } catch (JSONException e) {
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            e.printStackTrace();
        }

        String link = result.get("link");
        String url = link != null ? URLDecoder.decode(link) : "";

        if (TextUtils.isEmpty(url)) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Starting an activity from a non-activity context needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    ActivityRouter.getInstance().startActivity(context, "main", null, Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            });
        } else if (url.contains("://")) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // SINGLE_TOP reuses the target activity if it is already on top of the task
                    // instead of stacking a copy.
                    Router.getInstance().open(context, url, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                }
            });
        } else {
            // A link without "://" is only logged under the "PushManager" tag and opens nothing.
            Log.d("PushManager", url);
        }

        // 推送DC
        String typeValue = result.get("type");
        if (!TextUtils.isEmpty(typeValue)) {
            // The parsed int serves as the key into MESSAGE_TYPE_NAME_DICT; for example "3"
            // becomes 3 and looks up that entry's name.
            int type = Integer.parseInt(typeValue);
            Map<String, String> params = new HashMap<>();
            params.put("type", String.valueOf(type));
            params.put("typeName", Events.MESSAGE_TYPE_NAME_DICT.get(type));
            // The application context is used so the analytics call does not hold the receiver's
            // context.
            DCAgent.onEvent(context.getApplicationContext(), "10000002", params);
        }

        String messageId = result.get("messageId");
        if (!TextUtils.isEmpty(messageId)) {
            PushRemoteDataSource source = new PushRemoteDataSource();
            // The click report runs fire-and-forget: onNext and onCompleted ignore the result, and
            // only errors are forwarded to RxJavaErrorLogger.
            source.reportHuaweiPushMessageClicked(messageId).subscribe(new Subscriber<NetResult<Object>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                }

                @Override
                public void onNext(NetResult<Object> netResult) {

                }
            });
        }

        // The superclass handler runs only after the cancellation, routing, analytics and
        // reporting above.
        super.onEvent(context, event, extras);
    }

    /**
     * Push state changes are not acted on.
     */
    @Override
    public void onPushState(Context context, boolean pushState) {

    }
}

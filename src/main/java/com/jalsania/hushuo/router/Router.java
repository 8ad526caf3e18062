/*
 * Dispatches an action string by its URI scheme: "hushuo" goes to ActivityRouter, "http" and
 * "https" go to one shared WebRouter, and any other scheme becomes an implicit Intent that carries
 * the URI as its data.
 */
package com.jalsania.hushuo.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class Router implements IRouter {

    private static Router sInstance;

    private Map<String, IRouter> mRoutableMap = new HashMap<>();

    private Router() {
        putRoutable();
    }

    private void putRoutable() {
        mRoutableMap.put(ActivityRouter.SCHEMA, ActivityRouter.getInstance());

        WebRouter webRouter = new WebRouter();
        mRoutableMap.put(WebRouter.HTTP, webRouter);
        mRoutableMap.put(WebRouter.HTTPS, webRouter);
    }

    public static Router getInstance() {
        if (null == sInstance) {
            sInstance = new Router();
        }
        return sInstance;
    }

    @Override
    public void open(@NonNull Context context, @NonNull String action, int flags) {
        action = action.trim();
        Uri uri = Uri.parse(action);
        String schema = uri.getScheme();
        if (TextUtils.isEmpty(schema)) {
            schema = "http";
            action = String.format("%s://%s", schema, action);
        }

        IRouter router = mRoutableMap.get(schema);
        if (null != router) {
            router.open(context, action, flags);
        } else {
            // Only reached for a non-empty scheme with no registered router, so the URI parsed
            // before the http prefixing is still the full action.
            Intent intent = new Intent();
            if (flags > 0) {
                intent.setFlags(flags);
            }
            intent.setData(uri);
            context.startActivity(intent);
        }
    }

}

/*
 * Routes a parsed hsweb command to a handler. dispatch(webView, urlCmd) splits the URL into host,
 * path and query, generateParams turns the raw query into a decoded map, and the four-argument
 * dispatch looks up a handler class. An exact "host/path" match wins, and only when none exists
 * does it fall back to a per-host handler. Request handlers are created once and cached for the
 * life of this dispatcher, while host handlers are created anew on each call. Parse, creation and
 * handler failures are reported and swallowed, so none of them propagates to the caller.
 */
package com.jalsania.hushuo.web.protocol;

import android.text.TextUtils;
import android.util.Log;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.web.protocol.request.AlertRequestProcessor;
import com.jalsania.hushuo.web.protocol.request.BackRequestProcessor;
import com.jalsania.hushuo.web.protocol.request.GoHostProcessor;
import com.jalsania.hushuo.web.protocol.request.GoLoginProcessor;
import com.jalsania.hushuo.web.protocol.request.GoShareRequestProcessor;
import com.jalsania.hushuo.web.protocol.request.IHostProcessor;
import com.jalsania.hushuo.web.protocol.request.IRequestProcessor;
import com.jalsania.hushuo.web.protocol.request.OpenLinkRequestProcessor;
import com.jalsania.hushuo.web.protocol.request.PageRequestProcessor;
import com.jalsania.hushuo.web.protocol.request.PostShareInfoRequestProcessor;
import com.jalsania.hushuo.web.protocol.request.ShowSharePanelRequestProcessor;
import com.jalsania.hushuo.web.protocol.request.TitleRequestProcessor;
import com.jalsania.hushuo.web.protocol.request.ToastRequestProcessor;
import com.jalsania.hushuo.web.protocol.request.ToolbarColorRequestProcessor;
import com.jalsania.hushuo.web.protocol.request.ToolbarStatusRequestProcessor;
import com.jalsania.hushuo.web.protocol.request.UpgradeCheckRequestProcessor;
import com.jalsania.hushuo.web.protocol.request.UserAgentProcessor;
import com.jalsania.hushuo.web.protocol.request.UserInfoProcessor;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class RequestDispatcher implements Dispatcher {

    /**
     * Command table keyed by host followed by path, such as "post" plus "/title" giving
     * "post/title".
     */
    private Map<String, Class<? extends IRequestProcessor>> mRequestProcessors = new HashMap<>();
    /**
     * Fallback table keyed by host alone, consulted only after the command table misses.
     */
    private Map<String, Class<? extends IHostProcessor>> mHostProcessors = new HashMap<>();

    /**
     * Holds one shared instance per request handler class, filled lazily by dispatch, so any state
     * a handler keeps survives across commands.
     */
    private Map<Class<? extends  IRequestProcessor>, IRequestProcessor> mProcessorMap =
            new HashMap<>();

    /**
     * Every key must equal host + path as URI produces them. "go/login" is listed so that the
     * login command reaches GoLoginProcessor before the "go" host fallback.
     */
    public RequestDispatcher() {
        mRequestProcessors.put("get/userAgent", UserAgentProcessor.class);
        mRequestProcessors.put("get/userInfo",UserInfoProcessor.class);

        mRequestProcessors.put("post/title", TitleRequestProcessor.class);
        mRequestProcessors.put("post/page", PageRequestProcessor.class);
        mRequestProcessors.put("post/toolbar/status", ToolbarStatusRequestProcessor.class);
        mRequestProcessors.put("post/toolbar/color", ToolbarColorRequestProcessor.class);

        mRequestProcessors.put("call/toast", ToastRequestProcessor.class);
        mRequestProcessors.put("call/alert", AlertRequestProcessor.class);
        mRequestProcessors.put("call/back", BackRequestProcessor.class);
        mRequestProcessors.put("call/update", UpgradeCheckRequestProcessor.class);
        mRequestProcessors.put("call/openLink", OpenLinkRequestProcessor.class);

        mRequestProcessors.put("share/to", GoShareRequestProcessor.class);
        mRequestProcessors.put("share/postInfo", PostShareInfoRequestProcessor.class);
        mRequestProcessors.put("share/showPanel", ShowSharePanelRequestProcessor.class);

        mRequestProcessors.put("go/login", GoLoginProcessor.class);
        mHostProcessors.put("go", GoHostProcessor.class);
    }

    @Override
    public void dispatch(BTProtocolWebView webView, String urlCmd) {

        try {
            URI URI = new URI(urlCmd);
            Log.d("RequestDispatcher", "processCmd URI.getHost=" + URI.getHost());
            Log.d("RequestDispatcher", "processCmd URI.getPath=" + URI.getPath());
            Log.d("RequestDispatcher", "processCmd URI.pars=" + URI.getFragment());
            Log.d("RequestDispatcher", "processCmd URI.query=" + URI.getQuery());
            // The raw query is passed rather than the decoded one, so an encoded '&' or '=' inside
            // a value, as in "content=a%26b", is not split before generateParams decodes it to
            // "a&b".
            dispatch(webView, URI.getHost(), URI.getPath(), generateParams(URI.getRawQuery()));

        } catch (URISyntaxException e) {
            // A command that does not parse as a URI is reported and dropped, and no handler runs.
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            e.printStackTrace();
        }
    }

    public final void dispatch(BTProtocolWebView webView, String host, String path, Map<String, String> params) {

        String key = host + path;
        Log.d("RequestDispatcher", "dispatch key=" + key);
        Class<? extends IRequestProcessor> requestProcessorClass = mRequestProcessors.get(key);
        if (requestProcessorClass == null) {
            Log.d("RequestDispatcher", "dispatch cant find suitable IRequestProcessor ! and check IHostProcessor ...");

            // Fallback example: "go/web" is not in the command table, so the "go" host handler
            // receives the path "/web".
            Class<? extends IHostProcessor> hostProcessorClass = mHostProcessors.get(host);
            if (hostProcessorClass == null) {
                Log.d("RequestDispatcher", "dispatch dispatch cant find suitable IHostProcessor !");
            } else {
                try {
                    // A new host handler is built every time. newInstance needs an accessible
                    // no-argument constructor, and any failure in creating or running the handler
                    // lands in the catch below.
                    IHostProcessor processor = hostProcessorClass.newInstance();
                    processor.process(webView, path, params);
                }catch(Exception e) {
                    ExceptionAopReporter.aspectOf().beforeHandlerException(e);
                    e.printStackTrace();
                    Log.d("RequestDispatcher", "dispatcher can not new instance , e=" + e);
                }
            }
        } else {
            try {
                // Reuses the cached instance, creating and storing it on first use.
                IRequestProcessor processor = mProcessorMap.get(requestProcessorClass);
                if(processor == null) {
                    processor = requestProcessorClass.newInstance();
                    mProcessorMap.put(requestProcessorClass, processor);
                }
                Log.d("RequestDispatcher", "dispatch call processor.process");
                processor.process(webView, host, path, params);
            } catch (Exception e) {
                ExceptionAopReporter.aspectOf().beforeHandlerException(e);
                e.printStackTrace();
                Log.d("RequestDispatcher", "dispatch cant new a instance , e=" + e);
            }

        }
    }

    /**
     * Splits on '&', then splits each piece at its first '=' only, so "a=b=c" maps "a" to "b=c".
     * Pieces with no '=' are dropped, and a repeated key keeps its last value. Only values are
     * URL-decoded; keys stay raw. A null or empty string yields an empty map rather than null, so
     * handlers can call get without a null check.
     */
    public Map<String, String> generateParams(String paramString) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(paramString)) {
            String[] arrays = paramString.split("&");
            for(String s : arrays) {
                if (!TextUtils.isEmpty(s)) {
                    String[] kvArrays = s.split("=", 2);
                    if(kvArrays != null && kvArrays.length == 2) {
                        params.put(kvArrays[0], URLDecoder.decode(kvArrays[1]));
                    }
                }
            }
        }
        return params;
    }
}

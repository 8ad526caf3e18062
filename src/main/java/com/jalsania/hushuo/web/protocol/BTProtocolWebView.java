/*
 * Extends BTWebView to bridge page protocol actions to its host. Title, toolbar, finish and
 * page-end requests go to a BTProtocolWebViewCallback, which is a no-op default until one is set.
 * Share requests go to a ShareDelegate. Two pending callbacks are held as ProtocolCallbackEntity
 * objects. The protocol entity is answered by a JavaScript call on resume (types 0 and 1) or after
 * a share result (types 3 and 4). The go-back entity (type 2) swaps history navigation for a page
 * function. Page share metadata arrives through the shareInfoGetter JavaScript interface or
 * onReceiveShareInfo and is kept for the host to read.
 */
package com.jalsania.hushuo.web.protocol;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.router.RouteSessionManager;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.web.view.BTWebView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BTProtocolWebView extends BTWebView {
    /**
     * Starts as a no-op implementation, and setCallback replaces null with a fresh one, so the
     * forwarding methods call it directly.
     */
    private BTProtocolWebViewCallback mCallback = new BaseBTProtocolWebViewCallback();
    /**
     * A single pending callback; a new one replaces any earlier one. Survives instance-state
     * saving.
     */
    private ProtocolCallbackEntity mProtocolCallbackEntity;
    /**
     * Consumed on its first use by goBack, and not saved with instance state.
     */
    private ProtocolCallbackEntity mGoBackCallbackEntity;
    /**
     * Null until the page supplies share info; the host reads it when building a share message.
     */
    private Map<String, String> mPageShareInfo;
    private ShareDelegate mShareDelegate;

    public BTProtocolWebView(Context context) {
        super(context);
    }

    public BTProtocolWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BTProtocolWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BTProtocolWebView(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        super(context, attrs, defStyle, privateBrowsing);
    }

    @Override
    protected void init() {
        setWebViewClient(new BTWebViewClient(this));
        super.init();
        // Exposes ShareInfoGetter to page scripts as window.shareInfoGetter.
        addJavascriptInterface(new ShareInfoGetter(), "shareInfoGetter");
    }

    public void setCallback(BTProtocolWebViewCallback callback) {
        if (callback == null) {
            mCallback = new BaseBTProtocolWebViewCallback();
        } else {
            mCallback = callback;
        }
    }

    public void setPageTitle(String title) {
        mCallback.setPageTitle(title);
    }

    public void finishPage() {
        if (mCallback != null) {
            mCallback.finishPage();
        }
    }

    public void setPageEnd(boolean isPageEnd) {
        mCallback.setPageEnd(isPageEnd);
    }

    public void setToolbarShowingStatus(boolean isShow) {
        mCallback.setToolbarShowingStatus(isShow);
    }

    public void setToolbarColor(int color) {
        mCallback.setToolbarColor(color);
    }

    /**
     * Replaces any callback still pending, so only the latest request is ever answered.
     */
    public void setProtocolCallback(@NonNull ProtocolCallbackEntity callbackEntity) {
        Log.d("BTProtocolWebView", "setProtocolCallback() called with: callbackEntity = [" + callbackEntity + "]");
        mProtocolCallbackEntity = callbackEntity;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("BTProtocolWebView", "onResume ");
        // The pending callback is answered before the route session state is reset, because type 0
        // reports that session result.
        processProtocolCallback();
        RouteSessionManager.getInstance().resetDestinationAfterSuccess();
        RouteSessionManager.getInstance().resetSessionResult();
    }

    @Override
    public boolean canGoBack() {
        // A type 2 entity makes canGoBack true even with empty history, so the host's back key
        // calls goBack and the page function runs instead of the screen closing.
        if (mGoBackCallbackEntity != null && mGoBackCallbackEntity.getType() == 2) {
            return true;
        } else {
            return super.canGoBack();
        }
    }

    @Override
    public void goBack() {
        if (mGoBackCallbackEntity != null && mGoBackCallbackEntity.getType() == 2) {
            processGoBackCallback();
        } else {
            super.goBack();
        }
    }

    /**
     * Parentheses are stripped and a call is appended, e.g. "doBack()" becomes
     * "javascript:doBack();". The entity is cleared even when the name is empty, so the next back
     * press uses normal history.
     */
    private void processGoBackCallback() {
        if (mGoBackCallbackEntity != null && mGoBackCallbackEntity.getType() == 2) {
            String functionName = mGoBackCallbackEntity.getFunctionName();
            if (!TextUtils.isEmpty(functionName)) {
                functionName = functionName.replaceAll("\\(", "").replaceAll("\\)", "");
                String js = String.format("javascript:%s();", functionName);
                Log.d("BTProtocolWebView", "called go back with: js=" + js);
                loadUrl(js);
            }
            mGoBackCallbackEntity = null;
        }
    }

    /**
     * Type 0 reports the route session result, and type 1 reports whether the user is logged in.
     * For example, name "cb()" with a true result loads javascript:cb({"isSuccess":true});. The
     * entity is cleared only after a call is made, and other types are left for onShareSuccess.
     */
    private void processProtocolCallback() {
        if (mProtocolCallbackEntity != null) {
            String functionName = mProtocolCallbackEntity.getFunctionName();
            if (!TextUtils.isEmpty(functionName)) {
                functionName = functionName.replaceAll("\\(", "").replaceAll("\\)", "");
            }

            switch (mProtocolCallbackEntity.getType()) {
                //路由会话结果
                case 0:
                    if (!TextUtils.isEmpty(functionName)) {
                        boolean result = false;
                        // The session result is a Boolean that may be null; null is reported as
                        // false.
                        if (RouteSessionManager.getInstance().getSessionResult() != null) {
                            result = RouteSessionManager.getInstance().getSessionResult();
                        }
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("isSuccess", result);
                        } catch (JSONException e) {
                            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
                            e.printStackTrace();
                        }
                        String js = String.format("javascript:%s(%s);", functionName, jsonObject.toString());
                        Log.d("BTProtocolWebView", "onResume() called with: js=" + js);
                        loadUrl(js);
                        mProtocolCallbackEntity = null;
                    }
                    break;
                //登录
                case 1:
                    if (!TextUtils.isEmpty(functionName)) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("isSuccess", UserService.getInstance().isLogin());
                        } catch (JSONException e) {
                            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
                            e.printStackTrace();
                        }
                        String js = String.format("javascript:%s(%s);", functionName, jsonObject.toString());
                        Log.d("BTProtocolWebView", "onResume() called with: js=" + js);
                        loadUrl(js);
                        mProtocolCallbackEntity = null;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Wraps the parent's state in a Bundle under "parent". Only the protocol entity is added; the
     * go-back entity and the share info are not kept.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("parent", super.onSaveInstanceState());
        bundle.putParcelable("mProtocolCallbackEntity", mProtocolCallbackEntity);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // State that is not a Bundle is passed to the parent unchanged.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            mProtocolCallbackEntity = bundle.getParcelable("mProtocolCallbackEntity");
            super.onRestoreInstanceState(bundle.getParcelable("parent"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    public ProtocolCallbackEntity getGoBackCallbackEntity() {
        return mGoBackCallbackEntity;
    }

    public void setGoBackCallbackEntity(ProtocolCallbackEntity goBackCallbackEntity) {
        this.mGoBackCallbackEntity = goBackCallbackEntity;
    }

    /**
     * On success, a pending type 3 or 4 entity names the function to call (parentheses stripped);
     * otherwise the page's default onShareSuccess expression runs. A type 4 entity is dropped
     * after any result, success or not, while type 3 stays for later shares.
     */
    public void onShareSuccess(boolean success) {
        if (success) {
            //无ProtocolCallbackEntity，或者类型既不是3也不是4
            String functionName;
            if (mProtocolCallbackEntity == null ||
                    (mProtocolCallbackEntity.getType() != 3 &&
                            mProtocolCallbackEntity.getType() != 4)) {
                functionName = "window.onShareSuccess()&&onShareSuccess";
            } else {
                functionName = mProtocolCallbackEntity.getFunctionName().replaceAll("\\(", "").replaceAll("\\)", "");
            }
            String js = String.format("javascript:%s();", functionName);
            loadUrl(js);
        }

        if (mProtocolCallbackEntity != null && mProtocolCallbackEntity.getType() == 4) {
            mProtocolCallbackEntity = null;
        }
    }

    public void showSharePanel() {
        if (mShareDelegate != null) {
            mShareDelegate.showShareView();
        }
    }
    public void goShareTo(int shareTarget, Map<String, String> shareInfo) {
        if (mShareDelegate != null) {
            mShareDelegate.onShareTo(shareTarget, shareInfo);
        }
    }

    /**
     * Stores the map and updates the host's share button. Only an "enable" value equal to "false"
     * (any case) hides it; a missing key shows it.
     */
    public void onReceiveShareInfo(Map<String, String> shareInfo) {
        setPageShareInfo(shareInfo);
        if (mShareDelegate != null) {
            String enableString = shareInfo.get("enable");
            if("false".equalsIgnoreCase(enableString)) {
                mShareDelegate.onEnableShare(false);
            } else {
                mShareDelegate.onEnableShare(true);
            }
        }
    }

    /**
     * Its method is called from page JavaScript on WebView's bridge thread, not the UI thread. It
     * stores share info without changing the share button.
     */
    class ShareInfoGetter {
        @JavascriptInterface
        public void onGetShareInfo(String metaString) {
            // An empty string keeps the previously stored share info.
            if (TextUtils.isEmpty(metaString)) {
                return;
            }
            setPageShareInfo(metaContentToMap(metaString));
        }

        /**
         * Removes all whitespace, splits on ';', then splits each part at its first '='. For
         * example, "title = Hi; url=a=b;bad" gives {title=Hi, url=a=b} and skips "bad". Spaces
         * inside values are lost too, and a repeated key keeps its last value.
         */
        Map<String, String> metaContentToMap(String metaString) {
            Map<String, String> map = new HashMap<>();
            String[] lines =  metaString.replaceAll("\\s*","").split(";");
            for(String line : lines){
                String[] pair = line.split("=", 2);
                if(pair.length < 2 || TextUtils.isEmpty(pair[0]) || TextUtils.isEmpty(pair[1])){
                    continue;
                }
                map.put(pair[0],pair[1]);
            }
            return map;
        }
    }

    public void setShareDelegate(ShareDelegate shareDelegate) {
        this.mShareDelegate = shareDelegate;
    }

    public Map<String, String> getPageShareInfo() {
        return mPageShareInfo;
    }

    public void setPageShareInfo(Map<String, String> pageShareInfo) {
        this.mPageShareInfo = pageShareInfo;
    }

    /**
     * Ignores every call; it stands in whenever no host callback is set.
     */
    public static class BaseBTProtocolWebViewCallback implements BTProtocolWebViewCallback {

        @Override
        public void setPageTitle(String pageTitle) {

        }

        @Override
        public void finishPage() {

        }

        @Override
        public void setPageEnd(boolean endPage) {

        }

        @Override
        public void setToolbarShowingStatus(boolean isShow) {

        }

        @Override
        public void setToolbarColor(int color) {

        }
    }

    /**
     * Implemented by the hosting screen to apply page-requested UI changes.
     */
    public interface BTProtocolWebViewCallback {
        void setPageTitle(String pageTitle);
        void finishPage();
        void setPageEnd(boolean endPage);
        void setToolbarShowingStatus(boolean isShow);
        void setToolbarColor(int color);
    }

    /**
     * Implemented by the host to show a share chooser, share to one target, and toggle its share
     * button.
     */
    public interface ShareDelegate {
        void showShareView();
        void onShareTo(int shareTarget, Map<String, String> shareInfo);
        void onEnableShare(boolean enable);
    }

}

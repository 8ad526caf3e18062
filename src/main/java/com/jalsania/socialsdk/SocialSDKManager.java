/*
 * A process-wide holder for the WeChat, QQ and QQ wallet API objects, plus the current listener
 * and last result for each channel. initWechat and initTencent create the API objects; the getters
 * and sendWechatRequest need them first. Callback screens report results through onWechatResponse,
 * onQQResponse or onQQResponseError. Each of these forwards to the current listener and then
 * caches the result, and readQQResponseCache reads the QQ result once. onLoginFinish,
 * onShareFinish and onPaymentFinish drop listeners and cached results when a flow ends.
 */
package com.jalsania.socialsdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

import com.jalsania.socialsdk.qq.QQResponseListener;
import com.jalsania.socialsdk.qq.QQWalletResponseListener;
import com.jalsania.socialsdk.share.SocialShareSDK;
import com.jalsania.socialsdk.wechat.WechatResponseListener;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.base.BaseResponse;
import com.tencent.tauth.Tencent;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialSDKManager {

    private Tencent mTencentApi;

    private IWXAPI mWechatApi;
    private String mWechatAppId;

    private IOpenApi mQQWalletApi;

    private QQWalletResponseListener mQQWalletResponseListener;
    private QQResponseListener mQQResponseListener;
    private WechatResponseListener mWechatResponseListener;

    /**
     * Each cache keeps only the latest result for its channel; the next report overwrites it.
     */
    private BaseResp mWechatResponse;
    private JSONObject mQQResponse;
    private BaseResponse mQQWalletResponse;

    private SocialShareSDK.SocialShareInfoProvider mShareInfoProvider;

    /**
     * The singleton is created lazily by the holder class, because JVM class initialization builds
     * the instance once, on the first call.
     */
    public static SocialSDKManager getInstance() {
        return InstanceHolder.instance;
    }

    private SocialSDKManager() {

    }

    public void initWechat(Context context, @NonNull String weixinAppId) {
        // The third argument of createWXAPI turns on the SDK's signature check; registerApp then
        // registers the same app id.
        mWechatApi = WXAPIFactory.createWXAPI(context, weixinAppId, true);
        mWechatApi.registerApp(weixinAppId);
        mWechatAppId = weixinAppId;
    }

    public void initTencent(Context context, @NonNull String tencentAppId) {
        // The application context is used so that this long-lived singleton does not hold on to an
        // Activity.
        mTencentApi = Tencent.createInstance(tencentAppId, context.getApplicationContext());
        mQQWalletApi = OpenApiFactory.getInstance(context.getApplicationContext(), tencentAppId);
    }

    public IWXAPI getWechatApi() {
        return mWechatApi;
    }

    public String getWechatAppId() {
        return mWechatAppId;
    }

    public void setWechatResponseListener(WechatResponseListener listener) {
        this.mWechatResponseListener = listener;
    }

    public boolean sendWechatRequest(BaseReq baseReq) {
        // This throws NullPointerException if initWechat has not run, because mWechatApi is still
        // null.
        return mWechatApi.sendReq(baseReq);
    }

    /**
     * The listener runs first and the response is cached afterwards; with no listener set, the
     * response is only cached.
     */
    public void onWechatResponse(BaseResp baseResp) {
        if (mWechatResponseListener != null) {
            mWechatResponseListener.onResponse(baseResp);
        }
        storeWechatResponse(baseResp);
    }

    /**
     * 存储微信返回结果
     */
    private void storeWechatResponse(BaseResp resp) {
        mWechatResponse = resp;
    }

    /**
     * 清除微信返回结果缓存
     */
    public void clearWechatResponseCache() {
        mWechatResponse = null;
    }

    public Tencent getTencentApi() {
        return mTencentApi;
    }

    public void setQQResponseListener(QQResponseListener listener) {
        mQQResponseListener = listener;
    }

    public void onQQResponse(JSONObject jsonObject) {
        if (mQQResponseListener != null) {
            mQQResponseListener.onResponse(jsonObject);
        }
        storeQQResponse(jsonObject);
    }

    public void onQQResponseError(int errorCode, String message, String detail) {
        if (mQQResponseListener != null) {
            mQQResponseListener.onError(errorCode, message, detail);
        }
        try {
            JSONObject errorJson = new JSONObject();
            // Errors are cached as JSON with "ret" and "msg" keys. For example, errorCode 100 with
            // a null message is stored as ret=100, msg="null", because String.valueOf turns null
            // into that text.
            errorJson.put("ret", errorCode);
            errorJson.put("msg", String.valueOf(message));
            storeQQResponse(errorJson);
        } catch (JSONException ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * 存储QQ返回结果
     */
    private void storeQQResponse(JSONObject response) {
        mQQResponse = response;
    }

    /**
     * 读取QQ返回结果，并清除这次缓存
     */
    public JSONObject readQQResponseCache() {
        JSONObject result = mQQResponse;
        mQQResponse = null;
        return result;
    }

    /**
     * 清除QQ登录的返回结果缓存
     */
    public void clearQQResponseCache() {
        mQQResponse = null;
    }

    public IOpenApi getQQWalletApi() {
        return mQQWalletApi;
    }

    public void setQQWalletResponseListener(QQWalletResponseListener listener) {
        this.mQQWalletResponseListener = listener;
    }

    public SocialShareSDK.SocialShareInfoProvider getShareInfoProvider() {
        return mShareInfoProvider;
    }

    public void setShareInfoProvider(SocialShareSDK.SocialShareInfoProvider shareInfoProvider) {
        mShareInfoProvider = shareInfoProvider;
    }

    /**
     * Clears all three listeners and the WeChat and QQ caches; the QQ wallet cache and the share
     * info provider are kept.
     */
    public void onLoginFinish() {
        mWechatResponseListener = null;
        mQQResponseListener = null;
        mQQWalletResponseListener = null;
        mWechatResponse = null;
        mQQResponse = null;
    }

    /**
     * Clears the same fields as onLoginFinish.
     */
    public void onShareFinish() {
        mWechatResponseListener = null;
        mQQResponseListener = null;
        mQQWalletResponseListener = null;
        mWechatResponse = null;
        mQQResponse = null;
    }

    /**
     * Clears the wallet and WeChat listeners and caches; the QQ listener and the QQ cache stay.
     */
    public void onPaymentFinish() {
        mQQWalletResponseListener = null;
        mWechatResponseListener = null;
        mWechatResponse = null;
        mQQWalletResponse = null;
    }

    /**
     * PackageManager throws NameNotFoundException for a package that is not installed, which
     * leaves info null, so the result is false.
     */
    public static boolean isWechatAvailable(Context context) {
        final String packageName = "com.tencent.mm";
        final PackageManager packageManager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException ignore) {
        }
        return info != null;
    }

    /**
     * Performs the same installation check as isWechatAvailable, for the package name given here.
     */
    public static boolean isQQAvailable(Context context) {
        final String packageName = "com.tencent.mobileqq";
        final PackageManager packageManager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException ignore) {
        }
        return info != null;
    }

    private static class InstanceHolder {
        private static final SocialSDKManager instance = new SocialSDKManager();
    }
}

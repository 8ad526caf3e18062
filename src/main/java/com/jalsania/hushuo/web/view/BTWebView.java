/*
 * A WebView subclass that applies fixed settings when it is built, copies cookies from the app's
 * HTTP cookie jar into the platform CookieManager, shows load progress and page titles through its
 * own chrome client, and passes page file inputs to a system content picker. Cookies are copied at
 * construction, again on every onResume, and for the target host before each single-argument
 * loadUrl. The file-picker path needs setActivity first. The host activity must forward its result
 * to onActivityResult, which settles and clears the pending upload callbacks that openFileInput
 * stored.
 */
package com.jalsania.hushuo.web.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.cache.CacheService;
import com.jalsania.hushuo.logger.ErrorReporter;
import com.jalsania.hushuo.network.NetService;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.web.WebViewRenderPolicy;
import com.jalsania.hushuo.web.WebViewUtil;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.List;
import java.util.Locale;

import okhttp3.Cookie;

public class BTWebView extends WebView {
    /**
     * Pending upload callbacks, one slot for a single Uri and one for a Uri array. openFileInput
     * fills them, and onActivityResult invokes each at most once and then sets it to null.
     */
    private ValueCallback<Uri> mFileUploadCallbackFirst;
    private ValueCallback<Uri[]> mFileUploadCallbackSecond;
    private WeakReference<AppCompatActivity> mActivityRef;
    /**
     * onActivityResult ignores any result whose request code differs from this value, so it must
     * not clash with codes the host activity uses for its own requests.
     */
    private int mRequestCodeFilePicker = 51426;
    /**
     * Starts as a no-op listener so the chrome client can deliver titles before any listener is
     * set.
     */
    private OnBTWebViewListener mOnBTWebViewListener = new SimpleBTWebViewListener();
    private String mCanUploadFileTypes = "*/*";
    private OnWebViewScrollChangedListener mOnWebViewScrollChangedListener;
    private BTWebProgressView mProgressView;

    public BTWebView(Context context) {
        super(context);
        init();
    }

    public BTWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BTWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BTWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        init();
    }

    /**
     * Each constructor calls this. Cookies are copied last, so a load issued right after
     * construction already carries them. The user agent keeps the default string and adds the app
     * extension after a space.
     */
    protected void init() {
        disableHardwareRenderIfNeed();
        getSettings().setUserAgentString(String.format("%s %s", getSettings().getUserAgentString(), WebViewUtil.getUserAgentExtension()));
        getSettings().setDefaultTextEncodingName("UTF-8");
        setWebChromeClient(new BTWebChromeClient(this));
        // 8 * 1024 * 1024 = 8,388,608 bytes of application cache.
        getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        getSettings().setAppCachePath(CacheService.getWebViewCacheDir(getContext()).getAbsolutePath());
        getSettings().setDomStorageEnabled(true);
        getSettings().setAppCacheEnabled(true);
        getSettings().setAllowFileAccess(true);
        setVerticalScrollBarEnabled(true);
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setUseWideViewPort(true);
        // Mixed-content mode only exists from Lollipop, so older devices keep their default
        // behavior.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        syncCookies();
    }

    /**
     * Switches to a software layer only when the policy asks for it. A failure is reported but not
     * rethrown, so construction still completes.
     */
    private void disableHardwareRenderIfNeed() {
        if (WebViewRenderPolicy.shouldDisableHardwareRenderInLayer()) {
            try {
                setLayerType(LAYER_TYPE_SOFTWARE, null);
            } catch (Exception ignore) {
                ExceptionAopReporter.aspectOf().beforeHandlerException(ignore);
                ErrorReporter.reportError(ignore);
            }
        }
    }

    @Override
    public void onResume() {
        // Copies cookies both globally and for the current page's host, so the view reflects the
        // current login state and cookie jar when it comes back.
        super.onResume();
        syncCookies();
        syncCookiesForUrlIfNeed(getUrl());
    }

    /**
     * When logged out, first removes every cookie, then writes each jar cookie under its domain
     * with a leading dot stripped. For example, ".example.com" becomes the string "a=b;
     * domain=example.com". Only name, value and domain are copied, not path, expiry or secure
     * flags. The final sync flushes the cookie store.
     */
    public static void syncCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        if (!UserService.getInstance().isLogin()) {
            cookieManager.removeAllCookie();
        }
        cookieManager.setAcceptCookie(true);
        List<Cookie> allCookies = NetService.getCookieJar().getAllCookies();
        for (Cookie cookie : allCookies) {
            String domain = cookie.domain();
            if (domain.startsWith(".")) domain = domain.substring(1);
            final String cookieStr = String.format("%s=%s; domain=%s", cookie.name(), cookie.value(), domain);
            cookieManager.setCookie(domain, cookieStr);
        }
        CookieSyncManager.getInstance().sync();
    }

    /**
     * A null or empty URL does nothing. Otherwise it applies the same logged-out wipe, then copies
     * each jar cookie whose widened domain contains the URL's host, written under that host.
     */
    public static void syncCookiesForUrlIfNeed(String url) {
        if (!TextUtils.isEmpty(url)) {
            CookieManager cookieManager = CookieManager.getInstance();
            if (!UserService.getInstance().isLogin()) {
                cookieManager.removeAllCookie();
            }
            cookieManager.setAcceptCookie(true);
            List<Cookie> allCookies = NetService.getCookieJar().getAllCookies();
            for (Cookie cookie : allCookies) {
                String domain = cookie.domain();
                // Reduce the cookie domain to its parent domain (".example.com") for matching
                if (!domain.startsWith(".") && domain.indexOf('.') != domain.lastIndexOf('.')) {
                    // Only the first label is dropped. "m.shop.example.com" becomes
                    // ".shop.example.com", and "example.com" has a single dot, so it stays
                    // unchanged.
                    domain = domain.substring(domain.indexOf("."), domain.length());
                }
                try {
                    // A malformed URL throws here. The exception is caught per cookie, so the loop
                    // still visits the remaining cookies.
                    URL jUrl = new URL(url);
                    String host = jUrl.getHost();
                    if (host.startsWith(".")) {
                        host = host.substring(1);
                    }
                    if (isHostInCookieDomain(host, domain)) {
                        final String cookieStr = String.format("%s=%s; domain=%s", cookie.name(), cookie.value(), host);
                        cookieManager.setCookie(host, cookieStr);
                    }
                } catch (Exception e) {
                    ExceptionAopReporter.aspectOf().beforeHandlerException(e);
                    e.printStackTrace();
                }
            }
            CookieSyncManager.getInstance().sync();
        }
    }

    private static boolean isHostInCookieDomain(String host, String domain) {
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(domain)) {
            return false;
        }
        String lowerHost = host.toLowerCase(Locale.US);
        String bareDomain = (domain.startsWith(".") ? domain.substring(1) : domain).toLowerCase(Locale.US);
        if (bareDomain.isEmpty()) {
            return false;
        }
        return lowerHost.equals(bareDomain) || lowerHost.endsWith("." + bareDomain);
    }

    @Override
    public void loadUrl(String url) {
        // Copies cookies for the target host before the load, so the first request carries them.
        // Only this overload does so.
        syncCookiesForUrlIfNeed(url);
        super.loadUrl(url);
    }

    public void setActivity(AppCompatActivity activity) {
        // Held weakly so the view does not keep the activity alive; after the activity is
        // collected, getActivity returns null.
        this.mActivityRef = new WeakReference<>(activity);
    }

    public void setProgressView(BTWebProgressView progressView) {
        this.mProgressView = progressView;
        // Hidden until the chrome client reports progress between 1 and 99.
        mProgressView.setVisibility(View.GONE);
    }

    /**
     * Holds a strong reference to its view and reads and writes that view's private fields
     * directly.
     */
    public static class BTWebChromeClient extends WebChromeClient {
        private BTWebView mBTWebView;

        public BTWebChromeClient(BTWebView btWebView) {
            mBTWebView = btWebView;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress of 100 or more sets 100 and hides the bar, 1 to 99 shows it (45 shows 45),
            // and 0 or less resets it to 0 and hides it.
            if (mBTWebView.mProgressView != null) {
                if (newProgress >= 100) {
                    mBTWebView.mProgressView.setProgress(100);
                    mBTWebView.mProgressView.setVisibility(View.GONE);
                } else if (newProgress > 0) {
                    mBTWebView.mProgressView.setProgress(newProgress);
                    mBTWebView.mProgressView.setVisibility(View.VISIBLE);
                } else {
                    mBTWebView.mProgressView.setProgress(0);
                    mBTWebView.mProgressView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            mBTWebView.mOnBTWebViewListener.onReceivedTitle((BTWebView) view, title);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Only the array slot is filled on this path. Returning true tells the WebView that
            // the result will come through filePathCallback.
            openFileInput(null, filePathCallback);
            return true;
        }

        protected void openFileInput(
                final ValueCallback<Uri> fileUploadCallbackFirst,
                final ValueCallback<Uri[]> fileUploadCallbackSecond) {

            // Reset:
            if (mBTWebView.mFileUploadCallbackFirst != null) {
                // An earlier request still waiting is settled with null before its slot is reused,
                // so it does not hang.
                mBTWebView.mFileUploadCallbackFirst.onReceiveValue(null);
            }
            mBTWebView.mFileUploadCallbackFirst = fileUploadCallbackFirst;

            if (mBTWebView.mFileUploadCallbackSecond != null) {
                mBTWebView.mFileUploadCallbackSecond.onReceiveValue(null);
            }
            mBTWebView.mFileUploadCallbackSecond = fileUploadCallbackSecond;

            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType(mBTWebView.mCanUploadFileTypes);

            // Without a live activity, only a log line is written. The new callbacks stay pending
            // until the next openFileInput settles them with null.
            if (mBTWebView.mActivityRef != null && mBTWebView.mActivityRef.get() != null) {
                mBTWebView.mActivityRef.get().startActivityForResult(Intent.createChooser(i, "选择文件"), mBTWebView.mRequestCodeFilePicker);
            } else {
                Log.d("BTWebView", "WebView's activity is null!");
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The listener gets the new and old scroll offsets after the base class has handled the
        // scroll.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnWebViewScrollChangedListener != null) {
            mOnWebViewScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * Built-in zoom follows the flag, but the on-screen zoom buttons are always hidden, leaving
     * pinch zoom only.
     */
    public void setSupportZoom(boolean supportZoom) {
        getSettings().setSupportZoom(supportZoom);
        getSettings().setBuiltInZoomControls(supportZoom);
        getSettings().setDisplayZoomControls(false);
    }

    public void setOnWebViewScrollChangedListener(OnWebViewScrollChangedListener onWebViewScrollChangedListener) {
        this.mOnWebViewScrollChangedListener = onWebViewScrollChangedListener;
    }

    public void setOnBTWebViewListener(OnBTWebViewListener onBTWebViewListener) {
        this.mOnBTWebViewListener = onBTWebViewListener;
    }

    public interface OnWebViewScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public interface OnBTWebViewListener {
        void onReceivedTitle(BTWebView webView, String title);
    }

    public static class SimpleBTWebViewListener implements OnBTWebViewListener {

        @Override
        public void onReceivedTitle(BTWebView webView, String title) {

        }
    }

    public AppCompatActivity getActivity() {
        return mActivityRef.get();
    }

    /**
     * The host activity passes its picker result here so the page receives the chosen file.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != mRequestCodeFilePicker) {
            return;
        }
        // The result is null when the user cancels or no Intent comes back. An OK result with data
        // gives the single-Uri callback that Uri and the array callback a one-element array. A
        // null result gives both callbacks null.
        Uri result = (resultCode == Activity.RESULT_OK && intent != null) ? intent.getData() : null;
        if (mFileUploadCallbackFirst != null) {
            mFileUploadCallbackFirst.onReceiveValue(result);
            mFileUploadCallbackFirst = null;
        }
        if (mFileUploadCallbackSecond != null) {
            mFileUploadCallbackSecond.onReceiveValue(result != null ? new Uri[]{result} : null);
            mFileUploadCallbackSecond = null;
        }
    }
}

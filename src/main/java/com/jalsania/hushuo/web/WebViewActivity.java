/*
 * Runs a full-page web screen around a BTProtocolWebView. It reads title, url, content, method and
 * postBody from the launching intent's extras, then wires the view back to itself as listener,
 * protocol callback and share delegate. After that it loads either a URL (by GET or POST) or
 * inline HTML. Lifecycle hooks pass pause and resume to the view and call the page's optional
 * onResume/onStop scripts. Page scripts drive the title, toolbar, back handling and share button
 * through the callback methods. Shares leave through SocialShareSDK as activity-for-result calls,
 * and onActivityResult reports the outcome back with onShareSuccess.
 */
package com.jalsania.hushuo.web;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.base.handler.SingleClickHandler0;
import com.jalsania.hushuo.config.ConfigManager;
import com.jalsania.hushuo.databinding.ActivityWebBinding;
import com.jalsania.hushuo.router.ParamFetcher;
import com.jalsania.hushuo.util.T;
import com.jalsania.hushuo.web.protocol.BTProtocolWebView;
import com.jalsania.hushuo.web.view.BTWebView;
import com.jalsania.socialsdk.entity.ShareMessage;
import com.jalsania.socialsdk.entity.SocialShareImage;
import com.jalsania.socialsdk.entity.UrlShareMessage;
import com.jalsania.socialsdk.share.SocialShareSDK;

import java.util.Map;

public class WebViewActivity extends BaseActivity implements BTProtocolWebView.BTProtocolWebViewCallback,
        BTProtocolWebView.ShareDelegate, BTWebView.OnBTWebViewListener {

    private ActivityWebBinding mBinding;
    private String mTitle;
    private String mUrl;
    /**
     * Inline HTML, loaded only when mUrl is empty.
     */
    private String mContent;
    /**
     * Only a case-insensitive "post" selects postUrl; any other value, including the default
     * "GET", uses loadUrl.
     */
    private String mMethod;
    private String mPostBody;
    /**
     * Set by the page through setPageEnd. While true, the back key closes the screen instead of
     * walking web history.
     */
    private boolean mIsPageEnd = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_web);

        mTitle = ParamFetcher.getAsString(getIntent().getExtras(),"title", "");
        setToolbar(mBinding.toolbar, mTitle);

        mUrl = ParamFetcher.getAsString(getIntent().getExtras(),"url", "");
        mContent = ParamFetcher.getAsString(getIntent().getExtras(), "content", "");
        mMethod = ParamFetcher.getAsString(getIntent().getExtras(),"method", "GET");
        mPostBody = ParamFetcher.getAsString(getIntent().getExtras(),"postBody", "");
        // With neither extra there is nothing to show, so about:blank is loaded. With content but
        // no url, mUrl stays empty and initWebView takes the loadData branch.
        if (TextUtils.isEmpty(mUrl) && TextUtils.isEmpty(mContent)) {
            mUrl = "about:blank";
        }
        mBinding.setShareClickHandler(new SingleClickHandler0() {
            @Override
            public void onSingleClick() {
                showShareView();
            }
        });
        // Must run after the extras are read, because initWebView picks the load path from mUrl,
        // mContent, mMethod and mPostBody.
        initWebView();

        getWindow().setFormat(PixelFormat.TRANSPARENT);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The && guard calls window.onResume only when the page defines it, so pages without the
        // handler get no script error.
        mBinding.webView.loadUrl("javascript:window.onResume&&onResume();");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // BTProtocolWebView.onResume also delivers any pending protocol callback to the page at
        // this point.
        mBinding.webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.webView.onPause();
    }

    @Override
    protected void onStop() {
        // Runs the page's optional onStop handler before the activity itself stops.
        mBinding.webView.loadUrl("javascript:window.onStop&&onStop();");
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Outside page-end mode, canGoBack can be true merely because a go-back callback is
        // registered. goBack then runs that page function instead of navigating history.
        if (mIsPageEnd) {
            super.onBackPressed();
        } else {
            if (mBinding.webView.canGoBack()) {
                mBinding.webView.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 20001 and 20002 are handled as share results. Every other code is offered
        // to the web view first and then to the base class.
        switch (requestCode) {
            case 20001:
            case 20002:
                // Only an OK result with a true "result" extra counts as success. Every other
                // outcome falls through to onShareSuccess(false).
                if (resultCode == RESULT_OK) {
                    if (data.getBooleanExtra("result", false)) {
                        mBinding.webView.onShareSuccess(true);
                        return;
                    }
                    //回调失败
                    if (requestCode == 20002) {
                        int code = data.getIntExtra("code", 0);
                        // Only under 20002 is a failure shown: codes -2, -4 and 2333 stay silent,
                        // and any other code toasts the non-empty "message" extra.
                        switch (code) {
                            case -2:
                            case -4:
                                break;
                            case 2333:
                                break;
                            default:
                                String message = data.getStringExtra("message");
                                if (!TextUtils.isEmpty(message)) {
                                    T.show(getApplicationContext(), message);
                                }
                        }
                    }
                }
                // onShareSuccess(false) runs no script, but it still clears a pending type 4
                // callback in the view.
                mBinding.webView.onShareSuccess(false);
                break;
            default:
                mBinding.webView.onActivityResult(requestCode, resultCode, data);
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected boolean fullScreen() {
        return false;
    }

    /**
     * All hooks are attached before any load starts, so title, progress and protocol events from
     * the first page reach this activity.
     */
    private void initWebView() {
        mBinding.webView.setOnBTWebViewListener(this);
        mBinding.webView.setCallback(this);
        mBinding.webView.setActivity(this);
        mBinding.webView.setProgressView(mBinding.progressView);
        mBinding.webView.setShareDelegate(this);
        // onCreate guarantees that an empty mUrl means mContent is non-empty, so this branch
        // always loads the inline HTML.
        if (TextUtils.isEmpty(mUrl)) {
            if (!TextUtils.isEmpty(mContent)) {
                mBinding.webView.loadData(mContent, "text/html;charset=utf-8", "UTF-8");
            }
        } else {
            if (mMethod != null && mMethod.equalsIgnoreCase("post")) {
                if (mPostBody != null) {
                    try {
                        // The body is sent as UTF-8 bytes, and the default empty postBody gives a
                        // zero-length body. If encoding throws, the error is reported and nothing
                        // is loaded.
                        byte[] body = mPostBody.getBytes("UTF-8");
                        mBinding.webView.postUrl(mUrl, body);
                    } catch (Exception e) {
                        ExceptionAopReporter.aspectOf().beforeHandlerException(e);
                        e.printStackTrace();
                    }
                } else {
                    mBinding.webView.postUrl(mUrl, null);
                }
            } else {
                mBinding.webView.loadUrl(mUrl);
            }
        }
    }

    @Override
    public void setPageTitle(String pageTitle) {
        setTitle(pageTitle);
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public void setPageEnd(boolean endPage) {
        // onBackPressed reads this flag on every back key.
        mIsPageEnd = endPage;
    }

    @Override
    public void setToolbarShowingStatus(boolean show) {
        // GONE removes the toolbar from layout entirely, letting the page take its space.
        mBinding.toolbar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setToolbarColor(int color) {
        mBinding.toolbar.setBackgroundColor(color);
    }

    /**
     * Both this and setPageTitle set the activity title, so whichever arrives last wins.
     */
    @Override
    public void onReceivedTitle(BTWebView view, String title) {
        setTitle(title);
    }

    @Override
    public void onEnableShare(boolean enable) {
        // INVISIBLE keeps the button's space, so the toolbar layout does not shift when sharing
        // toggles.
        mBinding.buttonShare.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Builds the share message the same way showShareView does, but sends it straight to the given
     * target without a chooser. The request code passed to the SDK is shareTarget + 200.
     */
    @Override
    public void onShareTo(int shareTarget, Map<String, String> shareInfo) {
        String title = null;
        String content = null;
        String url = null;
        String imageUrl = null;
        // With a map, missing keys stay null: url and image get the fallbacks below, but title and
        // content do not. Without a map, the title is the page title (or the app name when that is
        // empty) and the content is a fixed string.
        if(shareInfo != null) {
            title = shareInfo.get("title");
            content = shareInfo.get("content");
            url = shareInfo.get("url");
            imageUrl = shareInfo.get("image");
        } else {
            String pageTitle = mBinding.webView.getTitle();
            title = TextUtils.isEmpty(pageTitle) ? getString(R.string.app_name) : pageTitle;
            content = getString(R.string.share_invite_sub_title);
        }

        if (TextUtils.isEmpty(url)) {
            // Falls back to the URL the page was first requested with, not any redirect target.
            url = mBinding.webView.getOriginalUrl();
        }

        if (TextUtils.isEmpty(imageUrl)) {
            // Uses the configured "shareImage", with "" when it is unset.
            imageUrl = ConfigManager.getInstance().getConfig("shareImage", String.class, "");
        }
        UrlShareMessage shareMessage = new UrlShareMessage();
        shareMessage.title = title;
        shareMessage.content = content;
        shareMessage.url = url;
        shareMessage.thumbImage = new SocialShareImage(getApplicationContext(), imageUrl);
        SocialShareSDK.shareByActivityResult(this, shareTarget + 200, shareMessage);
    }

    @Override
    public void showShareView() {
        // The SDK calls the provider once a share type is chosen, so the page's share info is read
        // at that moment rather than when the button was pressed. The type argument is not used.
        SocialShareSDK.shareByActivityResult(this, new SocialShareSDK.SocialShareInfoProvider() {
            @Override
            public ShareMessage provideShareMessage(int type) {
                String title = null;
                String content = null;
                String url = null;
                String imageUrl = null;
                Map<String, String> shareInfo = mBinding.webView.getPageShareInfo();
                if (shareInfo != null) {
                    title = shareInfo.get("title");
                    content = shareInfo.get("content");
                    url = shareInfo.get("url");
                    imageUrl = shareInfo.get("image");
                } else {
                    String pageTitle = mBinding.webView.getTitle();
                    title = TextUtils.isEmpty(pageTitle) ? getString(R.string.app_name) : pageTitle;
                    content = getString(R.string.share_invite_sub_title);
                }

                if (TextUtils.isEmpty(url)) {
                    url = mBinding.webView.getOriginalUrl();
                }

                if (TextUtils.isEmpty(imageUrl)) {
                    imageUrl = ConfigManager.getInstance().getConfig("shareImage", String.class, "");
                }
                UrlShareMessage shareMessage = new UrlShareMessage();
                shareMessage.title = title;
                shareMessage.content = content;
                shareMessage.url = url;
                shareMessage.thumbImage = new SocialShareImage(getApplicationContext(), imageUrl);
                return shareMessage;
            }
        });
    }
}

/*
 * Runs QQ OAuth in an embedded WebView and reports the outcome to the SDK manager. onCreate loads
 * the authorisation URL that QQWebAuthHelper builds for the Tencent app id. The WebViewClient
 * intercepts every navigation, and once a URL starts with the helper's redirect URL,
 * decodeQQResponse reads its parameters. With an access token present, the open id is fetched on
 * an io thread and handled on the main thread. The redirect parameters plus openid, ret "0" and an
 * empty msg go to onQQResponse, any failure goes to onQQResponseError, and each of these outcomes
 * finishes the activity.
 */
package com.jalsania.socialsdk.qq.view;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jalsania.socialsdk.R;
import com.jalsania.socialsdk.SocialSDKManager;
import com.jalsania.socialsdk.WebAuthHelper;
import com.jalsania.socialsdk.qq.QQOAuth2DataSource;
import com.jalsania.socialsdk.qq.QQWebAuthHelper;
import com.jalsania.socialsdk.view.WebProgressView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QQWebAuthActivity extends AppCompatActivity {

	private WebView mWebView;
	private WebProgressView mProgressView;
	private WebAuthHelper mWebAuthHelper;
	private QQOAuth2DataSource mOAuth2DataSource;
	/**
	 * Holds the open id lookup so onBackPressed can unsubscribe it and stop its callback from
	 * reporting a second result after a cancel.
	 */
	private Subscription mSubscription;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qq_web_auth);

		setToolbar((Toolbar) findViewById(R.id.toolbar), "");

		mWebView = (WebView) findViewById(R.id.webView);

		mWebView.setWebViewClient(new WebViewClient());
		mWebView.setWebChromeClient(new ChromeClient());
		mWebView.getSettings().setJavaScriptEnabled(true);// 可用JS
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

		mProgressView = (WebProgressView) findViewById(R.id.progressBar);

		// Requests the same "all" scope that QQEntryActivity passes to the native login.
		mWebAuthHelper = new QQWebAuthHelper(SocialSDKManager.getInstance().getTencentApi().getAppId(), "all");
		mOAuth2DataSource = new QQOAuth2DataSource();

		mWebView.loadUrl(mWebAuthHelper.getAuthUrl());
	}

	/**
	 * The toolbar arrow routes through onBackPressed, so toolbar and hardware back both report a
	 * cancellation.
	 */
	public void setToolbar(@NonNull Toolbar toolbar, String title) {
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle(title);
		toolbar.setNavigationIcon(R.drawable.image_toolbar_back);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Unsubscribing first stops a pending open id lookup from reporting success or failure
		// after the cancel below.
		if (mSubscription != null) {
			mSubscription.unsubscribe();
		}
		try {
			// Cancellation is sent as a normal response carrying ret -2; if building it fails, the
			// catch reports the same -2 code as an error, and finish runs either way.
			JSONObject jsonObject = new JSONObject("{\"ret\":-2,\"msg\":\"\"}");
			SocialSDKManager.getInstance().onQQResponse(jsonObject);
		} catch (JSONException e) {
			SocialSDKManager.getInstance().onQQResponseError(-2, "", "");
		} finally {
			finish();
		}
	}

	private void decodeQQResponse(String url) {
		final HashMap<String, String> params = mWebAuthHelper.decodeUrlParams(url);
		// These give the success JSON the same ret and msg fields as the cancel response,
		// overwriting any same-named redirect parameters.
		params.put("msg", "");
		params.put("ret", "0");

		final String accessToken = params.get("access_token");
		// A missing or empty token fails at once, without any network call.
		if (TextUtils.isEmpty(accessToken)) {
			SocialSDKManager.getInstance().onQQResponseError(-600, "QQ授权失败", "QQ授权失败");
			finish();
		} else {
			// The lookup runs on an io thread while its callbacks run on the main thread, where
			// finish is called.
			mSubscription = mOAuth2DataSource
					.getQQOpenId(accessToken)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Subscriber<String>() {
						@Override
						public void onCompleted() {
						}

						@Override
						public void onError(Throwable e) {
							SocialSDKManager.getInstance().onQQResponseError(-500, "网络错误，QQ授权失败。", "网络错误，QQ授权失败。");
							finish();
						}

						@Override
						public void onNext(String response) {
							try {
								// The body must start with "callback"; anything else is treated as
								// a network failure.
								if (response == null || !response.startsWith("callback")) {
									SocialSDKManager.getInstance().onQQResponseError(-500, "网络错误，QQ授权失败。", "网络错误，QQ授权失败。");
								} else {
									// Strip the JSONP wrapper down to the JSON object
									while (!response.startsWith("{") && response.length() > 0) {
										response = response.substring(1);
									}

									// Together with the loop above, this turns, e.g., callback(
									// {"openid":"X"} ); into {"openid":"X"}; with no brace the
									// string empties, the JSONObject constructor throws, and the
									// catch reports it.
									while (!response.endsWith("}") && response.length() > 0) {
										response = response.substring(0, response.length() - 1);
									}

									JSONObject dataJson = new JSONObject(response);
									// getString throws when openid is absent, which the catch
									// reports the same way as an empty value.
									String openId = dataJson.getString("openid");
									if (!TextUtils.isEmpty(openId)) {
										params.put("openid", openId);
										// The whole parameter map becomes the success JSON, so
										// every redirect parameter reaches the manager, not just
										// the token.
										SocialSDKManager.getInstance().onQQResponse(new JSONObject(params));
									} else {
										SocialSDKManager.getInstance().onQQResponseError(-500, "网络错误，QQ授权失败。", "网络错误，QQ授权失败。");
									}
								}
							} catch (Exception e) {
								SocialSDKManager.getInstance().onQQResponseError(-500, "网络错误，QQ授权失败。", "网络错误，QQ授权失败。");
							} finally {
								// Runs after every onNext branch, including exceptions, so the
								// page never stays open.
								finish();
							}
						}
					});
		}

	}

	private class ChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// At 100 or above the bar is set full and hidden, from 1 to 99 it shows the value
			// (e.g. 45 shows at 45), and 0 or below resets it hidden.
			if (newProgress >= 100) {
				mProgressView.setProgress(100);
				mProgressView.setVisibility(View.GONE);
			} else if (newProgress > 0) {
				mProgressView.setProgress(newProgress);
				mProgressView.setVisibility(View.VISIBLE);
			} else {
				mProgressView.setProgress(0);
				mProgressView.setVisibility(View.GONE);
			}
		}
	}

	private class WebViewClient extends android.webkit.WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView webView, String url) {
			// Both branches return true, so the WebView never navigates by itself; non-redirect
			// URLs are loaded explicitly into this same WebView.
			if (url.startsWith(mWebAuthHelper.getAuthRedirectUrl())) {
				decodeQQResponse(url);
			} else {
				webView.loadUrl(url);
			}
			return true;
		}

		@Override
		@TargetApi(Build.VERSION_CODES.LOLLIPOP)
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			// Newer platforms call this overload; it delegates to the string version so both share
			// the redirect check.
			return shouldOverrideUrlLoading(view, request.getUrl().toString());
		}

	}

}

/*
 * Runs one QQ login or share through the Tencent SDK, chosen by the integer "type" extra. The
 * SDK's results come back through a single listener built around this activity. Share paths ask
 * the SDK manager's share info provider for a message keyed by that same type. They then pick
 * image, URL or text parameters by the message's runtime class, and image and URL messages resolve
 * their picture asynchronously before the SDK is called. Each SDK call is immediately followed by
 * clearing the manager's cached QQ response. Results arrive in onActivityResult, and a missing
 * provider or unusable message is reported to the manager before the activity finishes.
 */
package com.jalsania.socialsdk.qq.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.jalsania.socialsdk.SocialSDKManager;
import com.jalsania.socialsdk.entity.ImageShareMessage;
import com.jalsania.socialsdk.entity.ShareMessage;
import com.jalsania.socialsdk.entity.UrlShareMessage;
import com.jalsania.socialsdk.qq.QQUiListener;
import com.jalsania.socialsdk.share.SocialShareSDK;
import com.jalsania.socialsdk.util.Callback;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

public class QQEntryActivity extends AppCompatActivity {

	private IUiListener mQQListener;
	private int mType;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mQQListener = new QQUiListener(this);

		// 102: login, 203: share to QQ friend, 204: share to Qzone
		mType = getIntent().getExtras().getInt("type", 203);

		// Dispatch only on a fresh launch, so recreating the activity does not start a second
		// login or share.
		if (savedInstanceState == null) {
			// A type outside the three values starts nothing; when the extra is absent it falls
			// back to 203, so a QQ share runs.
			if (mType == 102) {
				login();
			} else if (mType == 204) {
				shareToQzone();
			} else if (mType == 203) {
				shareToQQ();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes used by the Tencent SDK for QQ share, Qzone share and login
		if (requestCode == 10103 ||
				requestCode == 10104 ||
				requestCode == 11101) {
			// The SDK parses the returned intent and reports the outcome to mQQListener, the same
			// object passed to every SDK call in this activity.
			Tencent.handleResultData(data, mQQListener);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	private void login() {
		SocialSDKManager.getInstance().getTencentApi().login(this, "all", mQQListener);
		// The cache is cleared right after the request is started, before its result can reach
		// onActivityResult.
		SocialSDKManager.getInstance().clearQQResponseCache();
	}

	private void shareToQQ() {
		SocialShareSDK.SocialShareInfoProvider shareInfoProvider = SocialSDKManager.getInstance().getShareInfoProvider();
		if (shareInfoProvider == null) {
			onUseageError();
		} else {
			// The provider receives this activity's type, so one provider can return different
			// messages per channel.
			final ShareMessage shareMessage = shareInfoProvider.provideShareMessage(mType);
			if (shareMessage == null) {//未输入分享渠道或其他错误
				onUseageError();
			} else if (shareMessage instanceof ImageShareMessage) {
				ImageShareMessage message = (ImageShareMessage) shareMessage;
				shareImageToQQ(message);
			} else if (shareMessage instanceof UrlShareMessage) {
				UrlShareMessage message = (UrlShareMessage) shareMessage;
				shareUrlToQQ(message);
			} else {
				shareTextToQQ(shareMessage);
			}
		}

	}

	private void shareImageToQQ(final ImageShareMessage message) {
		// The SDK call waits for this callback; the resolved string goes under the imageLocalUrl
		// key alongside title and summary.
		message.image.asyncGetUrl(new Callback<String>() {
			@Override
			public void onCallback(String url) {
				Bundle params = new Bundle();
				params.putString("title", message.title);
				params.putString("summary", message.content);
				params.putInt("req_type", 5);
				params.putString("imageLocalUrl", url);
				SocialSDKManager.getInstance().getTencentApi().shareToQQ(QQEntryActivity.this, params, QQEntryActivity.this.mQQListener);
				SocialSDKManager.getInstance().clearQQResponseCache();
			}
		});

	}

	private void shareUrlToQQ(final UrlShareMessage message) {
		message.thumbImage.asyncGetUrl(new Callback<String>() {
			@Override
			public void onCallback(String url) {
				Bundle params = new Bundle();
				params.putInt("req_type", 1);
				params.putString("title", message.title);
				params.putString("summary", message.content);
				params.putString("targetUrl", message.url);

				// The thumbnail goes in as a single string here, whereas the Qzone path wraps it
				// in a list.
				params.putString("imageUrl", url);

				SocialSDKManager.getInstance().getTencentApi().shareToQQ(QQEntryActivity.this, params, QQEntryActivity.this.mQQListener);
				SocialSDKManager.getInstance().clearQQResponseCache();
			}
		});
	}

	/**
	 * Text sharing needs no image, so the SDK is called synchronously and no targetUrl is set.
	 */
	private void shareTextToQQ(ShareMessage shareMessage) {
		Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", shareMessage.title);
		params.putString("summary", shareMessage.content);
		SocialSDKManager.getInstance().getTencentApi().shareToQQ(QQEntryActivity.this, params, mQQListener);
		SocialSDKManager.getInstance().clearQQResponseCache();
	}

	private void shareToQzone() {
		SocialShareSDK.SocialShareInfoProvider shareInfoProvider = SocialSDKManager.getInstance().getShareInfoProvider();
		if (shareInfoProvider == null) {
			onUseageError();
		} else {
			final ShareMessage shareMessage = shareInfoProvider.provideShareMessage(mType);
			// Qzone accepts only URL messages; image and plain text messages are reported as usage
			// errors.
			if (shareMessage == null || !(shareMessage instanceof UrlShareMessage)) {//未输入分享渠道或其他错误
				onUseageError();
			} else {
				final UrlShareMessage message = (UrlShareMessage) shareMessage;
				message.thumbImage.asyncGetUrl(new Callback<String>() {
					@Override
					public void onCallback(String url) {
						Bundle params = new Bundle();
						params.putInt("req_type", 1);
						params.putString("title", message.title);
						params.putString("summary", message.content);
						params.putString("targetUrl", message.url);

						// The single thumbnail URL is wrapped in a one-element list because Qzone
						// takes its images as a string list.
						ArrayList<String> arr = new ArrayList<>();
						arr.add(url);
						params.putStringArrayList("imageUrl", arr);

						SocialSDKManager.getInstance().getTencentApi().shareToQzone(QQEntryActivity.this, params, QQEntryActivity.this.mQQListener);
						SocialSDKManager.getInstance().clearQQResponseCache();
					}
				});
			}
		}
	}

	/**
	 * Reports straight to the manager rather than through mQQListener, since no SDK request was
	 * started, then closes the activity.
	 */
	private void onUseageError() {
		SocialSDKManager.getInstance().onQQResponseError(-6666, "分享信息缺失或错误！", "分享信息缺失或错误，如缺少字段");
		finish();
	}

}

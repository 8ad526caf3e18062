/*
 * Shows the share screen for one story chapter. It reads the story id and chapter from the intent
 * extras and asks its presenter to load the chapter, passing the preview URL built from the same
 * pair. When the presenter reports share text, onShareDataReady builds the UrlShareMessage that
 * each share-target click sends through SocialShareSDK. The SDK reports its outcome through
 * onActivityResult, where failures may show a toast. Leaving the screen routes to the story info
 * screen rather than just closing this one.
 */
package com.jalsania.hushuo.writing.share;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.config.ConfigManager;
import com.jalsania.hushuo.databinding.ActivityShareForWritingBinding;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.router.ParamFetcher;
import com.jalsania.hushuo.util.ShareHelper;
import com.jalsania.hushuo.writing.StoryWritingInjection;
import com.jalsania.socialsdk.entity.SocialShareImage;
import com.jalsania.socialsdk.entity.UrlShareMessage;
import com.jalsania.socialsdk.share.SocialShareSDK;
import com.jalsania.socialsdk.util.Callback;

import java.util.HashMap;
import java.util.Map;

public class ShareWritingActivity extends BaseActivity implements ShareWritingContract.View {

    private ActivityShareForWritingBinding mBinding;
    private ShareWritingContract.Presenter mPresenter;

    /**
     * Set only in onShareDataReady; the click callback sends whatever this holds at click time.
     */
    UrlShareMessage mShareMessage;
    private Long mId = 0L;
    private int mChapter = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is set first, so setView has run before subscribe and
        // fetchStoryForShareData use the view.
        setPresenter(ShareWritingPresenter.newInstance(
                StoryWritingInjection.provideStoryWritingRepository(),
                StoryWritingInjection.provideScheduler()));

        // Missing extras fall back to 0 for both the id and the chapter.
        mId = ParamFetcher.getAsLong(getIntent().getExtras(), "id", 0L);
        mChapter = ParamFetcher.getAsInt(getIntent().getExtras(), "chapter", 0);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_share_for_writing);

        mBinding.setClickCallback(new Callback<Integer>() {
            @Override
            public void onCallback(Integer obj) {
                // The clicked share target arrives as the callback value and is passed to the SDK.
                SocialShareSDK.shareByActivityResult(ShareWritingActivity.this, obj, mShareMessage);
                DCAgent.onEvent(getApplicationContext(), "09000005");
            }
        });

        mBinding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mPresenter.subscribe();
        mPresenter.fetchStoryForShareData(mId, mChapter, ShareHelper.getPreviewUrl(mId, mChapter));
    }

    /**
     * Opens the story info screen for this id with fromEditing set to true, then finishes this
     * screen. The clear-top and single-top flags let an existing instance in the task be reused.
     */
    @Override
    public void onBackPressed() {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(mId));
        params.put("fromEditing", String.valueOf(true));
        ActivityRouter.getInstance().startActivity(mBinding.getRoot().getContext(),
                "writingStoryInfo", params, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        finish();
    }


    /********************** 分享 **********************/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 20002 is handled here. A non-OK result is ignored, and other request
        // codes go to the base class. The extras carry a boolean result and the target, plus a
        // code and message on failure.
        if (requestCode == 20002) {
            if (resultCode == RESULT_OK) {
                boolean result = data.getExtras().getBoolean("result", false);
                int target = data.getExtras().getInt("target");

                if (result) {
                    onShareSuccess(target);
                } else {
                    int code = data.getExtras().getInt("code", 0);
                    String msg = data.getExtras().getString("message", "");
                    onShareFailure(target, code, msg);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void onShareSuccess(int target) {

    }

    private void onShareFailure(int target, int code, String msg) {
        // Failures with codes -2, -4 or 2333 show no toast. Others show the SDK message, or a
        // default text when that message is empty.
        if (code != -2 && code != -4 && code != 2333) {
            Toast toast;
            if (TextUtils.isEmpty(msg)) {
                toast = Toast.makeText(getApplicationContext(), R.string.share_failure, Toast.LENGTH_SHORT);
            } else {
                toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
            }
            toast.show();
        }
    }

    @Override
    public void onShareDataReady(@NonNull String content, @NonNull String shareUrl) {
        mShareMessage = new UrlShareMessage();
        mShareMessage.title = getString(R.string.story_share_title);
        mShareMessage.content = content;
        mShareMessage.url = shareUrl;
        // The thumbnail URL comes from the shareImage config entry.
        String imageUrl = ConfigManager.getInstance().getConfig("shareImage", String.class, "");
        mShareMessage.thumbImage = new SocialShareImage(getApplicationContext(), imageUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the presenter's subscriptions cancels a pending chapter request so it cannot
        // call back into this destroyed screen.
        mPresenter.unsubscribe();
    }

    public void setPresenter(@NonNull ShareWritingContract.Presenter presenter) {
        mPresenter = presenter;
        mPresenter.setView(this);
    }
}

/*
 * Entry points that launch a share. The two provider overloads store the provider in
 * SocialSDKManager and open the target sheet, SocialShareUIActivity, with request code 20001. The
 * public target overload wraps one message in SingleShareInfoProvider and opens
 * SocialShareEntryActivity directly with request code 20002. The package-private overload does the
 * same without touching the provider, so it relies on one that was set earlier. Results come back
 * through the caller's onActivityResult.
 */
package com.jalsania.socialsdk.share;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.jalsania.socialsdk.SocialSDKManager;
import com.jalsania.socialsdk.entity.ShareMessage;
import com.jalsania.socialsdk.entity.SocialShareResponse;

public class SocialShareSDK {

    public static void shareByActivityResult(Activity activity, SocialShareInfoProvider shareInfoProvider) {
        SocialSDKManager.getInstance().setShareInfoProvider(shareInfoProvider);

        Intent intent = new Intent(activity, SocialShareUIActivity.class);
        // Copies the caller's fullscreen state into a "fullscreen" extra, so the sheet window can
        // match it.
        if ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) ==
                WindowManager.LayoutParams.FLAG_FULLSCREEN) intent.putExtra("fullscreen", true);
        activity.startActivityForResult(intent, 20001);
    }

    public static void shareByActivityResult(Fragment fragment, SocialShareInfoProvider shareInfoProvider) {
        SocialSDKManager.getInstance().setShareInfoProvider(shareInfoProvider);

        Intent intent = new Intent(fragment.getContext(), SocialShareUIActivity.class);
        if ((fragment.getActivity().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) ==
                WindowManager.LayoutParams.FLAG_FULLSCREEN) intent.putExtra("fullscreen", true);
        fragment.startActivityForResult(intent, 20001);
    }

    public static void shareByActivityResult(Activity activity, int target,
                                             ShareMessage shareMessage) {
        SocialSDKManager.getInstance().setShareInfoProvider(
                new SingleShareInfoProvider(shareMessage));

        Intent intent = new Intent(activity, SocialShareEntryActivity.class);
        intent.putExtra("target", target);
        activity.startActivityForResult(intent, 20002);
    }

    /**
     * Called by the sheet after a target tap; request code 20002 is the one SocialShareUIActivity
     * checks in onActivityResult.
     */
    static void shareByActivityResult(Activity activity, int target) {
        Intent intent = new Intent(activity, SocialShareEntryActivity.class);
        intent.putExtra("target", target);
        activity.startActivityForResult(intent, 20002);
    }

    /**
     * Implemented by the entry activity to receive the handler's outcome.
     */
    public interface SocialShareListener {
        void onShareSuccess(SocialShareResponse response);

        void onShareFailure(int code, String message);
    }

    public interface SocialShareInfoProvider {
        ShareMessage provideShareMessage(int shareTarget);
    }

    /**
     * Returns the same message whatever target is asked for.
     */
    public static class SingleShareInfoProvider implements SocialShareInfoProvider {

        private ShareMessage mShareMessage;

        public SingleShareInfoProvider(ShareMessage shareMessage) {
            mShareMessage = shareMessage;
        }

        @Override
        public ShareMessage provideShareMessage(int shareTarget) {
            return mShareMessage;
        }
    }
}

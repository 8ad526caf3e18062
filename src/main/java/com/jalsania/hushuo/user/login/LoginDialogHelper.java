/*
 * Shows one of two login-required dialog fragments, chosen by whether a previous login is
 * recorded, and dismisses either. Both dialogs are looked up by tag in the activity's support
 * fragment manager, so repeated calls reuse an existing instance. Each show call logs an analytics
 * event and stores the calling activity's class for getActivityClass.
 */
package com.jalsania.hushuo.user.login;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.jalsania.circle.dc.DCAgent;

/**
 *  限制操作必须登录.
 */
public class LoginDialogHelper {

    /**
     * Overwritten on every showLoginDialog call and null until the first one.
     */
    private static Class<? extends Activity> sActivityClass;

    public static void showLoginDialog(@NonNull FragmentActivity fragmentActivity) {
        sActivityClass = fragmentActivity.getClass();

        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        int loginType = LoginHistoryRecorder.getLatestLoginType();
        // A negative type means no login is recorded, so the plain dialog is used; otherwise the
        // variant with history is used.
        if (loginType < 0) {
            RequiredLoginDialogFragment requiredLoginDialogFragment = (RequiredLoginDialogFragment)
                    fragmentManager.findFragmentByTag("REQUIRED_LOGIN");
            if (requiredLoginDialogFragment == null) {
                requiredLoginDialogFragment = RequiredLoginDialogFragment.newInstance();
            }
            // isAdded keeps a repeated call from showing the same tagged dialog twice.
            if (!requiredLoginDialogFragment.isAdded()) {
                requiredLoginDialogFragment.show(fragmentManager, "REQUIRED_LOGIN");
            }
        } else {
            RequiredLoginWithHistoryDialogFragment requiredLoginWithHistoryDialogFragment = (RequiredLoginWithHistoryDialogFragment)
                    fragmentManager.findFragmentByTag("REQUIRED_LOGIN_WITH_HISTORY");
            if (requiredLoginWithHistoryDialogFragment == null) {
                requiredLoginWithHistoryDialogFragment = RequiredLoginWithHistoryDialogFragment.newInstance();
            }
            if (!requiredLoginWithHistoryDialogFragment.isAdded()) {
                requiredLoginWithHistoryDialogFragment.show(fragmentManager, "REQUIRED_LOGIN_WITH_HISTORY");
            }
        }

        // Logged on every call, whether or not a dialog was newly shown.
        DCAgent.onEvent(fragmentActivity.getApplicationContext(), "07000001");
    }

    public static void dismissLoginDialog(@NonNull FragmentActivity fragmentActivity) {
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        DialogFragment requiredLoginDialogFragment = (DialogFragment)
                fragmentManager.findFragmentByTag("REQUIRED_LOGIN");
        // dismissAllowingStateLoss lets this run even after the activity has saved its state.
        if (requiredLoginDialogFragment != null) {
            requiredLoginDialogFragment.dismissAllowingStateLoss();
        }
        DialogFragment requiredLoginWithHistoryDialogFragment = (DialogFragment)
                fragmentManager.findFragmentByTag("REQUIRED_LOGIN_WITH_HISTORY");
        if (requiredLoginWithHistoryDialogFragment != null &&
                requiredLoginWithHistoryDialogFragment.isAdded()) {
            requiredLoginWithHistoryDialogFragment.dismissAllowingStateLoss();
        }
    }

    public static Class<? extends Activity> getActivityClass() {
        return sActivityClass;
    }
}

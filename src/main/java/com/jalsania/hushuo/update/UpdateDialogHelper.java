/*
 * Shows the update dialog and handles its confirm click. Confirming first checks storage
 * permission and requests it if missing. It then checks the network. When
 * checkIfNetWorkUnAvailable returns false, a network error snackbar appears. On Wi-Fi the delegate
 * is notified and the download starts at once. Otherwise a second dialog asks before downloading.
 * A forced upgrade makes the update dialog non-cancelable, and declining on the second dialog then
 * exits the process.
 */
package com.jalsania.hushuo.update;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.data.entity.UpdateInfo;
import com.jalsania.hushuo.network.NetUtil;
import com.jalsania.hushuo.permission.StoragePermissionHelper;
import com.jalsania.hushuo.util.T;
import com.jalsania.hushuo.widgets.NetErrorSnackbar;
import com.jalsania.hushuo.widgets.dialog.AppDialogFragment;
import com.jalsania.hushuo.widgets.dialog.UpdateDialogFragment;

public class UpdateDialogHelper {

  public interface UpdateDialogDelegate {
    void onConfirm();
  }

  public static void showUpdateDialog(@NonNull BaseActivity activity,
      @NonNull UpdateDialogDelegate delegate, @NonNull UpdateInfo updateInfo) {
    showUpdateDialogFragment(activity, delegate, updateInfo);
  }

  private static void showUpdateDialogFragment(@NonNull BaseActivity activity,
      @NonNull UpdateDialogDelegate delegate, @NonNull UpdateInfo updateInfo) {

    // Used only for the toast shown when permission is denied.
    final Context appContext = activity.getApplicationContext();
    final UpdateDialogFragment dialogFragment =
        UpdateDialogFragment.getInstance(activity.getSupportFragmentManager(), updateInfo);
    // A forced upgrade cannot be dismissed by back press or an outside tap.
    dialogFragment.setCancelable(!updateInfo.needForceUpgrade);
    dialogFragment.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // With permission already granted the confirm path runs at once; otherwise it runs from
        // the permission callback.
        if (StoragePermissionHelper.checkPermission(activity)) {
          onConfirm(activity, delegate, updateInfo, dialogFragment);
        } else {
          StoragePermissionHelper.requestPermissionIfNeed(activity,
              new StoragePermissionHelper.StoragePermissionListener() {
                @Override
                public void onPermissionDenied() {
                  T.show(appContext.getApplicationContext(), "请授予存储权限，否则可能无法正常更新应用。");
                }

                @Override
                public void onResult(@NonNull int[] grantResults) {
                  // Proceeds whatever the grant results contain, so a download is still attempted
                  // after a refusal that reaches this callback.
                  onConfirm(activity, delegate, updateInfo, dialogFragment);
                }
              });
        }
      }
    });
    dialogFragment.show(activity.getSupportFragmentManager());
  }

  /**
   * Takes a FragmentActivity because it needs only the application context, window, resources and
   * fragment manager.
   */
  private static void onConfirm(@NonNull FragmentActivity activity,
      @NonNull final UpdateDialogDelegate delegate, @NonNull final UpdateInfo updateInfo,
      @NonNull final UpdateDialogFragment updateDialogFragment) {
    if (!NetUtil.checkIfNetWorkUnAvailable(activity.getApplicationContext())) {
      // The snackbar is attached to the activity's content view.
      NetErrorSnackbar.make((ViewGroup) activity.getWindow()
                                                .getDecorView()
                                                .findViewById(android.R.id.content))
                      .show();
    } else if (NetUtil.checkConnectToWifi(activity.getApplicationContext())) {
      // In both download branches, the delegate is notified before the update starts.
      delegate.onConfirm();
      updateDialogFragment.onStartUpdate(updateInfo);
    } else {
      String dialogContent = activity.getString(R.string.non_wifi_continue_download);
      String[] dialogBtns = activity.getResources().getStringArray(R.array.dialog_buttons);
      final AppDialogFragment dialogFragment =
          AppDialogFragment.getInstance(activity.getSupportFragmentManager(), dialogContent, dialogBtns);
      // Listener indexes refer to buttons built from dialogBtns: index 1 continues over the
      // current network, and index 0 declines.
      dialogFragment.addListener(1, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          delegate.onConfirm();
          updateDialogFragment.onStartUpdate(updateInfo);
          // Only the confirmation dialog is dismissed here; the update dialog is left to the
          // update call.
          dialogFragment.dismiss();
        }
      });
      dialogFragment.addListener(0, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          //强制更新时取消则退出应用
          if (updateInfo.needForceUpgrade) {
            System.exit(0);
          } else {
            dialogFragment.dismiss();
          }
        }
      });
      dialogFragment.show(activity.getSupportFragmentManager());
    }
  }
}

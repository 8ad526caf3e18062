/*
 * Post-registration screen where the user sets a nickname and an avatar. Next sends the typed name
 * to a UserInfoEditorPresenter. The avatar button opens a photo picker through the router with
 * request code 1, and a picked file path goes to the presenter for upload. The presenter reports
 * back through onResult: item type 1 refreshes the shown avatar from UserService and records it
 * for login history; item type 2 leaves through jump. jump returns to the activity held by
 * LoginDialogHelper, or to the main screen, then runs any pending router action.
 */
package com.jalsania.hushuo.user.register;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.databinding.ActivityChangeUserInfoAfterRegisterBinding;
import com.jalsania.hushuo.photo.crop.PhotoPickerToCircleCropDelegate;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.user.editor.UserInfoEditorContract;
import com.jalsania.hushuo.user.editor.UserInfoEditorInjection;
import com.jalsania.hushuo.user.editor.UserInfoEditorPresenter;
import com.jalsania.hushuo.user.login.LoginDialogHelper;
import com.jalsania.hushuo.user.login.LoginHistoryRecorder;
import com.jalsania.hushuo.util.T;
import com.jalsania.hushuo.widgets.NetErrorSnackbar;
import com.jalsania.hushuo.widgets.text.ByteLengthFilter;

import java.util.HashMap;

public class ChangeUserInfoAfterRegisterActivity extends BaseActivity implements UserInfoEditorContract.View {

    @NonNull
    private UserInfoEditorContract.Presenter mPresenter;
    private ActivityChangeUserInfoAfterRegisterBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_user_info_after_register);

        setToolbar(mBinding.toolbar, getString(R.string.complete_user_info));
        mBinding.setNextHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                mPresenter.onUpdateName(mBinding.editText.getText().toString());
            }
        });
        mBinding.setChangeAvatarHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                willUpdateAvatar();
            }
        });
        // The click handlers read mPresenter only when tapped, so setting the presenter after
        // installing them still works once onCreate has finished.
        setPresenter(new UserInfoEditorPresenter(this, UserInfoEditorInjection.provideRepository()));

        mBinding.editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 昵称非空才可以点下一步
                mBinding.textViewNext.setEnabled(!TextUtils.isEmpty(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Caps the nickname by a byte length of 14 rather than a character count; ByteLengthFilter
        // decides how each character is counted.
        mBinding.editText.setFilters(new InputFilter[]{new ByteLengthFilter(14)});
    }

    private void willUpdateAvatar() {
        HashMap<String, String> param = new HashMap<>();
        // Asks the picker for one photo and names the circle-crop delegate class as a string,
        // because the router parameters are string pairs.
        param.put("limit", "1");
        param.put("delegate", PhotoPickerToCircleCropDelegate.class.getName());
        // Request code 1 must match the check in onActivityResult.
        ActivityRouter.getInstance().startActivityForResult(this, "photoPicker", param, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes fall through with no action.
        if (Activity.RESULT_OK == resultCode && requestCode == 1) {
            String filePath = data.getExtras().getString("filePath");

            // An empty path shows a retry toast instead of uploading. A valid path starts the
            // upload and shows loading, which onResult or showNetError later dismisses.
            if (!TextUtils.isEmpty(filePath)) {
                mPresenter.onUpdateAvatar(filePath);
                showLoading();
            } else {
                showRetry();
            }
        }
    }

    @Override
    public void setPresenter(@NonNull UserInfoEditorContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onResult(int itemType, boolean success) {
        if (success) {
            // A false success reaches neither branch and does nothing here.
            if (1 == itemType) {
                dismissLoading();

                String avatar = UserService.getInstance().getUserInfo().avatar;

                mBinding.setAvatar(avatar);
                LoginHistoryRecorder.recordLoginAvatar(avatar);
            }

            if (2 == itemType) {
                jump();
            }
        }
    }

    /**
     * 跳转到原activity，如果为空则到首页
     */
    public void jump() {
        // CLEAR_TOP with SINGLE_TOP brings an existing instance of the target back to the top,
        // finishing the activities above it, this one included, instead of creating a new copy.
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        Class<? extends Activity> activityClass = LoginDialogHelper.getActivityClass();

        if (activityClass != null) {
            Intent intent = new Intent(this, activityClass);
            intent.setFlags(flags);
            startActivity(intent);
        } else {
            ActivityRouter.getInstance().startActivity(this, "main", null, flags);
        }

        // Runs the router's pending action after navigation to the target has started.
        ActivityRouter.getInstance().invokePendingAction();
    }

    @Override
    public void showNetError() {
        dismissLoading();
        // Dismisses any avatar-upload loading before showing the network-error snackbar on the
        // root view.
        NetErrorSnackbar.make((ViewGroup) mBinding.getRoot()).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mPresenter.unsubscribe();
    }

    private void showRetry() {
        T.show(getApplicationContext(), R.string.fail_retry);
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen and jump still navigates, so Back also returns to the
        // original screen or to main.
        super.onBackPressed();

        jump();
    }

}

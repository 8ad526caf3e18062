/*
 * Shows the UserInfo held by UserService and lets the user change the avatar, name, QQ and mobile.
 * A click on the avatar row opens the photo picker, and a click on any other row opens an editor
 * dialog seeded with that field's current text. The value the dialog accepts goes to the
 * presenter, which later calls onResult with an item type from 1 to 4 and a success flag. The
 * screen then rebinds its UserInfo and shows a toast. The presenter is created in onCreate, and
 * its subscriptions are cleared in onDestroy.
 */
package com.jalsania.hushuo.user.editor;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.databinding.ActivityUserInfoEditorBinding;
import com.jalsania.hushuo.photo.crop.PhotoPickerToCircleCropDelegate;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.util.T;
import com.jalsania.hushuo.widgets.text.ByteLengthFilter;

import java.util.HashMap;

public class UserInfoEditorActivity extends BaseActivity implements UserInfoEditorContract.View {

    private UserInfoEditorContract.Presenter mPresenter;
    private ActivityUserInfoEditorBinding mBinding;
    /**
     * Fetched from UserService once in onCreate and bound again on each successful result.
     */
    private UserInfo mUserInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_info_editor);
        setToolbar(mBinding.toolbar, R.string.user_info_editor);
        UserInfoEditorContract.Presenter presenter = new UserInfoEditorPresenter(this,
                UserInfoEditorInjection.provideRepository());
        // setPresenter stores the presenter in mPresenter, which the click handlers,
        // onActivityResult and onDestroy all rely on.
        setPresenter(presenter);

        mUserInfo = UserService.getInstance().getUserInfo();

        mBinding.setUserInfo(mUserInfo);

        initEditText();

        mBinding.setOnAvatarItemClick(new ClickHandler0() {
            @Override
            public void onClick() {
                willUpdateAvatar();
                DCAgent.onEvent(getApplicationContext(),"03000002");
            }
        });
        mBinding.setOnNameItemClick(new ClickHandler0() {
            @Override
            public void onClick() {
                onNameClick();
            }
        });
        mBinding.setOnQQItemClick(new ClickHandler0() {
            @Override
            public void onClick() {
                onQQClick();
            }
        });
        mBinding.setOnMobileItemClick(new ClickHandler0() {
            @Override
            public void onClick() {
                onMobileClick();
            }
        });

        // subscribe does nothing in UserInfoEditorPresenter, but the call keeps the BasePresenter
        // order of subscribe, then unsubscribe.
        mPresenter.subscribe();
    }

    private void onNameClick() {
        // The dialog starts from the text now in the name field, not from mUserInfo.
        NameEditorDialog dialog = NameEditorDialog.getInstance(this, mBinding.editTextName.getText().toString(), new UserInfoEditorDialog.ContentEditListener() {
            @Override
            public void onNewContent(String content) {
                willUpdateName(content);
            }
        });

        dialog.show();
        DCAgent.onEvent(getApplicationContext(),"03000003");
    }

    private void onQQClick() {
        DCAgent.onEvent(getApplicationContext(),"03000033");
        QQEditorDialog dialog = QQEditorDialog.getInstance(this, mBinding.editTextQQ.getText().toString(), new UserInfoEditorDialog.ContentEditListener() {
            @Override
            public void onNewContent(String content) {
                willUpdateQQ(content);
            }
        });

        dialog.show();
    }

    private void onMobileClick() {
        DCAgent.onEvent(getApplicationContext(),"03000034");
        MobileEditorDialog dialog = MobileEditorDialog.getInstance(this, mBinding.editTextMobile.getText().toString(), new UserInfoEditorDialog.ContentEditListener() {
            @Override
            public void onNewContent(String content) {
                willUpdateMobile(content);
            }
        });

        dialog.show();
    }

    private void initEditText() {
        // Caps the inline name field with ByteLengthFilter at 14. The name dialog applies its own
        // limit from the user_name_max_length resource.
        mBinding.editTextName.setFilters(new InputFilter[]{new ByteLengthFilter(14)});
    }

    @Override
    public void onResult(int itemType, boolean flag) {
        // itemType follows the presenter: 1 is avatar, 2 is name, 3 is QQ and 4 is mobile. On
        // success, any other value rebinds but shows no toast.
        if (flag) {
            // 刷新 binding 的 UserInfo
            mBinding.setUserInfo(mUserInfo);

            switch (itemType) {
                case 1:
                    T.show(this, R.string.user_editor_avatar_success);
                    break;
                case 2:
                    T.show(this, R.string.user_editor_name_success);
                    break;
                case 3:
                    T.show(this, R.string.user_editor_qq_success);
                    break;
                case 4:
                    T.show(this, R.string.user_editor_mobile_success);
                    break;
            }

        } else {
            // Every failure, whatever the item, shows the same network-error hint.
            T.show(this, R.string.user_info_edit_network_error_hint);
        }
    }

    @Override
    public void setPresenter(@NonNull UserInfoEditorContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the presenter's subscriptions stops pending requests from calling back into the
        // destroyed activity.
        mPresenter.unsubscribe();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CANCELED is ignored without a message. Any other result code that is not OK shows
        // the retry toast, whatever the request code. Only request 1, the photo picker started in
        // willUpdateAvatar, is handled on success.
        if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                // The picker returns the chosen file path in the filePath extra. An empty path
                // shows the retry toast instead of starting an upload.
                String filePath = data.getExtras().getString("filePath");
                if (!TextUtils.isEmpty(filePath)) {
                    mPresenter.onUpdateAvatar(filePath);
                    showLoading();
                } else {
                    showRetry();
                }
            }
        } else {
            showRetry();
        }
    }

    private void willUpdateAvatar() {
        // Asks the router's photoPicker route for one photo with PhotoPickerToCircleCropDelegate
        // as the delegate. Request code 1 lets onActivityResult match the reply.
        HashMap<String, String> params = new HashMap<>();
        params.put("limit", "1");
        params.put("delegate", PhotoPickerToCircleCropDelegate.class.getName());
        ActivityRouter.getInstance().startActivityForResult(this, "photoPicker", params, 1);
    }

    private void willUpdateName(String name) {
        // Empty input is dropped without a request. The dialogs already refuse text that trims to
        // empty and pass on the trimmed text.
        if (!TextUtils.isEmpty(name)) {
            mPresenter.onUpdateName(name);
        }
    }

    /**
     * Uses the same empty check as willUpdateName. The parameter is called name but holds the QQ
     * value.
     */
    private void willUpdateQQ(String name) {
        if (!TextUtils.isEmpty(name)) {
            mPresenter.onUpdateQQ(name);
        }
    }

    /**
     * Hands the number to the presenter only when it is non-empty. MobileEditorDialog has already
     * checked its format.
     */
    private void willUpdateMobile(String name) {
        if (!TextUtils.isEmpty(name)) {
            mPresenter.onUpdateMobile(name);
        }
    }

    private void showRetry() {
        T.show(this, R.string.fail_retry);
    }
}

/*
 * Shows a login dialog that puts the user's last login method, account and avatar (read from
 * LoginHistoryRecorder) above buttons for the other methods. onCreateView inflates the binding,
 * fills in the history entry and sets the click handlers. Phone number and DuoDuo id logins open
 * the routed "login" page with a keyLoginType parameter. WeChat and QQ start SocialLoginActivity
 * for a result, and onActivityResult dismisses the dialog on success or passes any failure message
 * to T.show. setHistory stores the last login type in mLatestLoginType, and the history click
 * handler reads it when clicked.
 */
package com.jalsania.hushuo.user.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseDialogFragment;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.databinding.FragmentLoginDialogWithHistoryBinding;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.util.T;
import com.jalsania.socialsdk.login.SocialLoginSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * 需要登录的对话框，并且有历史记录
 *
 * Required login dialog fragment with history
 */
public class RequiredLoginWithHistoryDialogFragment extends BaseDialogFragment {
    /**
     * Last login type as recorded by LoginHistoryRecorder: 0 phone number, 1 DuoDuo id, 2 QQ, 3
     * WeChat, matching the keyLoginType values and SocialLoginPresenter's recordLoginInfo
     * arguments. Any other value hides no button, and clicking the history entry then does
     * nothing.
     */
    private int mLatestLoginType;

    public static RequiredLoginWithHistoryDialogFragment newInstance() {
        return new RequiredLoginWithHistoryDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme while STYLE_NO_TITLE removes the title bar.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the dialog framework adds the returned root view itself.
        FragmentLoginDialogWithHistoryBinding binding = FragmentLoginDialogWithHistoryBinding.inflate(inflater, container, false);
        setHistory(binding);
        setClickHandlers(binding);
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the WeChat launch and 2 the QQ launch, and both branches read
        // SocialLoginActivity's reply the same way. Only RESULT_OK is handled: "result" true
        // dismisses, false shows "message" if it is non-empty. An empty message, as sent for SDK
        // codes -2 and -4 or a failed server exchange, shows nothing and leaves the dialog open.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                boolean result = data.getExtras().getBoolean("result", false);
                if (result) {
                    dismiss();
                } else {
                    String message = data.getExtras().getString("message", "");
                    if (!TextUtils.isEmpty(message)) {
                        T.show(getContext(), message);
                    }
                }
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                boolean result = data.getExtras().getBoolean("result", false);
                if (result) {
                    dismiss();
                } else {
                    String message = data.getExtras().getString("message", "");
                    if (!TextUtils.isEmpty(message)) {
                        T.show(getContext(), message);
                    }
                }
            }
        } else {
            // Any other request code is left to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void setHistory(FragmentLoginDialogWithHistoryBinding binding) {
        mLatestLoginType = LoginHistoryRecorder.getLatestLoginType();
        String latestLoginTypeName = LoginHistoryRecorder.getLatestLoginTypeName(mLatestLoginType, getContext());
        String latestLoginAccount = LoginHistoryRecorder.getLatestLoginAccount();
        // Html.fromHtml lets markup in the format string render, with the method name and account
        // filled in as its two arguments.
        binding.textViewLatestLogin.setText(Html.fromHtml(getString(R.string.you_use_login_last_time, latestLoginTypeName, latestLoginAccount)));
        binding.setAvatar(LoginHistoryRecorder.getLatestLoginAvatar());
        // Hides the button for the method already offered as the history entry, so it is not shown
        // twice; for example, type 2 hides the QQ button.
        switch (mLatestLoginType) {
            case 2:
                binding.draweeViewLoginByQQ.setVisibility(View.GONE);
                break;
            case 3:
                binding.draweeViewLoginByWeChat.setVisibility(View.GONE);
                break;
            case 1:
                binding.draweeViewLoginByDuoDuoId.setVisibility(View.GONE);
                break;
            case 0:
                binding.draweeViewLoginByPhoneNumber.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void setClickHandlers(FragmentLoginDialogWithHistoryBinding binding) {
        binding.setCloseHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                dismiss();
            }
        });
        binding.setLoginByDuoDuoIdHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                loginByDuoduoId();
            }
        });
        binding.setLoginByPhoneNumberHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                loginByPhoneNumber();
            }
        });
        binding.setLoginByQQHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                loginByQQ();
            }
        });
        binding.setLoginByWeChatHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                loginByWeChat();
            }
        });
        binding.setHistoryHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                // Clicking the history entry repeats the last method through the same path as its
                // own button.
                switch (mLatestLoginType) {
                    case 0:
                        loginByPhoneNumber();
                        break;
                    case 1:
                        loginByDuoduoId();
                        break;
                    case 2:
                        loginByQQ();
                        break;
                    case 3:
                        loginByWeChat();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Routed logins are not started for a result, so this dialog does not dismiss itself after
     * them.
     */
    private void loginByDuoduoId() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("keyLoginType", String.valueOf(1));
        ActivityRouter.getInstance().startActivity(getActivity(), "login", paramMap);
    }

    private void loginByWeChat() {
        Intent intent = new Intent(getActivity(), SocialLoginActivity.class);
        intent.putExtra("type", SocialLoginSDK.TYPE_LOGIN_WECHAT);
        // Request code 1 must match the WeChat branch in onActivityResult.
        startActivityForResult(intent, 1);
    }

    private void loginByQQ() {
        Intent intent = new Intent(getActivity(), SocialLoginActivity.class);
        intent.putExtra("type", SocialLoginSDK.TYPE_LOGIN_QQ);
        // Request code 2 must match the QQ branch in onActivityResult.
        startActivityForResult(intent, 2);
    }

    private void loginByPhoneNumber() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("keyLoginType", String.valueOf(0));
        ActivityRouter.getInstance().startActivity(getActivity(), "login", paramMap);
    }
}

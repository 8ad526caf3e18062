/*
 * Dialog that offers four ways to log in. Two of them open the "login" route through
 * ActivityRouter with keyLoginType 0 or 1, and the other two launch SocialLoginActivity for a
 * result. onActivityResult() closes the dialog when a social login reports success and otherwise
 * shows the returned message. The terms line is partly colored and opens the user terms when
 * tapped, and the close handler dismisses the dialog.
 */
package com.jalsania.hushuo.user.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.res.ResourcesCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseDialogFragment;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.databinding.FragmentLoginDialogBinding;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.user.UserTermsHelper;
import com.jalsania.hushuo.util.T;
import com.jalsania.socialsdk.login.SocialLoginSDK;

import java.util.HashMap;
import java.util.Map;

public class RequiredLoginDialogFragment extends BaseDialogFragment {

    public static RequiredLoginDialogFragment newInstance() {
        return new RequiredLoginDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme; only the title bar is removed.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentLoginDialogBinding binding = FragmentLoginDialogBinding.inflate(inflater, container, false);

        setClickHandlers(binding);

        CharSequence gestureString = binding.textViewTerms.getText();
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(gestureString);
        ForegroundColorSpan fcs = new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.color_pink, null));
        // Colors the terms text pink from index 8 to the end, leaving the first 8 characters in
        // the default color. The text must have at least 8 characters or setSpan() throws.
        style.setSpan(fcs, 8, gestureString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.textViewTerms.setText(style);
        // Tapping anywhere on the text view opens the terms, not only the colored part.
        binding.textViewTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTerms();
            }
        });
        return binding.getRoot();
    }

    private void setClickHandlers(FragmentLoginDialogBinding binding) {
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
    }

    /**
     * These request codes tell the two social logins apart in onActivityResult().
     */
    private final static int REQUEST_CODE_WECHAT_LOGIN = 1;
    private final static int REQUEST_CODE_QQ_LOGIN = 2;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply is read, and it must carry extras: a "result" boolean that
        // defaults to false and an optional "message". Success closes the dialog, failure shows
        // the message if it is non-empty, and any other result code does nothing.
        if (requestCode == REQUEST_CODE_WECHAT_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                boolean isSuccess = data.getExtras().getBoolean("result", false);
                if (isSuccess) {
                    dismiss();
                } else {
                    String msg = data.getExtras().getString("message", "");
                    if (!TextUtils.isEmpty(msg)) {
                        T.show(getContext(), msg);
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_QQ_LOGIN) {
            // Handled the same way as the WeChat reply.
            if (resultCode == Activity.RESULT_OK) {
                boolean isSuccess = data.getExtras().getBoolean("result", false);
                if (isSuccess) {
                    dismiss();
                } else {
                    String msg = data.getExtras().getString("message", "");
                    if (!TextUtils.isEmpty(msg)) {
                        T.show(getContext(), msg);
                    }
                }
            }
        } else {
            // Other request codes go to the base class unchanged.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void loginByDuoduoId() {
        Map<String, String> paramMap = new HashMap<>();
        // The router takes string parameters, so the type is sent as "1"; the phone option sends
        // "0".
        paramMap.put("keyLoginType", String.valueOf(1));
        ActivityRouter.getInstance().startActivity(getActivity(), "login", paramMap);
    }

    private void openTerms() {
        UserTermsHelper.openUserTerms(getActivity());
    }

    private void loginByWeChat() {
        Intent intent = new Intent(getActivity(), SocialLoginActivity.class);
        intent.putExtra("type", SocialLoginSDK.TYPE_LOGIN_WECHAT);
        // Started from the fragment, so the reply comes back to this fragment's onActivityResult()
        // with REQUEST_CODE_WECHAT_LOGIN.
        startActivityForResult(intent, REQUEST_CODE_WECHAT_LOGIN);
    }

    private void loginByQQ() {
        Intent intent = new Intent(getActivity(), SocialLoginActivity.class);
        intent.putExtra("type", SocialLoginSDK.TYPE_LOGIN_QQ);
        // Follows the WeChat flow but with the QQ type and request code.
        startActivityForResult(intent, REQUEST_CODE_QQ_LOGIN);
    }

    private void loginByPhoneNumber() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("keyLoginType", String.valueOf(0));
        ActivityRouter.getInstance().startActivity(getActivity(), "login", paramMap);
    }
}

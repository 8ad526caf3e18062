package com.jalsania.hushuo.setting.about;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.base.handler.CallHandler0;
import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.config.ConfigManager;
import com.jalsania.hushuo.databinding.ActivityAboutBinding;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.util.QQGroupUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 关于：版本、官网地址（打开网页）和 QQ 群（打开 QQ 加群页）。
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAboutBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        setToolbar(binding.toolbar, R.string.about);

        final String userGroupKey = ConfigManager.getInstance().getConfig("contactQQKey", String.class, QQGroupUtil.DEFAULT_USER_GROUP_KEY);
        binding.setQqGroupUser(userGroupKey);
        binding.setQqGroupAuthor(userGroupKey);
        CallHandler0 joinGroup = new CallHandler0() {
            @Override
            public void call() {
                QQGroupUtil.joinQQGroup(AboutActivity.this, userGroupKey);
            }
        };
        binding.setHandlerQQUser(joinGroup);
        binding.setHandlerQQAuthor(joinGroup);
        binding.setHandlerAddress(new ClickHandler1<String>() {
            @Override
            public void onClick(String url) {
                Map<String, String> params = new HashMap<>();
                params.put("url", url);
                ActivityRouter.getInstance().startActivity(AboutActivity.this, "web", params);
            }
        });
    }
}

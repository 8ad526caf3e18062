/*
 * Shows a DuoDuo id and password taken from the launching intent's extras, each defaulting to an
 * empty string. Next opens the post-registration profile screen through the router key
 * "changeUserInfoAfterRegister". This screen is not finished, so it stays behind the new one.
 */
package com.jalsania.hushuo.user.register;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.databinding.ActivityRegisterByDuoduoIdBinding;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.router.ParamFetcher;

public class RegisterByDuoDuoIdActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityRegisterByDuoduoIdBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_register_by_duoduo_id);

        setToolbar(binding.toolbar, getString(R.string.register_by_duoduo_id));

        String duoduoId = ParamFetcher.getAsString(getIntent().getExtras(), "duoduoId", "");
        String password = ParamFetcher.getAsString(getIntent().getExtras(), "password", "");

        binding.setDuoduoId(duoduoId);
        binding.setPassword(password);

        binding.setNextHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                ActivityRouter.getInstance().startActivity(RegisterByDuoDuoIdActivity.this, "changeUserInfoAfterRegister");
            }
        });
    }
}

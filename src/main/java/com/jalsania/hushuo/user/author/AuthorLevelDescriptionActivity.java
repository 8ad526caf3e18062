/*
 * Shows the author level explanation screen: it inflates the data-bound layout, sets the toolbar
 * title and passes three icon strings from ConfigManager into the binding. A click on the writing
 * handler opens the screen the router registers as authorName.
 */
package com.jalsania.hushuo.user.author;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.base.handler.SingleClickHandler0;
import com.jalsania.hushuo.config.ConfigManager;
import com.jalsania.hushuo.databinding.ActivityAuthorLevelDescriptionBinding;
import com.jalsania.hushuo.router.ActivityRouter;

public class AuthorLevelDescriptionActivity extends BaseActivity {

    private ActivityAuthorLevelDescriptionBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_author_level_description);

        setToolbar(mBinding.toolbar, R.string.author_level_title);

        // Each key falls back to an empty string, so a missing config value reaches the binding as
        // empty text rather than null.
        mBinding.setNormalAuthorIcon(ConfigManager.getInstance().getConfig("normalAuthorIcon", String.class, ""));
        mBinding.setAuthAuthorIcon(ConfigManager.getInstance().getConfig("authAuthorIcon", String.class, ""));
        mBinding.setSignAuthorIcon(ConfigManager.getInstance().getConfig("signAuthorIcon", String.class, ""));

        // The route name authorName picks the destination inside ActivityRouter.
        mBinding.setWritingHandler(new SingleClickHandler0() {
            @Override
            public void onSingleClick() {
                ActivityRouter.getInstance().startActivity(AuthorLevelDescriptionActivity.this, "authorName");
            }
        });
    }
}

/*
 * Screen that asks for the author name before story writing starts. On create it builds its
 * presenter, pre-fills the input with the logged-in user's name and asks the presenter for the
 * saved author name. The presenter answers through loadAuthorName, enableBackPress and
 * onAddAuthorNameSuccess. A saved name forwards to the "storyWriting" route after a short delay;
 * otherwise the form is shown and the next button submits the typed text.
 */
package com.jalsania.hushuo.writing.name;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.databinding.ActivityStoryWritingAuthorNameBinding;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.writing.StoryWritingInjection;

import rx.subscriptions.CompositeSubscription;

public class StoryWritingAuthorNameActivity extends BaseActivity implements StoryWritingNameContract.View {
    private ActivityStoryWritingAuthorNameBinding mBinding;
    private StoryWritingNameContract.Presenter mPresenter;
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    /**
     * Starts true, so the back key does nothing while the saved name is being looked up; only
     * enableBackPress clears it, and nothing sets it back.
     */
    private boolean mInterceptBackPress = true;
    /**
     * Kept so onDestroy can cancel the delayed forward if the screen is destroyed before it runs;
     * it stays null when no saved name was found.
     */
    private Runnable mForwardRunnable;

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_story_writing_author_name);

        // Must run before the click handler and queryAuthorName below, because both use mPresenter
        // and the presenter needs this view set first.
        setPresenter(StoryWritingAuthorNamePresenter.newInstance(
            StoryWritingInjection.provideStoryWritingRepository(),
            StoryWritingInjection.provideScheduler()));

        setToolbar(mBinding.toolBar, null);

        mBinding.setNextClickHandler(new ClickHandler0() {
            @Override public void onClick() {
                mPresenter.addAuthorName(mBinding.inputName.getText().toString());
            }
        });

        if (UserService.getInstance().getUserInfo().getName() != null) {
            mBinding.inputName.setText(UserService.getInstance().getUserInfo().getName());
        }

        mPresenter.queryAuthorName();
    }

    // 在 enableBackPress() 调用前屏蔽返回键
    @Override public void onBackPressed() {
        if (!mInterceptBackPress) {
            super.onBackPressed();
        }
    }

    public void setPresenter(@NonNull StoryWritingNameContract.Presenter presenter) {
        mPresenter = presenter;
        mPresenter.setView(this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe();
        mCompositeSubscription.clear();
        mBinding.getRoot().removeCallbacks(mForwardRunnable);
    }

    @Override public void loadAuthorName(String authorName) {
        if (!TextUtils.isEmpty(authorName)) {
            mForwardRunnable = new Runnable() {
                @Override public void run() {
                    ActivityRouter.getInstance().startActivity(StoryWritingAuthorNameActivity.this, "storyWriting");
                    StoryWritingAuthorNameActivity.this.overridePendingTransition(0, 0);
                    StoryWritingAuthorNameActivity.this.finish();
                }
            };
            // The delay is the platform short animation time. overridePendingTransition(0, 0) in
            // the runnable switches screens without animation, and finish drops this screen from
            // the back stack.
            mBinding.getRoot().postDelayed(mForwardRunnable, getResources().getInteger(android.R.integer.config_shortAnimTime));
        } else {
            // The form is made visible and given its title only when no saved name came back.
            mBinding.content.setVisibility(View.VISIBLE);
            setTitle(R.string.title_author_name);
        }
    }

    @Override public void enableBackPress() {
        mInterceptBackPress = false;
    }

    @Override public void onAddAuthorNameSuccess() {
        ActivityRouter.getInstance().startActivity(StoryWritingAuthorNameActivity.this, "storyWriting");
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}

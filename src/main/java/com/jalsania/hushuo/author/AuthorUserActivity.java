/*
 * Shows an author's profile page: a collapsing header with the author's info, two tabs that switch
 * between a story-list fragment and a message-board fragment, and an input bar for posting to the
 * board. onCreate places the toolbar under a translucent status bar and wires the tabs. It then
 * restores the selected tab and the current fragment tag, binds the click handlers, and creates
 * the presenter with the author id taken from the intent extras. The presenter is subscribed in
 * onResume and unsubscribed in onDestroy. It reports back through onGetAuthorUserInfo and
 * onUpdateFollowStatus. The UserInfo bound to the header is shared state: it decides whether the
 * input bar shows and answers the message-board queries.
 */
package com.jalsania.hushuo.author;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.R;
import com.jalsania.hushuo.author.writing.AuthorWritingStoryListFragment;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.databinding.ActivityAuthorUserBinding;
import com.jalsania.hushuo.databinding.ViewAuthorUserInfoBinding;
import com.jalsania.hushuo.input.InputContract;
import com.jalsania.hushuo.input.InputView;
import com.jalsania.hushuo.relationship.FollowHelper;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.router.ParamFetcher;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.user.msgboard.MsgBoardFragment;
import com.jalsania.hushuo.user.msgboard.MsgBoardInfoListener;
import com.jalsania.hushuo.user.msgboard.MsgBoardInputViewDelegate;
import com.jalsania.hushuo.util.ScreenUtil;
import com.jalsania.hushuo.util.TranslucentStatusCompat;
import com.jalsania.hushuo.util.UIUtils;
import com.jalsania.hushuo.widgets.dialog.AppDialogFragment;
import com.jalsania.hushuo.widgets.indicator.TabViewIndicator;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.Map;

public class AuthorUserActivity extends BaseActivity
        implements AuthorUserContract.View, InputContract.InputViewDelegate, MsgBoardInfoListener, MsgBoardInputViewDelegate {
    /**
     * Bundle key for mCurrentFragmentTag, so a recreated activity knows which restored fragment to
     * hide on its first tab switch.
     */
    private static final String CURRENT_FRAGMENT_TAG = "currentFragmentTag";
    /**
     * Fragments are found again by these tags after recreation, so both tags must stay stable and
     * distinct.
     */
    private static final String TAG_WRITING_STORY_LIST = "authorWritingStory";
    private static final String TAG_LEAVE_MESSAGE = "leaveMessage";

    private ActivityAuthorUserBinding mBinding;
    private AuthorUserContract.Presenter mPresenter;

    private String mId;
    /**
     * Tag of the fragment now shown. It is null until the first changeList call on a fresh start,
     * and it is used to hide the previous fragment when switching.
     */
    private String mCurrentFragmentTag;
    private TabViewIndicator mTabViewIndicator;
    private InputView mInputView;

    @Override
    protected boolean fullScreen() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With a translucent status bar the content draws behind it, which is why the KitKat
        // branch below pushes the toolbar down.
        TranslucentStatusCompat.requestTranslucentStatus(this);
        UIUtils.requestStatusBarLightOnMarshmallow(this, false);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_author_user);

        // On KitKat and later the toolbar gets a top margin equal to the status bar height, and
        // the mask grows by the same amount so it still covers the strip behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = ScreenUtil.getStatusBarHeight(this);

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mBinding.toolbar.getLayoutParams();
            params.setMargins(0, statusBarHeight, 0, 0);
            mBinding.toolbar.requestLayout();

            params = (ViewGroup.MarginLayoutParams)mBinding.toolbarMask.getLayoutParams();
            params.height += statusBarHeight;
            mBinding.toolbarMask.requestLayout();
        }
        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setTitle("");

        mBinding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                CollapsingToolbarLayout collapsingToolbarLayout = mBinding.collapsingToolbarLayout;
                // The collapsing layout's bottom margin is what this check treats as the status
                // bar height.
                int statusBarHeight = ((ViewGroup.MarginLayoutParams)collapsingToolbarLayout.getLayoutParams()).bottomMargin;
                int minHeight = ViewCompat.getMinimumHeight(collapsingToolbarLayout);
                // The header counts as collapsed when its visible height plus that margin equals
                // the minimum height. For example, height 600, offset -432 and margin 0 give 168,
                // which equals a minimum of 168, so it is collapsed; one pixel less scroll is not.
                boolean isCollapsed = collapsingToolbarLayout.getHeight() + verticalOffset + statusBarHeight == minHeight;
                if (isCollapsed) {
                    mBinding.textViewName.setVisibility(View.VISIBLE);
                    mBinding.imageViewBack.setBackgroundResource(R.drawable.background_user_center_button_transparent);
                    mBinding.textViewFriendFeed.setBackgroundResource(R.drawable.shape_follow_background_transparent);
                } else {
                    mBinding.textViewName.setVisibility(View.INVISIBLE);
                    mBinding.imageViewBack.setBackgroundResource(R.drawable.background_user_center_button);
                    mBinding.textViewFriendFeed.setBackgroundResource(R.drawable.shape_follow_background);
                }
                // The offset is clamped to minHeight and divided by it, so the mask fades in over
                // the first minHeight pixels of scroll. With a minimum of 168, an offset of -84
                // gives alpha 0.5, and any offset past 168 gives 1.
                verticalOffset = Math.abs(verticalOffset);
                float percent = (float) Math.min(verticalOffset, minHeight) / minHeight;
                mBinding.toolbarMask.setAlpha(percent);
            }
        });

        // Must run before the lines below, which read and restore state on mTabViewIndicator.
        initTab();

        // Author id from the extras, defaulting to an empty string; the message-board fragment
        // later parses it as a long.
        mId = ParamFetcher.getAsString(getIntent().getExtras(), "id", "");
        int tabIndex = 0;
        // The indicator restores its own index; on a fresh start tabIndex stays 0, so the story
        // list shows first.
        mTabViewIndicator.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            mCurrentFragmentTag = savedInstanceState.getString(CURRENT_FRAGMENT_TAG);
            tabIndex = mTabViewIndicator.getIndex();
        }
        // Shows the fragment for the restored or default tab; the input bar stays hidden until
        // user info has loaded.
        changeList(tabIndex);

        mBinding.setFollowHandler(new ClickHandler1<Integer>() {
            @Override
            public void onClick(Integer param) {
                onFollowButtonClick(param);
            }
        });
        mBinding.setBackHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                onBackPressed();
            }
        });
        mBinding.viewAuthorUserInfo.setAuthorLevelHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                ActivityRouter.getInstance().startActivity(AuthorUserActivity.this, "authorLevelDescription");
            }
        });
        mBinding.viewAuthorUserInfo.setFollowedHandler(new ClickHandler1<Long>() {
            @Override
            public void onClick(Long param) {
                // Logs an analytics event, then opens the routed list screen with the clicked user
                // id passed as a string parameter.
                DCAgent.onEvent(getApplicationContext(), "11000003");

                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("userId", String.valueOf(param));
                ActivityRouter.getInstance().startActivity(AuthorUserActivity.this, "followedList", paramMap);
            }
        });
        mBinding.viewAuthorUserInfo.setFollowingHandler(new ClickHandler1<Long>() {
            @Override
            public void onClick(Long param) {
                DCAgent.onEvent(getApplicationContext(), "11000006");

                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("userId", String.valueOf(param));
                ActivityRouter.getInstance().startActivity(AuthorUserActivity.this, "followingList", paramMap);
            }
        });

        initInputView();
        // The presenter is created last, after the views it calls back into are ready; loading
        // starts only at subscribe in onResume.
        setPresenter(new AuthorUserPresenter(this, AuthorUserInjection.provideRepository(), mId));
    }

    /**
     * Creates the input wrapper with a length limit from resources, turns off @-mentions and sets
     * the hint shown when no reply target is set.
     */
    private void initInputView() {
        mInputView = new InputView(mBinding.inputView, this,
                getResources().getInteger(R.integer.msg_board_input_length_threshold));
        mInputView.setEnableAt(false);
        mInputView.setDefaultHint(R.string.msg_board_input_hint);

        mBinding.viewMask.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When closeInputIfNeeded asks for the touch to be consumed, the board is told
                // through onReplyUser, and the draft and reply name are cleared. The touch is then
                // swallowed so it does not reach the views beneath the mask.
                boolean needConsume = mInputView.closeInputIfNeeded(mBinding.viewMask.isShowingSoftInput());
                if (needConsume) {
                    MsgBoardFragment leaveMessageFragment =
                            (MsgBoardFragment) getSupportFragmentManager().findFragmentByTag(TAG_LEAVE_MESSAGE);
                    if (leaveMessageFragment != null && true == leaveMessageFragment.isAdded()) {
                        leaveMessageFragment.onReplyUser();
                    }
                    clearContent();
                }
                return needConsume;
            }
        });
    }

    private void initTab() {
        mTabViewIndicator = TabViewIndicator.create(mBinding.viewTab);
        // Tab order matters: changeList treats index 0 as the story list and any other index as
        // the message board.
        mTabViewIndicator.setTebText(getString(R.string.author_writing_story), getString(R.string.author_leave_message));
        mTabViewIndicator.setDelegate(new TabViewIndicator.Delegate() {
            @Override
            public void onTabSelected(int index) {
                changeList(index);
            }
        });
    }

    /**
     * Switches the visible fragment inside safeHandleFragment. The input bar shows only on the
     * message tab and only when loaded user info has msgBoardOn; before the info arrives it stays
     * hidden, and onGetAuthorUserInfo evaluates it again.
     */
    private void changeList(int index) {
        safeHandleFragment(new Runnable() {
            @Override
            public void run() {
                if (index == 0) {
                    showWritingStoryList(mId);
                } else {
                    showLeaveMessage(mId);
                }

                boolean displayInputView = index != 0;
                displayInputView &= mBinding.viewAuthorUserInfo.getUserInfo() != null && mBinding.viewAuthorUserInfo.getUserInfo().msgBoardOn;
                mBinding.inputView.getRoot().setVisibility(displayInputView ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Reuses the fragment found by tag, for example one restored after recreation, or adds a new
     * one. Fragments are hidden rather than removed, so switching tabs keeps their state.
     */
    private void showWritingStoryList(String id) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        AuthorWritingStoryListFragment fragment =
                (AuthorWritingStoryListFragment)getSupportFragmentManager().findFragmentByTag(TAG_WRITING_STORY_LIST);
        if (fragment == null) {
            fragment = AuthorWritingStoryListFragment.newInstance(id);
            transaction.add(R.id.container, fragment, TAG_WRITING_STORY_LIST);
        } else {
            transaction.show(fragment);
        }

        // Reselecting the same tab hides nothing; the tag check stops the fragment being shown and
        // hidden in one transaction.
        if (mCurrentFragmentTag != null && !TAG_WRITING_STORY_LIST.equals(mCurrentFragmentTag)) {
            Fragment preFragment = getSupportFragmentManager().findFragmentByTag(mCurrentFragmentTag);
            transaction.hide(preFragment);
        }
        transaction.commit();
        mCurrentFragmentTag = TAG_WRITING_STORY_LIST;
    }

    private void showLeaveMessage(String id) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        MsgBoardFragment fragment =
                (MsgBoardFragment)getSupportFragmentManager().findFragmentByTag(TAG_LEAVE_MESSAGE);
        if (fragment == null) {
            // The message board is built for the author id parsed as a long.
            fragment = MsgBoardFragment.getInstance(2
                    , Long.parseLong(id), -1L, true, false, true);
            transaction.add(R.id.container, fragment, TAG_LEAVE_MESSAGE);
        } else {
            transaction.show(fragment);
        }

        if (mCurrentFragmentTag != null && !TAG_LEAVE_MESSAGE.equals(mCurrentFragmentTag)) {
            Fragment preFragment = getSupportFragmentManager().findFragmentByTag(mCurrentFragmentTag);
            transaction.hide(preFragment);
        }
        transaction.commit();
        mCurrentFragmentTag = TAG_LEAVE_MESSAGE;
    }

    /**
     * param is the current follow status. If FollowHelper reports it as following, an unfollow
     * confirmation dialog is shown first. Any dialog already under the "dialog" tag is dismissed
     * so only one is open, and only button index 1 goes on to change the status. Otherwise the
     * status changes at once.
     */
    private void onFollowButtonClick(final Integer param) {
        if (FollowHelper.isFollowing(param)) {
            DCAgent.onEvent(getApplicationContext(), "11000002");

            AppDialogFragment fragment = (AppDialogFragment) getSupportFragmentManager().findFragmentByTag("dialog");
            if (fragment != null) {
                fragment.dismissAllowingStateLoss();
            }
            // Puts the author's name from the header's bound UserInfo into the confirmation
            // message.
            String msg = getString(R.string.un_follow_confirm, mBinding.viewAuthorUserInfo.getUserInfo().name);
            String[] buttonNames = getResources().getStringArray(R.array.dialog_buttons2);
            fragment = AppDialogFragment.getInstance(getSupportFragmentManager(), msg, buttonNames);
            final AppDialogFragment finalFragment = fragment;
            fragment.addListener(1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalFragment.dismissAllowingStateLoss();
                    mPresenter.changeFollowStatus(param);
                }
            });
            fragment.show(getSupportFragmentManager(), "dialog");
        } else {
            DCAgent.onEvent(getApplicationContext(), "11000001");

            mPresenter.changeFollowStatus(param);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Subscribes on every resume, so the author info is requested each time the page returns
        // to the foreground.
        mPresenter.subscribe();
    }

    @Override
    public void setPresenter(@NonNull AuthorUserContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onGetAuthorUserInfo(@NonNull UserInfo userInfo) {
        // Caps the name width at the screen width minus the avatar's right edge, the level badge
        // width and the margins around the badge and the name. For example, 1080 − 300 − 60 − 10 −
        // 20 − 20 = 670 pixels.
        ViewAuthorUserInfoBinding headerBinding = mBinding.viewAuthorUserInfo;
        SimpleDraweeView levelView = headerBinding.imageViewAuthorLevel;
        SimpleDraweeView avatarView = headerBinding.draweeViewAvatar;
        AppCompatTextView nameTextView = headerBinding.textViewName;
        // reset max width for name view
        int maxNameWidth = ScreenUtil.getScreenWidth()
                - avatarView.getRight()
                - levelView.getWidth()
                - ((ViewGroup.MarginLayoutParams) levelView.getLayoutParams()).rightMargin
                - ((ViewGroup.MarginLayoutParams) nameTextView.getLayoutParams()).rightMargin
                - ((ViewGroup.MarginLayoutParams) nameTextView.getLayoutParams()).leftMargin;
        nameTextView.setMaxWidth(maxNameWidth);

        // Follow status is a separate binding variable, so onUpdateFollowStatus can change the
        // button without binding the whole UserInfo again.
        mBinding.setFollowStatus(userInfo.followStatus);

        //manual set data
        mBinding.setUserInfo(userInfo);
        // The header binding's UserInfo is the one read by changeList and the msg-board query
        // methods below.
        headerBinding.setUserInfo(userInfo);

        // Index 1 is the message tab, so the bar shows only there and only when the author's board
        // is on.
        mBinding.inputView.getRoot().setVisibility(
                userInfo.msgBoardOn && mTabViewIndicator.getIndex() == 1 ? View.VISIBLE : View.GONE);
        // The follow button is hidden when the profile belongs to the signed-in user.
        mBinding.textViewFriendFeed.setVisibility(userInfo.userId == UserService.getInstance().getUserId()
                ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onUpdateFollowStatus(int status) {
        mBinding.setFollowStatus(status);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe();
    }

    @Override
    public void doSend(@NonNull String text) {
        DCAgent.onEvent(getApplicationContext(), "11000010");

        mInputView.hideSoftInput();

        MsgBoardFragment leaveMessageFragment =
                (MsgBoardFragment) getSupportFragmentManager().findFragmentByTag(TAG_LEAVE_MESSAGE);
        if (leaveMessageFragment != null && true == leaveMessageFragment.isAdded()) {
            leaveMessageFragment.doSend(text);
         }
    }

    @Override
    public void openAt() {
        // do nothing
    }

    @Override
    public void hideSoftInput() {
        mInputView.hideSoftInput();
        // Passing false closes the input as if no soft keyboard were showing.
        mInputView.closeInputIfNeeded(false);
    }

    @Override
    public void reply(String userName) {
        // Sets the reply target before opening the keyboard, so the input appears already
        // addressed.
        mInputView.setReplyUserName(userName);
        mInputView.showSoftInput();
    }

    @Override
    public void clearContent() {
        // Clears both the draft text and the reply target, resetting the input to its default
        // hint.
        mInputView.setContent(null);
        mInputView.setReplyUserName(null);
    }

    @Override
    public void clearFocus() {
        mInputView.clearFocus();
    }

    @Override
    public boolean isCurrentUserMsgBoardOn() {
        // Returns false until the presenter has delivered user info.
        return mBinding.viewAuthorUserInfo.getUserInfo() != null
                ? mBinding.viewAuthorUserInfo.getUserInfo().msgBoardOn
                :false;
    }

    @Override
    public boolean isCurrentUserMsgBoardEnable() {
        return mBinding.viewAuthorUserInfo.getUserInfo() != null
                ? mBinding.viewAuthorUserInfo.getUserInfo().msgBoardEnable
                : false;
    }

    @Override
    public long getMsgBoardOwnerUserId() {
        // Returns 0 until user info has loaded.
        return mBinding.viewAuthorUserInfo.getUserInfo() != null
                ? mBinding.viewAuthorUserInfo.getUserInfo().userId
                : 0;
    }

    @Override
    protected int getSoftInputResistiveContainer() {
        return R.id.root;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the tag alongside the tab index; onCreate restores both so the same tab and
        // fragment come back.
        outState.putString(CURRENT_FRAGMENT_TAG, mCurrentFragmentTag);
        mTabViewIndicator.onSaveInstanceState(outState);
    }
}

/*
 * Shows the current user's profile page: a collapsing header with user info, a horizontal list of
 * the user's writings, a horizontal list of recent read records, and buttons that open other
 * screens by route name. onCreateView inflates the binding, wires the click handlers, builds a
 * UserPresenter and asks it to refresh. The presenter reports back through the UserContract.View
 * callbacks, which update the binding. onResume subscribes the presenter and onPause unsubscribes
 * it, and a login event subscription re-renders the header when a logged-out user logs in. Results
 * from the signature editor and the photo picker come back through onActivityResult and are handed
 * to the presenter.
 */
package com.jalsania.hushuo.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.R;
import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.base.BaseFragment;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.base.handler.SingleClickHandler0;
import com.jalsania.hushuo.bus.RxBus;
import com.jalsania.hushuo.config.ConfigManager;
import com.jalsania.hushuo.data.entity.ReadRecord;
import com.jalsania.hushuo.data.entity.StoryWriting;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.databinding.FragmentUserBinding;
import com.jalsania.hushuo.domain.Domain;
import com.jalsania.hushuo.logger.ErrorReporter;
import com.jalsania.hushuo.photo.compress.CompressUtils;
import com.jalsania.hushuo.photo.crop.PhotoPickerToRectCropDelegate;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.update.UpdateRecorder;
import com.jalsania.hushuo.user.login.LoginDialogHelper;
import com.jalsania.hushuo.util.QQGroupUtil;
import com.jalsania.hushuo.util.ScreenUtil;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;
import com.jalsania.hushuo.widgets.dialog.AppDialogFragment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 用户的个人界面
 */
public class UserFragment extends BaseFragment implements UserContract.View {
    /**
     * Inflated in onCreateView; every handler and view callback reads views through it, so none of
     * them may run before onCreateView.
     */
    private FragmentUserBinding mBinding;

    /**
     * Created in onCreateView with a fresh repository; it is subscribed in onResume and when the
     * fragment is shown again, and unsubscribed in onPause.
     */
    private UserContract.Presenter mPresenter;

    /**
     * Stays false through the first onResume, so the first pass of
     * refreshUserInfoViewAfterFirstResume skips rendering; the initial data comes from
     * refreshUserInfo in onCreateView instead.
     */
    private boolean mHasResume = false;

    /** 监听用户登录事件 */
    @Nullable
    private Subscription mSubscriptionLoginEvent;

    public static UserFragment newInstance() {
        return new UserFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentUserBinding.inflate(inflater, container, false);
        setClickHandlers(mBinding);

        // The presenter gets the current user id now; onResume and onHiddenChanged set it again
        // because the logged-in user can change while the fragment is alive.
        UserContract.Presenter presenter = new UserPresenter(UserInjection.provideRepository(), this);
        presenter.setUserId(UserService.getInstance().getUserId());
        setPresenter(presenter);

        //如果未登录, 注册登录事件
        registerUserLoginEventIfUnLogin();

        // On KitKat and later the toolbar is pushed down by the status bar height, and the mask
        // grows by the same amount so it still spans both the toolbar and the strip behind the
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = ScreenUtil.getStatusBarHeight(getActivity());

            //toolbar下移状态栏的高度
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mBinding.toolbar.getLayoutParams();
            params.setMargins(0, statusBarHeight, 0, 0);
            mBinding.toolbar.requestLayout();

            //toolbarMask加高状态栏的高度
            ViewGroup.MarginLayoutParams maskParams = (ViewGroup.MarginLayoutParams) mBinding.toolbarMask.getLayoutParams();
            maskParams.height += statusBarHeight;
            mBinding.toolbarMask.requestLayout();
        }

        mBinding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                CollapsingToolbarLayout collapsingToolbarLayout = mBinding.collapsingToolbarLayout;
                int bottomMargin = ((ViewGroup.MarginLayoutParams) collapsingToolbarLayout.getLayoutParams()).bottomMargin;
                int minimumHeight = ViewCompat.getMinimumHeight(collapsingToolbarLayout);

                // verticalOffset is 0 when fully expanded and grows more negative as the bar
                // collapses; the sum equals the minimum height only when fully collapsed, and only
                // then is the name shown and the setting button given its transparent background.
                if (collapsingToolbarLayout.getHeight() + verticalOffset + bottomMargin == minimumHeight) {
                    mBinding.textViewName.setVisibility(View.VISIBLE);

                    mBinding.imageViewSetting.setBackgroundResource(R.drawable.background_user_center_button_transparent);
                } else {
                    mBinding.textViewName.setVisibility(View.INVISIBLE);

                    mBinding.imageViewSetting.setBackgroundResource(R.drawable.background_user_center_button);
                }

                //根据滑动距离改变toolbarMask的透明度
                int factor = Math.abs(verticalOffset);
                // Alpha is the absolute offset over the minimum height, capped at 1: with a
                // minimum height of 200, an offset of -50 gives 0.25, and -300 is clamped to 200,
                // giving 1.0.
                if (factor > minimumHeight) {
                    factor = minimumHeight;
                }
                float alpha = (float) factor / minimumHeight;
                mBinding.toolbarMask.setAlpha(alpha);
            }
        });

        // The writing list's adapter must exist before onGetMyWritingList or
        // removeMyWritingStoryList run, since both cast the current adapter; the read record list
        // builds its adapter only when data arrives.
        initMyWriting();
        // Halves the touch slop of the two horizontal lists, so they start scrolling after half
        // the usual movement; the scroll view's slop is multiplied by 5, so it starts scrolling
        // only after five times its usual movement.
        optimizeScrolling(mBinding.recyclerViewMyWriting, 0.5F);
        optimizeScrolling(mBinding.recyclerViewReadRecords, 0.5F);
        optimizeScrolling(mBinding.scrollView, 5);
        // With nested scrolling off, the two lists do not dispatch nested scroll events to their
        // scrolling parents.
        mBinding.recyclerViewMyWriting.setNestedScrollingEnabled(false);
        mBinding.recyclerViewReadRecords.setNestedScrollingEnabled(false);

        // Initial fetch; the first onResume does not re-render from UserService because mHasResume
        // is still false then.
        mPresenter.refreshUserInfo(); // 刷新用户信息
        return mBinding.getRoot();
    }

    /**
     * Binds each handler to one click method; the toolbar and the cover background both use
     * SingleClickHandler0 and both lead to onBackgroundClick, while the rest use ClickHandler0.
     */
    private void setClickHandlers(FragmentUserBinding binding) {
        binding.setInviteHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                onInviteClick();
            }
        });

        binding.setFavorHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                onFavorClick();
            }
        });

        binding.setMyWritingHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                onMyWritingClick();
            }
        });

        binding.setReadRecordHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                onReadRecordClick();
            }
        });

        binding.setUserGroupHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                DCAgent.onEvent(getContext().getApplicationContext(), "03000014");
                // The group key is read from the config entry contactQQKey, with
                // QQGroupUtil.DEFAULT_USER_GROUP_KEY passed as the default.
                QQGroupUtil.joinQQGroup(getContext(), ConfigManager.getInstance().getConfig("contactQQKey", String.class, QQGroupUtil.DEFAULT_USER_GROUP_KEY));
            }
        });

        binding.setRecruitmentHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                onRecruitmentClick();
            }
        });

        binding.setSettingHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                onSettingClick();
            }
        });

        binding.setVipHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                onVipClick();
            }
        });

        binding.setToolbarHandler(new SingleClickHandler0() {
            @Override
            public void onSingleClick() {
                onBackgroundClick();
            }
        });

        //binding.viewUserInfo相关
        binding.viewUserInfo.setHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                onUserClick();
            }
        });

        binding.viewUserInfo.setAuthorLevelHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                //作者等级的点击
                onAuthorLevelClick();
            }
        });

        binding.viewUserInfo.setSignatureHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                onSignatureClick();
            }
        });

        binding.viewUserInfo.setFollowedHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                onFollowedListClick();
            }
        });

        binding.viewUserInfo.setFollowingHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                onFollowingListClick();
            }
        });

        binding.viewUserInfo.setMsgBoardHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                onMsgBoardClick();
            }
        });

        binding.viewUserInfo.setBackgroundHandler(new SingleClickHandler0() {
            @Override
            public void onSingleClick() {
                onBackgroundClick();
            }
        });
    }

    private void onAuthorLevelClick() {
        ActivityRouter.getInstance().startActivity(getContext(), "authorLevelDescription");
    }

    /**
     * Each click method below opens a route by name through ActivityRouter and reports its own
     * event code through DCAgent.onEvent; the order of the two calls differs, but both always run.
     */
    private void onInviteClick() {
        ActivityRouter.getInstance().startActivity(getContext(), "invite");
        DCAgent.onEvent(getContext().getApplicationContext(), "03000009");
    }

    private void onFavorClick() {
        ActivityRouter.getInstance().startActivity(getContext(), "favor");
        DCAgent.onEvent(getContext().getApplicationContext(), "03000027");
    }

    private void onMyWritingClick() {
        DCAgent.onEvent(getContext().getApplicationContext(), "03000015");
        ActivityRouter.getInstance().startActivity(getContext(), "writingStoryList");
    }

    private void onReadRecordClick() {
        ActivityRouter.getInstance().startActivity(getContext(), "readRecord");
        DCAgent.onEvent(getContext().getApplicationContext(), "03000006");
    }

    private void onRecruitmentClick() {
        Map<String, String> paramMap = new HashMap<>();
        // The recruitment page URL is built from the WWW domain and handed to the generic web
        // route as its url parameter.
        paramMap.put("url", Domain.getInstance().getWWWDomain() + "/mweb/recruitAuthor/index.html");
        ActivityRouter.getInstance().startActivity(getContext(), "web", paramMap);
        DCAgent.onEvent(getContext().getApplicationContext(), "03000008");
    }

    private void onSettingClick() {
        ActivityRouter.getInstance().startActivity(getContext(), "setting");
        DCAgent.onEvent(getContext().getApplicationContext(), "03000013");
    }

    private void onVipClick() {
        ActivityRouter.getInstance().startActivity(getContext(), "vipSubscription");
        DCAgent.onEvent(getContext().getApplicationContext(), "03000004");
    }

    private void onUserClick() {
        // A logged-in user goes to the profile editor; otherwise any pending router action is
        // cleared before the login dialog shows. The event is reported in both cases.
        if (UserService.getInstance().isLogin()) {
            ActivityRouter.getInstance().startActivity(getContext(), "userEditor");
        } else {
            ActivityRouter.getInstance().clearPendingAction();
            LoginDialogHelper.showLoginDialog(getActivity());
        }
        DCAgent.onEvent(getContext().getApplicationContext(), "03000001");
    }

    private void onSignatureClick() {
        // The shown signature text is expected to end with the literal [stub_edit]; a shorter text
        // is reported as an error and no editor opens.
        int maxLength = getResources().getInteger(R.integer.signature_max_length);
        HashMap<String, String> param = new HashMap<>(5);
        String rawSignature = mBinding.viewUserInfo.signature.getText().toString();

        int length = rawSignature.length();
        if (length < "[stub_edit]".length()) {
            ErrorReporter.reportError(String.format("个性签名异常 == %s", rawSignature));
        } else {
            // Strips the suffix, then one trailing whitespace character if more than one character
            // remains: 'hi [stub_edit]' becomes 'hi ' and then 'hi'. A one-character signature is
            // never trimmed.
            String signature = rawSignature.substring(0, length - "[stub_edit]".length());
            if (signature.length() > 1 && TextUtils.isEmpty(signature.substring(signature.length() - 1, signature.length()).trim())) {
                //如果最后一个字符是空格, 需要把它去掉
                int newLength = signature.length() - 1;
                signature = signature.substring(0, newLength);
            }
            // The text editor receives the text, the title, the length limit and its hint, with
            // multiline input disabled; request code 1 is handled in onActivityResult.
            param.put("text", signature);
            param.put("title", getString(R.string.change_signature));
            param.put("maxLength", String.valueOf(maxLength));
            param.put("tooLongText", getString(R.string.signature_edit_max_length_hint, maxLength));
            param.put("disableMultiLines", String.valueOf(true)); //个性签名, 禁止输出多行
            ActivityRouter.getInstance().startActivityForResult(this, "textEditor", param, 1);
            DCAgent.onEvent(getContext().getApplicationContext(), "03000029");
        }
    }

    private void onFollowedListClick() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", String.valueOf(UserService.getInstance().getUserId()));
        ActivityRouter.getInstance().startActivity(getContext(), "followedList", paramMap);
        DCAgent.onEvent(getContext().getApplicationContext(), "03000021");
    }

    private void onFollowingListClick() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", String.valueOf(UserService.getInstance().getUserId()));
        ActivityRouter.getInstance().startActivity(getContext(), "followingList", paramMap);
        DCAgent.onEvent(getContext().getApplicationContext(), "03000018");
    }

    private void onMsgBoardClick() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", String.valueOf(UserService.getInstance().getUserId()));
        ActivityRouter.getInstance().startActivity(getContext(), "msgBoard", paramMap);
        DCAgent.onEvent(getContext().getApplicationContext(), "03000024");
    }

    private void onBackgroundClick() {
        DCAgent.onEvent(getContext().getApplicationContext(), "03000032");
        // Logged-out users get the login dialog; otherwise any dialog already tagged dialog is
        // dismissed first, so a single change-background dialog is shown.
        if (!UserService.getInstance().isLogin()) {
            LoginDialogHelper.showLoginDialog(getActivity());
        } else {
            //关闭已经存在的dialog
            AppDialogFragment fragment = (AppDialogFragment) getActivity().getSupportFragmentManager()
                    .findFragmentByTag("dialog");
            if (fragment != null) {
                fragment.dismissAllowingStateLoss();
            }

            String content = getString(R.string.background_selector_change_background);
            String[] buttons = getResources().getStringArray(R.array.background_selector_change_background_buttons);
            fragment = AppDialogFragment.getInstance(getActivity().getSupportFragmentManager(), content, buttons);
            final AppDialogFragment finalFragment = fragment;
            //注册第一个点击事件
            finalFragment.addListener(1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //关闭dialog, 并跳转相册
                    finalFragment.dismissAllowingStateLoss();
                    goToAlbum();
                }
            });

            fragment.show(getActivity().getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * Requests one photo, cropped by PhotoPickerToRectCropDelegate at a 3 to 1 ratio; request code
     * 2 is handled in onActivityResult.
     */
    private void goToAlbum() {
        HashMap<String, String> param = new HashMap<>();
        param.put("limit", "1");
        param.put("delegate", PhotoPickerToRectCropDelegate.class.getName());
        param.put("ratio", String.valueOf(3F));
        ActivityRouter.getInstance().startActivityForResult(this, "photoPicker", param, 2);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the user id on each resume, so a login or logout while paused is picked up
        // before subscribe runs; onPause undoes subscribe.
        mPresenter.setUserId(UserService.getInstance().getUserId());
        refreshUserInfoViewAfterFirstResume();
        updateRedPointViewState();
        mPresenter.subscribe();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing the fragment again resubscribes only for a logged-in user; hiding it does not
        // unsubscribe, which happens only in onPause.
        if (!hidden && UserService.getInstance().isLogin()) {
            mPresenter.setUserId(UserService.getInstance().getUserId());
            mPresenter.subscribe();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 1 and 2 match the requests made in onSignatureClick and goToAlbum; any result
        // other than RESULT_OK is ignored.
        switch (requestCode) {
            case 1: //更新个人签名
                if (resultCode == Activity.RESULT_OK) {
                    willUpdateSignature(data.getExtras().getString("text"));
                }
                break;

            case 2: //选择图片后
                if (resultCode == Activity.RESULT_OK) {
                    String filePath = data.getExtras().getString("filePath");
                    if (!TextUtils.isEmpty(filePath)) {
                        showLoading();

                        // Compresses using half and a sixth of the screen width, which keep the 3
                        // to 1 crop ratio: a 1080 pixel wide screen gives 540 and 180. The
                        // compressed path goes to the presenter, and this class dismisses the
                        // loading view only in onPause.
                        filePath = CompressUtils.compress(
                                getActivity(),
                                filePath,
                                ScreenUtil.getScreenWidth() / 2,
                                ScreenUtil.getScreenWidth() / 6);
                        mPresenter.onUpdateCover(filePath);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 更新个人签名
     */
    private void willUpdateSignature(String signature) {
        mPresenter.onUpdateSignature(signature);
    }

    @Override
    public void onUpdateSignatureResult(boolean success) {
        if (success) {
            // After a successful update the views are rebuilt from UserService's user info, but
            // only if the fragment has already resumed once.
            refreshUserInfoViewAfterFirstResume();
        }
    }


    /**
     * 页面第一次resume之后, 刷新UserInfo相关view
     */
    private void refreshUserInfoViewAfterFirstResume() {
        // Renders from UserService only when mHasResume is already true: the first call just sets
        // the flag, and every later call shows the stored user info or clears the views when
        // logged out.
        if (mHasResume) {
            if (UserService.getInstance().isLogin()) {
                onGetUserInfo(UserService.getInstance().getUserInfo());
            } else {
                onGetUserInfo(null);
            }
        }

        if (!mHasResume) {
            //页面没有第一次resume
            mHasResume = true;
        }
    }

    /**
     * 更新 "设置" 上的更新提示小红点的显示状态
     */
    private void updateRedPointViewState() {
        // The red dot is shown only when UpdateRecorder reports exactly 1.
        boolean show = UpdateRecorder.getCurrentRedPointHint() == 1;
        mBinding.imageViewUpdateRedPointHint.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with subscribe in onResume; dismissing here also hides any loading view started in
        // onActivityResult.
        mPresenter.unsubscribe();
        dismissLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The login subscription lives for the whole fragment and is released only here; it is
        // null when the user was logged in at creation.
        if (mSubscriptionLoginEvent != null) {
            mSubscriptionLoginEvent.unsubscribe();
        }
    }

    public void setPresenter(@NonNull UserContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /* UserContract.View 实现相关 */
    @Override
    public void onGetUserInfo(@Nullable UserInfo userInfo) {
        // A null user info clears the bound views and the cover image.
        mBinding.setUserInfo(userInfo);
        mBinding.viewUserInfo.setUserInfo(userInfo);
        if (userInfo != null) {
            mBinding.viewUserInfo.cover.setImageURI(userInfo.cover);
        } else {
            mBinding.viewUserInfo.cover.setImageDrawable(null);
        }
    }

    /**
     * 清空 '我的书写' 列表
     */
    @Override
    public void removeMyWritingStoryList() {
        // Casts the adapter set in initMyWriting; passing null to it clears the list.
        HorizontalWritingStoryAdapter adapter = (HorizontalWritingStoryAdapter) mBinding.recyclerViewMyWriting.getAdapter();
        adapter.setWritingArrayList(null);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetReadRecordList(@NonNull List<ReadRecord> readRecordList) {
        // An empty list hides the whole read record section; otherwise at most the first 9 records
        // are shown, taken as a subList view of the given list.
        if (readRecordList.isEmpty()) {
            //设置为隐藏
            mBinding.layoutMyReadRecord.setVisibility(View.GONE);
        } else {
            //如果list的长度大于9, 只显示前9个
            if (readRecordList.size() > 9) {
                readRecordList = readRecordList.subList(0, 9);
            }

            //设置为显示
            mBinding.layoutMyReadRecord.setVisibility(View.VISIBLE);
            // The adapter and the scroll listener are created on the first non-empty list; later
            // lists only replace the adapter's data, so the listener is added only once.
            if (mBinding.recyclerViewReadRecords.getAdapter() == null) {
                mBinding.recyclerViewReadRecords.setLayoutManager(
                        new LinearLayoutManager(getContext().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                HorizontalReadRecordAdapter adapter = new HorizontalReadRecordAdapter();
                adapter.setHasStableIds(true);
                adapter.setReadRecordList(readRecordList);
                mBinding.recyclerViewReadRecords.setAdapter(adapter);

                mBinding.recyclerViewReadRecords.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    // mState stays -1 until the first scroll state change, so onScrolled calls
                    // before any drag, such as those after a layout pass, do not mark the list as
                    // scrolled.
                    private int mState = -1;
                    private boolean mIsScrolled = false;

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (mState != -1) {
                            //收到过滚动状态后, 就改变isScrolled的状态
                            mIsScrolled = true;
                        }
                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        mState = newState;

                        // Each return to idle after scrolling reports one event, then the flag
                        // resets for the next gesture.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            if (mIsScrolled) {
                                //统计: 阅读记录列表的滑动
                                DCAgent.onEvent(getContext().getApplicationContext(), "03010005");
                            }
                            mIsScrolled = false;
                        }
                    }
                });
            } else {
                HorizontalReadRecordAdapter adapter = (HorizontalReadRecordAdapter) mBinding.recyclerViewReadRecords.getAdapter();
                adapter.setReadRecordList(readRecordList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onGetMyWritingList(@NonNull List<StoryWriting> storyWritingList) {
        List<StoryWriting> list;
        // Only the first 9 entries reach the adapter; subList gives a view of the given list
        // rather than a copy.
        if (storyWritingList.size() > 9) {
            list = storyWritingList.subList(0, 9);
        } else {
            list = storyWritingList;
        }

        HorizontalWritingStoryAdapter adapter = (HorizontalWritingStoryAdapter) mBinding.recyclerViewMyWriting.getAdapter();
        adapter.setWritingArrayList(list);
        adapter.notifyDataSetChanged();
    }
    /* UserContract.View 实现相关 */

    private void registerUserLoginEventIfUnLogin() {
        // Registers only for a logged-out user and drops any earlier subscription first, so one
        // listener exists; each UserLoginEvent re-renders the header on the UI scheduler from
        // UserService's user info.
        if (!UserService.getInstance().isLogin()) {
            if (mSubscriptionLoginEvent != null) {
                mSubscriptionLoginEvent.unsubscribe();
            }
            mSubscriptionLoginEvent = RxBus.getDefault().toObservable(UserService.UserLoginEvent.class)
                    .observeOn(SchedulerProvider.getInstance().ui())
                    .subscribe(new Action1<UserService.UserLoginEvent>() {
                        @Override
                        public void call(UserService.UserLoginEvent userLoginEvent) {
                            onGetUserInfo(UserService.getInstance().getUserInfo());
                        }
                    });
        }
    }

    /**
     * Sets up a horizontal layout and an adapter with stable ids, so the casts in the writing list
     * callbacks always find this adapter.
     */
    private void initMyWriting() {
        mBinding.recyclerViewMyWriting.setLayoutManager(new LinearLayoutManager(
                getContext().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        HorizontalWritingStoryAdapter adapter = new HorizontalWritingStoryAdapter();
        adapter.setHasStableIds(true);
        mBinding.recyclerViewMyWriting.setAdapter(adapter);
    }

    /**
     * 通过反射按比例修改view的mTouchSlop
     */
    private void optimizeScrolling(View view, float scale) {
        // Reads mTouchSlop declared on the view's own runtime class and writes back the value
        // scaled and truncated to int, so 16 becomes 8 at 0.5 and 80 at 5; if the field is missing
        // or inaccessible, the exception is reported and printed and the slop stays unchanged.
        Field field;
        try {
            field = view.getClass().getDeclaredField("mTouchSlop");
            field.setAccessible(true);
            float originalValue = (int) field.get(view);
            field.set(view, (int) (originalValue * scale));
        } catch (NoSuchFieldException e) {
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            e.printStackTrace();
        }
    }
}

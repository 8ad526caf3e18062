/*
 * Shows the user screen: a header with the user's info, a horizontal strip of the user's own
 * writings, a strip of read records, and buttons that open other screens by route name. onCreate
 * binds the click handlers, builds a UserPresenter from UserInjection's repository, this view and
 * the current user id, sets up the writings adapter, and then calls subscribe. The presenter sends
 * data back through the UserContract.View callbacks. After the first resume, each onResume reloads
 * the header from UserService, and onPause unsubscribes the presenter. If no user is logged in at
 * creation, an RxBus login listener reloads the header when a login happens.
 */
package com.jalsania.hushuo.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.R;
import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.bus.RxBus;
import com.jalsania.hushuo.config.ConfigManager;
import com.jalsania.hushuo.data.entity.ReadRecord;
import com.jalsania.hushuo.data.entity.StoryWriting;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.databinding.ActivityUserBinding;
import com.jalsania.hushuo.domain.Domain;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.update.UpdateRecorder;
import com.jalsania.hushuo.util.QQGroupUtil;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public class UserActivity extends BaseActivity implements UserContract.View {

    private UserContract.Presenter mPresenter;

    private ActivityUserBinding mBinding;
    @Nullable
    private Subscription mSubscriptionLoginEvent;
    private boolean mHasResume = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user);
        setClickHandlers(mBinding);

        // The user id is read from UserService once, at creation time, and passed to the
        // presenter.
        UserContract.Presenter userPresenter = new UserPresenter(UserInjection.provideRepository(), this,
                UserService.getInstance().getUserId());
        setPresenter(userPresenter);

        // The listener is registered only when no one is logged in; otherwise
        // mSubscriptionLoginEvent stays null, and onDestroy checks for that.
        registerUserLoginEventIfUnLogin();
        // This must run before mPresenter.subscribe(), because onGetMyWritingList and
        // removeMyWritingStoryList cast the installed adapter and would fail if none were set.
        initMyWriting();

        // Each list gets half its touch slop and the scroll view gets five times its slop. For
        // example, a slop of 8 px becomes 4 px for a list and 40 px for the scroll view, so the
        // scroll view needs a much longer drag before it starts scrolling.
        optimizeScrolling(mBinding.recyclerViewMyWriting, 0.5f);
        optimizeScrolling(mBinding.recyclerViewReadRecords, 0.5f);
        optimizeScrolling(mBinding.scrollView, 5);

        mPresenter.subscribe();
    }

    private void setClickHandlers(ActivityUserBinding binding) {
        binding.setInviteHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                onInviteClick();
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
                // The event is logged first; the group key comes from the config entry
                // contactQQKey, with QQGroupUtil.DEFAULT_USER_GROUP_KEY passed to getConfig as the
                // default.
                DCAgent.onEvent(getApplicationContext(), "03000014");
                QQGroupUtil.joinQQGroup(UserActivity.this, ConfigManager.getInstance().getConfig("contactQQKey", String.class, QQGroupUtil.DEFAULT_USER_GROUP_KEY));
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
        binding.setBackHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                onBackPressed();
            }
        });
        binding.viewUserInfo.setHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                onUserClick();
            }
        });
    }

    /**
     * Each of these handlers opens a screen by its route name through ActivityRouter and records a
     * fixed event id with DCAgent.onEvent.
     */
    private void onInviteClick() {
        ActivityRouter.getInstance().startActivity(this, "invite");
        DCAgent.onEvent(getApplicationContext(), "03000009");
    }

    private void onMyWritingClick() {
        DCAgent.onEvent(getApplicationContext(), "03000015");
        ActivityRouter.getInstance().startActivity(this, "writingStoryList");
    }

    private void onReadRecordClick() {
        ActivityRouter.getInstance().startActivity(this, "readRecord");
        DCAgent.onEvent(getApplicationContext(), "03000006");
    }

    private void onRecruitmentClick() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("url", Domain.getInstance().getWWWDomain() + "/mweb/recruitAuthor/index.html");
        ActivityRouter.getInstance().startActivity(this, "web", paramsMap);
        DCAgent.onEvent(getApplicationContext(), "03000008");
    }

    private void onSettingClick() {
        ActivityRouter.getInstance().startActivity(this, "setting");
        DCAgent.onEvent(getApplicationContext(), "03000013");
    }

    private void onVipClick() {
        ActivityRouter.getInstance().startActivity(this, "vipSubscription");
        DCAgent.onEvent(getApplicationContext(), "03000004");
    }

    private void onUserClick() {
        ActivityRouter.getInstance().startActivity(this, "userEditor");
        DCAgent.onEvent(getApplicationContext(), "03000001");
    }

    @Override
    protected void onResume() {
        super.onResume();

        refreshUserInfoViewAfterFirstResume();
        updateRedPointViewState();

        mPresenter.onResume();
    }

    /**
     * Nothing is refreshed on the first resume, which comes right after onCreate. On every later
     * resume the header is rebuilt from UserService: it shows the current user info when someone
     * is logged in, and it is cleared with null when no one is, for example after a logout on
     * another screen.
     */
    private void refreshUserInfoViewAfterFirstResume() {
        if(mHasResume) {
            if(UserService.getInstance().isLogin()) {
                onGetUserInfo(UserService.getInstance().getUserInfo());
            } else {
                onGetUserInfo(null);
            }
        }
        if(!mHasResume) {
            mHasResume = true;
        }
    }

    private void updateRedPointViewState() {
        // The hint shows only when UpdateRecorder reports exactly 1; INVISIBLE, unlike GONE, keeps
        // the image's space in the layout.
        boolean isVisible = (UpdateRecorder.getCurrentRedPointHint() == 1);
        mBinding.imageViewUpdateRedPointHint.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // This releases the presenter's work while the screen is paused; dismissLoading ensures no
        // loading indicator is left showing.
        mPresenter.unsubscribe();
        dismissLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mSubscriptionLoginEvent != null) {
            mSubscriptionLoginEvent.unsubscribe();
        }
    }

    public void setPresenter(@NonNull UserContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onGetUserInfo(@Nullable UserInfo userInfo) {
        // Null is accepted and passed to both the layout binding and the header view; this is how
        // the logged-out state is shown.
        mBinding.setUserInfo(userInfo);
        mBinding.viewUserInfo.setUserInfo(userInfo);
    }

    @Override
    public void removeMyWritingStoryList() {
        HorizontalWritingStoryAdapter adapter = (HorizontalWritingStoryAdapter) mBinding.recyclerViewMyWriting.getAdapter();
        adapter.setWritingArrayList(null);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetReadRecordList(@NonNull List<ReadRecord> readRecordList) {
        // An empty list hides the whole read-record section instead of showing an empty strip.
        if (readRecordList.isEmpty()) {
            mBinding.layoutMyReadRecord.setVisibility(View.GONE);
        } else {
            // At most 9 records are shown, so a list of 12 keeps indices 0 through 8; subList
            // returns a view backed by the caller's list.
            if (readRecordList.size() > 9) {
                readRecordList = readRecordList.subList(0, 9);
            }
            mBinding.layoutMyReadRecord.setVisibility(View.VISIBLE);
            // The layout manager, adapter and scroll listener are created only for the first
            // non-empty list; later lists reuse the adapter and just swap its data.
            if (mBinding.recyclerViewReadRecords.getAdapter() == null) {
                mBinding.recyclerViewReadRecords.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                HorizontalReadRecordAdapter adapter = new HorizontalReadRecordAdapter();
                adapter.setHasStableIds(true);
                adapter.setReadRecordList(readRecordList);
                mBinding.recyclerViewReadRecords.setAdapter(adapter);
                // One event is logged per gesture. onScrolled sets the flag once any scroll state
                // has been seen, and the return to idle logs the event and clears the flag for the
                // next gesture.
                mBinding.recyclerViewReadRecords.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    private int mState = -1;
                    private boolean mIsScrolled = false;

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        mState = newState;
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            if (mIsScrolled) {
                                DCAgent.onEvent(getApplicationContext(), "03010005");
                            }
                            mIsScrolled = false;
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // only count scrolls after a scroll state has been reported
                        if (mState != -1) {
                            mIsScrolled = true;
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
        // The list is trimmed to 9 like the read records, but there is no empty check: an empty
        // list reaches the adapter as is.
        if (storyWritingList.size() > 9) {
            storyWritingList = storyWritingList.subList(0, 9);
        }
        HorizontalWritingStoryAdapter adapter = (HorizontalWritingStoryAdapter) mBinding.recyclerViewMyWriting.getAdapter();
        adapter.setWritingArrayList(storyWritingList);
        adapter.notifyDataSetChanged();
    }

    private void registerUserLoginEventIfUnLogin() {
        if (!UserService.getInstance().isLogin()) {
            // Events are observed on the UI scheduler, so the binding is updated on the main
            // thread. The handler ignores the event's contents and reads the user info from
            // UserService again. The subscription stays active until onDestroy.
            mSubscriptionLoginEvent = RxBus.getDefault()
                    .toObservable(UserService.UserLoginEvent.class)
                    .observeOn(SchedulerProvider.getInstance().ui())
                    .subscribe(new Action1<UserService.UserLoginEvent>() {
                        @Override
                        public void call(UserService.UserLoginEvent userLoginEvent) {
                            onGetUserInfo(UserService.getInstance().getUserInfo());
                        }
                    });
        }
    }

    private void initMyWriting() {
        mBinding.recyclerViewMyWriting.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        HorizontalWritingStoryAdapter adapter = new HorizontalWritingStoryAdapter();
        adapter.setHasStableIds(true);
        mBinding.recyclerViewMyWriting.setAdapter(adapter);
    }

    // Scales the view's private touch slop via reflection.
    private void optimizeScrolling(View view, float scale) {
        try {
            // getDeclaredField looks only at the view's exact runtime class. If that class does
            // not itself declare mTouchSlop, a NoSuchFieldException is reported and printed, and
            // the view keeps its slop.
            Field mFieldTouchSlop = view.getClass().getDeclaredField("mTouchSlop");
            mFieldTouchSlop.setAccessible(true);
            // The int field is scaled as a float and truncated back to an int: for example, 15 *
            // 0.5 = 7.5 becomes 7, and 15 * 5 becomes 75.
            float touchSlop = (int)mFieldTouchSlop.get(view);
            touchSlop *= scale;
            mFieldTouchSlop.set(view, (int)touchSlop);
        } catch (NoSuchFieldException e) {
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            e.printStackTrace();
        }
    }
}

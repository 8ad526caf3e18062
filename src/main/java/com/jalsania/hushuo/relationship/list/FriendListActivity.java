/*
 * Base screen for a paged list of users with follow toggles; each subclass supplies its presenter
 * and title. onCreate reads the userId extra, has the subclass build the presenter, attaches this
 * view, sets up the RecyclerView and then subscribes, so loading starts after the adapter exists.
 * The presenter sends pages through onLoadFirstPage and onLoadMoreCompleted, and follow results
 * through onFollowStatusChanged. Tapping a row's follow control goes to doFollow or doUnfollow by
 * the following bit; both log an analytics event, and unfollow waits for a dialog confirmation.
 */
package com.jalsania.hushuo.relationship.list;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseLoadMoreActivity;
import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.databinding.ActivityFriendListBinding;
import com.jalsania.hushuo.relationship.FollowHelper;
import com.jalsania.hushuo.router.ParamFetcher;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.util.T;
import com.jalsania.hushuo.widgets.dialog.AppDialogFragment;

import java.util.List;

/**
 * 朋友列表
 */
public abstract class FriendListActivity extends BaseLoadMoreActivity<FriendListContract.IPresenter>
        implements FriendListContract.IView {
    private ActivityFriendListBinding mBinding;
    private FriendListAdapter mAdapter;
    /**
     * Set by setPresenter, which subclasses call from initPresenter; it is null until then.
     */
    protected FriendListContract.IPresenter mPresenter;
    /**
     * The user whose list is shown; it defaults to 0 when the intent has no userId extra.
     */
    protected long mUserId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_friend_list);
        setToolbar(mBinding.toolbar, provideTitle());

        // This must come before initPresenter, because subclasses pass mUserId into their
        // presenter factory.
        mUserId = ParamFetcher.getAsLong(getIntent().getExtras(), "userId", 0L);
        initPresenter();

        // The view must be set before subscribe, because the load subscribers capture and call
        // mView.
        mPresenter.setView(this);
        // This needs mPresenter already built, since initLoadMoreWidgets receives it for paging.
        initRecyclerView();
        mPresenter.subscribe();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mBinding.recyclerView.setLayoutManager(layoutManager);

        ClickHandler1<UserInfo> followClickHandler = new ClickHandler1<UserInfo>() {
            @Override
            public void onClick(UserInfo param) {
                // A user not yet followed (bit 1 clear) is followed at once; otherwise unfollow
                // runs, and it asks for confirmation first.
                if (!FollowHelper.isFollowing(param.followStatus)) {
                    doFollow(param);
                } else {
                    doUnfollow(param);
                }
            }
        };
        mAdapter = new FriendListAdapter(followClickHandler);
        initLoadMoreWidgets(mBinding.recyclerView, mAdapter, mPresenter, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every presenter subscription, so no callback reaches this destroyed activity.
        mPresenter.unsubscribe();
    }

    @Override
    public void setPresenter(@NonNull FriendListContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onLoadFirstPage(List<UserInfo> userList) {
        // A first page replaces the list; a null page leaves it empty but still refreshes the
        // view.
        mAdapter.clearData();
        if (userList != null) {
            mAdapter.appendData(userList);
        }
        mBinding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreCompleted(List<UserInfo> userList) {
        if (userList != null) {
            // The old count is the insert position; for example, 20 rows plus 10 new ones insert
            // at 20 with a count of 10.
            int preSize = mAdapter.getItemCount();
            mAdapter.appendData(userList);
            mBinding.recyclerView.getAdapter().notifyItemRangeInserted(preSize, userList.size());
        }
    }

    @Override
    public void onFollowStatusChanged(UserInfo userInfo) {
        if (userInfo != null) {
            // The presenter has already changed followStatus on this shared object; raising a
            // binding property change makes the bound row redraw.
            userInfo.notifyPropertyChanged(64);
        } else {
            // The presenter passes null to report a failed follow change, so a retry toast
            // appears.
            T.show(getApplicationContext(), R.string.fail_retry);
        }
    }

    protected void doFollow(UserInfo userInfo) {
        // The analytics event id depends on the list type and on whether mUserId is the signed-in
        // user.
        if (this instanceof FollowingListActivity) {
            if (UserService.getInstance().isMe(mUserId)) {
                DCAgent.onEvent(getApplicationContext(), "03000019");
            } else {
                DCAgent.onEvent(getApplicationContext(), "11000007");
            }
        } else {
            if (UserService.getInstance().isMe(mUserId)) {
                DCAgent.onEvent(getApplicationContext(), "03000022");
            } else {
                DCAgent.onEvent(getApplicationContext(), "11000004");
            }
        }
        // The presenter updates the row later through onFollowStatusChanged.
        mPresenter.follow(userInfo);
    }

    protected void doUnfollow(final UserInfo userInfo) {
        // The analytics event is logged when the dialog opens, before the user confirms.
        if (this instanceof FollowingListActivity) {
            if (UserService.getInstance().isMe(mUserId)) {
                DCAgent.onEvent(getApplicationContext(), "03000020");
            } else {
                DCAgent.onEvent(getApplicationContext(), "11000008");
            }
        } else {
            if (UserService.getInstance().isMe(mUserId)) {
                DCAgent.onEvent(getApplicationContext(), "03000023");
            } else {
                DCAgent.onEvent(getApplicationContext(), "11000005");
            }
        }
        String dialogTitle = getString(R.string.un_follow_confirm, userInfo.name);
        String[] buttons = getResources().getStringArray(R.array.dialog_buttons);
        final AppDialogFragment dialogFragment =
                AppDialogFragment.getInstance(getSupportFragmentManager(), dialogTitle, buttons);
        // Only the button at index 1 runs the unfollow and dismisses the dialog; no listener is
        // set for the other buttons here.
        dialogFragment.addListener(1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.unfollow(userInfo);
                dialogFragment.dismissAllowingStateLoss();
            }
        });
        dialogFragment.show(getSupportFragmentManager());
    }

    /**
     * The subclass must call setPresenter here, because onCreate uses mPresenter right after.
     */
    protected abstract void initPresenter();
    /**
     * Called in onCreate before the presenter exists, to title the toolbar.
     */
    protected abstract String provideTitle();
}

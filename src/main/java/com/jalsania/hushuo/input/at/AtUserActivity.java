package com.jalsania.hushuo.input.at;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.SimpleUserInfo;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.FollowingListRepository;
import com.jalsania.hushuo.data.source.remote.RelationShipRemoteDataSrouce;
import com.jalsania.hushuo.databinding.DraweeViewDataBinding;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.util.PagerHandler;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;
import com.jalsania.hushuo.widgets.loadmore.OnScrollBottomLoadMoreListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * 选择要@的用户. Router action "at", opened for a result: lists the users the signed-in user
 * follows, page by page; tapping one returns it as the parcelable extra "userInfo" with RESULT_OK.
 */
public class AtUserActivity extends BaseActivity {

    private final List<UserInfo> mUsers = new ArrayList<>();
    private final PagerHandler mPagerHandler = new PagerHandler();
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    private final FollowingListRepository mRepository = new FollowingListRepository(new RelationShipRemoteDataSrouce());
    private RecyclerView.Adapter<UserViewHolder> mAdapter;
    private OnScrollBottomLoadMoreListener mLoadMoreListener;
    private boolean mLoading = false;

    @Override
    protected boolean fullScreen() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_at_user);
        setToolbar((Toolbar) findViewById(R.id.toolbar), getString(R.string.title_at_user));

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecyclerView.Adapter<UserViewHolder>() {
            @Override
            public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new UserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_at_user, parent, false));
            }

            @Override
            public void onBindViewHolder(UserViewHolder holder, int position) {
                holder.bind(mUsers.get(position));
            }

            @Override
            public int getItemCount() {
                return mUsers.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
        mLoadMoreListener = new OnScrollBottomLoadMoreListener() {
            @Override
            public void onScrollToBottom() {
                load(false);
            }
        };
        recyclerView.addOnScrollListener(mLoadMoreListener);

        mPagerHandler.refresh();
        load(true);
    }

    @Override
    protected void onDestroy() {
        mSubscriptions.clear();
        super.onDestroy();
    }

    private void load(final boolean refresh) {
        if (mLoading || (!refresh && !mPagerHandler.canLoadMore())) {
            return;
        }
        UserInfo me = UserService.getInstance().getUserInfo();
        if (me == null) {
            return;
        }
        mLoading = true;
        mSubscriptions.add(mRepository.queryFriendList(me.userId, mPagerHandler.getNextOffset())
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<Pager<UserInfo>>(this) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable Pager<UserInfo> data) {
                        if (refresh) {
                            mUsers.clear();
                        }
                        if (data != null) {
                            mPagerHandler.update(data);
                            if (data.datas != null) {
                                mUsers.addAll(data.datas);
                            }
                        }
                        mLoadMoreListener.setCanLoadMore(mPagerHandler.canLoadMore());
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mLoading = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        mLoading = false;
                        mLoadMoreListener.setCanLoadMore(mPagerHandler.canLoadMore());
                        showNetError();
                    }
                }));
    }

    private void select(UserInfo userInfo) {
        SimpleUserInfo user = new SimpleUserInfo();
        user.userId = userInfo.userId;
        user.name = userInfo.name;
        user.avatar = userInfo.avatar;
        user.vip = userInfo.vip;
        user.authorLevel = userInfo.authorLevel;
        user.authorLevelLogo = userInfo.authorLevelLogo;
        Intent data = new Intent();
        data.putExtra("userInfo", user);
        setResult(RESULT_OK, data);
        finish();
    }

    private class UserViewHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView mAvatar;
        private final TextView mName;

        UserViewHolder(View itemView) {
            super(itemView);
            mAvatar = (SimpleDraweeView) itemView.findViewById(R.id.avatar);
            mName = (TextView) itemView.findViewById(R.id.name);
        }

        void bind(final UserInfo userInfo) {
            DraweeViewDataBinding.loadImage(mAvatar, userInfo.avatar);
            mName.setText(userInfo.name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(userInfo);
                }
            });
        }
    }
}

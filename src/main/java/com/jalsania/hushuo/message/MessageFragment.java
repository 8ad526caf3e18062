package com.jalsania.hushuo.message;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseLoadMoreFragment;
import com.jalsania.hushuo.bus.RxBus;
import com.jalsania.hushuo.data.entity.Message;
import com.jalsania.hushuo.databinding.FragmentMessageBinding;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.user.login.LoginDialogHelper;
import com.jalsania.hushuo.widgets.recyclerView.HeaderAndFooterWrapper;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 信件页
 */

public class MessageFragment extends BaseLoadMoreFragment<MessageContract.Presenter> implements MessageContract.View {

    private Callback mCallback;

    private FragmentMessageBinding mBinding;

    private MessageAdapter mAdapter;

    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;

    /**
     * Holds the login-event subscription. It is cleared together with the presenter in
     * onDestroyView.
     */
    private CompositeSubscription mSubscription = new CompositeSubscription();

    private MessageContract.Presenter mPresenter;

    private int mMessageType;

    public interface Callback {
        boolean isCurrentItem(int position);
    }

    /**
     * messageType is 1 or 2. position is this tab's pager index and is checked against the current
     * page to decide whether to load now.
     */
    public static MessageFragment newInstance(int messageType, long targetMessageId, int position) {

        Bundle args = new Bundle();
        args.putInt("messageType", messageType);
        args.putLong("targetMessageId", targetMessageId);
        args.putInt("position", position);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Callback) {
            mCallback = (Callback) context;
        }
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentMessageBinding.inflate(inflater, container, false);
        mMessageType = getArguments().getInt("messageType");
        long targetMessageId = getArguments().getLong("targetMessageId");
        // The presenter must exist before initRecyclerView, because initLoadMoreWidgets receives
        // mPresenter.
        setPresenter(new MessagePresenter(this, MessageInjection.provideRepository(), mMessageType, targetMessageId));
        initRecyclerView();
        mBinding.swipeRefreshLayout.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing also reloads the tab badge counts, not just the list.
                MessageService.getInstance().queryMessageCount();
                mPresenter.refresh();
            }
        });
        return mBinding.getRoot();
    }

    private void initRecyclerView() {
        mBinding.recyclerView.setHasFixedSize(true);
        mAdapter = new MessageAdapter();
        initLoadMoreWidgets(mBinding.recyclerView, mAdapter, mPresenter, true);
        // The header wrapper sits outside the load-more wrapper and becomes the adapter. Every row
        // position in mAdapter is shifted by the header count.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(getLoadMoreWrapper());
        mHeaderAndFooterWrapper.setHasStableIds(true);
        mBinding.recyclerView.setAdapter(mHeaderAndFooterWrapper);
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Logged in: only the visible tab loads now; the other tab loads when it is selected.
        // Logged out: wait for the login event, then load.
        if (UserService.getInstance().isLogin()) {
            if (isCurrentItem()) {
                mPresenter.subscribe();
            }
        } else {
            Subscription subscription = RxBus.getDefault().toObservable(UserService.UserLoginEvent.class)
                    .subscribe(new Action1<UserService.UserLoginEvent>() {
                        @Override
                        public void call(UserService.UserLoginEvent userLoginEvent) {
                            mPresenter.reSubscribe();
                        }
                    });
            mSubscription.add(subscription);
        }

        // Only the current tab shows the login dialog, so two tabs never open it twice.
        if (isCurrentItem() && !UserService.getInstance().isLogin()) {
            LoginDialogHelper.showLoginDialog(getActivity());
        }
    }

    private boolean isCurrentItem() {
        // This is false after onDetach, when mCallback is null, and when the host does not
        // implement Callback.
        return mCallback != null && mCallback.isCurrentItem(getArguments().getInt("position"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.unsubscribe();
        mSubscription.clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallback = null;
    }

    public void setPresenter(@NonNull MessageContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onGetMessageList(@NonNull List<Message> messageList, boolean isLoadMore, boolean showSeeMore) {
        // Every delivered page clears this type's unread count, load-more pages included.
        MessageService.getInstance().resetUnReadCount(mMessageType);
        // Read before headers are added or removed below, so it is the count before this update.
        int headersCount = mHeaderAndFooterWrapper.getHeadersCount();
        if (isLoadMore) {
            if (!messageList.isEmpty()) {
                int preSize = mAdapter.getItemCount();
                mAdapter.appendMessageList(messageList);
                mHeaderAndFooterWrapper.notifyItemRangeInserted(headersCount + preSize, messageList.size());
            }
        } else {
            mBinding.swipeRefreshLayout.setRefreshing(false);

            mAdapter.setMessageList(messageList);
            if (showSeeMore) {
                android.view.View view = LayoutInflater.from(getContext()).inflate(R.layout.item_see_more, mBinding.recyclerView, false);
                android.view.View clickView = view.findViewById(R.id.textView);
                clickView.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        mBinding.swipeRefreshLayout.setRefreshing(true);
                        MessageService.getInstance().queryMessageCount();
                        mPresenter.refresh();
                    }
                });
                if (headersCount > 0) {
                    mHeaderAndFooterWrapper.removeHeaderView(0);
                }
                mHeaderAndFooterWrapper.addHeaderView(view);
            } else {
                // Without "see more", the first header (index 0) is dropped if there is one.
                if (headersCount > 0) {
                    mHeaderAndFooterWrapper.removeHeaderView(0);
                }
            }
            mHeaderAndFooterWrapper.notifyDataSetChanged();
            if (messageList.isEmpty()) {
                showEmptyView();
            } else {
                hideEmptyView();
            }
        }
    }

    @Override
    public void finishPage() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Safe to call before onCreateView, when there is no presenter yet. The call is then ignored.
     */
    public void subscribe() {
        if (mPresenter != null) {
            mPresenter.subscribe();
        }
    }

    public void reLocateWithMessageId(long targetMessageId) {
        if (mPresenter != null) {
            mPresenter.reLocateWithTargetMessageId(targetMessageId);
        }
    }

    private void hideEmptyView() {
        // The root stays null until the stub has been inflated once.
        if (mBinding.viewStubEmpty.getRoot() != null) {
            mBinding.viewStubEmpty.getRoot().setVisibility(android.view.View.GONE);
        }
    }

    private void showEmptyView() {
        // The first inflate makes the empty view visible. Later calls only switch visibility.
        if (!mBinding.viewStubEmpty.isInflated()) {
            mBinding.viewStubEmpty.getViewStub().inflate();
        } else {
            if (mBinding.viewStubEmpty.getRoot() != null) {
                mBinding.viewStubEmpty.getRoot().setVisibility(android.view.View.VISIBLE);
            }
        }
    }
}

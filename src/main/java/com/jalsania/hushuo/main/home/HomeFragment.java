/*
 * Home tab screen: a pull-to-refresh list of mixed-type rows under a toolbar with search and
 * message entries. The toolbar mask fades in as the top banner scrolls away, and an empty view
 * reloads the data when tapped. The static block registers one holder factory per view type before
 * any adapter is built. onCreateView creates the presenter and the list, onViewCreated wires the
 * click handlers and starts loading, and onDestroyView detaches the adapter, stops the presenter
 * and unregisters the message callback. Results come back through onQueryDataList, which appends
 * or replaces rows and switches the empty view.
 */
package com.jalsania.hushuo.main.home;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.base.BaseLoadMoreFragment;
import com.jalsania.hushuo.base.handler.SingleClickHandler0;
import com.jalsania.hushuo.data.entity.Banner;
import com.jalsania.hushuo.data.entity.MultiItemWrapper;
import com.jalsania.hushuo.data.entity.TopTab;
import com.jalsania.hushuo.databinding.FragmentHomeBinding;
import com.jalsania.hushuo.databinding.ItemHomeAdsBinding;
import com.jalsania.hushuo.databinding.ItemHomeAuthorBinding;
import com.jalsania.hushuo.databinding.ItemHomeHotBinding;
import com.jalsania.hushuo.databinding.ItemHomeLabelBinding;
import com.jalsania.hushuo.databinding.ItemHomeNewlyBinding;
import com.jalsania.hushuo.databinding.ItemHomeRecommendBinding;
import com.jalsania.hushuo.databinding.ItemTopBannerBinding;
import com.jalsania.hushuo.databinding.ItemTopTabBinding;
import com.jalsania.hushuo.main.ITab;
import com.jalsania.hushuo.main.MainInjection;
import com.jalsania.hushuo.main.home.author.AuthorViewHolder;
import com.jalsania.hushuo.message.MessageCallback;
import com.jalsania.hushuo.message.MessageService;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.util.ScreenUtil;
import com.jalsania.hushuo.widgets.banner.BannerImageLoader;
import com.jalsania.hushuo.widgets.pullToRefresh.AppPullToRefreshView;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.List;

/**
 * 首页 Fragment
 */

public class HomeFragment extends BaseLoadMoreFragment<HomeContract.Presenter> implements ITab, HomeContract.View {

    private FragmentHomeBinding mBinding;

    private HomeContract.Presenter mPresenter;

    private MultiTypeItemAdapter mAdapter;

    /**
     * Kept as a field so the same instance that was registered can be unregistered in
     * onDestroyView.
     */
    private MessageCallback mMessageCallback;

    static {
        // 注册各自类型的holder, index 须 与 view type 一致
        MultiTypeItemAdapter.registerViewHolder(0,
                new AbstractMultiItemViewHolder.Creator() {
                    @NonNull
                    @Override
                    public AbstractMultiItemViewHolder createViewHolder(ViewGroup parent) {
                        // Inflated with attachToParent false because the RecyclerView attaches
                        // item views itself.
                        ItemTopBannerBinding topBannerBinding = ItemTopBannerBinding.inflate(LayoutInflater.from(parent.getContext()),
                                parent, false);
                        topBannerBinding.topBanner.setImageLoader(new BannerImageLoader())
                                .setBannerStyle(1)
                                .setIndicatorGravity(6);
                        return new TopBannerViewHolder(parent.getContext(), topBannerBinding, Banner.class);
                    }
                });
        // Registration happens in the order 0, 2, 1, which is harmless because only the key must
        // equal the view type.
        MultiTypeItemAdapter.registerViewHolder(2,
                new AbstractMultiItemViewHolder.Creator() {
                    @NonNull
                    @Override
                    public AbstractMultiItemViewHolder createViewHolder(ViewGroup parent) {
                        ItemTopTabBinding itemTopTabBinding = ItemTopTabBinding.inflate(LayoutInflater.from(parent.getContext()),
                                parent, false);
                        return new TopTabViewHolder(parent.getContext(), itemTopTabBinding, TopTab.class);
                    }
                });
        MultiTypeItemAdapter.registerViewHolder(1,
                new AbstractMultiItemViewHolder.Creator() {
                    @NonNull
                    @Override
                    public AbstractMultiItemViewHolder createViewHolder(ViewGroup parent) {
                        ItemHomeAdsBinding adsBannerBinding = ItemHomeAdsBinding.inflate(LayoutInflater.from(parent.getContext()),
                                parent, false);
                        return new AdsBannerViewHolder(adsBannerBinding);
                    }
                });
        MultiTypeItemAdapter.registerViewHolder(3,
                new AbstractMultiItemViewHolder.Creator() {
                    @NonNull
                    @Override
                    public AbstractMultiItemViewHolder createViewHolder(ViewGroup parent) {
                        ItemHomeRecommendBinding recommendBinding = ItemHomeRecommendBinding.inflate(LayoutInflater.from(parent.getContext()),
                                parent, false);
                        return new RecommendViewHolder(recommendBinding);
                    }
                });
        MultiTypeItemAdapter.registerViewHolder(4,
                new AbstractMultiItemViewHolder.Creator() {
                    @NonNull
                    @Override
                    public AbstractMultiItemViewHolder createViewHolder(ViewGroup parent) {
                        ItemHomeHotBinding hotBinding = ItemHomeHotBinding.inflate(LayoutInflater.from(parent.getContext()),
                                parent, false);
                        return new HotViewHolder(hotBinding);
                    }
                });
        MultiTypeItemAdapter.registerViewHolder(5,
                new AbstractMultiItemViewHolder.Creator() {
                    @NonNull
                    @Override
                    public AbstractMultiItemViewHolder createViewHolder(ViewGroup parent) {
                        ItemHomeNewlyBinding newlyBinding = ItemHomeNewlyBinding.inflate(LayoutInflater.from(parent.getContext()),
                                parent, (false));
                        return new NewlyViewHolder(newlyBinding);
                    }
                });
        MultiTypeItemAdapter.registerViewHolder(6,
                new AbstractMultiItemViewHolder.Creator() {
                    @NonNull
                    @Override
                    public AbstractMultiItemViewHolder createViewHolder(ViewGroup parent) {
                        ItemHomeLabelBinding labelBinding = ItemHomeLabelBinding.inflate(LayoutInflater.from(parent.getContext()),
                                parent, false);
                        return new LabelViewHolder(labelBinding);
                    }
                });
        MultiTypeItemAdapter.registerViewHolder(7,
                new AbstractMultiItemViewHolder.Creator() {
                    @NonNull
                    @Override
                    public AbstractMultiItemViewHolder createViewHolder(ViewGroup parent) {
                        ItemHomeAuthorBinding authorBinding = ItemHomeAuthorBinding.inflate(LayoutInflater.from(parent.getContext()),
                                parent, false);
                        return new AuthorViewHolder(authorBinding);
                    }
                });
    }

    /**
     * Created with the looper of the thread that builds the fragment, and used only to restore the
     * toolbar icons after a delay.
     */
    private Handler mHandler = new Handler();

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Sum of all vertical scroll deltas since the last reset, which drives the toolbar mask alpha.
     * It is reset to 0 when new data replaces the list and when the pull distance returns to 0.
     */
    private float mRecyclerViewScrollY = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mBinding = FragmentHomeBinding.inflate(inflater, container, false);

        // The presenter must be set before initRecyclerView, because initLoadMoreWidgets receives
        // mPresenter.
        setPresenter(new HomePresenter(this, MainInjection.provideMainRepository()));

        initRecyclerView();

        // 屏幕适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KITKAT and later the toolbar gets a top margin equal to the status bar height, so
            // it sits below the status bar.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mBinding.toolbar.getLayoutParams();
            params.setMargins(0, ScreenUtil.getStatusBarHeight(getActivity()), 0, 0);
            mBinding.toolbar.requestLayout();
        }
        mBinding.swipeRefreshLayout.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                DCAgent.onEvent(getContext().getApplicationContext(), "01010014");
                mPresenter.refresh();
            }
        });
        // While pulling over the list, search and message are hidden and the search mask becomes
        // transparent. For example, at pullDistance 40 they are INVISIBLE with alpha 0, and at 0
        // they are VISIBLE with alpha 0.8. While the empty view shows, they stay visible at 0.8.
        mBinding.swipeRefreshLayout.setOnPullListener(new AppPullToRefreshView.OnDragListener() {
            @Override
            public void onPUll(int pullDistance) {
                int visibility;
                float alpha;
                if (isShowingEmptyView()) {
                    visibility = View.VISIBLE;
                    alpha = 0.8f;
                } else {
                    visibility = pullDistance == 0 ? View.VISIBLE : View.INVISIBLE;
                    alpha = pullDistance == 0 ? 0.8f : 0.0f;
                }
                // A pull that ends puts the list back at its top, so the scroll sum restarts at 0.
                if (pullDistance == 0) {
                    mRecyclerViewScrollY = 0f;
                }
                mBinding.textViewSearch.setVisibility(visibility);
                mBinding.textViewSearchMask.setAlpha(alpha);
                mBinding.frameLayoutMessage.setVisibility(visibility);
            }
        });
        mMessageCallback = new MessageCallback() {
            @Override
            public void onGetMessageCount(int messageType, int messageCount) {
                mBinding.setMessageCount(messageCount);
            }
        };
        // The callback updates the message badge count through the binding.
        MessageService.getInstance().registerMessageCountCallback(mMessageCallback, 3);
        return mBinding.getRoot();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext().getApplicationContext());
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setHasFixedSize(true);

        mAdapter = new MultiTypeItemAdapter();
        // Passing the presenter lets the load-more widgets ask it for the next page.
        initLoadMoreWidgets(mBinding.recyclerView, mAdapter, mPresenter, true);

        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // 顶部 Banner 高度
            private final float BANNER_HEIGHT = ScreenUtil.getScreenWidth() / 1.469f;

            // The mask alpha is the share of the scroll toward the banner height minus the mask
            // height. For example, with a screen width of 1080, the banner height is 1080/1.469 ≈
            // 735.2. With a mask height of 168, the threshold is 567.2. A scroll of 283.6 gives
            // 0.5, so the toolbar alpha is 0.5 and the search mask is 0.9.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                mRecyclerViewScrollY += dy;
                // Skipped while a pull is in progress, so the alpha values set by the pull
                // listener are not overwritten.
                if (mBinding.swipeRefreshLayout.getPullDistance() <= 0) {
                    if (isShowingEmptyView()) {
                        mBinding.toolbarMask.setAlpha(1.0f);
                        mBinding.textViewSearchMask.setAlpha(1.0f);
                    } else {
                        if (mRecyclerViewScrollY < BANNER_HEIGHT - mBinding.toolbarMask.getHeight()) {
                            float scrollingPercent = mRecyclerViewScrollY / (BANNER_HEIGHT - mBinding.toolbarMask.getHeight());
                            mBinding.toolbarMask.setAlpha(scrollingPercent);
                            mBinding.textViewSearchMask.setAlpha(0.8f + 0.2f * scrollingPercent);
                        } else {
                            mBinding.toolbarMask.setAlpha(1.0f);
                            mBinding.textViewSearchMask.setAlpha(1.0f);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The search and message handlers each open their screen through ActivityRouter and log
        // their own analytics event.
        mBinding.setSearchHandler(new SingleClickHandler0() {
            @Override
            public void onSingleClick() {
                ActivityRouter.getInstance().startActivity(getContext(), "search");
                DCAgent.onEvent(getContext().getApplicationContext(), "01000011");
            }
        });

        mBinding.setMessageHandler(new SingleClickHandler0() {
            @Override
            public void onSingleClick() {
                ActivityRouter.getInstance().startActivity(getContext(), "message");
                DCAgent.onEvent(getContext().getApplicationContext(), "01000012");
            }
        });
        // First load, started after initRecyclerView so the adapter exists when the results
        // arrive.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter releases the rows before the view is dropped.
        mBinding.recyclerView.setAdapter(null);
        // Stops pending requests, so no result reaches a destroyed binding.
        mPresenter.unsubscribe();
        MessageService.getInstance().unRegisterMessageCallback(mMessageCallback);
    }

    public void setPresenter(@NonNull HomeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onQueryDataList(@NonNull List<MultiItemWrapper> dataList, boolean isLoadMore) {
        // An empty load-more page inserts nothing and leaves the refresh state and empty view
        // untouched.
        if (isLoadMore) {
            if (!dataList.isEmpty()) {
                // The size is read before appending, so the inserted range starts at the old end.
                // For example, 10 rows plus 5 gives notifyItemRangeInserted(10, 5).
                int preSize = mAdapter.getItemCount();
                mAdapter.appendDataList(dataList);
                mBinding.recyclerView.getAdapter().notifyItemRangeInserted(preSize, dataList.size());
            }
        } else {
            // Replacing the list resets the scroll sum, stops the refresh spinner and chooses the
            // empty view or the list depending on the new size.
            mAdapter.setDataList(dataList);
            mBinding.recyclerView.getAdapter().notifyDataSetChanged();
            mRecyclerViewScrollY = 0;
            mBinding.swipeRefreshLayout.setRefreshing(false);
            if (dataList.isEmpty()) {
                showEmptyView();
            } else {
                hideEmptyView();
            }
        }
        // After every result, even an empty load-more page, search and message are made visible
        // again after 1000 ms, whatever the pull listener set.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.textViewSearch.setVisibility(View.VISIBLE);
                mBinding.frameLayoutMessage.setVisibility(View.VISIBLE);
            }
        }, 500 * 2);
    }

    private void hideEmptyView() {
        mBinding.recyclerView.setVisibility(View.VISIBLE);
        // The stub's root is null until it is inflated, so it is checked before hiding.
        if (mBinding.viewStubEmpty.getRoot() != null) {
            mBinding.viewStubEmpty.getRoot().setVisibility(View.GONE);
        }
        // Masks start at the values for a scroll offset of 0.
        mBinding.toolbarMask.setAlpha(0.0f);
        mBinding.textViewSearchMask.setAlpha(0.8f);
    }

    private void showEmptyView() {
        mBinding.recyclerView.setVisibility(View.INVISIBLE);
        // The first show inflates the stub, and later shows only make its root visible again.
        if (!mBinding.viewStubEmpty.isInflated()) {
            mBinding.viewStubEmpty.getViewStub().inflate();
        } else if (mBinding.viewStubEmpty.getRoot() != null) {
            mBinding.viewStubEmpty.getRoot().setVisibility(View.VISIBLE);
        }
        // The listener is set on every show, and a tap logs an event and calls subscribe again to
        // reload.
        mBinding.viewStubEmpty.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DCAgent.onEvent(getContext().getApplicationContext(), "01000028");
                mPresenter.subscribe();
            }
        });
        mBinding.toolbarMask.setAlpha(1.0f);
        mBinding.textViewSearchMask.setAlpha(1.0f);
        mBinding.textViewSearch.setVisibility(View.VISIBLE);
        mBinding.frameLayoutMessage.setVisibility(View.VISIBLE);
    }

    /**
     * True only when the stub has been inflated and its root is currently visible.
     */
    private boolean isShowingEmptyView() {
        return mBinding.viewStubEmpty.isInflated()
                && mBinding.viewStubEmpty.getRoot() != null
                && mBinding.viewStubEmpty.getRoot().getVisibility() == View.VISIBLE;
    }

    /**
     * A network error stops the spinner and shows the same empty view, so tapping it retries the
     * load.
     */
    @Override
    public void showNetError() {
        super.showNetError();
        mBinding.swipeRefreshLayout.setRefreshing(false);
        showEmptyView();
    }

    /**
     * Scrolls to the first row, shows the spinner and asks the presenter for fresh data.
     */
    @Override
    public boolean onTabClick() {
        mBinding.recyclerView.scrollToPosition(0);
        mBinding.swipeRefreshLayout.setRefreshing(true);
        mPresenter.refresh();
        return true;
    }
}

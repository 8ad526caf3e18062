/*
 * Subscriber for paged list calls that drives a BaseLoadMoreView through the request and keeps a
 * PagerHandler up to date. onStart turns off load-more and shows either the load-more footer or,
 * for a refresh with mShowLoading set, a loading view. onNext feeds the page to the PagerHandler,
 * re-enables load-more from it, reports the total count and routes to onSuccess or onFailure by
 * the sign of the code. onCompleted or onError then hide what onStart showed, and the callbacks
 * always receive a non-null list, which is empty when the page or its items are missing.
 */
package com.jalsania.hushuo.network;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.base.BaseLoadMoreView;
import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.util.PagerHandler;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 分页数据处理
 */
public abstract class PagerNetSubscriber<T> extends Subscriber<NetResult<? extends Pager<T>>> {

    /**
     * 列表父布局加载更多视图
     */
    @NonNull
    private BaseLoadMoreView mBaseLoadMoreView;

    /**
     * 列表翻页处理类
     */
    @NonNull
    private PagerHandler mPagerHandler;

    /**
     * 是否是加载更多，不是加载更多，就是下拉刷新
     */
    private boolean mIsLoadMore;

    /**
     * Controls whether a refresh shows and later dismisses the loading view; it has no effect on
     * load-more requests.
     */
    private boolean mShowLoading;

    /**
     * 构造方法
     */
    public PagerNetSubscriber(@NonNull BaseLoadMoreView baseLoadMoreView,
                              @NonNull PagerHandler pagerHandler, boolean isLoadMore, boolean showLoading) {
        this.mBaseLoadMoreView = baseLoadMoreView;
        this.mPagerHandler = pagerHandler;
        mIsLoadMore = isLoadMore;
        mShowLoading = showLoading;
    }

    @Override
    public void onStart() {
        // Turning load-more off first stops the view from asking for another page while this one
        // is in flight.
        mBaseLoadMoreView.setCanLoadMore(false);
        if (mIsLoadMore) {
            mBaseLoadMoreView.setShowLoadingMore(true);
            mBaseLoadMoreView.setLoadMoreViewVisibility(true);
        } else {
            if (mShowLoading) {
                mBaseLoadMoreView.showLoading();
            }
        }
    }

    @Override
    public void onCompleted() {
        mBaseLoadMoreView.setShowLoadingMore(false);
        // After a load-more, the footer stays visible only when the pager reports no more pages,
        // such as on the last page; after a refresh it is always hidden.
        mBaseLoadMoreView.setLoadMoreViewVisibility(!mPagerHandler.canLoadMore() && mIsLoadMore);
        if (!mIsLoadMore && mShowLoading) {
            mBaseLoadMoreView.dismissLoading();
        }
    }

    /**
     * 返回了分页数据时回调总条数
     */
    protected void onGetTotalCount(int totalCount) {
    }

    /**
     * 请求失败
     */
    protected void onFailure(int code, @Nullable Popup popup, @NonNull List<T> listData) {
    }

    /**
     * 请求成功
     */
    protected abstract void onSuccess(int code, @Nullable Popup popup, @NonNull List<T> listData);

    @Override
    public void onNext(NetResult<? extends Pager<T>> pagerNetResult) {
        try {

            mBaseLoadMoreView.handleNetResult(pagerNetResult.code, pagerNetResult.popups);

            Pager<T> data = pagerNetResult.data;
            List<T> listData = data != null && data.datas != null ? data.datas : new ArrayList<T>();

            // When the result has no page, the pager is left unchanged and load-more stays off, as
            // onStart left it.
            if (data != null) {
                mPagerHandler.update(data);
                mBaseLoadMoreView.setCanLoadMore(mPagerHandler.canLoadMore());
                onGetTotalCount(data.totalCount);
            }

            // Routing happens after the pager update, so a negative code that still carries a page
            // still advances paging.
            if (pagerNetResult.code < 0) {
                onFailure(pagerNetResult.code, pagerNetResult.popups, listData);
            } else {
                onSuccess(pagerNetResult.code, pagerNetResult.popups, listData);
            }

        } catch (Exception e) {
            //消除网络回包Exception
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            onError(e);
        }
    }


    @Override
    public void onError(Throwable e) {
        // After logging, the network-error view is shown. A load-more hides its footer and
        // restores load-more from the pager state, because RxJava does not call onCompleted after
        // onError.
        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);

        mBaseLoadMoreView.showNetError();
        if (mIsLoadMore) {
            mBaseLoadMoreView.setLoadMoreViewVisibility(false);
            mBaseLoadMoreView.setCanLoadMore(mPagerHandler.canLoadMore());
        } else {
            if (mShowLoading) {
                mBaseLoadMoreView.dismissLoading();
            }
        }
    }
}

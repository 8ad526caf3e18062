package com.jalsania.hushuo.message;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.data.entity.Message;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.MessageRepository;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.network.PagerNetSubscriber;
import com.jalsania.hushuo.util.PagerHandler;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Pages the messages of one type (1 notification, 2 system). With a target message id the first
 * page starts at that message's offset, and the list then offers "see more" for the newer ones
 * above it; refresh goes back to the newest page.
 */
public class MessagePresenter implements MessageContract.Presenter {

    @NonNull
    private MessageContract.View mView;
    @NonNull
    private MessageRepository mRepository;
    private int mType;
    /**
     * -1 when no message is targeted.
     */
    private long mTargetMessageId;
    @NonNull
    private PagerHandler mPagerHandler = new PagerHandler();
    @NonNull
    private CompositeSubscription mSubscription = new CompositeSubscription();

    public MessagePresenter(@NonNull MessageContract.View view, @NonNull MessageRepository repository,
                            int type, long targetMessageId) {
        mView = view;
        mRepository = repository;
        mType = type;
        mTargetMessageId = targetMessageId;
    }

    @Override
    public void subscribe() {
        if (mTargetMessageId > 0) {
            queryTargetOffset(mTargetMessageId);
        } else {
            queryMessageList(false, 0, false);
        }
    }

    @Override
    public void unsubscribe() {
        mSubscription.clear();
    }

    @Override
    public void loadMore() {
        queryMessageList(true, mPagerHandler.getNextOffset(), false);
    }

    @Override
    public void refresh() {
        // A refresh shows the newest messages, so the target is dropped.
        mTargetMessageId = -1;
        queryMessageList(false, 0, false);
    }

    @Override
    public void reLocateWithTargetMessageId(long messageId) {
        mTargetMessageId = messageId;
        subscribe();
    }

    @Override
    public void reSubscribe() {
        subscribe();
    }

    private void queryTargetOffset(long targetMessageId) {
        mSubscription.clear();
        Subscription subscription = mRepository.queryTargetOffset(targetMessageId, mType)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<Integer>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable Integer data) {
                        int offset = data == null ? 0 : Math.max(0, data);
                        // Newer messages lie above an offset past 0.
                        queryMessageList(false, offset, offset > 0);
                    }

                    @Override
                    protected void onFailure(int code, @Nullable Popup popup, @Nullable Integer data) {
                        queryMessageList(false, 0, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showNetError();
                    }
                });
        mSubscription.add(subscription);
    }

    /**
     * A first page (not isLoadMore) resets paging to offset and drops requests still in flight.
     */
    private void queryMessageList(final boolean isLoadMore, int offset, final boolean showSeeMore) {
        if (!isLoadMore) {
            mSubscription.clear();
            mPagerHandler.refresh();
            mPagerHandler.setNextOffset(offset);
        }
        Subscription subscription = mRepository.queryMessageList(mType, mPagerHandler.getNextOffset())
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new PagerNetSubscriber<Message>(mView, mPagerHandler, isLoadMore, !isLoadMore) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @NonNull List<Message> listData) {
                        mView.onGetMessageList(listData, isLoadMore, showSeeMore);
                    }
                });
        mSubscription.add(subscription);
    }
}

package com.jalsania.hushuo.message;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.base.BaseInjection;
import com.jalsania.hushuo.bus.RxBus;
import com.jalsania.hushuo.data.entity.MessageCount;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.network.handler.EmptyNetResultHandler;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.util.schedulers.BaseSchedulerProvider;
import com.jalsania.hushuo.widgets.BadgeView;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

/**
 * Unread message counts, shown on registered badges and reported to registered callbacks.
 * Types: 1 = notification (interaction, appMsgCount), 2 = system (sysMsgCount), 3 = both.
 * The counts are queried when the singleton is created, on every login and on queryMessageCount.
 * Register and unregister on the main thread; results are delivered there too.
 */
public class MessageService {

    private static final int TYPE_NOTIFICATION = 1;
    private static final int TYPE_SYSTEM = 2;
    private static final int TYPE_ALL = 3;

    private static volatile MessageService sInstance;

    private BaseSchedulerProvider mSchedulerProvider;

    private int mNotificationCount;
    private int mSystemCount;

    private Map<BadgeView, Integer> mBadgeViews = new HashMap<>();
    private Map<MessageCallback, Integer> mCallbacks = new HashMap<>();

    private MessageService() {
        mSchedulerProvider = BaseInjection.provideScheduler();
        RxBus.getDefault().toObservable(UserService.UserLoginEvent.class)
                .subscribe(new Action1<UserService.UserLoginEvent>() {
                    @Override
                    public void call(UserService.UserLoginEvent userLoginEvent) {
                        queryMessageCount();
                    }
                });
        queryMessageCount();
    }

    public static MessageService getInstance() {
        if (sInstance == null) {
            synchronized (MessageService.class) {
                if (sInstance == null) {
                    sInstance = new MessageService();
                }
            }
        }
        return sInstance;
    }

    /**
     * Fetches the unread counts from the server and updates badges and callbacks. Nothing is
     * asked while logged out. The repository is made per query, so it follows a refreshed domain.
     */
    public void queryMessageCount() {
        if (!UserService.getInstance().isLogin()) {
            return;
        }
        MessageInjection.provideRepository().queryUnReadMessageCount()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new NetSubscriber<MessageCount>(new EmptyNetResultHandler()) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable MessageCount data) {
                        if (data != null) {
                            mNotificationCount = data.appMsgCount;
                            mSystemCount = data.sysMsgCount;
                            notifyMessageCount();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                    }
                });
    }

    /**
     * @return the last known unread count of type (1, 2, or 3 for both)
     */
    public int getMessageCount(int type) {
        switch (type) {
            case TYPE_NOTIFICATION:
                return mNotificationCount;
            case TYPE_SYSTEM:
                return mSystemCount;
            case TYPE_ALL:
                return mNotificationCount + mSystemCount;
            default:
                return 0;
        }
    }

    /**
     * Sets the count of type to 0 (3 resets both) and updates badges and callbacks.
     */
    public void resetUnReadCount(int type) {
        if (type == TYPE_NOTIFICATION || type == TYPE_ALL) {
            mNotificationCount = 0;
        }
        if (type == TYPE_SYSTEM || type == TYPE_ALL) {
            mSystemCount = 0;
        }
        notifyMessageCount();
    }

    /**
     * The badge shows the count of type at once and on every change until unregistered.
     */
    public void registerMessageCount(@NonNull BadgeView badgeView, int type) {
        mBadgeViews.put(badgeView, type);
        badgeView.setBadgeCount(getMessageCount(type));
    }

    public void unRegisterMessageCount(BadgeView badgeView) {
        mBadgeViews.remove(badgeView);
    }

    /**
     * The callback gets the count of type at once and on every change until unregistered.
     */
    public void registerMessageCountCallback(@NonNull MessageCallback callback, int type) {
        mCallbacks.put(callback, type);
        callback.onGetMessageCount(type, getMessageCount(type));
    }

    public void unRegisterMessageCallback(MessageCallback callback) {
        mCallbacks.remove(callback);
    }

    private void notifyMessageCount() {
        for (Map.Entry<BadgeView, Integer> entry : mBadgeViews.entrySet()) {
            entry.getKey().setBadgeCount(getMessageCount(entry.getValue()));
        }
        for (Map.Entry<MessageCallback, Integer> entry : mCallbacks.entrySet()) {
            int type = entry.getValue();
            entry.getKey().onGetMessageCount(type, getMessageCount(type));
        }
    }
}

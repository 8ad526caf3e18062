/*
 * Runs the four profile updates for the editor screen. Each update shows loading and runs a
 * repository call on the io scheduler, with the result delivered on the ui scheduler. On success
 * it updates the matching field of UserService's UserInfo and notifies that data binding property.
 * It then calls the view's onResult with an item type from 1 to 4 and hides loading. Every
 * subscription goes into one CompositeSubscription that unsubscribe clears, so the view must call
 * unsubscribe when it goes away.
 */
package com.jalsania.hushuo.user.editor;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.UserInfoEditorRepository;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import java.io.File;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class UserInfoEditorPresenter implements UserInfoEditorContract.Presenter {

    @NonNull
    private UserInfoEditorContract.View mView;
    @NonNull
    private UserInfoEditorRepository mRepository;
    /**
     * One set holds all four kinds of update. Several requests can be in flight at once, because
     * starting one never cancels an earlier one.
     */
    @NonNull
    private CompositeSubscription mSubscriptions;

    public UserInfoEditorPresenter(@NonNull UserInfoEditorContract.View view, @NonNull UserInfoEditorRepository repository) {
        mView = view;
        mRepository = repository;
        mSubscriptions = new CompositeSubscription();
    }

    /**
     * Nothing is loaded on start. The activity reads UserInfo from UserService itself.
     */
    @Override
    public void subscribe() {
        // No operation
    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes every pending request but leaves the CompositeSubscription usable.
        // unsubscribe would instead cancel anything added to it later.
        mSubscriptions.clear();
    }

    @Override
    public void onUpdateAvatar(String filePath) {
        mView.showLoading();
        // The file path comes from the photo picker result. The repository upload gets null as its
        // second argument.
        File file = new File(filePath);
        // subscribeOn runs the upload on the io scheduler, and observeOn delivers the callbacks on
        // the ui scheduler, where the view and UserInfo are touched.
        Subscription subscription = mRepository.uploadAvatar(file, null)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<String>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable String data) {
                        // Success needs a non-null data string, which becomes the new avatar
                        // value. A null body counts as failure and reports onResult(1, false).
                        if (data != null) {
                            UserInfo info = UserService.getInstance().getUserInfo();
                            info.avatar = data;
                            // data binding id of the avatar property
                            info.notifyPropertyChanged(10);
                            mView.onResult(1, true);
                            mView.dismissLoading();
                        } else {
                            mView.onResult(1, false);
                            mView.dismissLoading();
                        }
                    }

                    @Override
                    protected void onFailure(int code, @Nullable Popup popup, @Nullable String data) {
                        // onFailure makes the same view calls as a success with null data.
                        mView.onResult(1, false);
                        mView.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // 请求用户信息错误:网络问题,解析问题等...
                        mView.showNetError();
                        mView.dismissLoading();
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * name is final so the anonymous subscriber can store the value that was sent once the request
     * succeeds.
     */
    @Override
    public void onUpdateName(final String name) {
        mView.showLoading();
        Subscription subscription = mRepository.updateName(name)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<Integer>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable Integer data) {
                        // The response data is ignored, and the local name is set to the value
                        // that was sent.
                        UserInfo info = UserService.getInstance().getUserInfo();
                        info.name = name;
                        // data binding id of the name property
                        info.notifyPropertyChanged(134);
                        mView.onResult(2, true);
                        mView.dismissLoading();
                    }

                    @Override
                    protected void onFailure(int code, @Nullable Popup popup, @Nullable Integer data) {
                        mView.onResult(2, false);
                        mView.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Besides printing the trace, an error calls onResult(2, false), which
                        // makes the activity toast its network-error hint, and then calls
                        // showNetError as well.
                        e.printStackTrace();
                        // 请求用户信息错误:网络问题,解析问题等...
                        mView.onResult(2, false);
                        mView.showNetError();
                        mView.dismissLoading();
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void onUpdateQQ(final String qq) {
        mView.showLoading();
        Subscription subscription = mRepository.updateQQ(qq)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<Integer>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable Integer data) {
                        // Follows the same pattern as onUpdateName: the sent qq value is stored
                        // locally and the Integer data is ignored.
                        UserInfo info = UserService.getInstance().getUserInfo();
                        info.qq = qq;
                        // data binding id of the qq property
                        info.notifyPropertyChanged(164);
                        mView.onResult(3, true);
                        mView.dismissLoading();
                    }

                    @Override
                    protected void onFailure(int code, @Nullable Popup popup, @Nullable Integer data) {
                        mView.onResult(3, false);
                        mView.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // 请求用户信息错误:网络问题,解析问题等...
                        mView.onResult(3, false);
                        mView.showNetError();
                        mView.dismissLoading();
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void onUpdateMobile(final String mobile) {
        // Same flow as onUpdateName, reported with item type 4.
        mView.showLoading();
        Subscription subscription = mRepository.updateMobile(mobile)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<Integer>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable Integer data) {
                        UserInfo info = UserService.getInstance().getUserInfo();
                        // The mobile number is stored in the UserInfo phone field.
                        info.phone = mobile;
                        // data binding id of the phone property
                        info.notifyPropertyChanged(151);
                        mView.onResult(4, true);
                        mView.dismissLoading();
                    }

                    @Override
                    protected void onFailure(int code, @Nullable Popup popup, @Nullable Integer data) {
                        mView.onResult(4, false);
                        mView.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // 请求用户信息错误:网络问题,解析问题等...
                        mView.onResult(4, false);
                        mView.showNetError();
                        mView.dismissLoading();
                    }
                });
        mSubscriptions.add(subscription);
    }
}

/*
 * Drives the user page: subscribe always loads the reading records, and loads the user's writing
 * list and profile only while the login cookie is valid; when logged out it clears the profile and
 * writing list in the view instead. Each request runs on the io scheduler and reports on the ui
 * scheduler through a NetSubscriber bound to the view. Every Subscription goes into one
 * CompositeSubscription, so unsubscribe cancels all pending requests at once. Profile, signature
 * and cover results are written into the UserService singleton's shared UserInfo. setUserId should
 * run before subscribe or refreshUserInfo, because queryUserInfo reads mUserId when it is called.
 */
package com.jalsania.hushuo.user;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.ReadRecord;
import com.jalsania.hushuo.data.entity.StoryWriting;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.UserRepository;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class UserPresenter implements UserContract.Presenter {

    @NonNull
    private UserRepository mRepository;
    @NonNull
    private UserContract.View mView;
    /**
     * Collects every request started here; clear in unsubscribe cancels them but leaves the
     * composite usable, so a later subscribe can add new ones.
     */
    @NonNull
    private CompositeSubscription mSubscription;

    /**
     * User whose profile queryUserInfo fetches; it stays 0 until setUserId is called.
     */
    private long mUserId;

    public UserPresenter(@NonNull UserRepository repository, @NonNull UserContract.View view) {
        mRepository = repository;
        mView = view;
        mSubscription = new CompositeSubscription();
    }

    @Override
    public void subscribe() {
        // The read record query does not depend on login, so it runs on every subscribe.
        queryReadRecord();

        if (UserService.getInstance().isLogin()) {
            doQueryWritingStoryList();
            queryUserInfo();
        } else {
            // Logged out: a null profile and the removed writing list clear whatever an earlier
            // login may have shown.
            mView.onGetUserInfo(null);
            mView.removeMyWritingStoryList();
        }
    }

    @Override
    public void refreshUserInfo() {
        if (UserService.getInstance().isLogin()) {
            queryUserInfo();
        } else {
            mView.onGetUserInfo(null);
        }
    }

    @Override
    public void setUserId(long userId) {
        mUserId = userId;
    }

    private void queryUserInfo() {
        // Rx ends a stream with either onCompleted or onError, and both handlers below dismiss
        // this loading indicator.
        mView.showLoading();
        Subscription subscription = mRepository.queryUserInfo(mUserId)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<UserInfo>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable UserInfo data) {
                        // A null payload leaves both the cached profile and the view unchanged.
                        if (data != null) {
                            // recordUserInfo merges the data into the shared UserInfo and persists
                            // it only when something changed.
                            UserService.getInstance().recordUserInfo(data);
                            mView.onGetUserInfo(data);
                        }
                    }


                    @Override
                    public void onCompleted() {
                        // Kept so that NetSubscriber's own completion handling still runs before
                        // the loading indicator is hidden.
                        super.onCompleted();
                        mView.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError is not called, so the base class's error handling is
                        // replaced by a generic network error.
                        mView.showNetError();
                        mView.dismissLoading();
                    }
                });
        mSubscription.add(subscription);
    }

    private void queryReadRecord() {
        Subscription subscription = mRepository.queryReadRecord(0)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<Pager<ReadRecord>>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable Pager<ReadRecord> data) {
                        List<ReadRecord> readRecordList;
                        // A null pager and a null datas list both become an empty list, so the
                        // view never receives null.
                        if (data == null || data.datas == null) {
                            readRecordList = new ArrayList<>();
                        } else {
                            readRecordList = data.datas;
                        }
                        mView.onGetReadRecordList(readRecordList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showNetError();
                    }
                });
        mSubscription.add(subscription);
    }

    private void doQueryWritingStoryList() {
        Subscription subscription = mRepository.querySimpleCompleteWritingList()
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<List<StoryWriting>>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable List<StoryWriting> data) {
                        // A null response becomes an empty list, so the view always gets a list to
                        // show.
                        List<StoryWriting> storyWritings = data != null ? data : new ArrayList<StoryWriting>();
                        mView.onGetMyWritingList(storyWritings);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showNetError();
                    }
                });
        mSubscription.add(subscription);
    }

    @Override
    public void unsubscribe() {
        // Cancels pending requests so their callbacks stop reaching a view that is going away.
        mSubscription.clear();
    }

    @Override
    public void onUpdateSignature(final String signature) {
        mView.showLoading();
        Subscription subscription = mRepository.updateSignature(signature)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<Integer>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable Integer data) {
                        // The shared UserInfo is changed in place with the signature that was
                        // sent, not with the response data, so views bound to it see the new text.
                        UserInfo userInfo = UserService.getInstance().getUserInfo();
                        userInfo.signature = signature;
                        // data binding id of the signature property
                        userInfo.notifyPropertyChanged(188);
                        mView.onUpdateSignatureResult(true);
                        mView.dismissLoading();
                    }

                    @Override
                    protected void onFailure(int code, @Nullable Popup popup, @Nullable Integer data) {
                        // Reports false and leaves the cached signature untouched.
                        mView.onUpdateSignatureResult(false);
                        mView.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.showNetError();
                        mView.dismissLoading();
                    }
                });
        mSubscription.add(subscription);
    }


    @Override
    public void onUpdateCover(String cover) {
        mView.showLoading();
        // The cover argument is used as a local file path; that file is uploaded, with null passed
        // as the second argument.
        File file = new File(cover);
        Subscription subscription = mRepository.uploadCover(file, null)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<String>(mView) {

                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable String data) {
                        // The response string becomes the new cover value; on null only the
                        // loading indicator is cleared.
                        if (data != null) {
                            UserInfo userInfo = UserService.getInstance().getUserInfo();
                            userInfo.cover = data;
                            // data binding id of the cover property
                            userInfo.notifyPropertyChanged(39);

                            // The view is handed the same shared instance, so it redraws the whole
                            // profile with the new cover.
                            mView.onGetUserInfo(userInfo);
                            mView.dismissLoading();
                        } else {
                            mView.dismissLoading();
                        }
                    }

                    @Override
                    protected void onFailure(int code, @Nullable Popup popup, @Nullable String data) {
                        mView.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.showNetError();
                        mView.dismissLoading();
                    }
                });
        mSubscription.add(subscription);
    }

}

/*
 * Drives the story-editing screen through RxJava requests to a StoryWritingRepository. Each
 * request shows the view's loading state, runs the repository call on the io scheduler and
 * delivers the result on the ui scheduler through a NetSubscriber. It then hides loading and calls
 * the matching view method. Every subscription goes into one CompositeSubscription, so unsubscribe
 * drops them all together. setView must come first, because each request and click method uses the
 * view at once. A rejected chapter save can chain into an illegal-word query, and role-item events
 * are simply passed back to the view.
 */
package com.jalsania.hushuo.writing;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.data.entity.StoryContent;
import com.jalsania.hushuo.data.entity.WritingStoryRole;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.StoryWritingRepository;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.network.handler.ConfigurableNetResultHandler;
import com.jalsania.hushuo.util.schedulers.BaseSchedulerProvider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

public class StoryWritingPresenter implements StoryWritingContract.Presenter {
    /**
     * Collects the subscription of every request, so unsubscribe can cancel all calls still in
     * flight.
     */
    @NonNull
    private CompositeSubscription mSubscription;

    private StoryWritingRepository mRepository;
    private BaseSchedulerProvider mSchedulerProvider;
    /**
     * Only stored and read back; nothing in this presenter acts on it.
     */
    private boolean mEditingRoles;
    private StoryWritingContract.View mView;

    public StoryWritingPresenter(StoryWritingRepository storyWritingRepository, BaseSchedulerProvider schedulerProvider) {
        mRepository = storyWritingRepository;
        mSchedulerProvider = schedulerProvider;
        mSubscription = new CompositeSubscription();
    }

    public static StoryWritingPresenter newInstance(StoryWritingRepository storyWritingRepository, BaseSchedulerProvider schedulerProvider) {
        return new StoryWritingPresenter(storyWritingRepository, schedulerProvider);
    }

    @Override
    public void setView(StoryWritingContract.View view) {
        mView = view;
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        // clear() unsubscribes and removes everything but leaves the composite usable, so later
        // requests can still be added after the screen pauses.
        mSubscription.clear();
    }

    @Override
    public boolean isEditingRoles() {
        return mEditingRoles;
    }

    @Override
    public void setEditingRoles(boolean editingRoles) {
        mEditingRoles = editingRoles;
    }

    @Override
    public void queryContents(@NonNull final Long id, Integer chapterNum) {
        mView.showLoading();
        // Without a chapter number, a bare NetResult replaces the chapter request. zip still gets
        // a value from both sides, so only the roles are actually fetched.
        Observable<NetResult<List<StoryContent>>> queryObservable = chapterNum == null
                ? Observable.just(new NetResult<>())
                : mRepository.queryChapter(id, chapterNum);
        // zip emits once both the chapter and role results have arrived, merging them into one
        // result keyed by entity class.
        Observable<NetResult<Map<Class, List>>> combinedObservable
                = Observable.zip(queryObservable,
                mRepository.queryRoles(id),
                        new Func2<NetResult<List<StoryContent>>, NetResult<List<WritingStoryRole>>, NetResult<Map<Class, List>>>() {
                            @Override
                            public NetResult<Map<Class, List>> call(NetResult<List<StoryContent>> contentResult,
                                                                    NetResult<List<WritingStoryRole>> roleResult) {
                                NetResult<Map<Class, List>> result = new NetResult<>();
                                result.data = new HashMap<>();
                                // A negative content code wins; otherwise the role code is used.
                                // For example, content -1 with roles 0 gives -1, and content 0
                                // with roles -5 gives -5.
                                result.code = contentResult.code < 0
                                        ? contentResult.code
                                        : roleResult.code;
                                // Popups are kept only when the merged code is negative, taken
                                // from the same result that supplied that code.
                                result.popups = result.code < 0
                                        ? (contentResult.code < 0
                                        ? contentResult.popups
                                        : roleResult.popups)
                                        : null;
                                // Keying each list by its entity class lets onSuccess pull the
                                // contents and roles back out separately.
                                result.data.put(StoryContent.class, contentResult.data);
                                result.data.put(WritingStoryRole.class, roleResult.data);
                                return result;
                            }
                        });
        Subscription subscription = combinedObservable
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new NetSubscriber<Map<Class, List>>(mView) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.dismissLoading();
                    }

                    @Override
                    protected void onSuccess(int code, @Nullable Popup dialog, @Nullable Map<Class, List> data) {
                        mView.dismissLoading();
                        mView.loadContent(data.get(StoryContent.class), data.get(WritingStoryRole.class));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged through the aspect first; then loading is hidden and a
                        // network error is shown instead of any content.
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);

                        mView.dismissLoading();
                        mView.showNetError();
                    }
                });
        mSubscription.add(subscription);
    }

    @Override
    public void modifyChapter(@NonNull final Long id, Integer chapterNum,
                              @NonNull final List<StoryContent> content, final boolean goPreview,
                              @Nullable String spm) {
        mView.showLoading();
        Gson gson = new Gson();
        // The TypeToken keeps the List<StoryContent> element type, so Gson writes each entry as a
        // StoryContent.
        String contentStr = gson.toJson(content, new TypeToken<List<StoryContent>>() {
        }.getType());

        // Built from the view with toasts disabled, so failures reach the onFailure override
        // below.
        ConfigurableNetResultHandler netResultHandler = new ConfigurableNetResultHandler.Builder(mView)
                .disableToast(true)
                .build();
        Observable<NetResult<Long>> observable = mRepository.modifyChapter(id, chapterNum, contentStr, spm);
        Subscription subscription = observable.subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new NetSubscriber<Long>(netResultHandler) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup dialog, @Nullable Long data) {
                        mView.dismissLoading();

                        // create story auto save after story id returned.
                        if (id == 0) {
                            // A null id from the server is passed on as 0.
                            mView.loadNewStoryId(data == null ? 0 : data);
                        }
                        mView.onSaveSuccess(goPreview);
                    }

                    @Override
                    protected void onFailure(int code, @Nullable Popup dialog, @Nullable Long data) {
                        mView.dismissLoading();
                        // This code triggers a follow-up query with the same content, so the view
                        // can get the offending words. Any other failure code goes to the view's
                        // generic handler along with its popup.
                        if (code == -30001) {
                            queryIllegalContent(content);
                        } else {
                            mView.handleNetResult(code, dialog);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);

                        mView.dismissLoading();
                        mView.showNetError();
                    }
                });
        mSubscription.add(subscription);
    }

    /**
     * Public but outside the contract. modifyChapter's failure path calls it after dismissing its
     * own loading, and this method shows loading again for the second request.
     */
    public void queryIllegalContent(@NonNull List<StoryContent> content) {
        mView.showLoading();
        Gson gson = new Gson();
        String contentStr = gson.toJson(content, new TypeToken<List<StoryContent>>() {
        }.getType());
        Subscription subscription = mRepository.queryIllegalContent(contentStr)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new NetSubscriber<List<String>>(mView) {
                    @Override
                    protected void onFailure(int code, @Nullable Popup dialog, @Nullable List<String> data) {
                        // On failure only the loading state is cleared; no words are delivered to
                        // the view.
                        mView.dismissLoading();
                    }

                    @Override
                    protected void onSuccess(int code, @Nullable Popup dialog, @Nullable List<String> data) {
                        mView.dismissLoading();
                        mView.loadIllegalWords(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);

                        mView.dismissLoading();
                        mView.showNetError();
                    }
                });
        mSubscription.add(subscription);
    }

    @Override
    public void updateRole(Long storyId, final String oldName, final WritingStoryRole role) {
        mView.showLoading();
        Subscription subscription = mRepository.modifyRole(storyId, oldName, role)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new NetSubscriber<Object>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup dialog, @Nullable Object data) {
                        mView.onUpdateRoleSuccess(oldName, role);
                    }

                    // Loading is hidden on completion rather than in onSuccess, so it is also
                    // cleared after a non-success result that still completes.
                    @Override
                    public void onCompleted() {
                        mView.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);

                        mView.dismissLoading();
                        mView.showNetError();
                    }
                });
        mSubscription.add(subscription);
    }

    @Override
    public void addRole(final Long storyId, final WritingStoryRole newRole) {
        mView.showLoading();
        // Passing null as the old name makes this the add path of modifyRole; the result type here
        // is Long so a new story id can come back.
        Subscription subscription = mRepository.modifyRole(storyId, null, newRole)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new NetSubscriber<Long>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup dialog, @Nullable Long data) {
                        mView.onAddRoleSuccess(newRole);

                        // Add main role when creating story will return a story id.
                        if (storyId == 0 && newRole.mainRole == 1) {
                            // Only a main role (mainRole 1) added to an unsaved story (id 0)
                            // creates the story. A null id is sent on as 0.
                            mView.loadNewStoryId(data == null ? 0 : data);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        mView.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);

                        mView.dismissLoading();
                        mView.showNetError();
                    }
                });
        mSubscription.add(subscription);
    }

    @Override
    public void deleteRole(Long storyId, final WritingStoryRole role) {
        mView.showLoading();
        // The role is identified to the repository by its name alone.
        Subscription subscription = mRepository.deleteRole(storyId, role.name)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new NetSubscriber<Object>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup dialog, @Nullable Object data) {
                        mView.onDeleteRoleSuccess(role);
                    }

                    @Override
                    public void onCompleted() {
                        mView.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);

                        mView.dismissLoading();
                        mView.showNetError();
                    }
                });
        mSubscription.add(subscription);
    }

    @Override
    public void handleRoleItemClick(WritingStoryRole role) {
        // Click, long-click and delete are routed through the presenter but only echoed back to
        // the view, with no state change here.
        mView.onRoleItemClick(role);
    }

    @Override
    public void handleRoleItemLongClick(WritingStoryRole role) {
        mView.onRoleItemLongClick(role);
    }

    @Override
    public void handleRoleItemDelete(WritingStoryRole role) {
        mView.onRoleItemDelete(role);
    }
}

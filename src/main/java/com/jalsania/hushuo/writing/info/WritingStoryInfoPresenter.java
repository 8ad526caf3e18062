/*
 * Drives the story detail screen. subscribe() loads the profile for mId, caches it and hands it to
 * the view. Delete, finish, submit and share each run one repository call on the io scheduler,
 * deliver the result on the ui scheduler and report through view callbacks. Each call shows
 * loading first and dismisses it on success, failure and error. Chapter deletion and submission
 * change the cached profile in place, and the chapter checks read that cache, so they do nothing
 * until the load succeeds. Chapter indexes are one-based: index n reads chapters.get(n - 1).
 */
package com.jalsania.hushuo.writing.info;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.bus.RxBus;
import com.jalsania.hushuo.data.entity.StoryContent;
import com.jalsania.hushuo.data.entity.StoryWriting;
import com.jalsania.hushuo.data.entity.StoryWritingChapter;
import com.jalsania.hushuo.data.entity.StoryWritingProfile;
import com.jalsania.hushuo.data.entity.SubmitChapterResult;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.StoryWritingRepository;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.user.writing.AddOrEditStoryWritingEvent;
import com.jalsania.hushuo.util.ShareHelper;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class WritingStoryInfoPresenter implements WritingStoryInfoContact.Presenter {

    /**
     * Maps a chapter verify status to a map of story verify statuses that select the public share
     * URL. Only keys 0 and 2 exist at either level. For example, chapter 2 with story 0 gets the
     * share URL, while chapter 1 with any story status gets the preview URL.
     */
    @SuppressLint("UseSparseArrays")
    private static final Map<Integer, Map<Integer, Boolean>> CHAPTER_SHARE_URL_LOOK_UP_TABLE;

    static {
        CHAPTER_SHARE_URL_LOOK_UP_TABLE = new HashMap<>();
        // One inner map object is stored under both outer keys.
        Map<Integer, Boolean> storyStateUrlMap = new HashMap<>();
        storyStateUrlMap.put(0, true);
        storyStateUrlMap.put(2, true);
        CHAPTER_SHARE_URL_LOOK_UP_TABLE.put(0, storyStateUrlMap);
        CHAPTER_SHARE_URL_LOOK_UP_TABLE.put(2, storyStateUrlMap);
    }

    @NonNull
    private WritingStoryInfoContact.View mView;
    @NonNull
    private StoryWritingRepository mRepository;
    @NonNull
    private CompositeSubscription mSubscription;
    @Nullable
    private StoryWritingProfile mStoryWritingProfile;
    /**
     * When true, a successful load also posts an AddOrEditStoryWritingEvent on RxBus, built from
     * the profile's id, cover, title, finished and wordCount.
     */
    private boolean mFromEditing;
    /**
     * Story id, used by every repository call and every share URL.
     */
    private Long mId;

    public WritingStoryInfoPresenter(@NonNull WritingStoryInfoContact.View view,
                                     @NonNull StoryWritingRepository repository,
                                     Long id,
                                     boolean fromEditing) {
        mView = view;
        mRepository = repository;
        mId = id;
        mFromEditing = fromEditing;
        mSubscription = new CompositeSubscription();
    }

    @Override
    public void subscribe() {
        queryWritingStoryProfile();
    }

    private void queryWritingStoryProfile() {
        mView.showLoading();
        Subscription subscription = mRepository.queryWritingProfile(mId)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<StoryWritingProfile>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable StoryWritingProfile data) {
                        mView.dismissLoading();
                        // A null payload leaves the cache and the view untouched, and only the
                        // loading indicator is dismissed.
                        if (data != null) {
                            if (mFromEditing) {
                                StoryWriting storyWriting = new StoryWriting();
                                storyWriting.id = data.id;
                                storyWriting.cover = data.cover;
                                storyWriting.title = data.title;
                                storyWriting.finished = data.finished;
                                storyWriting.wordCount = data.wordCount;
                                RxBus.getDefault().post(new AddOrEditStoryWritingEvent(storyWriting));
                            }
                            mStoryWritingProfile = data;
                            mView.onGetWritingStoryInfo(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showNetError();
                        mView.dismissLoading();
                    }

                    @Override
                    protected void onFailure(int code, @Nullable Popup popup, @Nullable StoryWritingProfile data) {
                        super.onFailure(code, popup, data);
                        mView.dismissLoading();
                    }
                });

        mSubscription.add(subscription);
    }

    @Override
    public void unsubscribe() {
        // clear() unsubscribes every pending call but keeps the composite usable, so subscribe()
        // can add new work after this.
        mSubscription.clear();
    }

    @Override
    public void deleteWritingStory() {
        mView.showLoading();
        Subscription subscription = mRepository.deleteWritingStory(mId)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<Object>(mView) {
                    @Override
                    public void onError(Throwable e) {
                        mView.showNetError();
                        mView.dismissLoading();
                    }

                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable Object data) {
                        // The local cache is not changed, because the view is told the whole story
                        // is gone.
                        mView.onDeleteStory();
                        mView.dismissLoading();

                    }

                    @Override
                    protected void onFailure(int code, @Nullable Popup popup, @Nullable Object data) {
                        super.onFailure(code, popup, data);
                        mView.dismissLoading();
                    }
                });

        mSubscription.add(subscription);
    }

    @Override
    public void deleteChapter(final int chapterIndex) {
        mView.showLoading();
        Subscription subscription = mRepository.deleteChapter(mId, chapterIndex)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<Object>(mView) {
                    @Override
                    public void onError(Throwable e) {
                        mView.showNetError();
                        mView.dismissLoading();
                    }

                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable Object data) {
                        // The server has already deleted the chapter here. The cache and view
                        // change only when the cache holds that position; otherwise only loading
                        // is dismissed.
                        if (mStoryWritingProfile != null
                                && mStoryWritingProfile.chapters != null
                                && mStoryWritingProfile.chapters.size() > chapterIndex - 1) {

                            // The loop starts at the deleted chapter itself, which is then
                            // removed. For example, deleting index 2 of five chapters turns
                            // chapters 3, 4 and 5 into 2, 3 and 4.
                            for (int i = chapterIndex - 1; i < mStoryWritingProfile.chapters.size(); i++) {
                                StoryWritingChapter next = mStoryWritingProfile.chapters.get(i);
                                next.chapterNum--;
                            }
                            mStoryWritingProfile.chapters.remove(chapterIndex - 1);
                            mStoryWritingProfile.chapterCount--;
                            // The view receives the same one-based index that was passed in.
                            mView.onDeleteChapter(chapterIndex);
                        }
                        mView.dismissLoading();
                    }

                    @Override
                    protected void onFailure(int code, @Nullable Popup popup, @Nullable Object data) {
                        super.onFailure(code, popup, data);
                        mView.dismissLoading();
                    }
                });

        mSubscription.add(subscription);
    }

    @Override
    public void modifyWritingStoryFinishState(int isFinish) {
        mView.showLoading();
        // XOR 1 flips between 0 and 1, so a current state of 0 asks for 1. For other values it
        // flips only the lowest bit, so 2 becomes 3.
        final int newFinishState = isFinish ^ 1;
        Subscription subscription = mRepository.modifyWritingStoryFinishState(mId, newFinishState)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<Object>(mView) {
                    @Override
                    public void onError(Throwable e) {
                        mView.showNetError();
                        mView.dismissLoading();
                    }

                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable Object data) {
                        // The cached profile's finished field is not changed; only the view gets
                        // the new state.
                        mView.onFinishStory(newFinishState);
                        mView.dismissLoading();
                    }

                    @Override
                    protected void onFailure(int code, @Nullable Popup popup, @Nullable Object data) {
                        super.onFailure(code, popup, data);
                        mView.dismissLoading();
                    }
                });

        mSubscription.add(subscription);
    }

    @Override
    public void submitChapter(int chapterIndex, int minWordCount, int maxWordCount) {
        // The check is local only. If the profile is not loaded or the index is beyond the list,
        // nothing happens and the view gets no callback. Both bounds are inclusive: with min 500
        // and max 5000, a count of 500 submits and 499 shows the too-short tip.
        if (mStoryWritingProfile != null
                && mStoryWritingProfile.chapters != null
                && mStoryWritingProfile.chapters.size() > chapterIndex - 1) {
            StoryWritingChapter storyWritingChapter = mStoryWritingProfile.chapters.get(chapterIndex - 1);
            if (storyWritingChapter.wordCount < minWordCount) {
                mView.showSubmitChapterTooShortTip();
            } else if (storyWritingChapter.wordCount > maxWordCount) {
                mView.showSubmitChapterTooLongTip();
            } else {
                doSubmitChapter(chapterIndex);
            }
        }
    }

    @Override
    public void prepareChapterShareData(int chapterNum) {
        // The URL is chosen from cached verify states before the chapter content is requested.
        prepareShareData(chapterNum, getChapterShareUrl(chapterNum));
    }

    private String getChapterShareUrl(int chapterNum) {
        boolean userShareUrl = false;
        if (mStoryWritingProfile != null) {
            // When the profile is loaded, chapters must be non-null and chapterNum must be within
            // 1..size.
            StoryWritingChapter chapter = mStoryWritingProfile.chapters.get(chapterNum - 1);
            int chapterVerifyState = chapter.verifyStatus;
            Map<Integer, Boolean> integerBooleanMap = CHAPTER_SHARE_URL_LOOK_UP_TABLE.get(chapterVerifyState);
            if (integerBooleanMap != null) {
                int storyVerifyState = mStoryWritingProfile.verifyStatus;
                // Boolean.TRUE.equals turns a missing story status key, which gives null, into
                // false.
                userShareUrl = Boolean.TRUE.equals(integerBooleanMap.get(storyVerifyState));
            }
        }
        // Without a loaded profile this always falls back to the preview URL.
        return userShareUrl ?
                ShareHelper.getShareUrl(mId, chapterNum) :
                ShareHelper.getPreviewUrl(mId, chapterNum);
    }

    @Override
    public void prepareStoryShareData() {
        // Story sharing always quotes chapter 1 and uses its preview URL, whatever the verify
        // states.
        prepareShareData(1, ShareHelper.getPreviewUrl(mId, 1));
    }

    private void prepareShareData(final int chapterNum, @NonNull final String shareUrl) {
        mView.showLoading();
        Subscription subscription = mRepository.queryChapter(mId, chapterNum)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<List<StoryContent>>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable List<StoryContent> data) {
                        if (data != null) {
                            String[] shareStoryParts = new String[2];
                            // First content of type 0, then the next one of type 0 with a different typeId
                            for (StoryContent content : data) {
                                if (content.type == 0) {
                                    int firstLine = content.typeId;
                                    shareStoryParts[0] = ShareHelper.parseToShareContent(content);
                                    // The inner scan restarts at the head of the list, which is
                                    // harmless because every item before the first type-0 item is
                                    // not type 0. For example, (type 1), (0, id 7), (0, id 7), (0,
                                    // id 9) gives the second and fourth items.
                                    for (StoryContent content1 : data) {
                                        if (content1.type == 0 && firstLine != content1.typeId) {
                                            shareStoryParts[1] = ShareHelper.parseToShareContent(content1);
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                            // A missing part becomes an empty string, so makeShareContent never
                            // gets null. If no content has type 0, both parts are empty.
                            shareStoryParts[0] = shareStoryParts[0] == null ?
                                    "" : shareStoryParts[0];
                            shareStoryParts[1] = shareStoryParts[1] == null ?
                                    "" : shareStoryParts[1];
                            String content = ShareHelper.makeShareContent(shareStoryParts);
                            mView.onShareDataReady(content, shareUrl);
                        }
                        // Runs whether or not data was null, so loading is always cleared on
                        // success.
                        mView.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showNetError();
                        mView.dismissLoading();
                    }

                    @Override
                    protected void onFailure(int code, @Nullable Popup popup, @Nullable List<StoryContent> data) {
                        super.onFailure(code, popup, data);
                        mView.dismissLoading();
                    }
                });

        mSubscription.add(subscription);
    }

    private void doSubmitChapter(final int chapterIndex) {
        mView.showLoading();
        Subscription subscription = mRepository.submitChapter(mId, chapterIndex)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<SubmitChapterResult>(mView) {
                    @Override
                    public void onError(Throwable e) {
                        mView.showNetError();
                        mView.dismissLoading();
                    }

                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable SubmitChapterResult data) {
                        // The result is applied only when the cache still holds that chapter;
                        // otherwise the server accepts the submit but the view gets no
                        // onSubmitChapter.
                        if (data != null
                                && mStoryWritingProfile != null
                                && mStoryWritingProfile.chapters != null
                                && mStoryWritingProfile.chapters.size() > chapterIndex - 1) {
                            StoryWritingChapter storyWritingChapter = mStoryWritingProfile.chapters.get(chapterIndex - 1);
                            // Copies the response's canmode into canmod. The updated verifyStatus
                            // later changes the share URL that getChapterShareUrl picks for this
                            // chapter.
                            storyWritingChapter.canmod = data.canmode;
                            storyWritingChapter.verifyStatus = data.verifyStatus;
                            mView.onSubmitChapter(chapterIndex);
                        }
                        mView.dismissLoading();
                    }

                    @Override
                    protected void onFailure(int code, @Nullable Popup popup, @Nullable SubmitChapterResult data) {
                        super.onFailure(code, popup, data);
                        mView.dismissLoading();
                    }
                });

        mSubscription.add(subscription);
    }
}

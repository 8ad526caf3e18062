/*
 * Runs the comment screen's network work: loading the hottest list and pages of the latest list,
 * liking, unliking, and posting comments and replies. When the screen opens on a target comment,
 * it looks up that comment's offset first. Every request runs on the io scheduler, delivers on the
 * ui scheduler and is added to one CompositeSubscription, which is cleared by unsubscribe and by
 * any latest fetch that is not a load-more. The pager handler holds the latest list's next offset,
 * which refresh, load more and the target-offset query all share. Reply state set by prepareReply
 * is read by comment, and results reach the view through the contract's callbacks.
 */
package com.jalsania.hushuo.story.comment;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.base.handler.CallHandler0;
import com.jalsania.hushuo.data.entity.Comment;
import com.jalsania.hushuo.data.entity.CommentPager;
import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.Reply;
import com.jalsania.hushuo.data.entity.SimpleUserInfo;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.StoryCommentRepository;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.network.PagerNetSubscriber;
import com.jalsania.hushuo.time.TimeCenter;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.util.PagerHandler;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class StoryCommentPresenter implements StoryCommentContract.Presenter {

    @NonNull
    private StoryCommentContract.View mView;

    @NonNull
    private StoryCommentRepository mRepository;

    @NonNull
    private CompositeSubscription mSubscription;

    /**
     * Tracks the latest list's paging offset; it is reset on refresh and set directly from the
     * target-offset query.
     */
    @NonNull
    private PagerHandler mPagerHandler;

    private final long mStoryId;
    /**
     * A value of -1 means there is no target comment; any other value makes subscribe look up the
     * target's offset first.
     */
    private final long mTargetCommentId;


    // ===============for comment reply ===============
    private Long mReplyId;
    /**
     * The index, adapter position and hot flag of the comment being replied to are set together by
     * prepareReply and handed back to the view after a reply is posted; a null mReplyId makes the
     * next post a top-level comment.
     */
    private int mCommentIndex;
    private int mCommentAdapterPosition;
    private boolean mIsHot;
    // ==================================================

    public StoryCommentPresenter(@NonNull StoryCommentContract.View view,
                                 @NonNull StoryCommentRepository repository, long storyId, long targetCommentId) {
        mView = view;
        mRepository = repository;
        mSubscription = new CompositeSubscription();
        mPagerHandler = new PagerHandler();

        mStoryId = storyId;
        mTargetCommentId = targetCommentId;
    }


    @Override
    public void like(final Comment comment, final CallHandler0 onSuccess) {
        // The optional callback runs before the comment's liked flag and count change, so it sees
        // the old values; the Comment object itself is updated in place.
        Subscription subscription = mRepository.like(mStoryId, comment.id)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<Void>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable Void data) {
                        if (onSuccess != null) {
                            onSuccess.call();
                        }
                        comment.setHasLiked(true);
                        comment.setLikeCount(comment.getLikeCount() + 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                        mView.showNetError();
                    }

                });

        mSubscription.add(subscription);
    }

    @Override
    public void unlike(final Comment comment) {
        // Mirrors like, with no callback: on success the same Comment object loses its liked flag
        // and one like.
        Subscription subscription = mRepository.unlike(mStoryId, comment.id)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<Void>(mView){
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable Void data) {
                        comment.setHasLiked(false);
                        comment.setLikeCount(comment.getLikeCount() - 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                        mView.showNetError();
                    }
                });
        mSubscription.add(subscription);

    }

    @Override
    public void comment(final String content, final int lineCount) {
        // Copying the reply fields before sending means a clearReply or another prepareReply
        // during the request cannot change which branch handles the result or where the reply is
        // inserted.
        final Long replyId = mReplyId;
        final int commentIndex = mCommentIndex;
        final int commentAdapterPosition = mCommentAdapterPosition;
        final boolean isHot = mIsHot;
        Subscription subscription = mRepository.addComment(mStoryId, content, replyId, lineCount)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<Long>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable Long id) {
                        Comment comment = null;
                        Reply reply = null;
                        // Both branches build the new item locally from the signed-in user's info
                        // instead of fetching it again.
                        UserInfo userInfo = UserService.getInstance().getUserInfo();
                        // The reply target is the one captured when the request was sent.
                        if (replyId == null) {
                            // A top-level comment gets the id returned by the server, zero likes,
                            // no replies and the server time as its insert time.
                            comment = new Comment();
                            comment.id = id;
                            SimpleUserInfo user = new SimpleUserInfo();
                            user.userId = userInfo.userId;
                            user.name = userInfo.name;
                            user.avatar = userInfo.avatar;
                            user.authorLevel = userInfo.authorLevel;
                            user.authorLevelLogo = userInfo.authorLevelLogo;
                            user.vip = userInfo.vip;
                            comment.user = user;
                            comment.content = content;
                            comment.hasLiked = false;
                            comment.likeCount = 0;
                            comment.replys = null;
                            comment.insertTime = TimeCenter.getInstance().getServerTime();
                        } else {
                            // A reply carries only the author's name, level and level logo, plus
                            // the text.
                            reply = new Reply();
                            SimpleUserInfo author = new SimpleUserInfo();
                            author.name = userInfo.name;
                            author.authorLevel = userInfo.authorLevel;
                            author.authorLevelLogo = userInfo.authorLevelLogo;
                            reply.user = author;
                            reply.content = content;
                        }
                        if (replyId == null) {
                            mView.afterComment(comment);
                        } else {
                            mView.afterCommentReply(reply, commentIndex, commentAdapterPosition, isHot);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in like and unlike, a network error is shown.
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                        mView.showNetError();
                    }
                });
        mSubscription.add(subscription);
    }

    @Override
    public void prepareReply(Comment comment, int commentIndex, int commentAdapterPosition, boolean isHotComment) {
        // Stores the target so the next comment call posts a reply to it; the view gets the
        // replied user's name, and then the row position.
        mReplyId = comment.id;
        mView.reply(comment.user.name);
        mCommentIndex = commentIndex;
        mCommentAdapterPosition = commentAdapterPosition;
        mIsHot = isHotComment;
        mView.beforeComment(commentAdapterPosition);
    }

    @Override
    public void clearReply() {
        // Only the id is reset; comment branches on the id alone, so the old index and position
        // are ignored.
        mReplyId = null;
    }

    @Override
    public void refresh() {
        // Latest must be fetched first: its fresh-load path clears the CompositeSubscription,
        // which would cancel a hottest request started before it.
        fetchLatestCommentList(false, false);
        fetchHottestCommentList();

    }

    @Override
    public void subscribe() {
        if(mTargetCommentId != -1) {
            queryTargetCommentIdOffset();
        } else {
            // Same order as refresh, for the same reason.
            fetchLatestCommentList(false, false);
            fetchHottestCommentList();
        }
    }

    private void queryTargetCommentIdOffset() {
        Subscription subscription = mRepository.queryTargetOffset(mTargetCommentId)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<Integer>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable Integer data) {
                        boolean handle = false;
                        if(data != null) {
                            mPagerHandler.refresh();
                            // Set after the reset so the following latest fetch starts at the
                            // target's offset; the showSeeMore path keeps this offset instead of
                            // resetting it.
                            mPagerHandler.setNextOffset(data);
                            // Example: offset 12 pages the latest list from 12 with showSeeMore
                            // and skips the hottest fetch; a null offset, or one of 5 or less,
                            // falls back to a normal load, whose pager reset discards the offset.
                            if(data > 5) {
                                fetchLatestCommentList(false, true);
                                handle = true;
                            }
                        }

                        if(!handle) {
                            fetchLatestCommentList(false, false);
                            fetchHottestCommentList();
                        }
                    }

                    @Override
                    protected void onFailure(int code, @Nullable Popup popup, @Nullable Integer data) {
                        // After the base handling, code -40001 closes the screen.
                        super.onFailure(code, popup, data);
                        if(-40001 == code) {
                            mView.backPressed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                        mView.showNetError();
                    }
                });
        mSubscription.add(subscription);
    }


    private void fetchHottestCommentList() {
        // Always asks for offset 0, so the hottest list is not paged.
        Subscription subscription = mRepository.fetchHottestCommentList(mStoryId, 0)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<CommentPager>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable CommentPager data) {
                        List<Comment> datas;
                        if (data != null && data.datas != null) {
                            datas = data.datas;
                        } else {
                            datas = new ArrayList<>();
                        }
                        // A missing payload gives an empty list and an author id of -1.
                        mView.fillHottestCommentList(datas, data != null ? data.authorUserId : -1);
                    }

                    @Override
                    protected void onFailure(int code, @Nullable Popup popup, @Nullable CommentPager data) {
                        // Unlike the offset query, this does not call super.onFailure; only code
                        // -40004 is acted on, by closing the screen.
                        if(-40004 == code) {
                            mView.backPressed();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors here are only logged; no network error is shown for the hottest
                        // list.
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                    }
                });
        mSubscription.add(subscription);
    }

    private void fetchLatestCommentList(final boolean isLoadMore, final boolean showSeeMore) {
        // A fresh load resets paging, unless it continues from a target offset, and drops every
        // pending request; load more keeps both.
        if (!isLoadMore) {
            if(!showSeeMore) {
                mPagerHandler.refresh();
            }
            mSubscription.clear();
        }
        // The offset is read here, so a reset above, or the target offset stored earlier, decides
        // where the page starts.
        Subscription subscription = mRepository.fetchLatestCommentList(mStoryId, mPagerHandler.getNextOffset())
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new PagerNetSubscriber<Comment>(mView, mPagerHandler, isLoadMore, false) {
                    // Author id for this request, taken from the raw result before the pager
                    // subscriber processes it; it stays 0 when the payload is not a CommentPager.
                    private long authorUserId;

                    @Override
                    public void onNext(NetResult<? extends Pager<Comment>> pagerNetResult) {
                        if (pagerNetResult.data instanceof CommentPager) {
                            authorUserId = ((CommentPager) pagerNetResult.data).authorUserId;
                        }
                        super.onNext(pagerNetResult);

                    }

                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @NonNull List<Comment> data) {
                        mView.fillLatestCommentList(data, authorUserId, isLoadMore, showSeeMore);
                    }

                    @Override
                    protected void onFailure(int code, @Nullable Popup popup, @NonNull List<Comment> data) {
                        if(-40004 == code) {
                            mView.backPressed();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The refresh indicator is stopped on completion and on error alike.
                        mView.onPullToRefreshFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                        super.onError(e);
                        mView.onPullToRefreshFinish();
                    }
                });
        mSubscription.add(subscription);
    }

    @Override
    public void unsubscribe() {
        // Cancels every pending request, including likes and posts still in flight.
        mSubscription.clear();
    }

    @Override
    public void loadMore() {
        // Appends the next page: no pager reset and no cancelling of other requests.
        fetchLatestCommentList(true, false);
    }
}

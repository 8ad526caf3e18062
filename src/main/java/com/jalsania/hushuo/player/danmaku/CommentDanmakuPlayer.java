/*
 * Plays a list of comments as right-to-left scrolling danmaku and pages more comments in from a
 * data source as playback nears the end of the list. A chain of runners on the main-thread Handler
 * adds one comment at a time, advancing mIndex. When at most three comments remain, loadmoreData
 * asks the source for comments using the id range of the current list. Drawing-finished callbacks,
 * load results and the flags mIsNoMoreData, mDataDelayed and mMoreToDrawn together decide when to
 * replay the list, or when to report that no danmaku is left. Taps are handled as a jump to the
 * author's page or as a like, and the day/night switch recolors the danmaku still referenced.
 */
package com.jalsania.hushuo.player.danmaku;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.R;
import com.jalsania.hushuo.author.AuthorUserHelper;
import com.jalsania.hushuo.data.entity.DanmakuComment;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.network.handler.EmptyNetResultHandler;
import com.jalsania.hushuo.story.twilight.TwilightLayoutHook;
import com.jalsania.hushuo.util.StringUtil;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;
import com.jalsania.hushuo.widgets.CustomDanmakuView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.R2LDanmaku;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CommentDanmakuPlayer extends DanmakuPlayer<DanmakuComment>
        implements TwilightLayoutHook.TwilightObserver {

    /**
     * Both library hooks are left empty. Span resources are freed by releaseResource through the
     * weak references in mCachedDanmakus, not here.
     */
    protected class CommentDanmakuCacheStufferProxy extends BaseCacheStuffer.Proxy {

        @Override
        public void releaseResource(BaseDanmaku danmaku) {
        }

        @Override
        public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {
        }
    }

    /**
     * Each runner shows at most one comment and then posts the next runner. The next runner is
     * delayed by this runner's mInterval, and it carries its own interval for the step after it.
     */
    protected class CommentDanmakuRunner implements Runnable {
        /**
         * Milliseconds between this runner's run and the next runner's run.
         */
        private long mInterval = 0;

        public CommentDanmakuRunner(long interval) {
            mInterval = interval;
        }

        @Override
        public void run() {
            if (mIndex < mDatas.size()) {
                addDanmaku(mDatas.get(mIndex));
                mIndex++;
            }

            // Starts a page load while at most three comments are still unshown. loadmoreData
            // itself ignores the call if a load is in progress or no more data exists.
            if (mDatas.size() - mIndex <= 3) {
                loadmoreData();
            }

            // The chain ends only when every comment has been shown and the source has reported no
            // more data. Otherwise it keeps polling, so comments that arrive later are picked up.
            if (mIndex < mDatas.size() || !mIsNoMoreData) {
                String content = null;
                if (mIndex < mDatas.size()) {
                    content = mDatas.get(mIndex).content;
                }

                long nextInterval = 100;
                // Comments go out in groups of three. Trace: after comment 0, mIndex is 1, so the
                // gap after comment 1 is 100 ms, or 500 ms if comment 1 counts more than 10
                // emoji-as-one characters. After comment 1, mIndex is 2, so the gap after comment
                // 2 is 3000 ms. After comment 2, mIndex is 3 and the pattern repeats.
                if (mIndex % 3 < 2) {
                    nextInterval = StringUtil.emojiAsOneCount(content) > 10 ? 500 : 100;
                } else {
                    nextInterval = 3000;
                }
                // Kept in a field so pause can remove it from the Handler and resume can post it
                // again.
                mCurrentRunner = new CommentDanmakuRunner(nextInterval);
                mMainHandler.postDelayed(mCurrentRunner, mInterval);
            }
        }
    }

    private CommentDanmakuRunner mCurrentRunner;
    private DanmakuDataSource<DanmakuComment> mDataSource;
    private List<DanmakuComment> mDatas = new ArrayList<>();
    /**
     * Reused array holding the lowest and highest comment id, sent as the range of the next page
     * request.
     */
    private long[] mExclusionIds;

    @NonNull
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Position in mDatas of the next comment to show. It is reset to 0 by stop and setDatas.
     */
    private int mIndex = 0;

    private CompositeSubscription mSubscriptions = new CompositeSubscription();
    private boolean mIsNoMoreData = false;
    private boolean mIsLoading = false;
    private CompoundCacheStuffer mCompoundCacheStuffer;
    private LikeAnimHelper mLikeAnimHelper;
    private DanmakuEventListener mDanmakuEventListener;
    /**
     * Weak references to every danmaku added, so spans can be released and colors refreshed
     * without keeping danmaku alive once the view drops them.
     */
    private List<WeakReference<BaseDanmaku>> mCachedDanmakus = new ArrayList<>();
    private DanmakuContentParser mDanmakuContentParser = new DanmakuContentParser(this);

    /**
     * Set when drawing finished while at most one comment was still unshown. A later load that
     * returns nothing, or fails, then posts mRunWhenNoMoreData.
     */
    private boolean mDataDelayed = false;
    /**
     * True while something has been queued or shown since the last drawing-finished callback. It
     * keeps resume working, and suppresses onNoDanmaku, while danmaku are still on screen.
     */
    private boolean mMoreToDrawn = false;
    //a runner who will run when there is no more danmaku to show
    private Runnable mRunWhenNoMoreData = new Runnable() {
        @Override
        public void run() {
            // With more than 30 comments, stop resets mIndex to 0 and keeps mDatas, so the list is
            // replayed from the start. Smaller lists end with onNoDanmaku instead.
            if (mDatas.size() > 30) {
                stop();
                start();
            } else {
                mDanmakuEventListener.onNoDanmaku();
            }
        }
    };

    public CommentDanmakuPlayer(@NonNull CustomDanmakuView danmakuView,
                                LikeAnimHelper likeAnimHelper,
                                boolean isStartImmediately, DanmakuEventListener
                                        navigateListener) {
        super(danmakuView, isStartImmediately);
        mLikeAnimHelper = likeAnimHelper;
        mDanmakuEventListener = navigateListener;
        danmakuView.setDanmakuClickListener(new CustomDanmakuView.DanmakuClickListener() {

            // One rectangle reused for every tap's hit tests, so no allocation happens per tap.
            public RectF mDanmakuBounds = new RectF();

            @Override
            public boolean onDanmakuClick(BaseDanmaku danmaku, RectF danmakuBounds,
                                          MotionEvent event) {
                boolean isHandled = false;

                if (danmaku instanceof R2LDanmaku
                        && danmaku.tag instanceof DanmakuComment) {
                    DanmakuComment danmakuComment =
                            (DanmakuComment) danmaku.tag;

                    //if not like , and click like, do like
                    mDanmakuBounds.set(danmakuBounds);
                    // The tap area is the drawn bounds shrunk by the danmaku's padding on each
                    // side.
                    mDanmakuBounds.inset(danmaku.padding, danmaku.padding);
                    if (danmakuComment.isAuthor) {
                        // A negative inset grows the height by half, a quarter on each side. For
                        // example, a height of 40 becomes 60, and the area becomes a 60 by 60
                        // square at the left edge, where the author's avatar area is tested.
                        mDanmakuBounds.inset(0, mDanmakuBounds.height() * -0.5f / 2);
                        mDanmakuBounds.set(mDanmakuBounds.left,
                                mDanmakuBounds.top,
                                mDanmakuBounds.left + mDanmakuBounds.height(),
                                mDanmakuBounds.bottom);
                        if (mDanmakuBounds.contains(event.getX(), event.getY())) {
                            DCAgent.onEvent(mDanmakuView.getContext().getApplicationContext(), "05000025");
                            AuthorUserHelper.toAuthorUserPage(mDanmakuView.getContext(), String.valueOf(danmakuComment.userId));
                            isHandled = true;
                            return true;
                        }
                        // Restores the padded bounds so the like test below checks the whole body
                        // of the comment, not just the square.
                        mDanmakuBounds.set(danmakuBounds);
                        mDanmakuBounds.inset(danmaku.padding, danmaku.padding);
                    }
                    // A tap likes a comment only once, and never when its like count is over the
                    // limit. An author comment tapped outside the square falls through to this
                    // test.
                    if (!danmakuComment.isLike
                            && !danmakuComment.isLikeCountOverLimit
                            && mDanmakuBounds
                            .contains(event.getX(), event.getY())) {
                        DCAgent.onEvent(mDanmakuView.getContext().getApplicationContext(), "05000026");
                        mLikeAnimHelper.cancelAnim();
                        int[] positions = new int[2];
                        danmakuView.getLocationOnScreen(positions);
                        mDanmakuBounds.set(danmaku.getLeft(), danmaku.getTop(),
                                danmaku.getRight(), danmaku.getBottom());
                        mDanmakuBounds.inset(danmaku.padding, danmaku.padding);
                        // The animation runs in screen coordinates, so the view's own screen
                        // offset is added to the danmaku's bounds. The animation starts at the
                        // top-right corner of the comment.
                        mDanmakuBounds.offset(positions[0], positions[1]);
                        mLikeAnimHelper.anim(new Point(
                                        (int) (mDanmakuBounds.left + mDanmakuBounds.width()),
                                        (int) (mDanmakuBounds.top)),
                                (danmakuView.getWidth() + danmaku.paintWidth) / (float) danmaku
                                        .getDuration());

                        likeDanmaku(danmaku);
                        isHandled = true;
                        return true;
                    }
                }
                // Taps that match no case return false, so the view can handle them in other ways.
                return isHandled;
            }
        });
    }

    @SuppressLint("UseSparseArrays")
    @Override
    protected DanmakuContext createDanmakuContext() {
        // Created here because the day/night hook later updates this same instance's colors.
        mCompoundCacheStuffer = new CompoundCacheStuffer();
        mCompoundCacheStuffer.setBackgroundColor(
                mDanmakuView.getContext().getResources().getColor(R.color
                        .story_danmaku_item_special_bg));
        mCompoundCacheStuffer.setStrokeColor(
                mDanmakuView.getContext()
                        .getResources()
                        .getColor(R.color.story_danmaku_item_stroke));
        DanmakuContext danmakuContext = DanmakuContext.create();

        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        // Scrolling danmaku use at most three rows and may not overlap. Every other danmaku type
        // is hidden.
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 3);
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        danmakuContext
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair)
                .setFTDanmakuVisibility(false)
                .setFBDanmakuVisibility(false)
                .setL2RDanmakuVisibility(false)
                .setR2LDanmakuVisibility(true)
                .setSpecialDanmakuVisibility(false)
                .setScrollSpeedFactor(2f)
                .setDuplicateMergingEnabled(false)
                .setCacheStuffer(mCompoundCacheStuffer,
                        new CommentDanmakuCacheStufferProxy());
        return danmakuContext;
    }

    public void addDanmaku(DanmakuComment danmakuComment) {
        addDanmaku(danmakuComment, (byte) 0);
    }

    public void addDanmaku(DanmakuComment danmakuComment, byte priority) {
        CharSequence content = mDanmakuContentParser.processDanmaku(danmakuComment);
        // If the parser yields no text, nothing is added, but the flag is still set so the player
        // treats drawing as pending.
        if (!TextUtils.isEmpty(content)) {
            addDanmaku(danmakuComment,
                    content,
                    priority,
                    mDanmakuView.getCurrentTime());
        } else {
            mMoreToDrawn = true;
        }
    }

    BaseDanmaku addDanmaku(DanmakuComment danmakuComment,
                           CharSequence content,
                           long time) {
        return addDanmaku(danmakuComment, content, (byte) 0, time);
    }

    private BaseDanmaku addDanmaku(DanmakuComment danmakuComment,
                                   CharSequence content,
                                   byte priority,
                                   long time) {
        // Set before anything is created, so a danmaku counts as pending even before the view
        // reports it shown.
        mMoreToDrawn = true;
        BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory
                .createDanmaku(BaseDanmaku.TYPE_SCROLL_RL,
                        mDanmakuContext);
        if (danmaku != null) {
            Resources resources = mDanmakuView.getContext().getResources();
            // A padding of 7 dp is added around the text. Taps, like bounds and
            // CompoundCacheStuffer's backgrounds are all measured inside it.
            danmaku.padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7,
                    resources.getDisplayMetrics());
            danmaku.textColor = parseDanmakuTextColor(danmakuComment);
            danmaku.textSize = resources.getDimensionPixelSize(R.dimen.font_size_subtitle);
            danmaku.text = content;
            danmaku.setTime(time);
            danmaku.setTag(danmakuComment);
            danmaku.priority = priority;
            mDanmakuView.addDanmaku(danmaku);
            // Tracked weakly for releaseResource and onTwilightOver.
            mCachedDanmakus.add(new WeakReference<>(danmaku));
        }
        return danmaku;
    }

    private int parseDanmakuTextColor(DanmakuComment danmakuComment) {
        // Precedence: liked or over the limit gives the liked color, author or VIP gives opaque
        // white, and everything else gets the normal text color.
        return danmakuComment.isLikeCountOverLimit || danmakuComment.isLike ?
                mDanmakuView.getContext().getResources().getColor(R.color
                        .story_danmaku_text_liked) :
                (danmakuComment.isAuthor || danmakuComment.isVip) ? 0xffffffff :
                        mDanmakuView.getContext().getResources().getColor(R.color
                                .story_danmaku_text);
    }

    private void likeDanmaku(BaseDanmaku danmaku) {
        DanmakuComment danmakuComment = (DanmakuComment) danmaku.tag;
        // Changes the shared comment object itself, so the flag also appears in mDatas and is seen
        // by the listener.
        danmakuComment.isLike = true;
        danmaku.textColor = parseDanmakuTextColor(danmakuComment);
        // Redraws the danmaku in place so the new color shows while it is scrolling.
        mDanmakuView.invalidateDanmaku(danmaku, false);
        mDanmakuEventListener.onDanmakuLikeChanged(danmakuComment);
    }

    @Override
    protected void onPrepared() {
        super.onPrepared();
        // The runner starts only if the player is already playing. With no data yet, playback
        // pauses until onDanmakuReceivedFirstTime resumes it.
        startDanmakuRunner();
        if (mDatas.isEmpty()) {
            super.pause();
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mDanmakuEventListener.onDanmakuViewPrepared();
            }
        });
    }

    @Override
    protected void onDrawingFinished() {
        super.onDrawingFinished();
        mMoreToDrawn = false;
        // At most one comment is left unshown here. If the source is exhausted, the end handling
        // runs. If a page may still come, the wait is recorded in mDataDelayed for the load
        // callbacks to handle.
        if (mIsNoMoreData && mIndex >= mDatas.size() - 1) {
            mMainHandler.post(mRunWhenNoMoreData);
        } else if (mDatas.size() > 0 && mIndex >= mDatas.size() - 1) {
            mDataDelayed = true;
        } else if (mDatas.size() == 0) {
            mDanmakuEventListener.onNoDanmaku();
        }
        mDanmakuEventListener.onDanmakuDrawingFinished();
    }

    @Override
    protected void onDanmakuShown(BaseDanmaku danmaku) {
        mMoreToDrawn = true;
        super.onDanmakuShown(danmaku);
        mDanmakuEventListener.onDanmakuShown();
    }

    protected void onDanmakuReceivedFirstTime() {
        // Resumes the player paused in onPrepared because the list was empty.
        super.resume();
        mDanmakuEventListener.onDanmakuReceivedFirstTime();
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void stop() {
        // Stops the runner chain and clears playback state, but keeps mDatas and mIsNoMoreData.
        // This is what lets mRunWhenNoMoreData replay the list without loading it again.
        if (mCurrentRunner != null) {
            mMainHandler.removeCallbacks(mCurrentRunner);
            mCurrentRunner = null;
        }
        mMoreToDrawn = false;
        releaseResource();
        mCachedDanmakus.clear();
        // Drops in-flight page loads, so clearing mIsLoading cannot let two loads overlap.
        mSubscriptions.clear();
        mIsLoading = false;
        mIndex = 0;
        super.stop();
    }

    @Override
    public void resume() {
        // Stays paused when the source is exhausted and nothing is left to draw. The saved runner
        // is posted with no delay, since pause removed its pending post.
        if (!mIsNoMoreData || mMoreToDrawn) {
            super.resume();
            if (mCurrentRunner != null) {
                mMainHandler.post(mCurrentRunner);
            }
        }
    }

    @Override
    public void pause() {
        // Only the pending post is removed. mCurrentRunner is kept so resume can restart the chain
        // at the same point.
        if (mCurrentRunner != null) {
            mMainHandler.removeCallbacks(mCurrentRunner);
        }
        super.pause();
    }

    @Override
    public void destroy() {
        releaseResource();
        mLikeAnimHelper.cancelAnim();
        mDanmakuView.removeAllDanmakus(true);
        mSubscriptions.clear();
        mIsLoading = false;
        // A null token removes every pending runner and mRunWhenNoMoreData as well.
        mMainHandler.removeCallbacksAndMessages(null);
        super.destroy();
    }

    private void releaseResource() {
        Iterator<WeakReference<BaseDanmaku>> iterator = mCachedDanmakus.iterator();

        while (iterator.hasNext()) {
            WeakReference<BaseDanmaku> weakDanmaku = iterator.next();
            BaseDanmaku danmaku = weakDanmaku.get();
            // Only danmaku still alive and holding Spanned text are released. The text is blanked
            // before the parser frees that danmaku's resources.
            if (danmaku != null && danmaku.text instanceof Spanned) {
                danmaku.text = "";
                mDanmakuContentParser.releaseResource(danmaku);
            }
        }
    }

    private void startDanmakuRunner() {
        // isPlaying comes from DanmakuPlayer. When it is false, no runner is created here.
        if (isPlaying) {
            mCurrentRunner = new CommentDanmakuRunner(100);
            mMainHandler.post(mCurrentRunner);
        }
    }

    @NonNull
    public List<DanmakuComment> getDatas() {
        return mDatas;
    }

    public void setDatas(List<DanmakuComment> danmakuComments) {
        // Replaces the list and restarts at its first comment. Clearing the subscriptions stops a
        // pending page from being appended to the new list. A null argument leaves the list empty.
        mDatas.clear();
        //reset index
        mIndex = 0;
        mIsLoading = false;
        mSubscriptions.clear();
        if (danmakuComments != null) {
            mDatas.addAll(danmakuComments);
        }
    }

    public void addDatas(List<DanmakuComment> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    protected void loadmoreData() {
        // Only one load runs at a time, and none runs after the source is exhausted or before
        // setDataSource.
        if (mIsNoMoreData || mIsLoading || mDataSource == null) {
            return;
        }

        mIsLoading = true;

        // The request carries the current list's lowest and highest ids. Results are delivered on
        // the UI scheduler, so the callbacks below can touch the list and Handler directly.
        long[] ids = retrieveDanmakuIdRange();
        Subscription subscription = mDataSource.loadDanmakus(ids[0],
                ids[1])
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<List<DanmakuComment>>(new EmptyNetResultHandler()) {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   // A failed load is treated like an empty page: paging stops for
                                   // this source until setDataSource is called again.
                                   mIsLoading = false;
                                   mIsNoMoreData = true;

                                   // Drawing already ran out while waiting for this page, so the
                                   // end handling runs now.
                                   if (mDataDelayed) {
                                       mMainHandler.post(mRunWhenNoMoreData);
                                   }

                                   if (!mMoreToDrawn) {
                                       mDanmakuEventListener.onNoDanmaku();
                                   }
                               }

                               @Override
                               protected void onSuccess(int code, @Nullable Popup popup, @Nullable
                               List<DanmakuComment> danmakuComments) {
                                   if (danmakuComments != null && !danmakuComments.isEmpty()) {
                                       // The check runs before the append, so it matches only the
                                       // first non-empty page after an empty list.
                                       if (mDatas.isEmpty()) {
                                           onDanmakuReceivedFirstTime();
                                       }
                                       addDatas(danmakuComments);
                                       mDataDelayed = false;
                                   } else {
                                       // An empty or null page marks the source as exhausted.
                                       mIsNoMoreData = true;

                                       if (mDataDelayed) {
                                           mMainHandler.post(mRunWhenNoMoreData);
                                       }

                                       if (!mMoreToDrawn) {
                                           mDanmakuEventListener.onNoDanmaku();
                                       }
                                   }
                                   mIsLoading = false;
                               }
                           }
                );

        mSubscriptions.add(subscription);
    }

    public void setDataSource(DanmakuDataSource<DanmakuComment> dataSource) {
        // Switching sources clears the list, the pending loads and every end-of-data flag. A
        // queued end handler for the old source is cancelled too.
        mSubscriptions.clear();
        setDatas(null);
        mIsLoading = false;
        mIsNoMoreData = false;
        mDataDelayed = false;
        mDataSource = dataSource;
        mMainHandler.removeCallbacks(mRunWhenNoMoreData);
    }

    @Override
    public void onTwilightOver(boolean isNight) {
        // The color resources are read again, so the stuffer picks up the values for the new day
        // or night mode.
        mCompoundCacheStuffer.setBackgroundColor(
                mDanmakuView.getContext()
                        .getResources()
                        .getColor(R.color.story_danmaku_item_special_bg));
        mCompoundCacheStuffer.setStrokeColor(
                mDanmakuView.getContext()
                        .getResources()
                        .getColor(R.color.story_danmaku_item_stroke));
        Iterator<WeakReference<BaseDanmaku>> iterator = mCachedDanmakus.iterator();

        while (iterator.hasNext()) {
            WeakReference<BaseDanmaku> weakDanmaku = iterator.next();
            BaseDanmaku danmaku = weakDanmaku.get();
            if (danmaku != null && danmaku.tag instanceof DanmakuComment) {
                DanmakuComment danmakuComment = ((DanmakuComment) danmaku.tag);
                // Only plain comments are recolored. Author, VIP, liked and over-limit comments
                // keep their special colors.
                danmaku.textColor = danmakuComment.isAuthor ||
                        danmakuComment.isLike ||
                        danmakuComment.isLikeCountOverLimit ||
                        danmakuComment.isVip ? danmaku.textColor :
                        mDanmakuView.getContext()
                                .getResources()
                                .getColor(R.color.story_danmaku_text);
                mDanmakuView.invalidateDanmaku(danmaku, false);
            } else {
                // Entries whose danmaku has been collected, or whose tag is not a comment, are
                // pruned from the list.
                iterator.remove();
            }
        }
    }

    private long[] retrieveDanmakuIdRange() {
        // If the list is empty, the array is returned with its previous contents.
        if (mExclusionIds == null) {
            mExclusionIds = new long[2];
        }
        if (mDatas.size() > 0) {
            // A copy is sorted so the playback order in mDatas is left unchanged. For example, ids
            // 42, 7 and 19 give the range {7, 42}.
            List<DanmakuComment> temp = new ArrayList<>(mDatas);
            Collections.sort(temp, new Comparator<DanmakuComment>() {
                @Override
                public int compare(DanmakuComment o1, DanmakuComment o2) {
                    // The difference is reduced to -1, 0 or 1, so the cast to int keeps the sign.
                    return (int) Math.signum(o1.id - o2.id);
                }
            });
            mExclusionIds[0] = temp.get(0).id;
            mExclusionIds[1] = temp.get(getDatas().size() - 1).id;
        }
        return mExclusionIds;
    }

    /**
     * Callbacks from the player. All of them are invoked directly from the player's drawing, load
     * and tap paths.
     */
    public interface DanmakuEventListener {
        void onDanmakuViewPrepared();

        void onDanmakuReceivedFirstTime();

        void onDanmakuShown();

        void onNoDanmaku();

        void onDanmakuDrawingFinished();

        void onDanmakuLikeChanged(DanmakuComment danmakuComment);
    }
}

/*
 * Wraps a DanmakuFlameMaster DanmakuView with play-state tracking. Subclasses supply the
 * DanmakuContext. The view is prepared with an empty parser, so items are expected to be added at
 * runtime. start() prepares lazily, and the prepared callback begins drawing only if playback is
 * still wanted. isPlaying records the caller's intent even while the view is unprepared, which
 * lets start, resume, pause and stop be called before preparation finishes.
 */
package com.jalsania.hushuo.player.danmaku;

import android.support.annotation.NonNull;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

public abstract class DanmakuPlayer<T> {
    @NonNull
    protected DanmakuView mDanmakuView;
    /**
     * Set from prepare() until the prepared callback arrives, so that start() does not prepare a
     * second time while waiting.
     */
    protected boolean mHasTryPrepare = false;
    /**
     * Tells onPrepared whether to start drawing. start() sets it to true and stop() clears it.
     */
    protected boolean mStartImmediately;
    protected DanmakuContext mDanmakuContext;
    protected BaseDanmakuParser mDanmakuParser;
    public boolean isPlaying = false;

    public DanmakuPlayer(@NonNull DanmakuView danmakuView, boolean startImmediately) {
        mDanmakuView = danmakuView;
        mStartImmediately = startImmediately;
        // These factory methods run inside the base constructor, before a subclass's own field
        // initializers, so overrides must not depend on subclass fields.
        mDanmakuContext = createDanmakuContext();
        mDanmakuParser = createDanmakuParser();
        init();
    }

    protected BaseDanmakuParser createDanmakuParser() {
        // The parser yields an empty collection, so the view begins with no danmaku.
        return new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };
    }

    protected abstract DanmakuContext createDanmakuContext();

    private void init() {
        mDanmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                onPrepared();
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {
                onDanmakuShown(danmaku);
            }

            @Override
            public void drawingFinished() {
                onDrawingFinished();
            }
        });

        mDanmakuView.enableDanmakuDrawingCache(true);
    }

    /**
     * If the view is not prepared yet, only the flag is set. onPrepared then starts drawing if
     * mStartImmediately is also true.
     */
    public void resume() {
        if (!isPlaying) {
            if (mDanmakuView.isPrepared()) {
                mDanmakuView.resume();
            }
            isPlaying = true;
        }
    }

    public void pause() {
        if (mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
        isPlaying = false;
    }

    public void destroy() {
        mDanmakuView.release();
    }

    /**
     * 预加载弹幕
     */
    public void prepare() {
        mDanmakuView.prepare(mDanmakuParser, mDanmakuContext);
        mHasTryPrepare = true;
    }

    /**
     * When unprepared and not yet preparing, this triggers prepare(), and onPrepared later starts
     * the view because both flags are set. When already preparing, only the flags change.
     */
    public void start() {
        if (!isPlaying) {
            mStartImmediately = true;
            if (mDanmakuView.isPrepared()) {
                mDanmakuView.start();
            } else if (!mHasTryPrepare) {
                prepare();
            }
            isPlaying = true;
        }
    }

    /**
     * Removes every item and clears mStartImmediately, so a prepared callback that arrives later
     * will not start drawing.
     */
    public void stop() {
        mDanmakuView.removeAllDanmakus(true);
        mDanmakuView.clear();
        mStartImmediately = false;
        if (mDanmakuView.isPrepared()) {
            mDanmakuView.stop();
        }
        isPlaying = false;
    }

    /**
     * Starts drawing only when playback was requested before preparation finished, then allows a
     * later start() to prepare again.
     */
    protected void onPrepared() {
        if (isPlaying && mStartImmediately) {
            mDanmakuView.start();
        }
        mHasTryPrepare = false;
    }

    protected void onDanmakuShown(BaseDanmaku item) {

    }

    protected void onDrawingFinished() {

    }


}

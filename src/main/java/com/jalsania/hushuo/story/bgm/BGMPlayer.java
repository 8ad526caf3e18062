/*
 * Plays one looping background track through a MediaPlayer and reacts to app events published on
 * RxBus. togglePlay checks the story-sound setting; play then resets the player, loads the track
 * set by setBGM and prepares it asynchronously. onPrepared applies the stored volume, seeks to the
 * position saved by the last pause and starts. Between onStart and onStop, animation events pause
 * and resume the track, and sound-reading events fade the volume down to 0.25 or back up to 1
 * through two self-reposting handlers that share mVolume with the player. After onDestroy releases
 * the player, togglePlay returns early.
 */
package com.jalsania.hushuo.story.bgm;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.bus.RxBus;
import com.jalsania.hushuo.setting.SettingManager;
import com.jalsania.hushuo.story.anim.AnimEvent;
import com.jalsania.hushuo.story.soundreading.SoundReadingEvent;

import java.io.IOException;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * BGM 播放器
 */
public class BGMPlayer implements AudioManager.OnAudioFocusChangeListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener {
    /**
     * Set to null by onDestroy; togglePlay and both fade handlers check for null before using it.
     */
    private MediaPlayer mPlayer;
    private Context mContext;
    private String mBGM;
    /**
     * Position in ms saved by onPause and restored in onPrepared, because play resets the player
     * and loses its position.
     */
    private int mLatestPosition = 0;
    private AudioManager mAudioManager;
    /**
     * Volume shared by play, onPrepared and both fade handlers; the fades step it between 0.25 and
     * 1.
     */
    private float mVolume = 1;
    private VolumeDownSmoothlyHandler mVolumeDownSmoothlyHandler;
    private VolumeUpSmoothlyHandler mVolumeUpSmoothlyHandler;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Start time of the last prepareAsync, used only to log how long preparation took.
     */
    private long mTime;

    public BGMPlayer(Context context) {
        mContext = context;
        mAudioManager = (AudioManager) mContext.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mPlayer = new MediaPlayer();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mPlayer.setLooping(true);
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Volume is applied before start, so the track begins at mVolume, for example 0.25 if a
        // fade-down ran earlier.
        mp.setVolume(mVolume,mVolume);
        mp.seekTo(mLatestPosition);
        mp.start();

        Log.d("bgm", String.format("time spent --> %d ms", System.currentTimeMillis() - mTime));
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            default:
                break;
        }
    }

    public void onStart(){
        // AnimEvent 1 pauses the track and saves its position. AnimEvent 2 resumes at the current
        // mVolume through togglePlay, so the setting and empty-track checks still apply.
        mCompositeSubscription.add(RxBus.getDefault().toObservable(AnimEvent.class).subscribe(new Action1<AnimEvent>() {
            @Override
            public void call(AnimEvent event) {
                switch (event.event) {
                    case 1:
                        onPause();
                        break;
                    case 2:
                        togglePlay(mVolume);
                        break;
                }
            }
        }));
        mCompositeSubscription.add(RxBus.getDefault().toObservable(SoundReadingEvent.class).subscribe(new Action1<SoundReadingEvent>() {
            @Override
            public void call(SoundReadingEvent event) {
                switch (event.event) {
                    case 1:
                        // Event 1 fades down and event 2 fades up, each only while playing; any
                        // running fade is stopped first so the two handlers do not step mVolume at
                        // the same time.
                        if(mPlayer.isPlaying()){//如果没在播放，则不需要处理
                            stopVolumeUpAndDownHandler();
                            mVolumeDownSmoothlyHandler = new VolumeDownSmoothlyHandler(BGMPlayer.this);
                            mVolumeDownSmoothlyHandler.sendEmptyMessage(0);
                        }
                        break;
                    case 2:
                        if(mPlayer.isPlaying()){//如果没在播放，则不需要处理
                            stopVolumeUpAndDownHandler();
                            mVolumeUpSmoothlyHandler = new VolumeUpSmoothlyHandler(BGMPlayer.this);
                            mVolumeUpSmoothlyHandler.sendEmptyMessage(0);
                        }
                        break;
                }
            }
        }));
    }

    /**
     * 停止音量淡出和淡入
     */
    private void stopVolumeUpAndDownHandler() {
        if (mVolumeUpSmoothlyHandler!=null){
            // Removing all pending messages ends the handler's self-reposting loop.
            mVolumeUpSmoothlyHandler.removeCallbacksAndMessages(null);
            mVolumeUpSmoothlyHandler = null;
        }
        if (mVolumeDownSmoothlyHandler!=null){
            mVolumeDownSmoothlyHandler.removeCallbacksAndMessages(null);
            mVolumeDownSmoothlyHandler = null;
        }
    }

    public void onPause(){
        // Saves the position before pausing so the next play can seek back to it, then releases
        // audio focus.
        mLatestPosition = mPlayer.getCurrentPosition();
        mPlayer.pause();
        mAudioManager.abandonAudioFocus(this);
    }

    public void onStop(){
        mPlayer.stop();
        // clear unsubscribes both bus listeners but leaves the CompositeSubscription usable, so a
        // later onStart can subscribe again.
        mCompositeSubscription.clear();
    }

    public void onDestroy(){
        mPlayer.release();
        mPlayer = null;
    }

    /**
     * 设置背景音乐
     */
    public void setBGM(String BGM) {
        mBGM = BGM;
    }

    /**
     * 播放或者暂停
     */
    public void togglePlay(float volume) {
        if (mPlayer ==null){
            Log.d("bgm","player null.");
            return;
        }
        // Reads the story-sound setting on every call; when it is off, a playing track is paused
        // and nothing starts.
        SettingManager sm = new SettingManager(mContext);
        if (!sm.isStorySoundEnable()){
            if (mPlayer.isPlaying()){
                onPause();
            }
            return;
        }

        // Without a track there is nothing to play, and a track that is already playing is left
        // alone rather than restarted.
        if (TextUtils.isEmpty(mBGM)||mPlayer.isPlaying()){
            return;
        }

        play(volume);
    }

    /**
     * 播放
     */
    private void play(float volume) {
        // Each play requests focus and resets the player, so the track is reloaded from mBGM and
        // prepared from scratch; onPrepared continues from there.
        mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        mPlayer.reset();
        try {
            // A negative volume keeps the previous one; for example, play(-1) with mVolume at 0.5
            // plays at 0.5.
            mVolume = volume<0?mVolume:volume;
            mPlayer.setDataSource(mBGM);
            mPlayer.prepareAsync();
            mTime = System.currentTimeMillis();
        } catch (IOException | IllegalStateException e) {
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            e.printStackTrace();
        }
    }

    /**
     * 音量淡出
     */
    private static class VolumeDownSmoothlyHandler extends Handler {
        private BGMPlayer mBGMPlayer;

        public VolumeDownSmoothlyHandler(BGMPlayer BGMPlayer) {
            mBGMPlayer = BGMPlayer;
        }

        @Override
        public void handleMessage(Message msg) {
            //开始降低音量
            if (mBGMPlayer.mVolume > 1) {
                mBGMPlayer.mVolume = 1;
            }

            // Clamped to 1 first, the volume is multiplied by 0.9 every 50 ms while it is at least
            // 0.25. From 1 this gives 0.9, 0.81 … 0.254 and then 0.229, after which the next
            // message sets exactly 0.25 and stops, about 700 ms in all.
            if (mBGMPlayer.mVolume >= 0.25) {
                mBGMPlayer.mVolume = mBGMPlayer.mVolume * 0.9f;
                if (mBGMPlayer.mPlayer != null)
                    mBGMPlayer.mPlayer.setVolume(mBGMPlayer.mVolume, mBGMPlayer.mVolume);
                // Reposting keeps the fade going until the floor is reached or
                // stopVolumeUpAndDownHandler removes the messages.
                sendEmptyMessageDelayed(0, 50);
            } else {
                mBGMPlayer.mVolume = (float)0.25;
                if (mBGMPlayer.mPlayer != null)
                    mBGMPlayer.mPlayer.setVolume(mBGMPlayer.mVolume, mBGMPlayer.mVolume);
            }
        }
    }

    /**
     * 音量淡入
     */
    private static class VolumeUpSmoothlyHandler extends Handler {
        private BGMPlayer mBGMPlayer;

        public VolumeUpSmoothlyHandler(BGMPlayer BGMPlayer) {
            mBGMPlayer = BGMPlayer;
        }

        @Override
        public void handleMessage(Message msg) {
            //开始提高音量
            if (mBGMPlayer.mVolume < 0.25) {
                mBGMPlayer.mVolume = (float)0.25;
            }

            // Mirror of the fade-down: from 0.25 the volume is multiplied by 1.1 every 50 ms,
            // giving 0.275, 0.3025 … 0.949 and then 1.044. That value is applied, and the next
            // message sees it above 1, sets exactly 1 and stops reposting.
            if (mBGMPlayer.mVolume <= 1) {
                mBGMPlayer.mVolume = mBGMPlayer.mVolume * 1.1f;
                if (mBGMPlayer.mPlayer != null) {
                    mBGMPlayer.mPlayer.setVolume(mBGMPlayer.mVolume, mBGMPlayer.mVolume);
                }
                sendEmptyMessageDelayed(0, 50);
            } else {
                mBGMPlayer.mVolume = 1;
                if (mBGMPlayer.mPlayer != null) {
                    mBGMPlayer.mPlayer.setVolume(mBGMPlayer.mVolume, mBGMPlayer.mVolume);
                }
            }
        }
    }
}

/*
 * Plays one voice file through MediaPlayer with asynchronous preparation, starting at a requested
 * millisecond position. resumePlay records the request, play resets and prepares the player, and
 * onPrepared seeks and starts, then broadcasts a command that SoundReadingReceiver turns into a
 * bus event. Pausing, stopping and failing broadcast the opposite command and abandon audio focus;
 * completion and failures not caused by a dead server also post event 4 on RxBus. After a server
 * death the player is rebuilt, then restarted or left paused according to the latest request.
 */
package com.jalsania.hushuo.story.soundreading;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import com.jalsania.hushuo.bus.RxBus;

import java.io.IOException;

public class SoundReadingPlayer implements AudioManager.OnAudioFocusChangeListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener {

    private Context mContext;

    private AudioManager mAudioManager;

    private MediaPlayer mPlayer;
    private long mTime;

    private String mVoicePath;

    //related to player online error-restore
    private int mLatestPosition = 0;
    // 1: resume wanted, 2: pause wanted
    private int mWanna;
    /**
     * Time of the latest resume request, used to estimate how far playback advanced before a
     * server death.
     */
    private long mWannaStartTS;

    public SoundReadingPlayer(Context context) {
        mContext = context;

        mAudioManager = (AudioManager) mContext.getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);

        setUpNewPlayer();
    }

    /**
     * Also called after release on server death, so every new player gets the same stream type, no
     * looping and this object as listener.
     */
    private void setUpNewPlayer() {
        mPlayer = new MediaPlayer();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mPlayer.setLooping(false);
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnErrorListener(this);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

        //player prepared and seek then start
        mp.seekTo(mLatestPosition);
        // play sets mLatestPosition before prepareAsync, so the seek above makes playback begin at
        // the requested offset.
        mp.start();

        Log.d("sound-reading",
                String.format("time spent --> %d ms", System.currentTimeMillis() - mTime));
        Log.d("sound-reading", LRCParser.format(mLatestPosition));
        Log.d("sound-reading", LRCParser.format(mp.getCurrentPosition()));

        postEventBGMVolumeDown();
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        // onPause(true) records the end position, broadcasts command 2 and abandons focus before
        // the end event is posted.
        onPause(true);

        postEventPlayEnded();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Only a server death is handled here, and every branch inside returns, so the cleanup
        // after this switch runs only for other error codes.
        switch (what) {
            //if server die while reading, this error module will restore it
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:

                Log.e("sound-reading-player", "media error server died");

                // Playback after a dead server restarts only if a resume was the latest request. The restart
                // point is estimated: resumed at 10000 ms and dead 3000 ms later gives 13000 ms.
                switch (mWanna) {
                    case 1:
                        Log.d("sound-reading-player", "wanna resume");

                        //restore MediaPlayer object
                        mPlayer.release();
                        setUpNewPlayer();

                        long delta = System.currentTimeMillis() - mWannaStartTS;

                        resumePlay(mLatestPosition + (int) delta);
                        return true;
                    case 2:
                        Log.d("sound-reading-player", "wanna pause");
                        mPlayer.release();
                        setUpNewPlayer();
                        return true;
                    default:
                        return true;
                }
        }
        postEventBGMVolumeUp();
        mAudioManager.abandonAudioFocus(this);
        postEventPlayEnded();
        // Returning true marks the error as handled, so MediaPlayer does not call onCompletion
        // afterwards.
        return true;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                break;
        }
    }

    public boolean isPlaying() {
        return (mPlayer != null) && mPlayer.isPlaying();
    }


    public void onStart() {
    }

    public void onPause(boolean bPostBGMEvent) {

        // Recording a pause request means a later server death rebuilds the player without
        // restarting it.
        mWanna = 2;
        if (bPostBGMEvent) {
            postEventBGMVolumeUp();
        }
        // The position is saved before pausing so a later resume or server-death restart can
        // continue from it.
        mLatestPosition = mPlayer.getCurrentPosition();
        mPlayer.pause();
        mAudioManager.abandonAudioFocus(this);
    }

    public void onStop() {
        postEventBGMVolumeUp();
        mPlayer.stop();
        mAudioManager.abandonAudioFocus(this);
    }

    public void onDestroy() {
        mAudioManager.abandonAudioFocus(this);
        mPlayer.release();
        // Once the player is null, getCurrentPosition returns 0, isPlaying returns false and
        // resumePlay only logs.
        mPlayer = null;
    }

    public void setVoicePath(String voicePath) {
        mVoicePath = voicePath;
    }

    public String getVoicePath() {
        return mVoicePath;
    }

    public int getCurrentPosition() {
        return (mPlayer == null) ? 0 : mPlayer.getCurrentPosition();
    }

    public void pausePlay(boolean bPostBGMEvent) {
        if (isPlaying()) {
            onPause(bPostBGMEvent);
        }
    }

    /**
     * mWanna and mWannaStartTS are updated even when no path is set, so the server-death branch
     * always sees the newest request.
     */
    public void resumePlay(int startMs) {
        mWanna = 1;
        mWannaStartTS = System.currentTimeMillis();
        if (mPlayer == null) {
            Log.d("sound-reading", "player null.");
        } else if (!TextUtils.isEmpty(mVoicePath)) {
            play(startMs);
        }
    }

    private void play(int startMs) {
        mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        // reset returns the player to the idle state that setDataSource requires, whether it was
        // playing, paused, stopped or new.
        mPlayer.reset();
        try {
            mLatestPosition = startMs;
            mPlayer.setDataSource(mVoicePath);
            mPlayer.prepareAsync();
            mTime = System.currentTimeMillis();
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
            mAudioManager.abandonAudioFocus(this);
            postEventPlayEnded();
        }
    }


    private void postEventPlayEnded() {
        SoundReadingEvent event = new SoundReadingEvent();
        event.event = 4;
        RxBus.getDefault().post(event);
    }

    private void postEventBGMVolumeDown() {
        // setPackage limits delivery to receivers in this app; command 1 is sent when playback
        // starts, and command 2 below on pause, stop and non-server errors.
        Intent intent = new Intent("com.jalsania.hushuo.story.soundreading.SoundReadingReceiver");
        intent.putExtra("command", 1);
        intent.setPackage(mContext.getPackageName());
        mContext.sendBroadcast(intent);
    }

    private void postEventBGMVolumeUp() {
        Intent intent = new Intent("com.jalsania.hushuo.story.soundreading.SoundReadingReceiver");
        intent.putExtra("command", 2);
        intent.setPackage(mContext.getPackageName());
        mContext.sendBroadcast(intent);
    }
}

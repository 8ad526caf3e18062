/*
 * Hosts a SoundReadingPlayer in a bound service and exposes it through a SoundReadingInterface
 * binder. Clients call resumePlay on the binder with story, chapter and line details, which the
 * service keeps for later queries. They then pause, stop or query the player through the same
 * binder, and each service method forwards only when the player exists. Once the service is
 * started, a phone-state listener pauses playback and broadcasts command 3 when a call starts
 * ringing.
 */
package com.jalsania.hushuo.story.soundreading;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

public class SoundReadingService extends Service {

    /**
     * Created in onCreate and released in onDestroy, which leaves this reference set while its
     * MediaPlayer is null.
     */
    private SoundReadingPlayer mSoundReadingPlayer;
    private TelephonyManager mTelephonyManager;

    //info 在 resumePlay 时赋值
    private long mStoryId;
    /**
     * Until the binder's resumePlay runs, the binder getters return 0 for these.
     */
    private long mStartReadTime;
    private int mChapterIndex;
    private int mCurrentChapterFirstReadLineNum;

    @Override
    public void onCreate() {
        super.onCreate();

        mSoundReadingPlayer = new SoundReadingPlayer(this);
        mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
    }

    @SuppressWarnings("deprecation")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The listener is registered on start rather than in onCreate, so a service that is only
        // bound does not pause on incoming calls.
        mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.d("sound-reading-service", "onBind");
        // Every client receives the same stub instance.
        return mStub;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d("sound-reading-service", "onUnbind");
        return super.onUnbind(intent);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onDestroy() {
        Log.d("sound-reading-service", "onDestroy");
        super.onDestroy();
        // Unregisters the listener added in onStartCommand, so no call-state events arrive after
        // destruction.
        mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        if (mSoundReadingPlayer != null) {
            mSoundReadingPlayer.onDestroy();
        }
    }

    public void onSoundReadingStart() {
        if (mSoundReadingPlayer != null) {
            mSoundReadingPlayer.onStart();
        }
    }

    /**
     * Resume requests through this entry point do nothing; playback restarts only via resumePlay.
     */
    public void onSoundReadingResume() {
    }

    public void onSoundReadingPause(boolean bPostBGMEvent) {
        if (mSoundReadingPlayer != null) {
            mSoundReadingPlayer.onPause(bPostBGMEvent);
        }
    }

    public void onSoundReadingStop() {
        if (mSoundReadingPlayer != null) {
            mSoundReadingPlayer.onStop();
        }
    }

    public void setVoicePath(String voicePath) {

        Log.d("sound-reading-service", "setVoicePath - " + voicePath);

        if (mSoundReadingPlayer != null) {
            mSoundReadingPlayer.setVoicePath(voicePath);
        } else {
            Log.d("sound-reading-service", "setVoicePath fail");
        }
    }

    public String getVoicePath() {
        return (mSoundReadingPlayer != null) ? mSoundReadingPlayer.getVoicePath() : null;
    }

    /**
     * startMs is the millisecond offset the player seeks to once preparation completes.
     */
    public void resumePlay(int startMs) {
        if (mSoundReadingPlayer != null) {
            mSoundReadingPlayer.resumePlay(startMs);
        }
    }

    public void pausePlay(boolean bPostBGMEvent) {
        if (mSoundReadingPlayer != null) {
            mSoundReadingPlayer.pausePlay(bPostBGMEvent);
        }
    }

    public boolean isPlaying() {
        return mSoundReadingPlayer != null && mSoundReadingPlayer.isPlaying();
    }

    public int getCurrentPosition() {
        // Returns -1 when no player object exists, unlike the 0 the player itself returns after
        // destruction.
        return (mSoundReadingPlayer != null) ? mSoundReadingPlayer.getCurrentPosition() : -1;
    }

    /**
     * Calls from remote clients arrive on binder threads and forward straight into the service
     * methods above.
     */
    private SoundReadingInterface.Stub mStub = new SoundReadingInterface.Stub() {
        @Override
        public long getStoryId() throws RemoteException {
            return mStoryId;
        }

        @Override
        public long getStartReadTime() throws RemoteException {
            return mStartReadTime;
        }

        @Override
        public int getChapterIndex() throws RemoteException {
            return mChapterIndex;
        }

        @Override
        public int getCurrentChapterFirstReadLineNum() throws RemoteException {
            return mCurrentChapterFirstReadLineNum;
        }

        @Override
        public int getCurrentPosition() throws RemoteException {
            return SoundReadingService.this.getCurrentPosition();
        }

        @Override
        public String getVoicePath() throws RemoteException {
            return SoundReadingService.this.getVoicePath();
        }

        @Override
        public void onSoundReadingStart() throws RemoteException {
            SoundReadingService.this.onSoundReadingStart();
        }

        @Override
        public void onSoundReadingResume() throws RemoteException {
            SoundReadingService.this.onSoundReadingResume();
        }

        @Override
        public void onSoundReadingPause(boolean bPostBGMEvent) throws RemoteException {
            SoundReadingService.this.onSoundReadingPause(bPostBGMEvent);
        }

        @Override
        public void onSoundReadingStop() throws RemoteException {
            SoundReadingService.this.onSoundReadingStop();
        }

        @Override
        public void setVoicePath(String voicePath) throws RemoteException {
            SoundReadingService.this.setVoicePath(voicePath);
        }

        @Override
        public void resumePlay(long storyId, long startReadTime, int chapterIndex,
                               int firstReadLine, int startMs) throws RemoteException {
            // Story details are stored before playback starts, so the getters describe the session
            // being played.
            mStoryId = storyId;
            mStartReadTime = startReadTime;
            mChapterIndex = chapterIndex;
            mCurrentChapterFirstReadLineNum = firstReadLine;

            SoundReadingService.this.resumePlay(startMs);
        }

        @Override
        public int pausePlay(boolean bPostBGMEvent) throws RemoteException {
            // The position is read before pausing so the caller learns where playback stopped; it
            // is -1 when no player exists.
            int latestPosition = getCurrentPosition();
            SoundReadingService.this.pausePlay(bPostBGMEvent);
            return latestPosition;
        }

        @Override
        public boolean isPlaying() throws RemoteException {
            return SoundReadingService.this.isPlaying();
        }

        @Override
        public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws RemoteException {
        }
    };

    private PhoneStateListener mPhoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                // Only the ringing state acts. The broadcast becomes event 6 through
                // SoundReadingReceiver, and pausePlay(true) then broadcasts command 2 if the
                // player was playing.
                case TelephonyManager.CALL_STATE_RINGING:
                    Intent intent = new Intent("com.jalsania.hushuo.story.soundreading.SoundReadingReceiver");
                    intent.putExtra("command", 3);
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);

                    pausePlay(true);
                    break;
            }
        }
    };
}

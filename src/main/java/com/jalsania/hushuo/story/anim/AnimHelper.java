/*
 * Base view for a story line's visual effect, chosen by create from a type id. The constructor
 * optionally builds a SoundPool whose load-complete callback plays the loaded sound 100 ms later.
 * start then notifies the start listener, loads the subclass's asset sound (which triggers that
 * playback) and runs the subclass animation. release frees the pool.
 */
package com.jalsania.hushuo.story.anim;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.setting.SettingManager;
import com.jalsania.hushuo.story.downloader.Downloader;
import com.jalsania.hushuo.util.MD5Util;
import com.jalsania.hushuo.widgets.SimpleAnimatorListener;

import java.io.File;
import java.io.IOException;

public abstract class AnimHelper extends FrameLayout {

    /**
     * The effect of a line's typeId: 1 break, 2 love, 3 blood; null for any other id.
     */
    @Nullable
    public static AnimHelper create(@NonNull Context context, int typeId) {
        switch (typeId) {
            case 1:
                return new AnimBreak(context);
            case 2:
                return new AnimLove(context);
            case 3:
                return new AnimBlood(context);
            default:
                return null;
        }
    }

    private SoundPool mSoundPool;
    private int mSoundId;

    public AnimHelper(@NonNull Context context) {
        this(context, null);
    }

    public AnimHelper(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * hasSound and init run here, inside the superclass constructor and before the subclass's own
     * field initializers. They must not depend on subclass fields, and a subclass field given an
     * initializer would overwrite what init assigned.
     */
    public AnimHelper(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (hasSound()) {
            if (Build.VERSION.SDK_INT >= 21) {
                // Up to five sounds may play at once. API 21 and later configure the stream
                // through AudioAttributes, and older versions use the deprecated constructor on
                // the music stream.
                mSoundPool = new SoundPool.Builder().setMaxStreams(5)
                        .setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .setUsage(AudioAttributes.USAGE_GAME)
                                .build())
                        .build();
            } else {
                mSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 5);
            }
            mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Null after release, which can happen within the 100 ms delay.
                            if (mSoundPool != null) {
                                // Plays mSoundId, the id of the latest load, rather than the
                                // sampleId that finished, at full volume on both channels, with no
                                // loop and at normal rate. play returns 0 on failure.
                                int result = mSoundPool.play(mSoundId, 1, 1, 0, 0, 1f);
                                Log.d("sound", "sound played " + (result == 0 ? "fail" : "success"));
                            }
                        }
                    }, 100);
                }
            });
        }
        init();
    }

    public void release() {
        if (mSoundPool != null) {
            mSoundPool.release();
            // Nulling it makes pending playback and later playSound calls skip the pool.
            mSoundPool = null;
        }
    }

    /**
     * 是否有声效
     */
    protected abstract boolean hasSound();

    protected abstract String url();

    protected abstract void init();

    /**
     * 开始动画
     */
    protected abstract void startAnim(SimpleAnimatorListener listener);

    /**
     * 播放声效
     *
     * @param url 声效下载路径，本地路径为：/{sdcard}/hushuo/sound/{md5(url)}
     */
    protected void playSound(String url) {
        SettingManager settingManager = new SettingManager(getContext());
        // Nothing plays when story sound is turned off in settings, when the subclass has no
        // sound, or when the pool was released.
        if (settingManager.isStorySoundEnable() && mSoundPool != null) {
            boolean online = false;
            if (!online) {
                try {
                    // Here url is an asset path, and openFd only works for assets stored
                    // uncompressed. Loading is asynchronous, and playback happens in the
                    // load-complete callback.
                    AssetFileDescriptor afd = getContext().getAssets().openFd(url);
                    try {
                        mSoundId = mSoundPool.load(afd, 1);
                    } finally {
                        afd.close();
                    }
                } catch (IOException e) {
                    // A missing or unreadable asset is reported and logged, and no sound plays,
                    // but the animation still starts.
                    ExceptionAopReporter.aspectOf().beforeHandlerException(e);
                    e.printStackTrace();
                }
            } else {
                if (!TextUtils.isEmpty(url)) {
                    final String name = MD5Util.encode(url);
                    final File dir = Environment.getExternalStorageDirectory();
                    File path = new File(dir.getAbsolutePath() + File.separator + "hushuo" + File.separator + "sound");
                    if (!path.exists()) {
                        path.mkdirs();
                    }

                    final File sound = new File(path.getAbsolutePath() + File.separator + name);
                    if (!sound.exists()) {
                        Downloader.download(url, sound, new Downloader.DownloadCallback() {
                            @Override
                            public void onDownloadSuccess() {
                                mSoundId = mSoundPool.load(sound.getAbsolutePath(), 1);
                            }

                            @Override
                            public void onDownloadFailure() {}
                        });
                    } else {
                        mSoundId = mSoundPool.load(sound.getAbsolutePath(), 1);
                    }
                }
            }
        }
    }

    /**
     * Order matters: the start listener runs before sound loading and the animation, and final
     * keeps subclasses from changing it.
     */
    public final void start(StartListener startListener, SimpleAnimatorListener listener) {
        if (startListener != null) {
            startListener.onStart();
        }
        playSound(url());
        startAnim(listener);
    }

    public interface StartListener {
        void onStart();
    }
}

/*
 * Runs the story reading screen: it loads pages of story lines from the repository with RxJava,
 * queues them in a ReadingManager, and hands them to the view one at a time through goNextItem.
 * Taps, timed auto-play and sound reading all call goNextItem. Sound reading goes through a bound
 * remote service, so many methods retry every 100 ms through mRetryLaterHandler until that binding
 * exists. Each chapter's voice and LRC files are found locally or downloaded, then recorded in
 * mChapterConfigMap and stored through SoundReadingInfoManager. refreshConfig loads the current
 * chapter's LRC into mLRCMap and passes the voice path to the service. Reading progress is
 * reported with elapsed time taken from the server clock, and unsubscribe cancels the collected
 * subscriptions and pending handler messages.
 */
package com.jalsania.hushuo.story;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.base.handler.CallHandler0;
import com.jalsania.hushuo.bus.RxBus;
import com.jalsania.hushuo.config.ConfigManager;
import com.jalsania.hushuo.data.entity.DanmakuComment;
import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.PayTypeData;
import com.jalsania.hushuo.data.entity.Story;
import com.jalsania.hushuo.data.entity.StoryContent;
import com.jalsania.hushuo.data.entity.StoryDetail;
import com.jalsania.hushuo.data.entity.StoryInfo;
import com.jalsania.hushuo.data.entity.StoryRecommend;
import com.jalsania.hushuo.data.entity.VipSubscriptionProduct;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.ServerTimeRepository;
import com.jalsania.hushuo.data.repository.StoryContentRepository;
import com.jalsania.hushuo.data.repository.VipSubscriptionRepository;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.network.NetUtil;
import com.jalsania.hushuo.network.handler.EmptyNetResultHandler;
import com.jalsania.hushuo.setting.SettingManager;
import com.jalsania.hushuo.story.bgm.BGMPlayer;
import com.jalsania.hushuo.story.downloader.Downloader;
import com.jalsania.hushuo.story.progress.ProgressHelper;
import com.jalsania.hushuo.story.progress.ReadingManager;
import com.jalsania.hushuo.story.soundreading.LRC;
import com.jalsania.hushuo.story.soundreading.LRCParser;
import com.jalsania.hushuo.story.soundreading.SoundReadingAutoPlayHandler;
import com.jalsania.hushuo.story.soundreading.SoundReadingInfo;
import com.jalsania.hushuo.story.soundreading.SoundReadingInfoManager;
import com.jalsania.hushuo.story.soundreading.SoundReadingInterface;
import com.jalsania.hushuo.story.soundreading.SoundReadingUtils;
import com.jalsania.hushuo.story.soundreading.SourceInfo;
import com.jalsania.hushuo.time.TimeCenter;
import com.jalsania.hushuo.util.MD5Util;
import com.jalsania.hushuo.util.ShareHelper;
import com.jalsania.hushuo.util.T;
import com.jalsania.hushuo.util.schedulers.BaseSchedulerProvider;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * The expected call order is: onSoundReadingCreate binds the service, subscribe starts the first
 * content load, the lifecycle callbacks forward to the BGM player and the service, and unsubscribe
 * releases the handlers and network work.
 */
public class StoryContentPresenter implements StoryContentContract.Presenter {
	@NonNull
	private StoryContentContract.View mView;
	@NonNull
	private BaseSchedulerProvider mSchedulerProvider;
	@NonNull
	private StoryContentRepository mStoryContentRepository;
	@NonNull
	private VipSubscriptionRepository mVipSubscriptionRepository;
	@NonNull
	private ServerTimeRepository mServerTimeRepository;
	/**
	 * Every network request started by the presenter, except the server-time fetch in the
	 * constructor, is added here so that unsubscribe can cancel them all with one clear().
	 */
	@NonNull
	private CompositeSubscription mSubscription;
	
	/**
	 * 故事id
	 */
	private long mStoryId;
	/**
	 * 当前章节号
	 */
	private int mCurrentChapter = 0;
	/**
	 * 进度处理器
	 */
	private ProgressHelper mProgressHelper = new ProgressHelper();
	
	/**
	 * 自动播放
	 */
	private AutoPlayHandler mAutoPlayHandler;
	/**
	 * 自动播放速度
	 */
	private int mSpeed;
	@Nullable
	private String mSpm;
	
	/**
	 * 语音朗读
	 */
	private SoundReadingAutoPlayHandler mSoundReadingAutoPlayHandler;
	/**
	 * First line number of the chapter in the most recent detail response; it is saved to and
	 * restored from the instance state bundle.
	 */
	private int mCurrentChapterBeginLineNum;
	/**
	 * The typeId of the first item of the first page loaded for a chapter (set in detail on the
	 * first load, in goChapter and in replay). It is the lowest line number a reading log reports,
	 * and it is passed to the service on every resumePlay.
	 */
	private int mCurrentChapterFirstReadLineNum;
	/**
	 * Set only by info(); until that call succeeds, processSoundReading and
	 * startDownloadSoundReadingResources do nothing.
	 */
	private StoryInfo mStoryInfo;
	/**
	 * Per-chapter voice and LRC locations, keyed by chapter number. A value is a local absolute
	 * path once the file is cached, or the remote URL after a failed voice download. processVoice
	 * and processVoiceLrc write it and refreshConfig reads it.
	 */
	private final Map< /* chapterNum */Integer, StoryInfo.Chapter> mChapterConfigMap = new HashMap<>();
	/**
	 * Parsed LRC entries for the current chapter only, keyed by line number (the item typeId).
	 * refreshConfig replaces the whole map, and both sound-reading handlers read the same instance
	 * through getLRCMap.
	 */
	private final Map< /* line */Integer, LRC> mLRCMap = new HashMap<>();
	/**
	 * Binder proxy to the sound-reading service; null before onServiceConnected and after
	 * onServiceDisconnected.
	 */
	private SoundReadingInterface mSoundReadingInterface;
	/**
	 * Start of this reading session in milliseconds on the server clock. A reading log reports
	 * (now - start) / 1000 seconds, so 90500 ms elapsed is logged as 90.
	 */
	private long mStartReadingTime;
	/**
	 * Set when the service reports completion; the chapter-end case in goNextItem consumes it to
	 * decide whether sound reading carries on into the next chapter.
	 */
	private boolean mSoundReadingAutoPlayCompletionCalled = false;
	/**
	 * When true, goNextItem restarts sound reading as soon as an item from a different chapter is
	 * shown. It is written on pause, completion, chapter end, goChapter and replay.
	 */
	private boolean mSoundReadingAutoPlayToBeContinue = false;
	/**
	 * Set to true when onSoundReadingLocate starts playback from a queue, and back to false when
	 * that queue runs out.
	 */
	private boolean mSoundReadingAutoPlayLocateToBeContinue = false;
	/**
	 * Main-thread handler used for the 100 ms binding retries and the 1000 ms resource retry;
	 * unsubscribe removes its callbacks and sets it to null.
	 */
	private Handler mRetryLaterHandler;
	private final List<StoryContent> mStoryContentList = new ArrayList<>();
	/**
	 * Built in onSoundReadingCreate and reused by onSoundReadingBackPressed to stop the same
	 * service.
	 */
	private Intent mService;
	/**
	 * Created lazily by the first detail response that is not a "before" page. goNextItem,
	 * startAutoPlay and the sound-reading starters treat null as "nothing to read".
	 */
	private ReadingManager mReadingManager;
	
	/**
	 * 背景音乐
	 */
	@NonNull
	private BGMPlayer mBGMPlayer;
	
	/**
	 * 故事朗读资源管理器
	 */
	@NonNull
	private SoundReadingInfoManager mSoundReadingInfoManager;
	
	/**
	 * 背景音乐文件路径
	 */
	private String mBGMFilePath;
	
	/**
	 * On connect, the proxy is stored and the service is paused at once with a volume-up event.
	 * Any playback the service still had is stopped, and its position is logged as reading
	 * progress before this page starts its own playback.
	 */
	private ServiceConnection mServiceConnection = new ServiceConnection() {
		
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			mSoundReadingInterface = SoundReadingInterface.Stub.asInterface(service);
			Log.d("sound-reading-service", "onServiceConnected");
		
			pausePlaySoundReadingService(true);
		}
	
		@Override
		public void onServiceDisconnected(ComponentName name) {
			mSoundReadingInterface = null;
			Log.d("sound-reading-service", "onServiceDisconnected");
		}
	};
	
	/**
	 * The server-time request starts right away. mStartReadingTime holds TimeCenter's time first,
	 * so a late or failed fetch still leaves a start time that saveReadingLog can use.
	 */
	public StoryContentPresenter(@NonNull StoryContentContract.View view, @NonNull BaseSchedulerProvider schedulerProvider, @NonNull StoryContentRepository storyContentRepository, @NonNull VipSubscriptionRepository vipSubscriptionRepository, @NonNull  ServerTimeRepository serverTimeRepository, long storyId) {
		// Handler() with no Looper argument binds to the looper of the constructing thread, so
		// every delayed retry runs on the thread that builds the presenter.
		mRetryLaterHandler = new Handler();
		
		mView = view;
		mSchedulerProvider = schedulerProvider;
		
		mStoryContentRepository = storyContentRepository;
		mVipSubscriptionRepository = vipSubscriptionRepository;
		mServerTimeRepository = serverTimeRepository;
		
		mSubscription = new CompositeSubscription();
		
		mStoryId = storyId;
		mStartReadingTime = TimeCenter.getInstance().getServerTime();
		
		// This subscription is not added to mSubscription, so unsubscribe does not cancel it.
		mServerTimeRepository.getServerTime()
				.subscribeOn(mSchedulerProvider.io())
				.observeOn(mSchedulerProvider.ui())
				.subscribe(new NetSubscriber<Long>(new EmptyNetResultHandler()) {
					
					@Override
					protected void onSuccess(int code, @Nullable Popup popup, @Nullable Long data) {
						if (data != null) {
							mStartReadingTime = data;
						}
					}
					
					@Override
					public void onError(Throwable e) {
						RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
						// 获取失败时沿用 TimeCenter 的时间
					}
					
					@Override
					public void onCompleted() {
					
					}
				});
		
		mBGMPlayer = new BGMPlayer(mView.getStoryContentActivity());
		
		mSoundReadingInfoManager = new SoundReadingInfoManager(mView.getStoryContentActivity());
	}
	
	/**
	 * Waits for the service binding by posting itself every 100 ms. Once bound, it reads the
	 * chapter's config, parses the LRC source stored there into mLRCMap, and gives the voice path
	 * to the service. With no config for the chapter, nothing changes and mLRCMap keeps whatever
	 * it held before.
	 */
	private synchronized void refreshConfig(final int chapter) {
		if (mSoundReadingInterface == null) {
			mRetryLaterHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					refreshConfig(chapter);
				}
			}, 100);
		} else {
			StoryInfo.Chapter config = mChapterConfigMap.get(chapter);
			if (config == null) {
				Log.d("sound-reading-service", "config == null");
			} else {
				// The map is cleared before the new entries are added, so no line from a previous
				// chapter stays behind when the new file has fewer lines.
				mLRCMap.clear();
				mLRCMap.putAll(LRCParser.parse(config.voiceLrcUrl));
				try {
					mSoundReadingInterface.setVoicePath(config.voiceUrl);
				} catch (RemoteException e) {
					ExceptionAopReporter.aspectOf().beforeHandlerException(e);
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * These keys must match the ones read in onRestoreInstanceState.
	 */
	@Override
	public void onSavedInstanceState(Bundle data) {
		data.putInt("presenter-current-chapter", mCurrentChapter);
		data.putInt("presenter-current-chapter-begin-line-num", mCurrentChapterBeginLineNum);
		data.putInt("presenter-current-chapter-first-read-line-num", mCurrentChapterFirstReadLineNum);
	}
	
	/**
	 * Bundle.getInt returns 0 for a missing key, so a bundle without these entries resets all
	 * three values to 0.
	 */
	@Override
	public void onRestoreInstanceState(Bundle data) {
		mCurrentChapter = data.getInt("presenter-current-chapter");
		mCurrentChapterBeginLineNum = data.getInt("presenter-current-chapter-begin-line-num");
		mCurrentChapterFirstReadLineNum = data.getInt("presenter-current-chapter-first-read-line-num");
	}
	
	/**
	 * The service is started before it is bound. A started service keeps running after
	 * unbindService, so onSoundReadingDestroy only unbinds, and only onSoundReadingBackPressed
	 * also stops the service.
	 */
	@Override
	public void onSoundReadingCreate() {
		mService = new Intent();
		mService.setAction("com.jalsania.hushuo.story.soundreading.SoundReadingService");
		mService.setPackage("com.jalsania.hushuo");
		mService.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mView.getStoryContentActivity().startService(mService);
		mView.getStoryContentActivity().bindService(mService,
				mServiceConnection, Context.BIND_AUTO_CREATE);
	}
	
	@Override
	public void onBGMStart() {
		mBGMPlayer.onStart();
	}
	
	/**
	 * Like refreshConfig, this posts itself every 100 ms until the binding exists and then
	 * forwards the start to the service.
	 */
	@Override
	public void onSoundReadingStart() {
		if (mSoundReadingInterface == null) {
			mRetryLaterHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					onSoundReadingStart();
				}
			}, 100);
		} else {
			try {
				mSoundReadingInterface.onSoundReadingStart();
			} catch (RemoteException e) {
				ExceptionAopReporter.aspectOf().beforeHandlerException(e);
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void onBGMResume() {
		playBGM();
	}
	
	@Override
	public void onSoundReadingResume() {
	}
	
	@Override
	public void onBGMPause() {
		mBGMPlayer.onPause();
	}
	
	/**
	 * Records whether sound reading was running when the page paused, so that goNextItem can
	 * restart it on the next chapter change.
	 */
	@Override
	public void onSoundReadingPause() {
		mSoundReadingAutoPlayToBeContinue = isSoundReadingAutoPlaying();
	}
	
	@Override
	public void onBGMStop() {
		mBGMPlayer.onStop();
	}
	
	@Override
	public void onSoundReadingStop() {
	}
	
	@Override
	public void onBGMDestroy() {
		mBGMPlayer.onDestroy();
	}
	
	/**
	 * unbindService throws IllegalArgumentException when the connection is not bound, for example
	 * after onSoundReadingBackPressed has already unbound; the exception is reported and ignored.
	 */
	@Override
	public void onSoundReadingDestroy() {
		try {
			mView.getStoryContentActivity().unbindService(mServiceConnection);
		} catch (IllegalArgumentException e) {
			ExceptionAopReporter.aspectOf().beforeHandlerException(e);
			e.printStackTrace();
		}
	}
	
	/**
	 * Unbinds and then stops the service, so that playback ends together with the page; mService
	 * must already have been built by onSoundReadingCreate.
	 */
	@Override
	public void onSoundReadingBackPressed() {
		try {
			mView.getStoryContentActivity().unbindService(mServiceConnection);
		} catch (IllegalArgumentException e) {
			ExceptionAopReporter.aspectOf().beforeHandlerException(e);
			e.printStackTrace();
		}
		mView.getStoryContentActivity().stopService(mService);
	}
	
	/**
	 * Moves sound reading to the head of the given queue. Current playback stops without a
	 * volume-up event. A new handler then takes items from the queue instead of calling
	 * goNextItem, and once the queue is empty it switches back to normal sound reading from the
	 * view's last line. If the head item has no LRC entry, or the service has no voice path, sound
	 * reading stops instead.
	 */
	@Override
	public void onSoundReadingLocate(final Queue<StoryContent> storyContentQueue) {
		if (storyContentQueue != null) {
			StoryContent storyContent = storyContentQueue.peek();
			if (storyContent != null) {
				// This stop sets mSoundReadingAutoPlayHandler to null, so the null check below
				// always builds a new handler tied to this queue.
				stopSoundReadingAutoPlayWithoutPostEventBGMVolumeUp();
				
				if (mReadingManager != null && !mReadingManager.isReadingFinish()) {
					mView.setSoundReadingOn(true);
					if (mSoundReadingAutoPlayHandler == null) {
						mSoundReadingAutoPlayHandler = new SoundReadingAutoPlayHandler(mView.getStoryContentActivity()) {
							@Override
							protected StoryContent getStoryContent() {
								StoryContent storyContent = storyContentQueue.poll();
								if (storyContent != null) {
									mView.notifyItemSoundReadingFocus(storyContent);
								} else {
									mSoundReadingAutoPlayLocateToBeContinue = false;
									stopSoundReadingAutoPlay();
									startSoundReadingAutoPlay(mView.getLastLineNum(), false);
								}
								return storyContent;
							}
							
							@Override
							protected Map<Integer, LRC> getLRCMap() {
								return mLRCMap;
							}
						};
					}
					
					try {
						// The item's typeId is the line number used as the mLRCMap key.
						int line = storyContent.typeId;
						LRC lrc = mLRCMap.get(line);
						if (lrc != null && !TextUtils.isEmpty(mSoundReadingInterface.getVoicePath())) {
							mSoundReadingAutoPlayLocateToBeContinue = true;
							mSoundReadingInterface.resumePlay(mStoryId, mStartReadingTime, mCurrentChapter, mCurrentChapterFirstReadLineNum, lrc.timestamp);
							// The handler starts with no delay here, whereas
							// startSoundReadingAutoPlay waits for the first line's period before
							// its first tick.
							mSoundReadingAutoPlayHandler.sendEmptyMessage(0);
							mView.notifyItemSoundReadingFocus(storyContent);
						} else {
							stopSoundReadingAutoPlay();
						}
					} catch (RemoteException e) {
						ExceptionAopReporter.aspectOf().beforeHandlerException(e);
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	/**
	 * Both flags are set so that, when the chapter-end item is reached, goNextItem keeps sound
	 * reading going into the next chapter.
	 */
	@Override
	public void onSoundReadingCompletion() {
		mSoundReadingAutoPlayCompletionCalled = true;
		mSoundReadingAutoPlayToBeContinue = true;
	}
	
	/**
	 * On success, the story info is kept for the later resource download, shown, and used to
	 * prepare background music. The failure code -40004 closes the page.
	 */
	@Override
	public void info() {
		Subscription subscription = mStoryContentRepository.info(mStoryId)
				.subscribeOn(mSchedulerProvider.io())
				.observeOn(mSchedulerProvider.ui())
				.subscribe(new NetSubscriber<StoryInfo>(mView) {
					@Override
					protected void onSuccess(int code, @Nullable Popup popup, @Nullable StoryInfo data) {
						mStoryInfo = data;
						mView.uiInfo(data);
						processBGMusic(data);
					}
					
					@Override
					protected void onFailure(int code, @Nullable Popup popup, @Nullable StoryInfo data) {
						if (-40004 == code) {
							mView.finishPage();
						}
					}
					
					@Override
					public void onError(Throwable e) {
						RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
					}
				});
		mSubscription.add(subscription);
	}
	
	/**
	 * Chapter keys are strings parsed with Integer.parseInt, which throws NumberFormatException on
	 * a non-numeric key. For each chapter, the LRC file is processed before the voice file.
	 */
	@Override
	public void startDownloadSoundReadingResources() {
		if (mStoryInfo != null) {
			Map<String, StoryInfo.Chapter> map = mStoryInfo.chapters;
			if (map != null && map.size() != 0) {
				for (String chapterIndex : map.keySet()) {
					StoryInfo.Chapter chapter = map.get(chapterIndex);
					if (chapter != null) {
						processVoiceLrc(Integer.parseInt(chapterIndex), chapter.voiceLrcUrl);
						
						processVoice(Integer.parseInt(chapterIndex), chapter.voiceUrl);
					}
				}
			}
		}
	}
	
	/**
	 * Shows the sound-reading loading state. If the story asks for a download hint and the device
	 * is not on Wi-Fi, the first chapter whose voice file is not yet cached makes it show the hint
	 * dialog and return without downloading anything. Otherwise every chapter's resources are
	 * processed.
	 */
	private void processSoundReading() {
		if (mStoryInfo != null) {
			Map<String, StoryInfo.Chapter> map = mStoryInfo.chapters;
			if (map != null && map.size() != 0) {
				mView.showSoundReadingLoading();

				if (mStoryInfo.needVoiceDownloadTips && !NetUtil.checkConnectToWifi(mView.getStoryContentActivity())) {
					// 需要提示且当前网络为非 wifi 时，若有章节语音尚未下载则弹出提示框，提示流量使用
					boolean storyChapterOK = true;
					for (String chapterIndex : map.keySet()) {
						StoryInfo.Chapter chapter = map.get(chapterIndex);
						if (chapter != null && !SoundReadingUtils.isDownloaded(mView.getStoryContentActivity(), "sound-reading", chapter.voiceUrl)) {
							storyChapterOK = false;
							break;
						}
					}
					if (!storyChapterOK) {
						mView.showSoundReadingDownloadHintDialog();
						return;
					}
				}
				
				startDownloadSoundReadingResources();
			}
		}
	}
	
	/**
	 * Resolves the music to a cache location under "bgm" and downloads it when missing. A failed
	 * download falls back to the remote URL as the play source. Every path, including no music and
	 * an unparsable source, ends with onBGMReady.
	 */
	private void processBGMusic(StoryInfo data) {
		if (data != null && !TextUtils.isEmpty(data.bgmusic)) {
			final SourceInfo sourceInfo = SoundReadingUtils.parse(mView.getStoryContentActivity(), "bgm", data.bgmusic);
			if (sourceInfo == null) {
				mView.onBGMReady();
			} else {
				final File bgm = new File(sourceInfo.path);
				boolean isDownloaded = sourceInfo.isDownloaded();
				if (!isDownloaded) {
					Downloader.download(data.bgmusic, bgm, new Downloader.DownloadCallback() {
						@Override
						public void onDownloadSuccess() {
							mBGMFilePath = bgm.getAbsolutePath();
							playBGM();
							mView.onBGMReady();
						}
						
						@Override
						public void onDownloadFailure() {
							mBGMFilePath = data.bgmusic;
							playBGM();
							mView.onBGMReady();
						}
					});
				} else {
					mBGMFilePath = bgm.getAbsolutePath();
					playBGM();
					mView.onBGMReady();
				}
			}
		} else {
			mView.onBGMReady();
		}
	}
	
	/**
	 * Needs the bound service because the music volume depends on whether the voice is playing:
	 * 0.25 while it plays, 1.0 otherwise. It retries every 100 ms until bound, and stops retrying
	 * once unsubscribe has released the handler.
	 */
	private void playBGM() {
		if (mSoundReadingInterface == null) {
			if (mRetryLaterHandler != null) {
				mRetryLaterHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						playBGM();
					}
				}, 100);
			}
		} else {
			// When no music path has been set yet, togglePlay runs on whatever source the player
			// already holds.
			if (mBGMFilePath != null) {
				mBGMPlayer.setBGM(mBGMFilePath);
			}
			try {
				if (mSoundReadingInterface.isPlaying()) {
					mBGMPlayer.togglePlay(0.25f);
				} else {
					mBGMPlayer.togglePlay(1.0f);
				}
			} catch (RemoteException e) {
				ExceptionAopReporter.aspectOf().beforeHandlerException(e);
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * If the LRC file is cached, its local path is recorded at once. Otherwise it is downloaded,
	 * and then its path is recorded and the parsed lines are saved under this chapter in the
	 * story's SoundReadingInfo. A failed download changes nothing. The config refresh runs only
	 * for the current chapter, because mLRCMap holds that chapter alone.
	 */
	private void processVoiceLrc(final int chapterIndex, String voiceLrcUrl) {
		if (!TextUtils.isEmpty(voiceLrcUrl)) {
			final SourceInfo sourceInfo = SoundReadingUtils.parse(mView.getStoryContentActivity(), "sound-reading", voiceLrcUrl);
			if (sourceInfo != null) {
				final File lrc = new File(sourceInfo.path);
				boolean isDownloaded = sourceInfo.isDownloaded();
				if (!isDownloaded) {
					Downloader.download(voiceLrcUrl, lrc, new Downloader.DownloadCallback() {
						@Override
						public void onDownloadSuccess() {
							StoryInfo.Chapter config = mChapterConfigMap.get(chapterIndex);
							if (config == null) {
								config = new StoryInfo.Chapter();
							}
							config.voiceLrcUrl = lrc.getAbsolutePath();
							mChapterConfigMap.put(chapterIndex, config);
							
							// Load, change and save: each missing layer is created, so other
							// chapters' entries and the voiceUrl written by processVoice stay in
							// the saved info.
							SoundReadingInfo soundReadingInfo = mSoundReadingInfoManager.loadSoundReadingInfo(mStoryId);
							if (soundReadingInfo == null) {
								soundReadingInfo = new SoundReadingInfo();
							}
							soundReadingInfo.storyId = mStoryId;
							
							Map<Integer, SoundReadingInfo.Chapter> chapterMap = soundReadingInfo.chapterMap;
							if (chapterMap == null) {
								chapterMap = new HashMap<>(mChapterConfigMap.size());
							}
							
							SoundReadingInfo.Chapter chapter = chapterMap.get(chapterIndex);
							if (chapter == null) {
								chapter = new SoundReadingInfo.Chapter();
							}
							chapter.voiceLrcUrl = lrc.getAbsolutePath();
							// pausePlaySoundReadingService later uses this saved lrcMap to turn a
							// playback position into a line number. The cached branch below does
							// not write to the saved info.
							chapter.lrcMap = LRCParser.parse(lrc.getAbsolutePath());
							chapterMap.put(chapterIndex, chapter);
							
							soundReadingInfo.chapterMap = chapterMap;
							
							mSoundReadingInfoManager.saveSoundReadingInfo(soundReadingInfo);
							
							if (mCurrentChapter == chapterIndex) {
								Log.d("sound-reading-service", "refreshConfig called by processVoiceLrc(0)");
								refreshConfig(mCurrentChapter);
							}
						}
						
						@Override
						public void onDownloadFailure() {
						
						}
					});
				} else {
					StoryInfo.Chapter config = mChapterConfigMap.get(chapterIndex);
					if (config == null) {
						config = new StoryInfo.Chapter();
					}
					config.voiceLrcUrl = lrc.getAbsolutePath();
					mChapterConfigMap.put(chapterIndex, config);
					
					if (mCurrentChapter == chapterIndex) {
						Log.d("sound-reading-service", "refreshConfig called by processVoiceLrc(1)");
						refreshConfig(mCurrentChapter);
					}
				}
			}
		}
	}
	
	/**
	 * Works like processVoiceLrc for the voice file, but it also closes the loading views. When
	 * the download fails it shows a network-error toast and records the remote URL, so the service
	 * can still be given a source for that chapter.
	 */
	private void processVoice(final int chapterIndex, String voiceUrl) {
		if (!TextUtils.isEmpty(voiceUrl)) {
			final SourceInfo sourceInfo = SoundReadingUtils.parse(mView.getStoryContentActivity(), "sound-reading", voiceUrl);
			if (sourceInfo != null) {
				final File voice = new File(sourceInfo.path);
				boolean isDownloaded = sourceInfo.isDownloaded();
				if (!isDownloaded) {
					Downloader.download(voiceUrl, voice, new Downloader.DownloadCallback() {
						@Override
						public void onDownloadSuccess() {
							mView.dismissLoading();
							
							StoryInfo.Chapter config = mChapterConfigMap.get(chapterIndex);
							if (config == null) {
								config = new StoryInfo.Chapter();
							}
							config.voiceUrl = voice.getAbsolutePath();
							mChapterConfigMap.put(chapterIndex, config);
							
							SoundReadingInfo soundReadingInfo = mSoundReadingInfoManager.loadSoundReadingInfo(mStoryId);
							if (soundReadingInfo == null) {
								soundReadingInfo = new SoundReadingInfo();
							}
							soundReadingInfo.storyId = mStoryId;
							
							Map<Integer, SoundReadingInfo.Chapter> chapterMap = soundReadingInfo.chapterMap;
							if (chapterMap == null) {
								chapterMap = new HashMap<>(mChapterConfigMap.size());
							}
							
							SoundReadingInfo.Chapter chapter = chapterMap.get(chapterIndex);
							if (chapter == null) {
								chapter = new SoundReadingInfo.Chapter();
							}
							chapter.voiceUrl = voice.getAbsolutePath();
							chapterMap.put(chapterIndex, chapter);
							
							soundReadingInfo.chapterMap = chapterMap;
							
							mSoundReadingInfoManager.saveSoundReadingInfo(soundReadingInfo);
							
							if (mCurrentChapter == chapterIndex) {
								Log.d("sound-reading-service", "refreshConfig called by processVoice(0)");
								refreshConfig(mCurrentChapter);
								
								// The sound-reading loading view closes only when the current
								// chapter's voice is ready; downloads for other chapters leave it
								// open.
								mView.dismissSoundReadingLoading();
							}
						}
						
						@Override
						public void onDownloadFailure() {
							T.show(mView.getStoryContentActivity(), R.string.net_error);
							mView.dismissLoading();
							
							StoryInfo.Chapter config = mChapterConfigMap.get(chapterIndex);
							if (config == null) {
								config = new StoryInfo.Chapter();
							}
							config.voiceUrl = voiceUrl;
							mChapterConfigMap.put(chapterIndex, config);
							
							if (mCurrentChapter == chapterIndex) {
								Log.d("sound-reading-service", "refreshConfig called by processVoice(1)");
								refreshConfig(mCurrentChapter);
								
								mView.dismissSoundReadingLoading();
							}
						}
					});
				} else {
					StoryInfo.Chapter config = mChapterConfigMap.get(chapterIndex);
					if (config == null) {
						config = new StoryInfo.Chapter();
					}
					config.voiceUrl = voice.getAbsolutePath();
					mChapterConfigMap.put(chapterIndex, config);
					
					if (mCurrentChapter == chapterIndex) {
						Log.d("sound-reading-service", "refreshConfig called by processVoice(2)");
						refreshConfig(mCurrentChapter);
						
						mView.dismissSoundReadingLoading();
					}
				}
			}
		}
	}
	
	@Override
	public void recommend() {
		Subscription subscription = mStoryContentRepository.recommend(mStoryId)
				.subscribeOn(mSchedulerProvider.io())
				.observeOn(mSchedulerProvider.ui())
				.subscribe(new NetSubscriber<Pager<StoryRecommend>>(mView) {
					@Override
					protected void onSuccess(int code, @Nullable Popup popup, @Nullable Pager<StoryRecommend> data) {
						// The recommendation list comes straight from the pager's datas field.
						List<StoryRecommend> storyRecommendList = data.datas;
						mView.uiRecommend(storyRecommendList);
					}
					
					@Override
					public void onError(Throwable e) {
						RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
					}
				});
		mSubscription.add(subscription);
	}
	
	@Override
	public void goCatalog() {
		mView.onClickTitle();
	}
	
	@Override
	public StoryContent goNextItem(boolean isFirst) {
		if (mReadingManager != null && !mReadingManager.isReadingFinish()) {
			final StoryContent storyContent;
			if (mReadingManager.getSize() == 10
					&& mProgressHelper.getLatestLine() < mProgressHelper.getTotalLine()) {
				detail(false, mProgressHelper.getLatestLine() + 1, 0);
			}
			storyContent = mReadingManager.peek();
			// A chapter-end item is only peeked and never taken, so every call keeps returning it
			// until goNextChapter takes it.
			if (!storyContent.isChapterEnd()) {
				mReadingManager.read();
			}
			mView.showText(storyContent.title, storyContent.chapterNum, storyContent.chapterCount, storyContent.finishTip);
			switch(storyContent.type) {
				case 0:
				case 1:
				case 2:
					mView.onReadingNext(storyContent, isFirst);
					mView.setReadingMax(storyContent.chapterEndLineNum - storyContent.chapterBeginLineNum + 1);
					mView.setReadingProgress(storyContent.typeId - storyContent.chapterBeginLineNum + 1);
					// The queue ran out with this item, so the following lines are requested and
					// the auto-play controller is hidden.
					if (mReadingManager.isReadingFinish()) {
						detail(false, mProgressHelper.getLatestLine() + 1, 0);
						mView.hideAutoPlayController();
					}
					// Entering a new chapter loads its sound config; if sound reading was marked
					// to continue, it restarts from the view's last line.
					if (mCurrentChapter != storyContent.chapterNum) {
						mCurrentChapter = storyContent.chapterNum;
						Log.d("sound-reading-service", "refreshConfig called by goNextItem()");
						refreshConfig(mCurrentChapter);
						if (mSoundReadingAutoPlayToBeContinue) {
							startSoundReadingAutoPlay(mView.getLastLineNum(), false);
						}
					}
					break;
				// Pay wall: the queue is emptied and auto-play stops at once, while sound reading
				// stops after 800 ms. That delayed stop uses a new Handler, not
				// mRetryLaterHandler, so unsubscribe does not cancel it.
				case 3:
					mReadingManager.clear();
					mView.onReadingPay(storyContent.typeId);
					if (isAutoPlaying()) {
						stopAutoPlay();
					}
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (isSoundReadingAutoPlaying()) {
								stopSoundReadingAutoPlay();
							}
						}
					}, 800);
					return null;
				case 4:
					SettingManager settingManager = new SettingManager(mView.getStoryContentActivity());
					if (settingManager.isStoryAnimEnable()) {
						mView.onReadingAnimator(storyContent.typeId);
					}
					break;
				// This item type is never shown; the method calls itself to return the item after
				// it.
				case 5:
					//跳过此条，继续取下一条
					return goNextItem(isFirst);
				// Chapter end: stops auto-play and decides whether sound reading continues. It
				// continues if sound reading was active (it is stopped now) or if the service had
				// already reported completion (that flag is then cleared); otherwise it does not.
				// After that, the following lines are requested and the finish view is shown with
				// the chapter's liked state and whether another chapter exists (chapter 3 of 5
				// gives true).
				case 6:
					if (isAutoPlaying()) {
						stopAutoPlay();
					}
					if (isSoundReadingAutoPlaying()) {
						mSoundReadingAutoPlayToBeContinue = true;
						stopSoundReadingAutoPlay();
					} else if (mSoundReadingAutoPlayCompletionCalled) {
						mSoundReadingAutoPlayToBeContinue = true;
						mSoundReadingAutoPlayCompletionCalled = false;
					} else {
						mSoundReadingAutoPlayToBeContinue = false;
					}
					detail(false, mProgressHelper.getLatestLine() + 1, 0);
					mView.onReadingFinish(mReadingManager.isHasLiked(storyContent.chapterNum),
							storyContent.chapterNum < storyContent.chapterCount);
					return null;
				default:
					break;
			}
			return storyContent;
		}
		// With no reading manager or an empty queue, a toast asks the user to tap again and more
		// lines are requested, unless the view is locked.
		if (!mView.isLocked()) {
			T.show(mView.getStoryContentActivity(), R.string.story_empty_click_again);
			detail(false, mProgressHelper.getLatestLine() + 1, 0);
		}
		return null;
	}
	
	/**
	 * Takes the waiting chapter-end item so that goNextItem can move on to the next chapter's
	 * first line.
	 */
	@Override
	public void goNextChapter() {
		StoryContent storyContent = mReadingManager.peek();
		if (storyContent != null && storyContent.isChapterEnd()) {
			mReadingManager.read();
		}
		goNextItem(true);
	}
	
	/**
	 * Auto-play state is just whether a handler exists; the stop methods and unsubscribe set it to
	 * null.
	 */
	@Override
	public boolean isAutoPlaying() {
		return mAutoPlayHandler != null;
	}
	
	@Override
	public boolean isSoundReadingAutoPlaying() {
		return mSoundReadingAutoPlayHandler != null;
	}
	
	/**
	 * An existing handler is reused, and its first tick comes after 500 ms. Each tick pulls an
	 * item through goNextItem(false) and reads mSpeed at that moment.
	 */
	@Override
	public void startAutoPlay() {
		if (mReadingManager == null || mReadingManager.isReadingFinish()) {
			return;
		}
		
		mView.showAutoPlayController();
		//开始自动播放
		if (mAutoPlayHandler == null) {
			mAutoPlayHandler = new AutoPlayHandler(mView.getStoryContentActivity()) {
				@Override
				protected StoryContent getStoryContent() {
					return goNextItem(false);
				}
				
				@Override
				protected int getSpeed() {
					return mSpeed;
				}
			};
		}
		mAutoPlayHandler.sendEmptyMessageDelayed(0, 500);
	}
	
	/**
	 * line is an mLRCMap key. If the map is empty, the current chapter's config is loaded first.
	 * When the line has an LRC entry and the service has a voice path, playback resumes at that
	 * line's timestamp, the first handler tick waits for the line's period, and the latest item
	 * gets focus. Otherwise it tries again after 1000 ms, for as long as the handler still exists.
	 */
	@Override
	public void startSoundReadingAutoPlay(final int line, boolean processSoundReading) {
		if (mReadingManager == null || mReadingManager.isReadingFinish()) {
			return;
		}
		
		if (processSoundReading) {
			processSoundReading();
		}
		
		mView.setSoundReadingOn(true);

		//开始自动播放
		if (mSoundReadingAutoPlayHandler == null) {
			mSoundReadingAutoPlayHandler = new SoundReadingAutoPlayHandler(mView.getStoryContentActivity()) {
				@Override
				protected StoryContent getStoryContent() {
					return goNextItem(false);
				}
				
				@Override
				protected Map<Integer, LRC> getLRCMap() {
					return mLRCMap;
				}
			};
		}
		
		try {
			LRC lrc = mLRCMap.get(line);
			// refreshConfig fills the map at once only when the service is bound. lrc was read
			// before this call, so the first attempt can still miss and fall through to the 1000
			// ms retry.
			if (mLRCMap.size() == 0) {
				Log.d("sound-reading-service", "refreshConfig called by startSoundReadingAutoPlay()");
				refreshConfig(mCurrentChapter);
			}
			if (lrc != null && !TextUtils.isEmpty(mSoundReadingInterface.getVoicePath())) {
				Log.d("sound-reading-service", mSoundReadingInterface.getVoicePath());
				mSoundReadingInterface.resumePlay(mStoryId, mStartReadingTime, mCurrentChapter, mCurrentChapterFirstReadLineNum, lrc.timestamp);
				mSoundReadingAutoPlayHandler.sendEmptyMessageDelayed(0, lrc.period);
				mView.notifyLatestItemSoundReadingFocus();
			} else {
				Log.d("sound-reading-service", "资源准备中，请稍后再试");
				mRetryLaterHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (mSoundReadingAutoPlayHandler != null) {
							startSoundReadingAutoPlay(line, false);
						}
					}
				}, 1000);
			}
		} catch (RemoteException e) {
			ExceptionAopReporter.aspectOf().beforeHandlerException(e);
			e.printStackTrace();
		}
	}
	
	@Override
	public void resumeSoundReadingAutoPlay(int line) {
		if (mReadingManager == null || mReadingManager.isReadingFinish()) {
			return;
		}
		
		mView.setSoundReadingOn(true);

		//开始自动播放
		if (mSoundReadingAutoPlayHandler == null) {
			mSoundReadingAutoPlayHandler = new SoundReadingAutoPlayHandler(mView.getStoryContentActivity()) {
				@Override
				protected StoryContent getStoryContent() {
					return goNextItem(false);
				}
				
				@Override
				protected Map<Integer, LRC> getLRCMap() {
					return mLRCMap;
				}
			};
		}
		LRC lrc = mLRCMap.get(line + 1);
		
		if (lrc != null) {
			try {
				mSoundReadingInterface.resumePlay(mStoryId, mStartReadingTime, mCurrentChapter, mCurrentChapterFirstReadLineNum, lrc.timestamp);
				mSoundReadingAutoPlayHandler.sendEmptyMessage(0);
			} catch (RemoteException e) {
				ExceptionAopReporter.aspectOf().beforeHandlerException(e);
				e.printStackTrace();
			}
		} else {
			stopSoundReadingAutoPlay();
			Log.d("sound-reading-service", "资源准备中，请稍后再试");
		}
	}
	
	/**
	 * The controller is hidden even when no auto-play handler exists.
	 */
	@Override
	public void stopAutoPlay() {
		mView.hideAutoPlayController();
		if (mAutoPlayHandler != null) {
			mAutoPlayHandler.removeCallbacksAndMessages(null);
			mAutoPlayHandler = null;
		}
	}
	
	/**
	 * Waits for the binding by retrying every 100 ms. Once bound, it turns off the sound-reading
	 * indicator, drops the handler with all its queued ticks, and pauses the service with a
	 * volume-up event, which also logs the reached line.
	 */
	@Override
	public void stopSoundReadingAutoPlay() {
		if (mSoundReadingInterface == null) {
			mRetryLaterHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					stopSoundReadingAutoPlay();
				}
			}, 100);
		} else {
			mView.setSoundReadingOn(false);
			if (mSoundReadingAutoPlayHandler != null) {
				mSoundReadingAutoPlayHandler.removeCallbacksAndMessages(null);
				mSoundReadingAutoPlayHandler = null;
			}
			pausePlaySoundReadingService(true);
		}
	}
	
	/**
	 * Pauses the service and uses the returned playback position. Story, chapter, start time and
	 * first line come from the service rather than from the presenter's fields, so the log
	 * describes the session the service was actually playing. If the saved info, chapter map,
	 * chapter or lrcMap is missing, or no LRC line matches the position, it returns after the
	 * pause without logging.
	 */
	private void pausePlaySoundReadingService(boolean postEventBGMVolumeUp) {
		if (mSoundReadingInterface == null) {
			return;
		}
		try {
			int position = mSoundReadingInterface.pausePlay(postEventBGMVolumeUp);
			long startReadTime = mSoundReadingInterface.getStartReadTime();
			long storyId = mSoundReadingInterface.getStoryId();
			int chapter = mSoundReadingInterface.getChapterIndex();
			int chapterFirstReadLineNum = mSoundReadingInterface.getCurrentChapterFirstReadLineNum();
			
			SoundReadingInfo soundReadingInfo = mSoundReadingInfoManager.loadSoundReadingInfo(storyId);
			if (soundReadingInfo == null) {
				return;
			}
			
			Map<Integer, SoundReadingInfo.Chapter> chapterMap = soundReadingInfo.chapterMap;
			if (chapterMap == null) {
				return;
			}
			
			SoundReadingInfo.Chapter chapterInfo = chapterMap.get(chapter);
			if (chapterInfo == null) {
				return;
			}
			
			Map<Integer, LRC> lyrics = chapterInfo.lrcMap;
			if (lyrics == null) {
				return;
			}
			LRC lyricLine = LRCParser.pick(lyrics, position);
			if (lyricLine == null) {
				return;
			}
			saveReadingLogAfterSoundReadingStop(lyricLine.line, chapterFirstReadLineNum, storyId, startReadTime);
		} catch (RemoteException e) {
			ExceptionAopReporter.aspectOf().beforeHandlerException(e);
			e.printStackTrace();
		}
	}
	
	/**
	 * Same as stopSoundReadingAutoPlay, but it sends no volume-up event and does not wait for the
	 * binding; when unbound, the service pause is skipped.
	 */
	private void stopSoundReadingAutoPlayWithoutPostEventBGMVolumeUp() {
		mView.setSoundReadingOn(false);
		if (mSoundReadingAutoPlayHandler != null) {
			mSoundReadingAutoPlayHandler.removeCallbacksAndMessages(null);
			mSoundReadingAutoPlayHandler = null;
		}
		pausePlaySoundReadingService(false);
	}
	
	@Override
	public void pauseSoundReadingAutoPlay() {
		stopSoundReadingAutoPlay();
	}
	
	/**
	 * AutoPlayHandler reads mSpeed through getSpeed on each tick, so a change takes effect on the
	 * next one.
	 */
	@Override
	public void onReadingSpeedChanged(int speed) {
		mSpeed = speed;
	}
	
	/**
	 * Restore and after both load forward from lineNum (isBefore 0); loadBefore passes 1 to get
	 * the lines before it.
	 */
	@Override
	public void loadRestore(int lineNum) {
		detail(false, lineNum, 0);
	}
	
	@Override
	public void loadBefore(int lineNum) {
		detail(false, lineNum, 1);
	}
	
	@Override
	public void loadAfter(int lineNum) {
		detail(false, lineNum, 0);
	}
	
	/**
	 * Reports reading progress. The line is raised to at least the chapter's first read line
	 * (lineNum 12 with a first line of 30 logs 30). Read time is server now minus
	 * mStartReadingTime, in whole seconds, and TimeCenter is used when the server returns no time.
	 * The handler runs on completion or error, so the caller goes on either way.
	 */
	@Override
	public void saveReadingLog(final int lineNum, CallHandler0 handler) {
		final int LINE_NUM = lineNum > mCurrentChapterFirstReadLineNum ? lineNum : mCurrentChapterFirstReadLineNum;
		Subscription subscription = mServerTimeRepository.getServerTime()
				.subscribeOn(mSchedulerProvider.io())
				.observeOn(mSchedulerProvider.ui())
				.flatMap(new Func1<NetResult<Long>, Observable<NetResult<Void>>>() {
					@Override
					public Observable<NetResult<Void>> call(NetResult<Long> longNetResult) {
						int readTime = 0;
						if (longNetResult.data == null) {
							readTime = (int) ((TimeCenter.getInstance().getServerTime() - mStartReadingTime) / 1000);
						} else {
							readTime = (int) ((longNetResult.data - mStartReadingTime) / 1000);
						}
						return mStoryContentRepository.addReadlog(mStoryId, LINE_NUM, mCurrentChapterFirstReadLineNum, readTime);
					}
				})
				.subscribe(new NetSubscriber<Void>(mView) {
					@Override
					protected void onSuccess(int code, @Nullable Popup popup, @Nullable Void data) {
						// Only a successful log sends the Story update on the bus.
						notifyReadingLog(LINE_NUM);
					}
					
					@Override
					public void onCompleted() {
						super.onCompleted();
						if (handler != null) {
							handler.call();
						}
					}
					
					@Override
					public void onError(Throwable e) {
						RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
						if (handler != null) {
							handler.call();
						}
					}
				});
		mSubscription.add(subscription);
	}
	
	/**
	 * Same flow as saveReadingLog, but it uses the story, first line and start time captured from
	 * the service, and it sends nothing on the bus.
	 */
	private void saveReadingLogAfterSoundReadingStop(final int lineNum, final int currentChapterFirstReadLineNum, final long storyId, final long startReadTime) {
		final int LINE_NUM = lineNum > currentChapterFirstReadLineNum ? lineNum : currentChapterFirstReadLineNum;
		Subscription subscription = mServerTimeRepository.getServerTime()
				.subscribeOn(mSchedulerProvider.io())
				.observeOn(mSchedulerProvider.ui())
				.flatMap(new Func1<NetResult<Long>, Observable<NetResult<Void>>>() {
					@Override
					public Observable<NetResult<Void>> call(NetResult<Long> longNetResult) {
						int readTime = 0;
						if (longNetResult.data == null) {
							readTime = (int) ((TimeCenter.getInstance().getServerTime() - startReadTime) / 1000);
						} else {
							readTime = (int) ((longNetResult.data - startReadTime) / 1000);
						}
						return mStoryContentRepository.addReadlog(storyId, LINE_NUM, currentChapterFirstReadLineNum, readTime);
					}
				})
				.subscribe(new NetSubscriber<Void>(mView) {
					@Override
					protected void onSuccess(int code, @Nullable Popup popup, @Nullable Void data) {
					}
					
					@Override
					public void onError(Throwable e) {
						RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
					}
				});
		mSubscription.add(subscription);
	}
	
	/**
	 * Sends a Story carrying the story id, the logged line and the total line count through RxBus.
	 */
	private void notifyReadingLog(int lineNum) {
		if (mProgressHelper != null) {
			Story updatedStory = new Story();
			// The long story id is narrowed to int for the Story entity.
			updatedStory.id = (int) mStoryId;
			updatedStory.lineNum = lineNum;
			updatedStory.totalLine = mProgressHelper.getTotalLine();
			RxBus.getDefault().post(updatedStory);
		}
	}
	
	/**
	 * The reading manager's liked flag picks like or unlike. The local flag and the view change
	 * only after the server succeeds; an error leaves the state as it was and shows a network
	 * error.
	 */
	@Override
	public void toggleLike(final int chapter) {
		if (mReadingManager.isHasLiked(chapter)) {
			Subscription subscription = mStoryContentRepository.unlike(mStoryId, chapter)
					.subscribeOn(mSchedulerProvider.io())
					.observeOn(mSchedulerProvider.ui())
					.subscribe(new NetSubscriber<Void>(mView) {
						
						@Override
						protected void onSuccess(int code, @Nullable Popup popup, @Nullable Void data) {
							mReadingManager.setHasLiked(chapter, false);
							mView.uiUnliked();
							
						}
						
						@Override
						public void onError(Throwable e) {
							RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
							mView.showNetError();
						}
					});
			mSubscription.add(subscription);
		} else {
			Subscription subscription = mStoryContentRepository.like(mStoryId, chapter)
					.subscribeOn(mSchedulerProvider.io())
					.observeOn(mSchedulerProvider.ui())
					.subscribe(new NetSubscriber<Void>(mView) {
						
						@Override
						protected void onSuccess(int code, @Nullable Popup popup, @Nullable Void data) {
							mReadingManager.setHasLiked(chapter, true);
							mView.uiLiked();
							
						}
						
						@Override
						public void onError(Throwable e) {
							RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
							mView.showNetError();
						}
					});
			mSubscription.add(subscription);
		}
	}
	
	/**
	 * Asks the server which ways can unlock the given line and passes the answer to the view.
	 */
	@Override
	public void payUnlockQuery(int lineNum) {
		Subscription subscription = mStoryContentRepository.payUnlockQuery(mStoryId, lineNum)
				.subscribeOn(mSchedulerProvider.io())
				.observeOn(mSchedulerProvider.ui())
				.subscribe(new NetSubscriber<PayTypeData>(mView) {
					@Override
					protected void onSuccess(int code, @Nullable Popup popup, @Nullable PayTypeData data) {
						mView.uiPayUnlockQuery(data);
					}
					
					@Override
					public void onError(Throwable e) {
						RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
					}
				});
		
		mSubscription.add(subscription);
		
	}
	
	/**
	 * The signature is the MD5 of the configured sign key joined with the decimal timestamp, story
	 * id and line number, in that order. The same timestamp is sent with the request so the server
	 * can recompute the signature.
	 */
	@Override
	public void unLockForShare(int lineNum) {
		long timeStamp = System.currentTimeMillis();
		String config = ConfigManager.getInstance().getConfig("paramSignKey", String.class, "");
		String sign = MD5Util.encode(config + String.valueOf(timeStamp) + String.valueOf(mStoryId) + String.valueOf(lineNum));
		Subscription subscription = mStoryContentRepository.payUnlockShare(mStoryId, lineNum, timeStamp, sign)
				.subscribeOn(mSchedulerProvider.io())
				.observeOn(mSchedulerProvider.ui())
				.subscribe(new NetSubscriber<Void>(mView) {
					@Override
					protected void onSuccess(int code, @Nullable Popup popup, @Nullable Void data) {
						mView.unlocked();
					}
					
					@Override
					public void onError(Throwable e) {
						RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
					}
				});
		
		mSubscription.add(subscription);
		
	}
	
	@Override
	public void setSpm(@Nullable String spm) {
		mSpm = spm;
	}
	
	/**
	 * Shows loading while the order is made, and every outcome closes it. A success with no order
	 * id still reports an order, using -1.
	 */
	@Override
	public void didSelectVipProduct(VipSubscriptionProduct product) {
		mView.showLoading();
		Subscription subscription = mVipSubscriptionRepository.makeOrder(product.id)
				.subscribeOn(SchedulerProvider.getInstance().io())
				.observeOn(SchedulerProvider.getInstance().ui())
				.subscribe(new NetSubscriber<Long>(mView) {
					@Override
					protected void onSuccess(int code, @Nullable Popup popup, @Nullable Long data) {
						if (data != null) {
							mView.onOrderCreated(data, product);
						} else {
							mView.onOrderCreated(-1L, product);
						}
						mView.dismissLoading();
					}
					
					@Override
					protected void onFailure(int code, @Nullable Popup popup, @Nullable Long data) {
						super.onFailure(code, popup, data);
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
	
	/**
	 * First load: lines from 0 with isFirst set, so detail sets the first read line and starts
	 * reading.
	 */
	@Override
	public void subscribe() {
		detail(true, 0, 0);
	}
	
	/**
	 * Clears all three handlers and cancels the collected requests. After this, playBGM stops
	 * retrying.
	 */
	@Override
	public void unsubscribe() {
		if (mRetryLaterHandler != null) {
			mRetryLaterHandler.removeCallbacksAndMessages(null);
			mRetryLaterHandler = null;
		}
		if (mAutoPlayHandler != null) {
			mAutoPlayHandler.removeCallbacksAndMessages(null);
			mAutoPlayHandler = null;
		}
		if (mSoundReadingAutoPlayHandler != null) {
			mSoundReadingAutoPlayHandler.removeCallbacksAndMessages(null);
			mSoundReadingAutoPlayHandler = null;
		}
		mSubscription.clear();
	}
	
	/**
	 * Fetches a page at lineNum and, through retry, resubscribes up to 3 more times on error.
	 * Chapter fields are copied onto every item because goNextItem and the view read them per
	 * item. A before page (isBefore 1) keeps only main-type items and prepends them to the view.
	 * Any other page is queued. On the first load, a first typeId of 1 starts reading at once;
	 * otherwise the earlier lines are fetched first.
	 */
	private void detail(final boolean isFirst, final int lineNum, final int isBefore) {
		Subscription subscription = mStoryContentRepository.detail(mStoryId, lineNum, isBefore, null, mSpm)
				.retry(3)
				.subscribeOn(mSchedulerProvider.io())
				.observeOn(mSchedulerProvider.ui())
				.subscribe(new NetSubscriber<StoryDetail>(mView) {
					
					@Override
					protected void onFailure(int code, @Nullable Popup popup, @Nullable StoryDetail data) {
						if (-40004 == code) {
							mView.finishPage();
						} else {
							mView.disableComment();
						}
					}
					
					@Override
					protected void onSuccess(int code, @Nullable Popup popup, @Nullable StoryDetail data) {
						if (data != null) {
							mProgressHelper.update(data);
							
							List<StoryContent> contents = data.contents;
							if (contents == null) {
								contents = new ArrayList<>();
							}
							mCurrentChapterBeginLineNum = data.chapterBeginLineNum;
							for (StoryContent storyContent : contents) {
								storyContent.storyId = mStoryId;
								storyContent.title = data.title;
								storyContent.chapterNum = data.chapterNum;
								storyContent.chapterCount = data.chapterCount;
								storyContent.chapterBeginLineNum = data.chapterBeginLineNum;
								storyContent.chapterEndLineNum = data.chapterEndLineNum;
								storyContent.finishTip = data.finishTip;
							}
							
							// Before pages go straight to the view and never reach the reading
							// queue or the first-read line.
							if (1 == isBefore) {
								List<StoryContent> afterFilter = new ArrayList<>();
								for (StoryContent sc : contents) {
									if (sc.isMainType()) {
										afterFilter.add(sc);
									}
								}
								mView.fillBeforeStory(afterFilter, false);
								mView.stopRefresh();
							} else {
								if (mReadingManager == null) {
									mReadingManager = new ReadingManager();
								}
								
								mReadingManager.setAuthor(data.isAuthor);
								mReadingManager.enqueue(contents);
								mReadingManager.setHasLiked(data.chapterNum, data.hasLiked);
								// 填充角色数据
								mView.fillStoryRoleMap(data.roles);
								if (isFirst) {
									mCurrentChapterFirstReadLineNum = contents.get(0).typeId;
									if (1 == mCurrentChapterFirstReadLineNum) {
										goNextItem(true);
									} else {
										loadBeforePrefetch(mCurrentChapterFirstReadLineNum);
									}
								}
							}
						}
					}
					
					@Override
					public void onCompleted() {
						super.onCompleted();
						mView.stopRefresh();
					}
					
					@Override
					public void onError(Throwable e) {
						RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
						mView.stopRefresh();
						// A NullPointerException only stops the refresh; any other error also
						// shows the network-error view.
						if (!(e instanceof NullPointerException)) {
							mView.showNetError();
						}
 					}
				});
		mSubscription.add(subscription);
	}
	
	/**
	 * Fetches the lines before lineNum, prepends the main-type items with the flag set to true,
	 * and then shows the first queued item. Unlike detail, it does not update the progress helper.
	 */
	private void loadBeforePrefetch(int lineNum) {
		Subscription subscription = mStoryContentRepository.detail(mStoryId, lineNum, 1, null, mSpm)
				.retry(3)
				.subscribeOn(mSchedulerProvider.io())
				.observeOn(mSchedulerProvider.ui())
				.subscribe(new NetSubscriber<StoryDetail>(mView) {
					
					@Override
					protected void onFailure(int code, @Nullable Popup popup, @Nullable StoryDetail data) {
						if (-40004 == code) {
							mView.finishPage();
						} else {
							mView.disableComment();
						}
					}
					
					@Override
					protected void onSuccess(int code, @Nullable Popup popup, @Nullable StoryDetail data) {
						if (data != null) {
							List<StoryContent> contents = data.contents;
							if (contents == null) {
								contents = new ArrayList<>();
							}
							mCurrentChapterBeginLineNum = data.chapterBeginLineNum;
							for (StoryContent storyContent : contents) {
								storyContent.storyId = mStoryId;
								storyContent.title = data.title;
								storyContent.chapterNum = data.chapterNum;
								storyContent.chapterCount = data.chapterCount;
								storyContent.chapterBeginLineNum = data.chapterBeginLineNum;
								storyContent.chapterEndLineNum = data.chapterEndLineNum;
								storyContent.finishTip = data.finishTip;
							}
							
							List<StoryContent> afterFilter = new ArrayList<>();
							for (StoryContent sc : contents) {
								if (sc.isMainType()) {
									afterFilter.add(sc);
								}
							}
							mView.fillBeforeStory(afterFilter, true);
							mView.stopRefresh();
							goNextItem(true);
						}
					}
					
					@Override
					public void onCompleted() {
						super.onCompleted();
						mView.stopRefresh();
					}
					
					@Override
					public void onError(Throwable e) {
						RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
						mView.stopRefresh();
						if (!(e instanceof NullPointerException)) {
							mView.showNetError();
						}
					}
				});
		mSubscription.add(subscription);
	}
	
	@Override
	public void prepareShareData(@NonNull List<StoryContent> storyContentList) {
		final String shareUrl = ShareHelper.getShareUrl(mStoryId, 1);
		
		String[] storyContentStr = new String[2];
		
		for (StoryContent storyContent : storyContentList) {
			if (storyContent.isMainType() && storyContent.chapterNum == 1) {
				int lineNum = storyContent.typeId;
				if (lineNum == storyContent.chapterBeginLineNum) {
					storyContentStr[0] = ShareHelper.parseToShareContent(storyContent);
				}
				if (lineNum == storyContent.chapterBeginLineNum + 1) {
					storyContentStr[1] = ShareHelper.parseToShareContent(storyContent);
				}
				if (storyContentStr[0] != null && storyContentStr[1] != null) {
					mView.onShareDataReady(shareUrl, ShareHelper.makeShareContent(storyContentStr));
					break;
				}
			}
		}
		
		if (storyContentStr[0] == null || storyContentStr[1] == null) {
			// 当前显示的内容中找不到第一章的节选，则请求第一章开头取前两句
			fetchStoryForShareData(shareUrl, storyContentStr);
		}
	}
	
	private void fetchStoryForShareData(final String shareUrl, final String[] storyContentStr) {
		mView.showLoading();
		Subscription subscription = mStoryContentRepository.detail(mStoryId, 1, 0, null, mSpm)
				.subscribeOn(mSchedulerProvider.io())
				.observeOn(mSchedulerProvider.ui())
				.subscribe(new NetSubscriber<StoryDetail>(new EmptyNetResultHandler()) {
					@Override
					protected void onSuccess(int code, @Nullable Popup popup, @Nullable StoryDetail data) {
						if (storyContentStr[0] == null) {
							storyContentStr[0] = "";
						}
						if (storyContentStr[1] == null) {
							storyContentStr[1] = "";
						}
						if (data != null && data.contents != null&& data.chapterNum == 1) {
							for (StoryContent storyContent : data.contents) {
								int lineNum = storyContent.typeId;
								if (lineNum == data.chapterBeginLineNum) {
									storyContentStr[0] = ShareHelper.parseToShareContent(storyContent);
								}
								if (lineNum == data.chapterBeginLineNum + 1) {
									storyContentStr[1] = ShareHelper.parseToShareContent(storyContent);
								}
								if (!TextUtils.isEmpty(storyContentStr[0]) && !TextUtils.isEmpty(storyContentStr[1])) {
									break;
								}
							}
						}
						mView.onShareDataReady(shareUrl, ShareHelper.makeShareContent(storyContentStr));
					}
					
					@Override
					public void onCompleted() {
						super.onCompleted();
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
	
	/**
	 * Posts a danmaku comment on the given line and marks the returned comment as the user's own
	 * before showing it.
	 */
	@Override
	public void addDanmaku(String content, final int lineNum) {
		Subscription subscription = mStoryContentRepository.addDanmaku(mStoryId, lineNum, content)
				.subscribeOn(SchedulerProvider.getInstance().io())
				.observeOn(SchedulerProvider.getInstance().ui())
				.subscribe(new NetSubscriber<DanmakuComment>(mView) {
					@Override
					protected void onSuccess(int code, @Nullable Popup popup, @Nullable DanmakuComment danmakuComment) {
						danmakuComment.isMe = true;
						mView.onDanmakuSuccess(danmakuComment);
					}
					
					@Override
					public void onError(Throwable e) {
						RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
					}
				});
		mSubscription.add(subscription);
	}
	
	/**
	 * Does nothing before the reading manager exists.
	 */
	@Override
	public void clearPay() {
		if (mReadingManager != null) {
			mReadingManager.clearPay();
		}
	}
	@Override
	public void goChapter(int chapter) {
		Subscription subscription = mStoryContentRepository.detail(mStoryId, null, 0, chapter, mSpm)
				.retry(3)
				.subscribeOn(mSchedulerProvider.io())
				.observeOn(mSchedulerProvider.ui())
				.subscribe(new NetSubscriber<StoryDetail>(mView) {
					
					@Override
					protected void onFailure(int code, @Nullable Popup popup, @Nullable StoryDetail data) {
						mView.disableComment();
					}
					
					@Override
					protected void onSuccess(int code, @Nullable Popup popup, @Nullable StoryDetail data) {
						if (data != null) {
							mProgressHelper.reset();
							mProgressHelper.update(data);
							
							List<StoryContent> contents = data.contents;
							if (contents == null) {
								contents = new ArrayList<>();
							}
							mCurrentChapterBeginLineNum = data.chapterBeginLineNum;
							for (StoryContent storyContent : contents) {
								storyContent.storyId = mStoryId;
								storyContent.title = data.title;
								storyContent.chapterNum = data.chapterNum;
								storyContent.chapterCount = data.chapterCount;
								storyContent.chapterBeginLineNum = data.chapterBeginLineNum;
								storyContent.chapterEndLineNum = data.chapterEndLineNum;
								storyContent.finishTip = data.finishTip;
							}
							
							if (mReadingManager == null) {
								mReadingManager = new ReadingManager();
							}
							mReadingManager.setAuthor(data.isAuthor);
							mReadingManager.clear();
							mReadingManager.enqueue(contents);
							mReadingManager.setHasLiked(data.chapterNum, data.hasLiked);
							// 填充角色数据
							mView.fillStoryRoleMap(data.roles);
							mView.clearStoryList();
							
							// The assignment is inside the condition: the continue flag becomes
							// whether sound reading was active, and the stop runs only in that
							// case.
							if (mSoundReadingAutoPlayToBeContinue = isSoundReadingAutoPlaying()) {
								stopSoundReadingAutoPlay();
							}
							
							mCurrentChapterFirstReadLineNum = contents.get(0).typeId;
							if (1 == mCurrentChapterFirstReadLineNum) {
								goNextItem(true);
							} else {
								loadBeforePrefetch(mCurrentChapterFirstReadLineNum);
							}
						}
					}
					
					@Override
					public void onCompleted() {
						super.onCompleted();
						mView.stopRefresh();
						mView.closeStoryCatalogFragment();
					}
					
					@Override
					public void onError(Throwable e) {
						RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
						mView.stopRefresh();
						if (!(e instanceof NullPointerException)) {
							mView.showNetError();
						}
					}
				});
		mSubscription.add(subscription);
	}
	
	/**
	 * Reloads the current chapter from its start. Unlike goChapter, it shows the first item at
	 * once, and then restarts sound reading at the first item's line when that item is a main
	 * type.
	 */
	@Override
	public void replay() {
		Subscription subscription = mStoryContentRepository.detail(mStoryId, null, 0, mCurrentChapter, mSpm)
				.retry(3)
				.subscribeOn(mSchedulerProvider.io())
				.observeOn(mSchedulerProvider.ui())
				.subscribe(new NetSubscriber<StoryDetail>(mView) {
					
					@Override
					protected void onFailure(int code, @Nullable Popup popup, @Nullable StoryDetail data) {
						mView.disableComment();
					}
					
					@Override
					protected void onSuccess(int code, @Nullable Popup popup, @Nullable StoryDetail data) {
						if (data != null) {
							mProgressHelper.reset();
							mProgressHelper.update(data);
							
							List<StoryContent> contents = data.contents;
							if (contents == null) {
								contents = new ArrayList<>();
							}
							mCurrentChapterBeginLineNum = data.chapterBeginLineNum;
							for (StoryContent storyContent : contents) {
								storyContent.storyId = mStoryId;
								storyContent.title = data.title;
								storyContent.chapterNum = data.chapterNum;
								storyContent.chapterCount = data.chapterCount;
								storyContent.chapterBeginLineNum = data.chapterBeginLineNum;
								storyContent.chapterEndLineNum = data.chapterEndLineNum;
								storyContent.finishTip = data.finishTip;
							}
							
							if (mReadingManager == null) {
								mReadingManager = new ReadingManager();
							}
							mReadingManager.setAuthor(data.isAuthor);
							mReadingManager.clear();
							mReadingManager.enqueue(contents);
							mReadingManager.setHasLiked(data.chapterNum, data.hasLiked);
							// 填充角色数据
							mView.fillStoryRoleMap(data.roles);
							mView.clearStoryList();
							
							if (mSoundReadingAutoPlayToBeContinue = isSoundReadingAutoPlaying()) {
								stopSoundReadingAutoPlay();
							}
							goNextItem(true);
							StoryContent first = contents.get(0);
							if (first.isMainType()) {
								mCurrentChapterFirstReadLineNum = first.typeId;
								startSoundReadingAutoPlay(mCurrentChapterFirstReadLineNum, false);
							}
						}
					}
					
					@Override
					public void onCompleted() {
						super.onCompleted();
						mView.stopRefresh();
						mView.closeStoryCatalogFragment();
					}
					
					@Override
					public void onError(Throwable e) {
						RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
						mView.stopRefresh();
						if (!(e instanceof NullPointerException)) {
							mView.showNetError();
						}
					}
				});
		mSubscription.add(subscription);
	}
	
	/**
	 * Sends the like and ignores the result; errors are only logged.
	 */
	@Override
	public void likeDanmaku(long id) {
		Subscription subscription = mStoryContentRepository.likeDanmaku(id)
				.subscribeOn(SchedulerProvider.getInstance().io())
				.observeOn(SchedulerProvider.getInstance().ui())
				.subscribe(new NetSubscriber<Object>(new EmptyNetResultHandler()) {
					@Override
					protected void onSuccess(int code, @Nullable Popup popup, @Nullable Object o) {
					}
					
					@Override
					public void onError(Throwable e) {
						RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
					}
				});
		mSubscription.add(subscription);
	}
	
	/**
	 * Mirrors likeDanmaku for removing the like; the result is ignored.
	 */
	@Override
	public void unlikeDanmaku(long id) {
		Subscription subscription = mStoryContentRepository.unlikeDanmaku(id)
				.subscribeOn(SchedulerProvider.getInstance().io())
				.observeOn(SchedulerProvider.getInstance().ui())
				.subscribe(new NetSubscriber<Object>(new EmptyNetResultHandler()) {
					@Override
					protected void onSuccess(int code, @Nullable Popup popup, @Nullable Object data) {
					}
					
					@Override
					public void onError(Throwable e) {
						RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
					}
				});
		mSubscription.add(subscription);
	}
	
	/**
	 * Reports a share of the current chapter and ignores the result.
	 */
	@Override
	public void sendShareEvent() {
		Subscription subscription = mStoryContentRepository.sendShareEvent(mStoryId, mCurrentChapter)
				.subscribeOn(SchedulerProvider.getInstance().io())
				.observeOn(SchedulerProvider.getInstance().ui())
				.subscribe(new NetSubscriber<Object>(new EmptyNetResultHandler()) {
					@Override
					public void onError(Throwable e) {
						RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
					}

					@Override
					protected void onSuccess(int code, @Nullable Popup popup, @Nullable Object data) {
					}
				});
		mSubscription.add(subscription);
	}
}

/*
 * Drives the playback of a story chapter preview. It fetches the story profile to set the title
 * text. In a separate chained request it fetches the chapter items and then the roles. The items
 * are queued in a PreviewManager and handed to the view one at a time through goNextItem, which is
 * first called once the roles have filled the view's role map. While parsing the chapter it also
 * keeps two share snippets that prepareShareData turns into share text. Both requests join one
 * CompositeSubscription, so unsubscribe cancels them together. The queue and its max can be saved
 * and restored across recreation.
 */
package com.jalsania.hushuo.writing.preview;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.data.entity.StoryContent;
import com.jalsania.hushuo.data.entity.StoryWritingProfile;
import com.jalsania.hushuo.data.entity.WritingStoryRole;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.StoryWritingRepository;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.setting.SettingManager;
import com.jalsania.hushuo.util.ShareHelper;
import com.jalsania.hushuo.util.schedulers.BaseSchedulerProvider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

class StoryPreviewPresenter implements StoryPreviewContract.Presenter {

	@NonNull
	private StoryPreviewContract.View mView;
	@NonNull
	private BaseSchedulerProvider mSchedulerProvider;
	@NonNull
	private StoryWritingRepository mStoryWritingRepository;
	@NonNull
	private CompositeSubscription mSubscription;

	private final long          mStoryId;
	private final int           mChapterNum;
	@NonNull
	private final PreviewManager mPreviewManager;
	/**
	 * Holds two share snippets taken from the chapter. Both start as empty strings, so
	 * prepareShareData has non-null text even before the chapter loads. The second stays empty
	 * when no other type-0 item with a different typeId exists.
	 */
	private final String[]     STORY_CONTENT_STR = new String[2];//分享内容的文字

	StoryPreviewPresenter(@NonNull StoryPreviewContract.View view, @NonNull BaseSchedulerProvider provider, @NonNull StoryWritingRepository repository,
						  long storyId, int chapterNum) {
		mView = view;
		mSchedulerProvider = provider;
		mStoryWritingRepository = repository;
		mSubscription = new CompositeSubscription();
		mStoryId = storyId;
		mChapterNum = chapterNum;
		mPreviewManager = new PreviewManager();
		STORY_CONTENT_STR[0] = STORY_CONTENT_STR[1] = "";
	}

	/********************** 保存状态, 重建时恢复状态 **********************/

	@Override
	public int saveProgressMax() {
		return mPreviewManager.getMax();
	}

	@Override
	public void restoreProgressMax(int max) {
		mPreviewManager.setMax(max);
	}

	/**
	 * Drains every queued item with read to build the list, then enqueues the same list back so
	 * the queue still holds them after saving. The list is serialized with Gson for
	 * restoreContentJson to rebuild.
	 */
	@Override
	public String saveContentJson() {
		Gson gson = new Gson();
		int size = mPreviewManager.getSize();

		List<StoryContent> list = new ArrayList<>(size);
		for (int i = 0; i < size; i++) {
			list.add(mPreviewManager.read());
		}
		mPreviewManager.enqueue(list);
		return gson.toJson(list);
	}

	/**
	 * Parses JSON made by saveContentJson back into StoryContent items and enqueues them. The max
	 * is restored separately through restoreProgressMax.
	 */
	@Override
	public void restoreContentJson(String json) {
		Gson gson = new Gson();
		List<StoryContent> list = gson.fromJson(json, new TypeToken<List<StoryContent>>(){}.getType());
		mPreviewManager.enqueue(list);
	}

	/********************** 播放相关 **********************/

	@Override
	public StoryContent goNextItem() {
		// Null is returned both when the queue is finished and for the types below that stop
		// normal playback.
		if (mPreviewManager.isReadingFinish()) {
			return null;
		}
		// Peeks first and consumes the item only when it is not a chapter end, so a chapter-end
		// item stays at the head of the queue.
		StoryContent item = mPreviewManager.peek();
		if (!item.isChapterEnd()) {
			mPreviewManager.read();
		}
		switch (item.type) {
			case 0:
			case 1:
			case 2:
				mView.onReadingNext(item);
				// Progress is the count of items consumed: with a max of 10 and 7 items left, it
				// is 3.
				mView.setReadingProgress(mPreviewManager.getMax() - mPreviewManager.getSize());
				return item;
			case 3:             // 收费面板
				// Clears the remaining queue before showing the pay panel, so no content after it
				// is handed out.
				mPreviewManager.clear();
				mView.onReadingPay();
				return null;
			case 4:             // 滤镜特效
				SettingManager settingManager = new SettingManager(mView.getStoryPreviewActivity());
				// The effect plays only when the user setting allows it, but the item is returned
				// either way and progress is not updated for this type.
				if (settingManager.isStoryAnimEnable()) {
					mView.onReadingAnimator(item.typeId);
				}
				return item;
			case 5:             // [工具:弹幕]
				mView.onReadingDanmaku();
				return null;
			case 6:             // 章节结束
				mView.onReadingFinish();
				return null;
			default:
				return item;
		}
	}

	/********************** Presenter 生命周期 **********************/

	@Override
	public void subscribe() {
		// The two requests start independently: the profile only sets the title text, while the
		// chapter chain starts playback.
		queryProfile();
		queryChapterAndRole();
	}

	@Override
	public void unsubscribe() {
		mSubscription.clear();
	}

	/********************** 通信处理 **********************/

	/** query story profile */
	private void queryProfile() {
		Observable<NetResult<StoryWritingProfile>> resultProfile = mStoryWritingRepository.queryWritingProfile(mStoryId);

		Subscription profileSubscription = resultProfile.subscribeOn(mSchedulerProvider.io())
				.observeOn(mSchedulerProvider.ui())
				.subscribe(new NetSubscriber<StoryWritingProfile>(mView) {
					@Override
					protected void onSuccess(int code, @Nullable Popup popup, @Nullable StoryWritingProfile data) {
						if (data != null) {
							// Falls back to a default title formatted with the story id when the
							// profile title is empty.
							String title = TextUtils.isEmpty(data.title) ? mView.getStoryPreviewActivity().getString(R.string.title_story_preview_default, mStoryId) : data.title;
							mView.showText(title, mChapterNum, data.chapterCount);
						}
					}

					@Override
					public void onError(Throwable e) {
						// A NullPointerException shows no network error; every other error does.
						if (!(e instanceof NullPointerException)) {
							mView.showNetError();
						}
					}
				});
		mSubscription.add(profileSubscription);
	}

	/** 请求章节内容,角色描述内容 */
	private void queryChapterAndRole() {
		// The roles request starts only inside flatMap, after the queue is filled, so playback
		// never begins before both responses arrive. Because of the observeOn before flatMap, the
		// flatMap body and its view calls run on the ui scheduler.
		Subscription chapterSubscription = mStoryWritingRepository.queryChapter(mStoryId, mChapterNum)
				.subscribeOn(mSchedulerProvider.io())
				.observeOn(mSchedulerProvider.ui())
				.flatMap(new Func1<NetResult<List<StoryContent>>, Observable<NetResult<List<WritingStoryRole>>>>() {
					@Override
					public Observable<NetResult<List<WritingStoryRole>>> call(NetResult<List<StoryContent>> netResult) {
						// A null chapter body is treated as an empty list, giving a max and
						// progress of zero.
						List<StoryContent> list = netResult.data;
						if (list == null) {
							list = new ArrayList<>();
						}
						// 取第一条类型为 0 的内容, 以及其后另一个 typeId 不同的同类内容作为分享文字
						list:
						for (StoryContent item1 : list) {
							if (item1.type == 0) {
								int originTypeId = item1.typeId;
								STORY_CONTENT_STR[0] = ShareHelper.parseToShareContent(item1);
								for (StoryContent item2 : list) {
									if (item2.type == 0) {
										if (originTypeId != item2.typeId) {
											STORY_CONTENT_STR[1] = ShareHelper.parseToShareContent(item2);
											break list;
										}
									}
								}
								break list;
							}
						}

						// The max is set from the full list before any item is read, so later
						// progress values are measured against it.
						mPreviewManager.enqueue(list);
						mPreviewManager.setMax(list.size());
						mView.setReadingMax(list.size());
						mView.setReadingProgress(0);

						return mStoryWritingRepository.queryRoles(mStoryId);
					}
				})
				.observeOn(mSchedulerProvider.ui())
				.subscribe(new NetSubscriber<List<WritingStoryRole>>(mView) {
					@Override
					protected void onSuccess(int code, @Nullable Popup popup,
											 @Nullable List<WritingStoryRole> data) {
						if (data == null) {
							data = new ArrayList<>();
						}
						// Roles are keyed by name, so when two roles share a name the later one
						// wins.
						Map<String, WritingStoryRole> map = new HashMap<>(data.size());
						for (WritingStoryRole item : data) {
							map.put(item.name, item);
						}
						mView.fillStoryRoleMap(map);
						// 章节数据和角色内容返回后开始播放
						goNextItem();
					}

					@Override
					public void onError(Throwable e) {
						// As with the profile request, a NullPointerException shows no network
						// error.
						if (!(e instanceof NullPointerException)) {
							mView.showNetError();
						}
					}
				});
		mSubscription.add(chapterSubscription);
	}

	@Override
	public void prepareShareData() {
		mView.onShareDataReady(ShareHelper.makeShareContent(STORY_CONTENT_STR), ShareHelper.getPreviewUrl(mStoryId, mChapterNum));
	}
}

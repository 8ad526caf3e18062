/*
 * Declares the two sides of the story reading screen. The Presenter loads chapters and handles
 * likes, danmaku, unlocking and payment, sharing, background music, auto play and sound reading.
 * The View is what the Presenter drives to show results. Apart from isAutoPlaying,
 * isSoundReadingAutoPlaying and goNextItem, every Presenter method returns nothing. isLocked,
 * getLastLineNum and getStoryContentActivity are the only View methods that return a value.
 */
package com.jalsania.hushuo.story;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.base.BasePresenter;
import com.jalsania.hushuo.base.BaseView;
import com.jalsania.hushuo.base.handler.CallHandler0;
import com.jalsania.hushuo.data.entity.DanmakuComment;
import com.jalsania.hushuo.data.entity.PayTypeData;
import com.jalsania.hushuo.data.entity.StoryContent;
import com.jalsania.hushuo.data.entity.StoryInfo;
import com.jalsania.hushuo.data.entity.StoryRecommend;
import com.jalsania.hushuo.data.entity.StoryRole;
import com.jalsania.hushuo.data.entity.VipSubscriptionProduct;

import java.util.List;
import java.util.Map;
import java.util.Queue;

public class StoryContentContract {

    public interface Presenter extends BasePresenter {

        void onRestoreInstanceState(Bundle savedInstanceState);

        void onSavedInstanceState(Bundle outState);

        void replay();

        void goNextChapter();

        void loadRestore(int storyId);

        void loadAfter(int storyId);

        void loadBefore(int storyId);

        void toggleLike(int position);

        void unlikeDanmaku(long danmakuId);

        void likeDanmaku(long danmakuId);

        void addDanmaku(String content, int color);

        void recommend();

        void info();

        void payUnlockQuery(int lastStoryId);

        void unLockForShare(int lastStoryId);

        /**
         * Accepts null, for callers that have no tracking string.
         */
        void setSpm(@Nullable String spm);

        void sendShareEvent();

        /**
         * Annotated non-null, so callers must pass a list, even an empty one.
         */
        void prepareShareData(@NonNull List<StoryContent> storyContentList);

        void didSelectVipProduct(VipSubscriptionProduct product);

        void clearPay();

        /**
         * Completion is signalled through the CallHandler0 argument rather than a return value.
         */
        void saveReadingLog(int lastStoryId, CallHandler0 callback);

        void onBGMStart();

        void onBGMStop();

        void onBGMResume();

        void onBGMPause();

        void onBGMDestroy();

        void goCatalog();

        void onReadingSpeedChanged(int speed);

        void startAutoPlay();

        void stopAutoPlay();

        void resumeSoundReadingAutoPlay(int position);

        /**
         * Unlike resumeSoundReadingAutoPlay, starting also takes a flag saying whether local
         * resources are used.
         */
        void startSoundReadingAutoPlay(int position, boolean localResource);

        void stopSoundReadingAutoPlay();

        void pauseSoundReadingAutoPlay();

        boolean isAutoPlaying();

        boolean isSoundReadingAutoPlaying();

        /**
         * The only Presenter method that returns a story item; it takes a flag for auto play.
         */
        StoryContent goNextItem(boolean autoPlay);

        void startDownloadSoundReadingResources();

        void onSoundReadingCreate();

        void onSoundReadingLocate(Queue<StoryContent> queue);

        void onSoundReadingResume();

        void onSoundReadingPause();

        void onSoundReadingCompletion();

        void onSoundReadingDestroy();

        void onSoundReadingStart();

        void onSoundReadingStop();

        void onSoundReadingBackPressed();

        void goChapter(int position);

    }

    public interface View extends BaseView<Presenter> {

        void clearStoryList();

        boolean isLocked();

        void uiInfo(StoryInfo storyInfo);

        void disableComment();

        void finishPage();

        void uiRecommend(List<StoryRecommend> storyRecommends);

        /**
         * Takes a start and end index along with the text, and a color given as a String.
         */
        void showText(String text, int start, int end, String color);

        void unlocked();

        void uiPayUnlockQuery(PayTypeData payTypeData);

        void onReadingNext(StoryContent latestStoryContent, boolean isLast);

        void onReadingAnimator(int scrollItemLast);

        void setReadingMax(int itemCount);

        void onDanmakuSuccess(DanmakuComment danmakuComment);

        void onOrderCreated(long id, VipSubscriptionProduct product);

        void onBGMReady();

        void closeStoryCatalogFragment();

        void stopRefresh();

        int getLastLineNum();

        void fillBeforeStory(List<StoryContent> list, boolean hasFirst);

        void setReadingProgress(int position);

        void fillStoryRoleMap(Map<String, StoryRole> maps);

        void onClickTitle();

        void onReadingPay(int position);

        /**
         * Both the link and the share text are annotated non-null.
         */
        void onShareDataReady(@NonNull String linkUrl, @NonNull String shareTxt);

        void notifyItemSoundReadingFocus(StoryContent storyContent);

        void notifyLatestItemSoundReadingFocus();

        void showAutoPlayController();

        void hideAutoPlayController();

        StoryContentActivity getStoryContentActivity();

        void setSoundReadingOn(boolean on);

        void showSoundReadingLoading();

        void dismissSoundReadingLoading();

        void showSoundReadingDownloadHintDialog();

        void onReadingFinish(boolean vip, boolean last);

        void uiLiked();

        void uiUnliked();

    }

}

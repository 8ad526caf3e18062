package com.jalsania.hushuo.writing.preview;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.base.BasePresenter;
import com.jalsania.hushuo.base.BaseView;
import com.jalsania.hushuo.data.entity.StoryContent;
import com.jalsania.hushuo.data.entity.WritingStoryRole;

import java.util.Map;

/**
 * Pairs the chapter preview Presenter with its View.
 */
public class StoryPreviewContract {

    public interface View extends BaseView<Presenter> {

        /**
         * A line (type 0, 1 or 2) to append.
         */
        void onReadingNext(StoryContent item);

        void setReadingProgress(int progress);

        void setReadingMax(int max);

        /**
         * The pay panel was reached; the rest of the chapter is dropped.
         */
        void onReadingPay();

        /**
         * A story effect by its typeId, only when effects are enabled in the settings.
         */
        void onReadingAnimator(int typeId);

        void onReadingDanmaku();

        /**
         * The chapter end was reached; it stays at the head of the queue.
         */
        void onReadingFinish();

        void showText(String title, int chapterNum, int chapterCount);

        /**
         * Roles of the story by name, the key that lines refer to in roleId.
         */
        void fillStoryRoleMap(@NonNull Map<String, WritingStoryRole> roleMap);

        void onShareDataReady(String content, String shareUrl);

        StoryPreviewActivity getStoryPreviewActivity();
    }

    public interface Presenter extends BasePresenter {

        int saveProgressMax();

        void restoreProgressMax(int max);

        /**
         * The lines not yet shown, as JSON.
         */
        String saveContentJson();

        void restoreContentJson(String json);

        /**
         * Shows the next item through the view; returns it, or null when nothing more follows now.
         */
        StoryContent goNextItem();

        void prepareShareData();
    }
}

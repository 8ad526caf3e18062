/*
 * Pairs the presenter and view contracts for the story detail screen. Requests to delete, finish,
 * submit or share go to the Presenter, and each result comes back through a matching View
 * callback, such as onDeleteStory for deleteWritingStory or onShareDataReady for both share
 * requests.
 */
package com.jalsania.hushuo.writing.info;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.base.BasePresenter;
import com.jalsania.hushuo.base.BaseView;
import com.jalsania.hushuo.data.entity.StoryWritingProfile;

public class WritingStoryInfoContact {
    public interface Presenter extends BasePresenter {

        void deleteWritingStory();

        void deleteChapter(int chapterIndex);

        /**
         * The presenter shown sends isFinish XOR 1 to the repository, so callers pass the current
         * state, not the target state.
         */
        void modifyWritingStoryFinishState(int isFinish);

        /**
         * The presenter shown treats the second and third arguments as the inclusive minimum and
         * maximum word counts.
         */
        void submitChapter(int chapterIndex, int wordCountTooLessTip, int wordCountTooMoreTip);

        void prepareChapterShareData(int chapterNum);

        void prepareStoryShareData();
    }

    public interface View extends BaseView<Presenter> {

        void onGetWritingStoryInfo(@Nullable StoryWritingProfile profile);

        void onDeleteStory();

        void onDeleteChapter(int chapterIndex);

        void onFinishStory(int finishState);

        void onSubmitChapter(int chapterIndex);

        void onShareDataReady(@NonNull String shareContent, @NonNull String shareUrl);

        void showSubmitChapterTooShortTip();

        void showSubmitChapterTooLongTip();
    }
}

/*
 * Defines the share screen's view and presenter: the presenter gets its view through setView,
 * loads a chapter, and answers with onShareDataReady carrying the share text and URL.
 */
package com.jalsania.hushuo.writing.share;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.base.BasePresenter;
import com.jalsania.hushuo.base.BaseView;

public class ShareWritingContract {

    public interface View extends BaseView<Presenter> {

        void onShareDataReady(@NonNull String content, @NonNull String shareUrl);
    }

    public interface Presenter extends BasePresenter {

        void setView(View view);

        void fetchStoryForShareData(@NonNull Long id, @NonNull Integer chapter, @NonNull String shareUrl);
    }
}

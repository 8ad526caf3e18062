/*
 * Pairs the guide view, which receives a story id, with a presenter that is given its view through
 * setView.
 */
package com.jalsania.hushuo.welcome.guide;

import com.jalsania.hushuo.base.BasePresenter;
import com.jalsania.hushuo.base.BaseView;

public class GuideContract {

    public interface View extends BaseView<Presenter> {

        void loadTemptingStory(int storyId);
    }

    public interface Presenter extends BasePresenter {

        /**
         * 设置View
         *
         * @param view
         */
        void setView(View view);

    }
}

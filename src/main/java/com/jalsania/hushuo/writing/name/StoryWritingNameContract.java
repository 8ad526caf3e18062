/*
 * Groups the two interfaces the author name screen and its presenter talk through: the presenter
 * loads and saves the name, and the view shows the result and releases the back key.
 */
package com.jalsania.hushuo.writing.name;

import com.jalsania.hushuo.base.BasePresenter;
import com.jalsania.hushuo.base.BaseView;

public class StoryWritingNameContract {
    public interface View extends BaseView<Presenter> {
        void loadAuthorName(String name);

        void enableBackPress();

        void onAddAuthorNameSuccess();
    }

    public interface Presenter extends BasePresenter {
        void setView(View view);

        void queryAuthorName();

        void addAuthorName(String name);
    }
}

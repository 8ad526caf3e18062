/*
 * Declares the category contract: the presenter is handed its view through setView and loads data
 * on queryCategoryList, and the view receives a list through loadCategoryList.
 */
package com.jalsania.hushuo.main;

import com.jalsania.hushuo.base.BasePresenter;
import com.jalsania.hushuo.base.BaseView;
import com.jalsania.hushuo.data.entity.StoryCategory;

import java.util.List;

public class MainContract {
    public interface CategoryPresenter extends BasePresenter {

        void setView(CategoryView categoryView);

        void queryCategoryList();
    }

    public interface CategoryView extends BaseView<CategoryPresenter> {
        void loadCategoryList(List<StoryCategory> categories);
    }
}

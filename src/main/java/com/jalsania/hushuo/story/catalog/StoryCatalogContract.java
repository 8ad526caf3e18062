/*
 * Pairs the catalog screen's view and presenter: the presenter loads a catalog and adds or cancels
 * a favourite, and the view shows, hides or updates its favourite state in response.
 */
package com.jalsania.hushuo.story.catalog;

import com.jalsania.hushuo.base.BasePresenter;
import com.jalsania.hushuo.base.BaseView;
import com.jalsania.hushuo.data.entity.StoryCatalog;

public class StoryCatalogContract {
    public interface View extends BaseView<Presenter> {
        void show(StoryCatalog catalog);

        void hide();

        void favorAdded();

        void favorCanceled();
    }

    public interface Presenter extends BasePresenter {
        void favorAdd();

        void favorCancel();
    }
}

/*
 * Pairs the View and Presenter interfaces of the new ranking page; neither adds members to its
 * base interface.
 */
package com.jalsania.hushuo.ranking;

import com.jalsania.hushuo.base.BasePresenter;
import com.jalsania.hushuo.base.BaseView;

public class RankingNewContract {

    public interface View extends BaseView<Presenter> {

    }

    public interface Presenter extends BasePresenter {

    }

}

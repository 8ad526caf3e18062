/*
 * Pairs the View and Presenter interfaces of the hot ranking page; neither adds members to its
 * base interface.
 */
package com.jalsania.hushuo.ranking;

import com.jalsania.hushuo.base.BasePresenter;
import com.jalsania.hushuo.base.BaseView;

public class RankingHotContract {

    public interface View extends BaseView<Presenter> {

    }

    public interface Presenter extends BasePresenter {

    }

}

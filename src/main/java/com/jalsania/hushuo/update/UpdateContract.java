/*
 * Declares the update screen's view and presenter pair. The presenter queries update info, and the
 * view shows the result or refreshes its red point.
 */
package com.jalsania.hushuo.update;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.base.BasePresenter;
import com.jalsania.hushuo.base.BaseView;
import com.jalsania.hushuo.data.entity.UpdateInfo;

public class UpdateContract {

  public interface View extends BaseView<Presenter> {
    void updateRedPointState();

    void showHasLatestVersion();

    void showNewVersionDialog(@NonNull UpdateInfo updateInfo);
  }

  public interface Presenter extends BasePresenter {
    void queryUpdateInfo();
  }
}

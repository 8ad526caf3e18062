/*
 * Pairs the editor view with its presenter. The presenter takes one update call per field and
 * reports back through onResult with an item type and a success flag.
 */
package com.jalsania.hushuo.user.editor;

import com.jalsania.hushuo.base.BasePresenter;
import com.jalsania.hushuo.base.BaseView;

public class UserInfoEditorContract {

    public interface View extends BaseView<Presenter> {
        void onResult(int itemType, boolean flag);
    }

    public interface Presenter extends BasePresenter {
        void onUpdateAvatar(String filePath);
        void onUpdateName(String name);
        void onUpdateQQ(String qq);
        void onUpdateMobile(String mobile);
    }
}

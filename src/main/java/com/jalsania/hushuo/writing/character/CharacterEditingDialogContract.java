/*
 * Defines the view and presenter pair for the character editing dialog; the presenter fetches or
 * uploads avatars and hands each resulting URL back through loadAvatar.
 */
package com.jalsania.hushuo.writing.character;

import android.content.Context;

import com.jalsania.hushuo.base.BasePresenter;
import com.jalsania.hushuo.base.BaseView;

public class CharacterEditingDialogContract {
    public interface View extends BaseView<Presenter> {
        void loadAvatar(String url);

    }

    public interface Presenter extends BasePresenter {
        void setView(View view);

        void queryRoleAvatars();

        void uploadAvatar(Context context, String path);
    }
}

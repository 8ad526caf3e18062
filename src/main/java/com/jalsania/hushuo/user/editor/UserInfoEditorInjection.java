/*
 * Builds a new UserInfoEditorRepository over a new UserRemoteDataSource on each call. The activity
 * calls this once, in onCreate.
 */
package com.jalsania.hushuo.user.editor;

import com.jalsania.hushuo.data.repository.UserInfoEditorRepository;
import com.jalsania.hushuo.data.source.remote.UserRemoteDataSource;

public class UserInfoEditorInjection {

    public static UserInfoEditorRepository provideRepository() {
        return new UserInfoEditorRepository(new UserRemoteDataSource());
    }

}

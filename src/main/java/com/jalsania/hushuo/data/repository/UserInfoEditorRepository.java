/*
 * Forwards name, QQ and mobile edits and the avatar upload to a single UserDataSource, returning
 * each Observable as received with no validation of the strings passed in.
 */
package com.jalsania.hushuo.data.repository;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.UserDataSource;
import com.jalsania.hushuo.network.UploadCallback;

import java.io.File;

import rx.Observable;

public class UserInfoEditorRepository {
	@NonNull
	private UserDataSource mUserDataSource;

	public UserInfoEditorRepository(@NonNull UserDataSource userDataSource) {
		mUserDataSource = userDataSource;
	}

	public Observable<NetResult<Integer>> updateName(String name) {
		return mUserDataSource.updateName(name);
	}

	public Observable<NetResult<Integer>> updateQQ(String qq) {
		return mUserDataSource.updateQQ(qq);
	}

	public Observable<NetResult<Integer>> updateMobile(String mobile) {
		return mUserDataSource.updateMobile(mobile);
	}

	/**
	 * The callback may be null. The file is handed over without checking here that it exists or is
	 * readable.
	 */
	public Observable<NetResult<String>> uploadAvatar(@NonNull File file, @Nullable UploadCallback callback) {
		return mUserDataSource.uploadAvatar(file, callback);
	}
}

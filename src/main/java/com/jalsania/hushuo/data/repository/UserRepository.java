/*
 * Combines two data sources behind one object. Profile lookup, signature update, cover upload and
 * the writing list go to the UserDataSource, while read records go to the ReadRecordDataSource.
 * Each method returns the chosen source's Observable unchanged, so the two sources never interact
 * here.
 */
package com.jalsania.hushuo.data.repository;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.ReadRecord;
import com.jalsania.hushuo.data.entity.StoryWriting;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.ReadRecordDataSource;
import com.jalsania.hushuo.data.source.UserDataSource;
import com.jalsania.hushuo.network.UploadCallback;

import java.io.File;
import java.util.List;

import rx.Observable;

/**
 * 用户仓库
 */
public class UserRepository {

	@NonNull
	private UserDataSource mUserDataSource;
	@NonNull
	private ReadRecordDataSource mReadRecordDataSource;

	public UserRepository(@NonNull UserDataSource userDataSource, @NonNull ReadRecordDataSource readRecordDataSource) {
		mUserDataSource = userDataSource;
		mReadRecordDataSource = readRecordDataSource;
	}

	public Observable<NetResult<UserInfo>> queryUserInfo(long userId) {
		return mUserDataSource.queryUserInfo(userId);
	}

	public Observable<NetResult<Integer>> updateSignature(String signature) {
		return mUserDataSource.updateSignature(signature);
	}

	public Observable<NetResult<String>> uploadCover(@NonNull File file, UploadCallback callback) {
		return mUserDataSource.uploadCover(file, callback);
	}

	/**
	 * This is the only call routed to the read-record source. offset passes through unchanged and
	 * no page state is kept, so callers track it themselves.
	 */
	public Observable<NetResult<Pager<ReadRecord>>> queryReadRecord(int offset) {
		return mReadRecordDataSource.queryReadRecord(offset);
	}

	public Observable<NetResult<List<StoryWriting>>> querySimpleCompleteWritingList() {
		return mUserDataSource.querySimpleCompleteWritingList();
	}

}

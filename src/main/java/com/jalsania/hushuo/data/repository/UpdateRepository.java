/*
 * Wraps one UpdateDataSource and returns its update-info Observable unchanged. The source is fixed
 * at construction, and no caching or version comparison happens here.
 */
package com.jalsania.hushuo.data.repository;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.UpdateInfo;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.UpdateDataSource;

import rx.Observable;

public class UpdateRepository {

	@NonNull
	private UpdateDataSource mRemoteDataSource;

	public UpdateRepository(@NonNull UpdateDataSource remoteDataSource) {
		mRemoteDataSource = remoteDataSource;
	}

	public Observable<NetResult<UpdateInfo>> queryUpdateInfo(){
		return mRemoteDataSource.queryUpdateInfo();
	}
}

package com.jalsania.hushuo.data.source;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.data.entity.Background;
import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.network.UploadCallback;

import java.io.File;

import rx.Observable;

/**
 * 背景选择器数据源。
 */
public interface BackgroundSelectorDataSource {

	/**
	 * @param pageIndex 页索引，从1开始。
	 * @param pageSize 每页背景总数。
	 * @return 返回分页背景列表。
	 */
	Observable<NetResult<Pager<Background>>> list(int pageIndex, int pageSize);

	/**
	 * 设置背景图。
	 * @param storyId 剧院id。
	 * @param filepath 本地背景图文件。
	 * @param callback 上传回调。
	 */
	Observable<NetResult<String>> set(int storyId, @NonNull File filepath,
									  @Nullable UploadCallback callback);

	/**
	 * 设置背景图。
	 * @param storyId 剧院id。
	 * @param filepath 背景图路径。
	 */
	Observable<NetResult<String>> set(int storyId, String filepath);

}

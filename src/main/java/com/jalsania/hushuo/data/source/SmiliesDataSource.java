/*
 * Loads all smilies as a two-level map keyed by strings; it needs a Context and returns no
 * NetResult.
 */
package com.jalsania.hushuo.data.source;

import android.content.Context;

import com.jalsania.hushuo.data.entity.Smilies;

import java.util.Map;

import rx.Observable;

public interface SmiliesDataSource {

	/**
	 * @param context 环境上下文。
	 * @return 返回全部表情。
	 */
	Observable<Map<String, Map<String, Smilies>>> querySmilies(Context context);

}

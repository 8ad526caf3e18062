package com.jalsania.hushuo.data.source;

/**
 * 畅销榜剧院库
 */
public interface RankingHotDataSource {

}

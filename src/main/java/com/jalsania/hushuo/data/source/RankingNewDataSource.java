package com.jalsania.hushuo.data.source;

/**
 * 最新榜剧院库。
 */
public interface RankingNewDataSource {

}

package com.jalsania.hushuo.data.source;

/**
 * 飙升榜剧院库。
 */
public interface RankingRedDataSource {

}

package com.jalsania.hushuo.data.entity;

/**
 * A row of the search result list.
 */
public interface ISearchResult {

    /**
     * 0 author, 1 story, 2 section header.
     */
    int type();
}

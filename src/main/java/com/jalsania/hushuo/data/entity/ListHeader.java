package com.jalsania.hushuo.data.entity;

/**
 * Section header of the search result list; headerType 0 heads the authors, 1 the stories.
 */
public class ListHeader implements ISearchResult {
    public int headerType;

    public ListHeader(int headerType) {
        this.headerType = headerType;
    }

    @Override
    public int type() {
        return 2;
    }
}

/*
 * Holds a page of matching stories and a flat author list.
 */
package com.jalsania.hushuo.data.entity;

import java.util.List;

public class SearchResult {
    public Pager<Story> stories;
    public List<UserInfo> authors;
}

/*
 * Generic page of items with offset, total and limit counters.
 */
package com.jalsania.hushuo.data.entity;

import java.util.List;

public class Pager<T> {
    public List<T> datas;
    public int nextOffset;
    public int totalCount;
    public int limit;
}

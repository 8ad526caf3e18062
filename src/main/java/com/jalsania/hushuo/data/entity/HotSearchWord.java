package com.jalsania.hushuo.data.entity;

/**
 * A hot search word. Type 1 opens url when it is not empty; every other type searches name.
 */
public class HotSearchWord {
    public String name;
    public String url;
    public int type;
}

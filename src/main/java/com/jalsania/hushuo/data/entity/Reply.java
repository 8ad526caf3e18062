package com.jalsania.hushuo.data.entity;

/**
 * A reply under a story comment: who wrote it and what.
 */
public class Reply {
    public SimpleUserInfo user;
    public String content;

    public Reply() {
    }
}

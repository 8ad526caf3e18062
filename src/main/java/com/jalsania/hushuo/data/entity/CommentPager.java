package com.jalsania.hushuo.data.entity;

/**
 * A page of story comments, plus the story author's user id (replies are offered to the author).
 */
public class CommentPager extends Pager<Comment> {
    public long authorUserId;
}

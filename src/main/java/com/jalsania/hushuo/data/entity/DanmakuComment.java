package com.jalsania.hushuo.data.entity;

/**
 * A danmaku (bullet comment) on a story line. isMe is set locally for the one the user has just
 * sent.
 */
public class DanmakuComment {
    public long id;
    public String content;
    public long userId;
    public String avatar;
    public boolean isMe;
    public boolean isAuthor;
    public boolean isVip;
    public boolean isLike;
    /**
     * The like count has passed the server's limit, so the danmaku is shown as a special one.
     */
    public boolean isLikeCountOverLimit;

    public DanmakuComment() {
    }
}

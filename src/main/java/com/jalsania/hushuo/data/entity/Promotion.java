/*
 * A promotion entry; string fields start as empty strings and not null, so unset values read as
 * "".
 */
package com.jalsania.hushuo.data.entity;

public class Promotion {
    /**
     * Type codes; the shown code does not say which field holds them.
     */
    public static final int PROMOTION_TYPE_MAIN = 0;// 主活动
    public static final int PROMOTION_TYPE_SECONDARY = 1;// 次级活动

    /**
     * Status codes; actStatus holds one of these.
     */
    public static final int PROMOTION_STATUS_ACTIVE = 0;
    public static final int PROMOTION_STATUS_DEAD = 1;

    public int id;
    public String cover = "";
    public String name = "";
    public String url = "";
    public int location;
    public String actTime = "";
    public String summary = "";
    public int actStatus;
}

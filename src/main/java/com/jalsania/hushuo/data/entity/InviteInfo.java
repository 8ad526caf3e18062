package com.jalsania.hushuo.data.entity;

/**
 * The user's own invite state: the code to share, how many people used it, the VIP days gained
 * and the VIP deadline ("yyyy-MM-dd HH:mm:ss").
 */
public class InviteInfo {
    public long inviteCode;// 邀请码
    public int inviteUserCount;// 已邀请人数
    public int inviteRewardDay;// 已获得会员天数
    public String deadlineTime;// 会员到期时间
}

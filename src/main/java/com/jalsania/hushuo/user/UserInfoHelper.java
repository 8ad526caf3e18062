/*
 * Static checks and formatting for user data: VIP deadline tests against the server time from
 * TimeCenter, author level range checks, and display name building.
 */
package com.jalsania.hushuo.user;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.data.entity.SimpleUserInfo;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.time.TimeCenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 用户信息的辅助类
 */
public class UserInfoHelper {
    /**
     * 判断Vip是否在3天内到达结停日
     */
    public static boolean isVipCloseToDeadline(@NonNull String vipDeadline) {
        // The deadline is parsed as yyyy-MM-dd HH:mm and counts as close when it lies at most 3
        // days after server time, including any deadline already passed: 2 days ahead gives
        // 172800000 ms, under the 259200000 ms limit. Empty or unparsable input gives false.
        boolean isCloseToDeadline = false;
        if (!TextUtils.isEmpty(vipDeadline)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            try {
                Date date = simpleDateFormat.parse(vipDeadline);
                isCloseToDeadline = (date.getTime() - TimeCenter.getInstance().getServerTime() <= DateUtils.DAY_IN_MILLIS * 3);
            } catch (ParseException e) {
                ExceptionAopReporter.aspectOf().beforeHandlerException(e);
                e.printStackTrace();
            }
        }
        return isCloseToDeadline;
    }

    /**
     * 判断Vip是否过了结停日
     */
    public static boolean isVipDeadline(@NonNull String vipDeadline) {
        // Starts true, so an empty or unparsable deadline counts as passed; a parsed one counts as
        // passed only when it is strictly before server time.
        boolean isDeadline = true;
        if (!TextUtils.isEmpty(vipDeadline)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            try {
                Date date = simpleDateFormat.parse(vipDeadline);
                isDeadline = date.getTime() < TimeCenter.getInstance().getServerTime(); //结停日时间比服务器时间小
            } catch (ParseException e) {
                ExceptionAopReporter.aspectOf().beforeHandlerException(e);
                e.printStackTrace();
            }
        }
        return isDeadline;
    }

    /**
     * Author levels run from 100 to 399 inclusive, so 99 and 400 give false; all three overloads
     * share this range, and a null user gives false.
     */
    public static boolean isAuthor(UserInfo userInfo) {
        return  userInfo != null && userInfo.authorLevel >= 100 && userInfo.authorLevel <= 399;
    }

    public static boolean isAuthor(SimpleUserInfo userInfo) {
        return  userInfo != null && userInfo.authorLevel >= 100 && userInfo.authorLevel <= 399;
    }

    public static boolean isAuthor(int authorLevel) {
        return authorLevel >= 100 && authorLevel <= 399;
    }

    /**
     * 返回格式化后的昵称
     *
     * 没有笔名或笔名与昵称相同时, 显示昵称;
     * 否则显示 "昵称(笔名)"
     */
    public static String getAuthorNameWithFormat(UserInfo userInfo) {
        // Name A with pen name B gives A(B); a null or empty pen name, or one equal to the name,
        // gives just the name, and a null user gives an empty string.
        String name;
        if (userInfo == null) {
            name = "";
        } else if (userInfo.name.equals(userInfo.authorName) || TextUtils.isEmpty(userInfo.authorName)) {
            name = userInfo.name;
        } else {
            name = String.format(Locale.getDefault() ,"%s(%s)", userInfo.name, userInfo.authorName);
        }
        return name;
    }

    public static boolean isSelf(UserInfo userInfo) {
        return UserService.getInstance().isMe(userInfo);
    }
}

/*
 * Reads a follow-status bit field, where bit 1 means the current user follows that user and bit 2
 * means that user follows back, and maps it to display text.
 */
package com.jalsania.hushuo.relationship;

import android.content.Context;
import android.support.annotation.NonNull;

import com.jalsania.hushuo.R;

/**
 * 关注辅助工具
 */
public class FollowHelper {

    /**
     * 关注状态转换成文字描述
     */
    @NonNull
    public static String getFollowStatusString(@NonNull Context context, int followStatus) {
        // Worked values: status 0 or 2 gives the follow text, 1 gives has_followed, and 3 gives
        // follow_each_other, because the followed bit is checked only once following is set.
        return !isFollowing(followStatus) ? context.getString(R.string.follow)
                : !isFollowed(followStatus) ? context.getString(R.string.has_followed)
                 : context.getString(R.string.follow_each_other);
    }

    /**
     * 是否关注状态
     */
    public static boolean isFollowing(int followStatus) {
        // True for odd values, such as 1 or 3.
        return (followStatus & 1) == 1;
    }

    /**
     * 是否被关注
     */
    public static boolean isFollowed(int followStatus) {
        // True when bit 2 is set, such as 2 or 3.
        return (followStatus & 2) == 2;
    }
}

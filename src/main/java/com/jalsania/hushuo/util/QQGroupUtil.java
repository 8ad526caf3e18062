package com.jalsania.hushuo.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;

/**
 * Opens QQ on the "join group" page of a QQ group, given the group's key.
 */
public class QQGroupUtil {

    /**
     * Used when the config has no "contactQQKey". The real key isn't in the code; the config
     * (server setting) supplies it.
     */
    public static final String DEFAULT_USER_GROUP_KEY = "";

    /**
     * @return false when no app (QQ) can open the join page
     */
    public static boolean joinQQGroup(@NonNull Context context, String key) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url="
                + "http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // QQ is not installed.
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            return false;
        }
    }
}

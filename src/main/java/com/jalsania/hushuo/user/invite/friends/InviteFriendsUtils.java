/*
 * Rewrites timestamp text in the pattern yyyy-MM-dd HH:mm:ss as MM-dd HH:mm, dropping the year and
 * seconds.
 */
package com.jalsania.hushuo.user.invite.friends;

import android.text.TextUtils;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class InviteFriendsUtils {

    public static String yyyyMMddHHmmss2yyyyMMddHHmm(String UTCTime) {
        String retVal = "";
        // Null or empty input and text that fails to parse both yield the empty result. Parse
        // failures are also reported.
        if (!TextUtils.isEmpty(UTCTime)) {
            // Both formatters use Locale.CHINA and the same default time zone, so hour and minute
            // carry over unchanged.
            SimpleDateFormat sdfBefore = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            try {
                Date date = sdfBefore.parse(UTCTime);
                SimpleDateFormat sdfAfter = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
                retVal = sdfAfter.format(date);
            } catch (ParseException e) {
                ExceptionAopReporter.aspectOf().beforeHandlerException(e);
                e.printStackTrace();
            }
        }
        return retVal;
    }
}

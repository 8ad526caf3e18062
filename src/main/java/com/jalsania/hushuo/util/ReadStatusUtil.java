/*
 * Maps a numeric read status to display text from string resources: 1 formats the progress into
 * its text, 2 and 3 give fixed texts, and any other value gives an empty string.
 */
package com.jalsania.hushuo.util;

import android.content.Context;
import android.support.annotation.NonNull;

import com.jalsania.hushuo.R;

public class ReadStatusUtil {

    @NonNull
    public static String readStatusString(@NonNull Context context, int readStatus, int progress){
        String statusString;
        switch (readStatus){
            case 1:
                // progress is used only here; the other statuses ignore it.
                statusString = context.getString(R.string.read_status_read_progress, progress);
                break;
            case 2:
                statusString = context.getString(R.string.read_status_finish);
                break;
            case 3:
                statusString = context.getString(R.string.read_status_update);
                break;
            default:
                statusString = "";
                break;
        }
        return statusString;
    }

}

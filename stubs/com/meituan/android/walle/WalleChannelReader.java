/*
 * Stand-in for Walle's WalleChannelReader (com.meituan.android.walle, library not served here).
 * The real reader takes the channel from a block written into the APK signature; an APK built for
 * Robolectric carries no such block, so there is never a channel to read.
 */
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    /**
     * @return the packaged channel, or null when the APK has none (always, here)
     */
    public static String getChannel(Context context) {
        return null;
    }
}

/*
 * Process-wide holder of debug settings backed by a private "debug" preferences file. init must
 * run before the getter or setter, because both use the preferences it opens.
 */
package com.jalsania.hushuo.debug;

import android.content.Context;
import android.content.SharedPreferences;

public class DebugManager {

    private SharedPreferences mSharedPreferences;

    private DebugManager() {

    }

    public static DebugManager getInstance() {
        return InstanceHolder.sInstance;
    }


    public void init(Context context) {
        mSharedPreferences = context.getApplicationContext().getSharedPreferences("debug", Context.MODE_PRIVATE);
    }


    public String getNetworkEnvironment() {
        // Defaults to "test" when nothing has been stored yet.
        return mSharedPreferences.getString("netEnv", "test");
    }

    public void setNetworkEnvironment(String env) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // following get already sees the new value.
        mSharedPreferences.edit().putString("netEnv", env).apply();
    }


    private static final class InstanceHolder {
        private static DebugManager sInstance = new DebugManager();
    }

}

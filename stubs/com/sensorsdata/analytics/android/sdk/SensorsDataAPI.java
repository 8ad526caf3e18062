/*
 * Stand-in for the old SensorsData analytics API (com.sensorsdata.analytics.android.sdk.SensorsDataAPI):
 * the served SensorsData versions lack the members BTDataProvider calls (sharedInstance with server
 * URLs, setFixedProperty, track(..., boolean)). There is no analytics server here, so nothing is
 * sent: events are only written to the debug log together with the fixed properties.
 */
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class SensorsDataAPI {

    private static final String TAG = "SensorsDataAPI";

    public enum DebugMode {
        DEBUG_OFF,
        DEBUG_ONLY,
        DEBUG_AND_TRACK
    }

    private static SensorsDataAPI sInstance;

    private final Map<String, String> mFixedProperties = new HashMap<>();

    private SensorsDataAPI() {
    }

    /**
     * Creates the shared instance on the first call. The server URLs are not contacted.
     */
    public static synchronized SensorsDataAPI sharedInstance(Context context, String serverUrl,
                                                             String configureUrl, DebugMode debugMode) {
        if (sInstance == null) {
            sInstance = new SensorsDataAPI();
        }
        return sInstance;
    }

    /**
     * The shared instance; before sharedInstance(Context, ...) an instance that records nothing
     * more than the log.
     */
    public static synchronized SensorsDataAPI sharedInstance() {
        if (sInstance == null) {
            sInstance = new SensorsDataAPI();
        }
        return sInstance;
    }

    /**
     * Adds a property sent with every later event.
     */
    public synchronized void setFixedProperty(String key, String value) {
        mFixedProperties.put(key, value);
    }

    public void track(String eventName) {
        track(eventName, null, false);
    }

    public void track(String eventName, boolean flush) {
        track(eventName, null, flush);
    }

    public synchronized void track(String eventName, Map<String, ?> properties, boolean flush) {
        Map<String, Object> event = new HashMap<>();
        event.putAll(mFixedProperties);
        if (properties != null) {
            event.putAll(properties);
        }
        Log.d(TAG, "track " + eventName + " " + event);
    }
}

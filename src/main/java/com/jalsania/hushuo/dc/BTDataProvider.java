/*
 * Sends app analytics through the SensorsData SDK. The constructor sets up the SDK with the
 * product name as fixed properties, and onResume records a launch event once per launch id, plus
 * an extra event on first install. onEvent forwards custom events after shortening their ids and
 * merging in shared global attributes such as the user id. First launch is detected by a
 * preference flag, backed by a hidden flag file on external storage that is written on a
 * background thread and tracked by mHasWrittenFirstLaunchFile. The page, pause, error and debug
 * callbacks do nothing.
 */
package com.jalsania.hushuo.dc;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.jalsania.circle.dc.provider.DCProvider;
import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.base.ApplicationState;
import com.jalsania.hushuo.util.CommonPrefs;
import com.jalsania.hushuo.util.StorageUtil;
import com.jalsania.util.FileUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class BTDataProvider implements DCProvider {

    /**
     * Set only once the external flag file is found or created. Until then, each onResume tries to
     * write it again.
     */
    private boolean mHasWrittenFirstLaunchFile = false;
    /**
     * Holds the launch id already reported; a different id from ApplicationState means a new
     * launch.
     */
    private String mLastLaunchId = null;
    /**
     * Attributes merged into every tracked event; setUserId stores the user id here.
     */
    private HashMap<String, String> mGlobalAttrs;

    public BTDataProvider(Context context, String product) {

        mGlobalAttrs = new HashMap<>();

        // Init Util
        FileUtil.init(context.getApplicationContext());
        // Init Data Analysis API
        SensorsDataAPI api = SensorsDataAPI.sharedInstance(context.getApplicationContext(),
                "http://analytics.example/mobilePusher.action", null,
                SensorsDataAPI.DebugMode.DEBUG_OFF);

        // The same product string is sent as both fixed properties on every event.
        api.setFixedProperty("platformIdSecond", product);
        api.setFixedProperty("channel", product);

    }

    @Override
    public void setDebugMode(boolean isDebugMode) {
    }

    @Override
    public void setUserId(String userId, String userKey) {
        // A null or empty user id removes the attribute instead of storing an empty value; userKey
        // is not used.
        if (TextUtils.isEmpty(userId)) {
            removeGlobalAttribute("userId");
        } else {
            putGlobalAttribute("userId", userId);
        }
    }

    @Override
    public void removeUserId(String userKey) {
        removeGlobalAttribute("userId");
    }

    @Override
    public void onResume(Activity activity, boolean sdkControlActivityLifeCycle, String pageName) {

        String launchId = ApplicationState.getInstance().getLaunchId();
        // mLastLaunchId starts null, so the first resume always reports, since equals(null) is
        // false.
        if (!launchId.equals(mLastLaunchId)) {
            SensorsDataAPI.sharedInstance()
                    .track(String.valueOf(Integer.parseInt("00000003")), true);
            if (checkIsFirstLaunch(activity.getApplicationContext())) {
                SensorsDataAPI.sharedInstance()
                        .track(String.valueOf(Integer.parseInt("00000002")), true);
            }
            mLastLaunchId = launchId;
        }

        // Retried on every resume until a flag write succeeds, for example when storage was not
        // writable at first launch.
        if (!mHasWrittenFirstLaunchFile) {
            writeExternalLaunchFlag(activity.getApplicationContext());
        }
    }

    @Override
    public void onPause(Activity activity, boolean sdkControlActivityLifeCycle, String pageName) {
    }

    @Override
    public void onPageStart(Context context, String pageName) {
    }

    @Override
    public void onPageEnd(Context context, String pageName) {
    }

    @Override
    public void onEvent(Context context, String id) {
        // When global attributes exist, the event goes through the attribute overload, passing the
        // global map itself as the attribute map.
        if (!mGlobalAttrs.isEmpty()) {
            onEvent(context, id, mGlobalAttrs);
        }else {
            int intId = Integer.parseInt(id);
            // Eight-digit ids keep their top two and bottom three digits. For "12345678", 12345678
            // % 1000 = 678 plus 12345678 / 1000000 * 1000 = 12000 gives 12678. Ids of other
            // lengths are tracked as parsed, and a non-numeric id throws NumberFormatException.
            if (id.length() == 8) {
                intId = intId % 1000 + intId / (1000 * 1000) * 1000;
            }
            SensorsDataAPI.sharedInstance().track(String.valueOf(intId));
        }
    }

    @Override
    public void onEvent(Context context, String id, Map<String, String> attributes) {
        int intId = Integer.parseInt(id);
        if (id.length() == 8) {
            intId = intId % 1000 + intId / (1000 * 1000) * 1000;
        }

        if (!mGlobalAttrs.isEmpty()) {
            // Writes into the caller's map, so the map must be mutable, and global values override
            // keys with the same name.
            attributes.putAll(mGlobalAttrs);
        }

        SensorsDataAPI.sharedInstance().track(String.valueOf(intId), attributes, false);
    }

    @Override
    public void onError(Context context, String error) {
    }

    public void putGlobalAttribute(String name, String value) {
        mGlobalAttrs.put(name, value);
    }

    public String removeGlobalAttribute(String name) {
        return mGlobalAttrs.remove(name);
    }

    /**
     * 检查应用是否是第一次启动
     */
    private boolean checkIsFirstLaunch(Context context) {
        // The preference is set on the first call, so only that call can return true.
        if (CommonPrefs.getInstance().getBoolean("BTDCFirstLaunched")) {
            return false;
        }
        CommonPrefs.getInstance().put("BTDCFirstLaunched", true);

        // If the flag file already exists on external storage, the launch is not counted as first.
        // Unreadable storage or a missing root directory counts it as first.
        if (StorageUtil.isExternalStorageReadable()) {
            File directory = StorageUtil.getSDCardRootDir(context);
            if (directory == null) {
                return true;
            }
            File flagFile = new File(directory, ".bt_universal/hslauched.bool");

            if (flagFile.exists()) {
                mHasWrittenFirstLaunchFile = true;
                return false;
            }
            // Writes the flag file so later checks find it.
            writeExternalLaunchFlag(context.getApplicationContext());

            return true;
        }
        return true;
    }

    private void writeExternalLaunchFlag(Context context) {
        // Does nothing when external storage is not writable; otherwise the file work runs off the
        // calling thread.
        if (StorageUtil.isExternalStorageWritable()) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {

                    File directory = StorageUtil.getSDCardRootDir(context);
                    if (directory == null) {
                        return;
                    }
                    File flagFile = new File(directory, ".bt_universal/hslauched.bool");

                    if (flagFile.exists()) {
                        mHasWrittenFirstLaunchFile = true;
                        return;
                    }

                    File flagDir = new File(directory, ".bt_universal");
                    // If the flag path exists as a plain file, it is deleted and recreated as a
                    // directory.
                    if (flagDir.exists() || flagDir.mkdirs()) {
                        if (flagDir.isDirectory() || flagDir.delete() && flagDir.mkdirs()) {
                            File flag = new File(flagDir, "hslauched.bool");
                            try {
                                if (!flag.exists()) {
                                    flag.createNewFile();
                                    mHasWrittenFirstLaunchFile = true;
                                }
                            } catch (Exception e) {
                                // A failed creation is reported and leaves
                                // mHasWrittenFirstLaunchFile false, so the next onResume tries
                                // again.
                                ExceptionAopReporter.aspectOf().beforeHandlerException(e);
                            }
                        }
                    }
                }
            });
            thread.start();
        }
    }
}

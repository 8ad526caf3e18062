/*
 * Keeps one device id per install in a lazily created singleton. init looks for the id in the
 * private preferences, then in a file on shared storage when storage permission is granted, and
 * otherwise makes a random UUID. It then stores the id back, and getDeviceId returns the cached
 * value from any thread. The file helpers get the storage root from StorageUtil and pass IO
 * failures to ExceptionAopReporter instead of throwing, so a storage problem only gives an empty
 * read or a skipped write.
 */
package com.jalsania.hushuo.uuid;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.permission.StoragePermissionHelper;
import com.jalsania.hushuo.util.StorageUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.UUID;

/**
 * A persistent id of this device: a random UUID made once, kept in the "btDeviceId" preferences
 * and, where storage permission is granted, in .bt_universal/btdid on the shared storage so that
 * it survives a reinstall. getDeviceId answers an empty string until init has run.
 */
public class BTDeviceIDService {

    private static final String PREFS_NAME = "btDeviceId";
    private static final String KEY_DEVICE_ID = "deviceId";
    private static final String DIR_NAME = ".bt_universal";
    private static final String FILE_NAME = "btdid";

    /**
     * Double-checked locking: volatile makes the fully built instance visible to threads that skip
     * the synchronized block.
     */
    private static volatile BTDeviceIDService sInstance;

    /**
     * Volatile so that a value set by init on one thread is seen by getDeviceId on another.
     */
    private volatile String mDeviceId = "";

    private BTDeviceIDService() {
    }

    public static BTDeviceIDService getInstance() {
        if (sInstance == null) {
            synchronized (BTDeviceIDService.class) {
                if (sInstance == null) {
                    sInstance = new BTDeviceIDService();
                }
            }
        }
        return sInstance;
    }

    /**
     * Order: preferences, then the shared storage file, then a new UUID. The id found is written
     * back to whichever of the two lacks it.
     */
    public synchronized void init(@NonNull Context context) {
        // The application context is used so the singleton never holds on to an activity.
        Context appContext = context.getApplicationContext();
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        boolean storageGranted = StoragePermissionHelper.checkPermission(appContext);

        String deviceId = prefs.getString(KEY_DEVICE_ID, "");
        // Without permission the file is neither read nor written, so the id lives only in
        // preferences.
        String fileDeviceId = storageGranted ? readFromFile(appContext) : "";

        if (TextUtils.isEmpty(deviceId)) {
            deviceId = fileDeviceId;
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
        }

        // Preferences are edited only when the stored value differs, that is when the id came from
        // the file or is new.
        if (!deviceId.equals(prefs.getString(KEY_DEVICE_ID, ""))) {
            prefs.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        // The file is written only when it was missing or empty; a file holding a different id is
        // left alone, and the preferences value wins.
        if (storageGranted && TextUtils.isEmpty(fileDeviceId)) {
            writeToFile(appContext, deviceId);
        }
        // Set only after both stores have been updated.
        mDeviceId = deviceId;
    }

    /**
     * @return the device id, or an empty string before init
     */
    @NonNull
    public String getDeviceId() {
        return mDeviceId;
    }

    private String readFromFile(Context context) {
        File root = StorageUtil.getSDCardRootDir(context);
        if (root == null) {
            return "";
        }
        File file = new File(new File(root, DIR_NAME), FILE_NAME);
        if (!file.isFile()) {
            return "";
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String line = reader.readLine();
            // Only the first line counts, trimmed; an empty file gives an empty string, which init
            // treats as no id.
            return line == null ? "" : line.trim();
        } catch (IOException e) {
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            return "";
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    ExceptionAopReporter.aspectOf().beforeHandlerException(e);
                }
            }
        }
    }

    private void writeToFile(Context context, String deviceId) {
        // Needs storage mounted read-write, because getSDCardRootDir also accepts a read-only
        // mount.
        if (!StorageUtil.isExternalStorageWritable()) {
            return;
        }
        File root = StorageUtil.getSDCardRootDir(context);
        if (root == null) {
            return;
        }
        File dir = new File(root, DIR_NAME);
        // If the directory is missing and cannot be created, the id is not written.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        FileWriter writer = null;
        try {
            // FileWriter truncates any existing file, so the file holds exactly the id with no
            // line break.
            writer = new FileWriter(new File(dir, FILE_NAME));
            writer.write(deviceId);
        } catch (IOException e) {
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    ExceptionAopReporter.aspectOf().beforeHandlerException(e);
                }
            }
        }
    }
}

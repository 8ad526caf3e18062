/*
 * Holds the smilies loaded from the local data source for the whole process. init queries that
 * source and, on the ui scheduler, keeps the grouped map and flattens it into one key-to-Smilies
 * map that the lookup methods read. Until that result arrives, the lookups return null or an empty
 * map. fitToRealPath separately fills a path's dpi placeholder for the current screen.
 */
package com.jalsania.hushuo.smilies;

import android.content.Context;

import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.data.entity.Smilies;
import com.jalsania.hushuo.data.source.SmiliesDataSource;
import com.jalsania.hushuo.data.source.local.SmiliesLocalDataSource;
import com.jalsania.hushuo.util.ScreenUtil;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import rx.Subscriber;

public class SmiliesManager {

    private SmiliesManager() {

    }

    public static SmiliesManager getInstance() {
        return InstanceHolder.getInstance();
    }

    private SmiliesDataSource mLocalDataSource = new SmiliesLocalDataSource();

    public void init(Context context) {
        // The guard is set only when the result arrives, so a second call before then starts
        // another query.
        if (mSmiliesGroupDict == null) {
            mLocalDataSource.querySmilies(context)
                    .observeOn(SchedulerProvider.getInstance().ui())
                    .subscribe(new Subscriber<Map<String, Map<String, Smilies>>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                        }

                        @Override
                        public void onNext(Map<String, Map<String, Smilies>> smiliesGroup) {
                            mSmiliesGroupDict = smiliesGroup;
                            mAllSimiliesDict = new LinkedHashMap<String, Smilies>();
                            // Groups are merged in the iteration order of the loaded map; a key
                            // found in several groups ends with the last group's value, at the
                            // position where it was first inserted. Null groups are skipped.
                            for (Map.Entry<String, Map<String, Smilies>> entry : mSmiliesGroupDict.entrySet()) {
                                Map<String, Smilies> map = entry.getValue();
                                if (map != null) {
                                    mAllSimiliesDict.putAll(map);
                                }
                            }
                        }
                    });
        }
    }

    public String getSmiliesFilePath(String key) {
        if (mAllSimiliesDict != null && mAllSimiliesDict.get(key) != null) {
            return mAllSimiliesDict.get(key).getPath();
        } else {
            return null;
        }
    }

    public Map<String, Smilies> getAllSimiliesMap() {
        // Returns the live map, not a copy; before loading, it returns a fresh empty map.
        return mAllSimiliesDict != null ? mAllSimiliesDict : new HashMap<String, Smilies>();
    }

    public static String fitToRealPath(String path) {
        // Example: "a/{dpi}/b.png" becomes "a/xxhdpi/b.png" at 480 dpi or more, and
        // "a/xhdpi/b.png" otherwise; paths without the placeholder are returned unchanged.
        if (path.contains("{dpi}")) {
            if (ScreenUtil.getDpi() >= 480) {
                path = path.replace("{dpi}", "xxhdpi");
            } else {
                path = path.replace("{dpi}", "xhdpi");
            }
        }
        return path;
    }

    /**
     * Holder idiom: the instance is created when this class is first loaded, on the first
     * getInstance call, and the JVM makes that initialization thread-safe.
     */
    private static class InstanceHolder {
        private static SmiliesManager instance = new SmiliesManager();

        public static SmiliesManager getInstance() {
            return instance;
        }
    }

    /**
     * Both are written only in onNext on the ui scheduler; null means the smilies are not loaded
     * yet.
     */
    private Map<String, Smilies> mAllSimiliesDict;
    private Map<String, Map<String, Smilies>> mSmiliesGroupDict;
}

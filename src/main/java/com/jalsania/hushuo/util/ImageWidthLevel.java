/*
 * Keeps a sorted list of image width steps from the "imageSize" config, falling back to built-in
 * steps when that list is empty. It maps a requested width up to the nearest step, so fewer
 * distinct image sizes reach the cache. The single lazily created instance subscribes to
 * ConfigManager events on the RxBus, and it reloads and re-sorts the list on each event.
 */
package com.jalsania.hushuo.util;

import com.jalsania.hushuo.bus.RxBus;
import com.jalsania.hushuo.config.ConfigManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.functions.Action1;

/**
 * 图片宽度提取函数，
 * 作用是将用户的请求宽度转化为为此宽度之上的某一个加工过的图片阶梯宽度，
 * 防止出现过多的无用的图片尺寸消耗缓存
 */

public class ImageWidthLevel {
    private static final Integer[] DEFAULT_LEVEL = new Integer[]{50, 160, 270, 380, 480, 640, 750, 1080, 1440};
    private static ImageWidthLevel sInstance;
    private List<Integer> mImageWidthLevel;

    public static ImageWidthLevel getInstance() {
        if (sInstance == null) {
            sInstance = new ImageWidthLevel();
        }
        return sInstance;
    }

    private ImageWidthLevel() {
        init();
        registerConfigChange();
    }

    private void init() {
        mImageWidthLevel = ConfigManager.getInstance().getListConfig("imageSize", Integer.class);
        if (mImageWidthLevel.isEmpty()) {
            mImageWidthLevel.addAll(Arrays.asList(DEFAULT_LEVEL));
        }
        sortLevelValue();
    }

    private void sortLevelValue() {
        Collections.sort(mImageWidthLevel, new Comparator<Integer>() {
            @Override
            public int compare(Integer lhs, Integer rhs) {
                // Ascending order is what lets getDetectedImageWidthLevel return the first step
                // that fits.
                return lhs.intValue() < rhs.intValue() ? -1 : lhs.intValue() > rhs.intValue() ? 1 : 0;
            }
        });
    }

    private void registerConfigChange() {
        RxBus.getDefault().toObservable(ConfigManager.class)
                .subscribe(new Action1<ConfigManager>() {
                    @Override
                    public void call(ConfigManager configManager) {
                        init();
                    }
                });
    }

    /**
     * 根据传入width输出阶梯width数
     */
    public int getDetectedImageWidthLevel(int requestWidth) {
        if (mImageWidthLevel == null || mImageWidthLevel.isEmpty()) {
            return requestWidth;
        }
        int level;
        // Example with the default steps: 300 gives 380, 480 gives 480, and anything above 1440 is
        // capped at 1440.
        for (int i = 0; i < mImageWidthLevel.size(); i++) {
            level = mImageWidthLevel.get(i);
            if (requestWidth <= level) {
                return level;
            }
        }
        level = mImageWidthLevel.get(mImageWidthLevel.size() - 1);
        return level;
    }

    public boolean shouldUserOriginalWidth(int width) {
        // True only above the largest step; callers then keep the requested width instead of
        // capping it.
        return width > mImageWidthLevel.get(mImageWidthLevel.size() - 1);
    }
}

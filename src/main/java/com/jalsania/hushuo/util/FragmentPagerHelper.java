package com.jalsania.hushuo.util;

/**
 * Tags of the fragments a FragmentPagerAdapter adds, so that a page's fragment can be found by
 * tag.
 */
public class FragmentPagerHelper {

    /**
     * The same tag FragmentPagerAdapter gives the fragment at position of the pager with viewId.
     */
    public static String makeFragmentName(int viewId, long position) {
        return "android:switcher:" + viewId + ":" + position;
    }
}

/*
 * One emoticon entry; getPath sends the stored path through SmiliesManager.fitToRealPath.
 */
package com.jalsania.hushuo.data.entity;

import com.jalsania.hushuo.smilies.SmiliesManager;

public class Smilies {
    public int id;
    public String key;
    public String name;
    public String path;

    public String getPath() {
        return SmiliesManager.fitToRealPath(path);
    }
}

package com.jalsania.hushuo.widgets;

/**
 * One entry of a PopupMenu: its text and the id handed back on click.
 */
public class PopupMenuItem {
    private String mName;
    private int mId;

    public PopupMenuItem(String name, int id) {
        mName = name;
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public int getId() {
        return mId;
    }
}

package com.jalsania.hushuo.data.entity;

/**
 * One background image offered by the server; chosen marks the one in use.
 */
public class Background {
    public String url;
    public boolean chosen;
}

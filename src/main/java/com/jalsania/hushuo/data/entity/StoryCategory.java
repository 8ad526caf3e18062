/*
 * Plain category record whose string fields start empty rather than null.
 */
package com.jalsania.hushuo.data.entity;

public class StoryCategory {
    public int id;
    public String name = "";
    public String cover = "";
    public int isAppSource;
    public String bgTopUrl = "";
    public String titleColor = "";
}

/*
 * One list row: type 1 is a header row, type 0 a story row.
 */
package com.jalsania.hushuo.main.block;

import com.jalsania.hushuo.data.entity.CompoundStory;

public class BlockListItem {

    public int type;
    public String header;
    public CompoundStory item;

}

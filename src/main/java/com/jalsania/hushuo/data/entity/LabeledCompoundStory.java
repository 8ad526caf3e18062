package com.jalsania.hushuo.data.entity;

/**
 * A story of a home label block. labelIndex is not sent by the server: the adapter stamps the
 * block's row position on it for statistics.
 */
public class LabeledCompoundStory extends CompoundStory {
    public String labelName;
    public int labelId;
    public int labelIndex;
}

package com.jalsania.hushuo.data.entity;

/**
 * The user named in an "@{...}" item of a text: the JSON written by At.newAtJson.
 */
public class AtUser {
    public String name;
    public long id;
}

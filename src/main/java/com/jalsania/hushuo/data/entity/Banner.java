package com.jalsania.hushuo.data.entity;

/**
 * One banner picture of a home block; url is opened through the router when it is tapped.
 */
public class Banner {
    public String url;   //跳转链接
    public String cover; //图片
    public String parentBlockName; //所属区块名
}

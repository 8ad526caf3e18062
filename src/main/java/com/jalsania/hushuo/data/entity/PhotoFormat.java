/*
 * Pairs a domain with an image-processing format string.
 */
package com.jalsania.hushuo.data.entity;

public class PhotoFormat {
    public String domain;// 域名
    public String format;// 图片处理格式
}

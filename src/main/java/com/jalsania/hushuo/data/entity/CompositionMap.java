package com.jalsania.hushuo.data.entity;

import java.util.Map;

/**
 * Dictionaries for the writing editor, each mapping id to display name.
 */
public class CompositionMap {
    public Map<String, String> categoryId; // 分类
    public Map<String, String> bloodType;  // 血型
    public Map<String, String> sex;        // 性别
}

package com.jalsania.hushuo.data.entity;

import java.util.List;

/**
 * Autocomplete answer for a keyword: matching authors and words.
 */
public class Autocomplete {
    public List<UserInfo> users;
    public List<String> words;
}

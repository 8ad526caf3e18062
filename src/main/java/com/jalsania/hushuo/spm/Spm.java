/*
 * Builds spm tracking strings from a fixed page code followed by list-specific values, joined by
 * hyphens. Each static method hard-codes its own page code (3, 5, 7, 8, 9 or 15 to 20) and takes
 * only the variable parts, so callers never supply the page number. The methods keep no state, and
 * all of them format with the default locale.
 */
package com.jalsania.hushuo.spm;

import java.util.Locale;

public class Spm {

    /**
     * 个人中心页‘我的收藏’列表
     *
     * spm生成规则：页面－位置（3－n）
     * spm类型：integer+integer
     * spm示例：3-1
     *
     * 位置：列表中故事所在位置
     */
    public static String myFavorListSpm(int position) {
        // Because the default locale is used, %d prints that locale's digits. The position is not
        // range-checked, so myFavorListSpm(-1) yields "3--1".
        return String.format(Locale.getDefault(), "%d-%d", 3, position);
    }

    /**
     * 分类页选定分类最热故事列表
     *
     * spm生成规则：页面－分类－位置（20-分类id－n）
     * spm类型：integer+long+integer
     *
     * 位置：列表中故事所在位置
     */
    public static String categoryHottestListSpm(long categoryId, int position) {
        return String.format(Locale.getDefault(), "%d-%d-%d", 20, categoryId, position);
    }

    /**
     * 分类页选定分类最新上架故事列表
     *
     * spm生成规则：页面－分类－位置（19-分类id－n）
     * spm类型：integer+long+integer
     *
     * 位置：列表中故事所在位置
     */
    public static String categoryNewestListSpm(long categoryId, int position) {
        return String.format(Locale.getDefault(), "%d-%d-%d", 19, categoryId, position);
    }

    /**
     * 阅读记录列表
     *
     * spm生成规则：页面－位置（5－n）
     * spm类型：integer+integer
     * spm示例：5-1
     *
     * 位置：列表中故事所在位置
     */
    public static String userCenterReadRecordListSpm(int position) {
        return String.format(Locale.getDefault(), "%d-%d", 5, position);
    }

    /**
     * 故事推荐
     *
     * spm生成规则：页面－故事id（7－故事id）
     * spm类型：integer+long
     *
     * 故事ID：当前详情页故事id
     */
    public static String storyRecommendStorySpm(long hostStoryId) {
        return String.format(Locale.getDefault(), "%d-%d", 7, hostStoryId);
    }

    /**
     * 热词搜索
     *
     * spm生成规则：页面－关键词－位置（8－关键词－n）
     * spm类型：integer+string+integer
     *
     * 关键词：搜索框中输入的搜索词
     */
    public static String searchSpm(String keyword, int position) {
        // The keyword goes in unchanged. A keyword that contains '-' adds separators, so splitting
        // the result on '-' gives more than three parts. A null keyword prints as "null".
        return String.format(Locale.getDefault(), "%d-%s-%d", 8, keyword, position);
    }

    /**
     * 个人中心的阅读记录
     *
     * spm生成规则：页面-位置（9-n）
     * spm类型：integer+integer
     * spm示例：9-1
     *
     * 位置：列表中故事所在位置
     */
    public static String myReadRecordSpm(int position) {
        return String.format(Locale.getDefault(), "%d-%d", 9, position);
    }

    /**
     * 首页推荐列表
     *
     * spm生成规则：页面－位置（15－n）
     * spm类型：integer+integer
     */
    public static String mainRecommendSpm(int position) {
        return String.format(Locale.getDefault(), "%d-%d", 15, position);
    }
    /**
     * Uses page code 16 in the same page-position form as mainRecommendSpm; mainNewSpm below uses
     * 17.
     */
    public static String mainHotSpm(int position) {
        return String.format(Locale.getDefault(), "%d-%d", 16, position);
    }

    public static String mainNewSpm(int position) {
        return String.format(Locale.getDefault(), "%d-%d", 17, position);
    }

    /**
     * 首页标签商品列表
     *
     * spm生成规则：页面－标签位置－标签名－位置（18－标签位置－标签名－n）
     * spm类型：integer+integer+string+integer
     */
    public static String mainTagSpm(int listPosition, String labelName, int position) {
        // Example: mainTagSpm(2, "abc", 5) returns "18-2-abc-5". Like the keyword in searchSpm,
        // the label name is inserted unchanged.
        return String.format(Locale.getDefault(), "%d-%d-%s-%d", 18, listPosition, labelName, position);
    }
}

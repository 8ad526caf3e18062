/*
 * Tab fragments implement this so a repeated click on their tab reaches them.
 */
package com.jalsania.hushuo.main;

public interface ITab {

    /**
     * @return 返回是否处理了点击Tab事件
     */
    boolean onTabClick();
}

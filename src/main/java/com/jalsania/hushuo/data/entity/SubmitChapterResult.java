/*
 * Reply to a chapter submission, giving review status and whether resubmission is allowed.
 */
package com.jalsania.hushuo.data.entity;

public class SubmitChapterResult {

    /**
     * 审核状态
     */
    public int verifyStatus;

    /**
     * 0不可再提交
     */
    public int canmode;
}

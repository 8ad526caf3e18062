package com.jalsania.hushuo.network;

/**
 * 上传进度回调
 */

public interface UploadCallback {

    /**
     * 上传进度回调
     *
     * @param total    文件总长度
     * @param uploaded 已上传的长度
     * @param increase 本次写入的字节数
     */
    void onProgressUpdate(long total, long uploaded, long increase);
}

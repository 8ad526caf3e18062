/*
 * Stand-in for Huawei HMS's PendingResult (com.huawei.hms.support.api.client, HMS SDK not served
 * here): a result delivered later to a callback.
 */
package com.huawei.hms.support.api.client;

public interface PendingResult<R> {
    void setResultCallback(ResultCallback<R> callback);
}

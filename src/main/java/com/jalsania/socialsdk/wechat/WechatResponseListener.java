/*
 * Callback interface the WeChat handlers register to receive each raw reply as a BaseResp.
 */
package com.jalsania.socialsdk.wechat;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface WechatResponseListener {

    void onResponse(BaseResp resp);
}

/*
 * Opens the login dialog for a "go/login" command, first recording the page's "cb" callback if one
 * is given. Nothing happens when the web view has no activity.
 */
package com.jalsania.hushuo.web.protocol.request;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.jalsania.hushuo.user.login.LoginDialogHelper;
import com.jalsania.hushuo.web.protocol.BTProtocolWebView;
import com.jalsania.hushuo.web.protocol.ProtocolCallbackEntity;

import java.util.Map;

public class GoLoginProcessor implements IRequestProcessor {

    @Override
    public void process(BTProtocolWebView webView, String host, String actionRef, Map<String, String> params) {
        AppCompatActivity activity = webView.getActivity();
        if(activity != null) {

            String reqCbName = params.get("cb");
            if (!TextUtils.isEmpty(reqCbName)) {
                ProtocolCallbackEntity protocolCallbackEntity = null;
                // RequestDispatcher passes the URI path, which is "/login" for this command, so
                // the callback normally gets type 1. Type 0 is used for any other path.
                if("/login".equals(actionRef)) {
                    protocolCallbackEntity = new ProtocolCallbackEntity(1,reqCbName) ;
                } else {
                    protocolCallbackEntity = new ProtocolCallbackEntity(0, reqCbName);
                }
                webView.setProtocolCallback(protocolCallbackEntity);
            }
            LoginDialogHelper.showLoginDialog(activity);
        }

    }
}

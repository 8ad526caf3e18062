/*
 * Shares to QQ and reports the outcome to mListener as a SocialShareResponse. startShare fails
 * immediately when QQ is absent; otherwise it registers a QQResponseListener and opens
 * QQEntryActivity with the share type. continueShare replays a cached QQ reply if there is one, or
 * re-registers the listener. Replies are reduced to "ret" and "msg" and routed through
 * handleResponse.
 */
package com.jalsania.socialsdk.qq;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import com.jalsania.socialsdk.SocialSDKManager;
import com.jalsania.socialsdk.entity.SocialShareResponse;
import com.jalsania.socialsdk.qq.view.QQEntryActivity;
import com.jalsania.socialsdk.share.SocialShareHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class QQShareHandler extends SocialShareHandler {

    /**
     * Share type passed to QQEntryActivity. Only 203 and 204 start a share.
     */
    private int mType;

    public QQShareHandler(int type) {
        mType = type;
    }

    @Override
    public void startShare(Activity activity) {
        if (!SocialSDKManager.isQQAvailable(activity)) {
            if (mListener != null) {
                mListener.onShareFailure(-600, "没有安装QQ哦！");
            }
        } else if (mType == 203) {
            registerQQResponseListener();
            Intent intent = new Intent(activity, QQEntryActivity.class);
            intent.putExtra("type", mType);
            activity.startActivity(intent);
        } else if (mType == 204) {
            registerQQResponseListener();
            Intent intent = new Intent(activity, QQEntryActivity.class);
            intent.putExtra("type", mType);
            activity.startActivity(intent);
        }
    }

    @Override
    public void continueShare(Activity activity) {
        SocialShareResponse response = readQQShareResponseCache();
        if (response != null) {
            handleResponse(response);
        } else {
            registerQQResponseListener();
        }
    }

    @Override
    protected void handleResponse(SocialShareResponse response) {
        if (mListener != null) {
            // -2 matches the cancel JSON built by QQUiListener.onCancel.
            if (response.code == -2) {
                mListener.onShareFailure(response.code, "用户取消分享");
            } else if (response.code == 0) {
                mListener.onShareSuccess(response);
            } else {
                // Any other non-zero code is passed through with QQ's own "msg" text.
                mListener.onShareFailure(response.code, response.message);
            }
        }
    }

    private SocialShareResponse readQQShareResponseCache() {
        JSONObject jsonObject = SocialSDKManager.getInstance().readQQResponseCache();
        SocialShareResponse response = null;
        if (jsonObject != null) {
            response = new SocialShareResponse();
            // Unlike the login cache reader, this keeps the -600 response when "ret" is
            // unreadable. A cached reply without "ret" therefore reaches handleResponse as
            // onShareFailure(-600, null), because message was never set.
            response.code = - 600;
            try {
                response.code = jsonObject.getInt("ret");
                response.message = jsonObject.getString("msg");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return response;
    }

    private void registerQQResponseListener() {
        // This overwrites any listener registered earlier, including one left by QQLoginHandler.
        SocialSDKManager.getInstance().setQQResponseListener(new QQResponseListener() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                if (mListener != null) {
                    if (jsonObject == null) {
                        mListener.onShareFailure(- 600, "QQ返回空结果！");
                    } else {
                        SocialShareResponse response = new SocialShareResponse();
                        response.code = - 600;
                        try {
                            response.code = jsonObject.getInt("ret");
                            response.message = jsonObject.getString("msg");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // -600 here means getInt("ret") threw, so the reply is reported as
                        // malformed instead of reaching handleResponse.
                        if (response.code == - 600) {
                            mListener.onShareFailure(- 600, "QQ返回数据异常！");
                        } else {
                            handleResponse(response);
                        }
                        // The shared cache is cleared only after a non-null reply, so
                        // continueShare will not handle the same reply twice.
                        SocialSDKManager.getInstance().clearQQResponseCache();
                    }
                }
            }


            @SuppressLint("DefaultLocale")
            @Override
            public void onError(int code, String message, String details) {
                if (mListener != null) {
                    mListener.onShareFailure(code, message);
                }
            }
        });
    }
}

/*
 * Shares text, an image or a web link to WeChat, sending it to the chat session or the timeline
 * depending on the type given at construction. startShare registers the reply listener, asks the
 * provider held by SocialSDKManager for a ShareMessage for that type, and dispatches on the
 * message's class. Image and link sharing first load bitmaps through callbacks and send the
 * request from inside them. Replies of the SendMessageToWX type go through handleResponse, which
 * maps result codes to failure or success callbacks.
 */
package com.jalsania.socialsdk.wechat;

import android.app.Activity;
import android.graphics.Bitmap;

import com.jalsania.socialsdk.SocialSDKManager;
import com.jalsania.socialsdk.entity.ImageShareMessage;
import com.jalsania.socialsdk.entity.ShareMessage;
import com.jalsania.socialsdk.entity.SocialShareResponse;
import com.jalsania.socialsdk.entity.UrlShareMessage;
import com.jalsania.socialsdk.share.SocialShareHandler;
import com.jalsania.socialsdk.share.SocialShareSDK;
import com.jalsania.socialsdk.util.Callback;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Locale;

public class WechatShareHandler extends SocialShareHandler {
    /**
     * Only 201 and 202 are acted on; 202 selects the timeline scene and 201 the chat session.
     */
    private int mType;

    public WechatShareHandler(int type) {
        mType = type;
    }

    @Override
    public void startShare(Activity activity) {
        if (!SocialSDKManager.isWechatAvailable(activity)) {
            if (mListener != null) {
                mListener.onShareFailure(-600, "没有安装微信哦！");
            }
        } else if (mType == 201 || mType == 202) {
            // Registered before the provider checks, so it stays registered even when a usage
            // error is reported.
            registerWechatResponseListener();
            SocialShareSDK.SocialShareInfoProvider shareInfoProvider = SocialSDKManager.getInstance().getShareInfoProvider();
            if (shareInfoProvider == null) {
                onUseageError();
            } else {
                final ShareMessage message = shareInfoProvider.provideShareMessage(mType);
                if (message == null) {
                    onUseageError();
                } else if (message instanceof ImageShareMessage) {
                    shareImage((ImageShareMessage)message);
                } else if (message instanceof UrlShareMessage) {
                    shareUrl((UrlShareMessage)message);
                } else {
                    shareText(message);
                }
            }
        }
    }

    @Override
    public void continueShare(Activity activity) {
        // Only re-registers the reply listener; it sends nothing.
        registerWechatResponseListener();
    }

    @Override
    protected void handleResponse(SocialShareResponse response) {
        if (mListener != null) {
            // Cancel and deny get their own messages, any other non-OK code gets a generic
            // failure, and only ERR_OK counts as success.
            if (response.code == BaseResp.ErrCode.ERR_USER_CANCEL) {
                mListener.onShareFailure(response.code, "用户取消分享");
            } else if (response.code == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                mListener.onShareFailure(response.code, "用户拒绝分享");
            } else if (response.code != SendMessageToWX.Resp.ErrCode.ERR_OK) {
                mListener.onShareFailure(response.code, "微信分享失败，请重新尝试！");
            } else {
                mListener.onShareSuccess(response);
            }
        }
    }

    private void registerWechatResponseListener() {
        SocialSDKManager.getInstance().setWechatResponseListener(new WechatResponseListener() {
            @Override
            public void onResponse(BaseResp resp) {
                if (mListener != null) {
                    if (resp == null) {
                        mListener.onShareFailure(-600, "微信没有返回结果！");
                    } else {
                        // Only SendMessageToWX replies are passed on; other reply types are
                        // reported as an abnormal result.
                        if (resp instanceof SendMessageToWX.Resp) {
                            SendMessageToWX.Resp msgResp = (SendMessageToWX.Resp) resp;
                            SocialShareResponse response = new SocialShareResponse();
                            response.code = msgResp.errCode;
                            response.message = msgResp.errStr;
                            handleResponse(response);
                        } else {
                            mListener.onShareFailure(-600, "微信返回结果异常！");
                        }

                        // Runs for every non-null reply, after either branch.
                        SocialSDKManager.getInstance().clearWechatResponseCache();
                    }
                }
            }
        });
    }

    /**
     * The title is used both as the text body and as the description; the message's content field
     * is not read here.
     */
    private void shareText(final ShareMessage message) {
        WXTextObject textObject = new WXTextObject();
        textObject.text = message.title;

        WXMediaMessage wechatMessage = new WXMediaMessage();
        wechatMessage.mediaObject = textObject;
        wechatMessage.description = message.title;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is a kind prefix plus the current millisecond time; for example, time
        // 123 gives "text_123".
        req.transaction = String.format(Locale.getDefault(), "text_%d",
                System.currentTimeMillis());
        req.message = wechatMessage;
        // 202 picks the timeline; any other type, including 201, goes to the chat session.
        if (mType == 202) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }

        SocialSDKManager.getInstance().sendWechatRequest(req);
    }

    private void shareImage(final ImageShareMessage message) {
        message.image.asyncGetBitmap(new Callback<Bitmap>() {
            @Override
            public void onCallback(Bitmap obj) {
                // If the main image cannot be loaded, the share falls back to text built from the
                // message title.
                if (obj == null) {
                    shareText(message);
                } else {
                    final Bitmap bitmap = obj;
                    // The thumbnail is loaded only after the main image, and the request is sent
                    // from inside this inner callback.
                    message.thumbImage.asyncGetBitmap(new Callback<Bitmap>() {
                        @Override
                        public void onCallback(Bitmap obj) {
                            WXImageObject imageObject = new WXImageObject(bitmap);

                            WXMediaMessage wechatMessage = new WXMediaMessage();
                            wechatMessage.mediaObject = imageObject;

                            // A missing thumbnail just leaves thumbData unset; the image is still
                            // sent.
                            if (obj != null) {
                                // Scaled to exactly 100 by 100 with filtering, regardless of the
                                // source aspect ratio, before JPEG encoding.
                                Bitmap thumbBitmap = Bitmap.createScaledBitmap(obj, 100, 100, true);
                                wechatMessage.thumbData = createThumbByteData(thumbBitmap);
                            }

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = String.format(Locale.getDefault(), "image_%d",
                                    System.currentTimeMillis());
                            req.message = wechatMessage;
                            if (mType == 202) {
                                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                            } else {
                                req.scene = SendMessageToWX.Req.WXSceneSession;
                            }

                            SocialSDKManager.getInstance().sendWechatRequest(req);
                        }
                    });
                }
            }
        });
    }

    private void shareUrl(final UrlShareMessage message) {
        // The request is built and sent only once the thumbnail callback fires; the URL, title and
        // content are read from the message at that moment.
        message.thumbImage.asyncGetBitmap(new Callback<Bitmap>() {
            @Override
            public void onCallback(Bitmap obj) {
                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = message.url;

                WXMediaMessage wechatMessage = new WXMediaMessage(webpageObject);
                wechatMessage.title = message.title;
                wechatMessage.description = message.content;
                // A null thumbnail leaves the link share without a preview image.
                if (obj != null) {
                    Bitmap thumbBitmap = Bitmap.createScaledBitmap(obj, 100, 100, true);
                    wechatMessage.thumbData = createThumbByteData(thumbBitmap);
                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = String.format(Locale.getDefault(), "url_%d",
                        System.currentTimeMillis());
                req.message = wechatMessage;
                if (mType == 202) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                } else {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                }

                SocialSDKManager.getInstance().sendWechatRequest(req);
            }
        });
    }

    /**
     * Reports failure code -600 when there is no provider or it returns no message.
     */
    private void onUseageError() {
        if (mListener != null) {
            mListener.onShareFailure(-600, "缺少参数！");
        }
    }

    /**
     * Encodes the bitmap as JPEG at quality 70 into memory and returns the bytes; an IOException
     * from closing the stream is printed and otherwise ignored.
     */
    private byte[] createThumbByteData(Bitmap thumbBitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        thumbBitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
        byte[] byteArray = bos.toByteArray();

        try {
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return byteArray;
    }
}

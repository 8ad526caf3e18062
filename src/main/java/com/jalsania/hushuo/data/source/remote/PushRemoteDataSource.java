/*
 * Talks to the push backend: it registers device tokens, reads and sets the push switch, and
 * reports notification clicks for each push vendor. Unlike the other remote sources, it implements
 * no data-source interface, so callers use this class directly. Each method forwards its arguments
 * to a Retrofit proxy built in the constructor and returns its Observable untouched.
 */
package com.jalsania.hushuo.data.source.remote;

import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.network.NetService;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * 推送
 */
public class PushRemoteDataSource {

    private PushService mService;

    public PushRemoteDataSource() {
        mService = NetService.create(PushService.class);
    }

    /**
     * 注册设备标识
     * @param miRegId 小米注册id
     * @param huaweiRegId 华为注册id
     */
    public Observable<NetResult<Object>> registerToken(String miRegId, String huaweiRegId) {
        return mService.registerToken(miRegId, huaweiRegId);
    }

    /**
     * 查询推送开关
     */
    public Observable<NetResult<Integer>> queryPushSwitchStatus() {
        return mService.queryPushSwitchStatus();
    }

    /**
     * 设置推送开关
     * @param switchStatus 开关
     */
    public Observable<NetResult<Object>> setPushSwitchStatus(int switchStatus) {
        return mService.setPushSwitchStatus(switchStatus);
    }

    /**
     * 上报小米推送点击通知栏事件
     * @param pushId 推送消息 id
     */
    public Observable<NetResult<Object>> reportMiPushMessageClicked(String pushId) {
        return mService.reportMiPushMessageClicked(pushId);
    }

    /**
     * 上报华为推送点击通知栏事件
     * @param pushId 推送消息 id
     */
    public Observable<NetResult<Object>> reportHuaweiPushMessageClicked(String pushId) {
        return mService.reportHuaweiPushMessageClicked(pushId);
    }

    interface PushService {
        @FormUrlEncoded
        @POST("a/msg/push/token/init.json")
        Observable<NetResult<Object>> registerToken(@Field("regId") String miRegId,
                                                    @Field("token") String huaweiRegId);

        @GET("a/msg/push/on/query.json")
        Observable<NetResult<Integer>> queryPushSwitchStatus();

        @FormUrlEncoded
        @POST("a/msg/push/on/set.json")
        Observable<NetResult<Object>> setPushSwitchStatus(@Field("pushOn") int switchStatus);

        @GET("a/msg/xiaomi/push/{messageId}/click.json")
        Observable<NetResult<Object>> reportMiPushMessageClicked(@Path("messageId") String pushId);

        @GET("a/msg/huawei/push/{messageId}/click.json")
        Observable<NetResult<Object>> reportHuaweiPushMessageClicked(@Path("messageId") String pushId);
    }
}

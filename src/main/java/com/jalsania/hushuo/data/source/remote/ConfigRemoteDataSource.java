/*
 * Fetches the global settings and reduces the response to its conf JsonObject. A single lazily
 * created instance is shared, and the request URL is rebuilt from the current default domain on
 * each call.
 */
package com.jalsania.hushuo.data.source.remote;

import com.jalsania.hushuo.data.entity.Config;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.domain.Domain;
import com.jalsania.hushuo.network.NetService;
import com.google.gson.JsonObject;

import java.util.Locale;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

import rx.Observable;
import rx.functions.Func1;

/**
 * business : 全局设置数据
 */
public class ConfigRemoteDataSource {

    private static ConfigRemoteDataSource sInstance;

    interface ConfigService{
        /**
         * The Cache-Control header allows an HTTP cache to reuse the response for up to 120
         * seconds.
         */
        @GET @Headers("Cache-Control: max-age=120")
        Observable<NetResult<Config>> queryConfig(@Url String url);
    }

    private ConfigRemoteDataSource() {

    }

    public static ConfigRemoteDataSource getInstance() {

        if (sInstance == null) {
            sInstance = new ConfigRemoteDataSource();
        }

        return sInstance;
    }

    public Observable<JsonObject> queryConfig() {

        ConfigService configService = NetService.create(ConfigService.class);
        // The @Url parameter makes this full URL replace the base URL, so a changed default domain
        // applies on the next call.
        String url = String.format(Locale.getDefault(), "%s/a/setting.json", Domain.getInstance().getDefaultDomain());

        return configService.queryConfig(url)
                .map(new Func1<NetResult<Config>, JsonObject>() {
                    @Override
                    public JsonObject call(NetResult<Config> configNetResult) {
                        // A null result or null data gives an empty JsonObject, so subscribers
                        // still receive one value.
                        return configNetResult == null || configNetResult.data == null ? new JsonObject() : configNetResult.data.conf;
                    }
                });
    }

}

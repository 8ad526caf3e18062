package com.jalsania.hushuo.config;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.bus.RxBus;
import com.jalsania.hushuo.data.repository.ConfigRepository;
import com.jalsania.hushuo.data.source.local.ConfigLocalDataSource;
import com.jalsania.hushuo.data.source.remote.ConfigRemoteDataSource;
import com.jalsania.hushuo.util.schedulers.BaseSchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * Global settings (the "conf" object of a/setting.json). init loads the locally stored copy,
 * seeded from the asset setting.json; queryConfig fetches the server copy and, once it is kept,
 * posts this manager on the RxBus so that listeners (Domain, ImageWidthLevel) reload.
 */
public class ConfigManager {

    private static volatile ConfigManager sInstance;

    private final Gson mGson = new Gson();

    private ConfigRepository mConfigRepository;
    private BaseSchedulerProvider mSchedulerProvider;

    /**
     * The config in memory; null before init and after clearMemoryCache, when every getter
     * answers its default.
     */
    private volatile JsonObject mConfig;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        if (sInstance == null) {
            synchronized (ConfigManager.class) {
                if (sInstance == null) {
                    sInstance = new ConfigManager();
                }
            }
        }
        return sInstance;
    }

    public void init(@NonNull Context context, @NonNull BaseSchedulerProvider schedulerProvider) {
        mSchedulerProvider = schedulerProvider;
        mConfigRepository = ConfigRepository.getInstance(ConfigRemoteDataSource.getInstance(),
                ConfigLocalDataSource.getInstance());
        mConfigRepository.init(context.getApplicationContext());
        mConfig = mConfigRepository.getLocalConfig();
    }

    /**
     * Fetches the config from the server (the stored copy if that fails), keeps it and posts this
     * manager on the RxBus.
     */
    public void queryConfig() {
        mConfigRepository.refresh();
        mConfigRepository.queryConfig()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        mConfig = jsonObject;
                        RxBus.getDefault().post(ConfigManager.this);
                    }
                });
    }

    /**
     * Reloads the config from the server.
     */
    public void refresh() {
        queryConfig();
    }

    /**
     * Drops the config in memory; getters answer their defaults until the next query.
     */
    public void clearMemoryCache() {
        mConfig = null;
    }

    /**
     * @return the value of key converted to clazz, or defaultValue when the key is absent or null
     */
    public <T> T getConfig(@NonNull String key, @NonNull Class<T> clazz, T defaultValue) {
        JsonElement element = getElement(key);
        if (element == null) {
            return defaultValue;
        }
        T value = mGson.fromJson(element, clazz);
        return value == null ? defaultValue : value;
    }

    /**
     * @return a new mutable list of the array at key converted to clazz; empty when the key is
     * absent or not an array
     */
    @NonNull
    public <T> List<T> getListConfig(@NonNull String key, @NonNull Class<T> clazz) {
        List<T> result = new ArrayList<>();
        JsonElement element = getElement(key);
        if (element == null || !element.isJsonArray()) {
            return result;
        }
        JsonArray array = element.getAsJsonArray();
        for (JsonElement item : array) {
            result.add(mGson.fromJson(item, clazz));
        }
        return result;
    }

    private JsonElement getElement(String key) {
        JsonObject config = mConfig;
        if (config == null) {
            return null;
        }
        JsonElement element = config.get(key);
        if (element == null || element.isJsonNull()) {
            return null;
        }
        return element;
    }
}

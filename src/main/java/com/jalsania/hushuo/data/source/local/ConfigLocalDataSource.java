/*
 * Holds app settings as one JSON object in a private SharedPreferences file, reached through a
 * lazily created shared instance. init must be called with a Context before any query or save,
 * because only init opens the preferences. On a first run, when the stored version is below 1,
 * init copies the setting.json asset in with a blocking commit. queryConfig and syncGetConfig
 * parse the stored string with Gson into a JsonObject, and saveConfig serializes one back on the
 * IO scheduler.
 */
package com.jalsania.hushuo.data.source.local;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.jalsania.hushuo.util.AssetsUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ConfigLocalDataSource {

    private static ConfigLocalDataSource sInstance;
    private SharedPreferences mSharedPreferences;
    private JsonParser mJsonParser = new JsonParser();

    private ConfigLocalDataSource() {
    }

    /**
     * The instance is created without a Context, so it stays unusable until init has been called
     * on it.
     */
    public static ConfigLocalDataSource getInstance() {
        if (sInstance == null) {
            sInstance = new ConfigLocalDataSource();
        }
        return sInstance;
    }

    @SuppressLint({"CommitPrefEdits", "ApplySharedPref"})
    public void init(@NonNull Context context){

        mSharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);

        if (checkVersion()){
            String assetsString = AssetsUtil.readAssetsFileContent(context, "setting.json");
            mSharedPreferences.edit()
                    .putString("config_string", assetsString)
                    .putInt("version", 1)
                    .commit();
        }
    }

    private boolean checkVersion(){
        int recordVersion = mSharedPreferences.getInt("version", -1);
        // A missing version defaults to -1, so only a file that was never seeded, or was seeded
        // below version 1, is overwritten from the asset.
        return 1 > recordVersion;
    }


    /**
     * Deferred: each subscription reads and parses the stored string on the subscribing thread at
     * that moment, then emits one object and completes.
     */
    public Observable<JsonObject> queryConfig(){
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                if (!subscriber.isUnsubscribed()){
                    subscriber.onStart();
                    String jsonString = mSharedPreferences.getString("config_string", "{}");
                    // An empty store yields "{}", an empty JsonObject. Stored text that is not a
                    // JSON object makes getAsJsonObject throw.
                    JsonObject jsonObject = mJsonParser.parse(jsonString).getAsJsonObject();
                    subscriber.onNext(jsonObject);
                    subscriber.onCompleted();
                }
            }
        });
    }

    public JsonObject syncGetConfig(){
        String jsonString = mSharedPreferences.getString("config_string", "{}");
        return mJsonParser.parse(jsonString).getAsJsonObject();
    }

    public void saveConfig(JsonObject jsonObject){
        // Serialization happens on the IO thread, so syncGetConfig called right after saveConfig
        // may still return the previous settings.
        Observable.just(jsonObject)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        String jsonString = jsonObject.toString();
                        mSharedPreferences.edit().putString("config_string", jsonString).apply();
                    }
                });
    }
}

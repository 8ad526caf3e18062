/*
 * Stores a JSON composition map string in a private SharedPreferences file. Construction seeds it
 * from the writing_dict.json asset when the stored version is below 1. Reads are synchronous,
 * while saveCompositionMap writes on the IO scheduler.
 */
package com.jalsania.hushuo.data.source.local;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.jalsania.hushuo.util.AssetsUtil;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CompositionMapLocalDataSource {

    private SharedPreferences mSharedPreferences;

    public CompositionMapLocalDataSource(@NonNull Context context) {
        init(context);
    }

    @SuppressLint({"CommitPrefEdits", "ApplySharedPref"})
    private void init(@NonNull Context context){

        mSharedPreferences = context.getSharedPreferences("composMap", Context.MODE_PRIVATE);

        if (checkVersion()){
            String assetsString = AssetsUtil.readAssetsFileContent(context, "writing_dict.json");
            // commit blocks until the write is done, so the seeded map is readable as soon as the
            // constructor returns.
            mSharedPreferences.edit()
                    .putString("map_string", assetsString)
                    .putInt("version", 1)
                    .commit();
        }
    }

    private boolean checkVersion(){
        int recordVersion = mSharedPreferences.getInt("version", -1);
        // A missing version reads as -1, so a fresh file is seeded once, and the stored version 1
        // stops later reseeding.
        return 1 > recordVersion;
    }

    public String syncGetCompositionMap(){
        // Returns "{}" when nothing has been stored yet.
        return mSharedPreferences.getString("map_string", "{}");
    }


    public void saveCompositionMap(String jsonString){
        // The write runs later on an IO thread, so a read right after this call returns may still
        // see the previous map.
        Observable.just(jsonString)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String json) {
                        mSharedPreferences.edit().putString("map_string", json).apply();
                    }
                });
    }
}

/*
 * Serves the app config as a JsonObject, reading from a local cache by default and from the server
 * only after refresh() marks the cache dirty. queryConfig decides which path to take at
 * subscription time. On the remote path, each fetched object is saved locally and a completed
 * fetch clears the dirty flag, while a null item or an error falls back to the local copy.
 * getInstance keeps one shared repository, so all its callers share the dirty flag.
 */
package com.jalsania.hushuo.data.repository;

import android.content.Context;
import android.support.annotation.NonNull;

import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.data.source.local.ConfigLocalDataSource;
import com.jalsania.hushuo.data.source.remote.ConfigRemoteDataSource;
import com.google.gson.JsonObject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;

public class ConfigRepository {

    private ConfigRemoteDataSource mConfigRemoteDataSource;
    private ConfigLocalDataSource mConfigLocalDataSource;
    private static ConfigRepository sInstance;

    /**
     * Starts false, so queries read only the local cache until refresh() is called.
     */
    private boolean mCacheIsDirty = false;

    private ConfigRepository(ConfigRemoteDataSource configRemoteDataSource, ConfigLocalDataSource configLocalDataSource) {
        mConfigRemoteDataSource = configRemoteDataSource;
        mConfigLocalDataSource = configLocalDataSource;
    }

    /**
     * Arguments are used only on the first call; later calls return the existing instance and
     * ignore them.
     */
    public static ConfigRepository getInstance(ConfigRemoteDataSource configRemoteDataSource, ConfigLocalDataSource configLocalDataSource) {
        if (sInstance == null) {
            sInstance = new ConfigRepository(configRemoteDataSource, configLocalDataSource);
        }
        return sInstance;
    }

    public void init(@NonNull Context context) {
        mConfigLocalDataSource.init(context);
    }

    public Observable<JsonObject> queryConfig() {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                // Checked on each subscription, not when queryConfig is called, because the work
                // sits inside Observable.create.
                if (mCacheIsDirty) {
                    Observable<JsonObject> remoteJsonObjectObservable
                            = mConfigRemoteDataSource.queryConfig();

                    remoteJsonObjectObservable = remoteJsonObjectObservable
                            .doOnNext(new Action1<JsonObject>() {
                                @Override
                                public void call(JsonObject jsonObject) {
                                    mConfigLocalDataSource.saveConfig(jsonObject);
                                }
                            })
                            .doOnCompleted(new Action0() {
                                @Override
                                public void call() {
                                    // Runs before the observer below sees completion; after an
                                    // error it never runs, so the flag stays true and the next
                                    // query tries the server again.
                                    mCacheIsDirty = false;
                                }
                            });

                    remoteJsonObjectObservable.subscribe(new Observer<JsonObject>() {
                        private boolean isSuccess = false;

                        @Override
                        public void onCompleted() {
                            // Completion is forwarded only after a non-null remote item; after a
                            // null item, the local Observable, already subscribed, delivers its
                            // own completion.
                            if (isSuccess) {
                                subscriber.onCompleted();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // fall back to the locally cached config
                            RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                            mConfigLocalDataSource.queryConfig().subscribe(subscriber);
                        }

                        @Override
                        public void onNext(JsonObject jsonObject) {
                            if (jsonObject == null) {
                                mConfigLocalDataSource.queryConfig().subscribe(subscriber);
                            } else {
                                isSuccess = true;
                                subscriber.onNext(jsonObject);
                            }
                        }
                    });
                } else {
                    mConfigLocalDataSource.queryConfig().subscribe(subscriber);
                }
            }
        });
    }

    public JsonObject getLocalConfig() {
        // Synchronous read of the cached config that bypasses the dirty flag.
        return mConfigLocalDataSource.syncGetConfig();
    }


    public void refresh() {
        mCacheIsDirty = true;
    }
}

/*
 * Singleton that holds the current site domain: init loads the saved value or falls back to the
 * release default. refresh replaces the value with the config-driven one, persists it and tells
 * the network layer. The constructor subscribes to ConfigManager events on the bus, so every
 * posted config triggers refresh on the UI scheduler. init must run before getWWWDomain or
 * refresh, which rely on the fields it sets.
 */
package com.jalsania.hushuo.domain;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.bus.RxBus;
import com.jalsania.hushuo.config.ConfigManager;
import com.jalsania.hushuo.network.NetService;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import rx.Subscriber;

public class Domain {

    private static Domain sInstance = new Domain();

    private IDomain mDomainImpl = new DynamicDomain();
    private CachedDomain mCachedDomain;

    private String mWWWDomain;

    private Domain() {
        RxBus.getDefault().toObservable(ConfigManager.class)
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new Subscriber<ConfigManager>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                    }

                    @Override
                    public void onNext(ConfigManager configManager) {
                        refresh();
                    }
                });
    }

    public static Domain getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        mCachedDomain = new CachedDomain(context);

        mWWWDomain = mCachedDomain.getWWWDomain();
        // An empty or missing cached value, as on first launch, falls back to the release domain.
        if (TextUtils.isEmpty(mWWWDomain)) {
            mWWWDomain = getDefaultDomain();
        }
    }

    @NonNull
    public String getWWWDomain() {
        return mWWWDomain.contains("http") ? mWWWDomain : "http://" + mWWWDomain;
    }


    public String getDefaultDomain() {
        return new ReleaseDomain().getWWWDomain();
    }


    public void refresh() {
        // Saved so the next init, which builds a new CachedDomain, starts from this value.
        mWWWDomain = mDomainImpl.getWWWDomain();
        mCachedDomain.save(mWWWDomain);
        NetService.refreshDomain();
    }

}

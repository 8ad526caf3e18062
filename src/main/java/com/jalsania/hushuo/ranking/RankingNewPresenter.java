/*
 * Presenter for the new ranking page. It keeps the view, scheduler provider and repository handed
 * over by the fragment. Each instance owns its own CompositeSubscription for grouping Rx
 * subscriptions. subscribe and unsubscribe are the lifecycle hooks that the BasePresenter contract
 * requires.
 */
package com.jalsania.hushuo.ranking;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.repository.RankingNewRepository;
import com.jalsania.hushuo.util.schedulers.BaseSchedulerProvider;

import rx.subscriptions.CompositeSubscription;

public class RankingNewPresenter implements RankingNewContract.Presenter {

    @NonNull
    private RankingNewContract.View mView;

    @NonNull
    private BaseSchedulerProvider mSchedulerProvider;

    @NonNull
    private RankingNewRepository mRepository;

    @NonNull
    private CompositeSubscription mSubscriptions;

    public RankingNewPresenter(@NonNull RankingNewContract.View view,
                               @NonNull BaseSchedulerProvider schedulerProvider,
                               @NonNull RankingNewRepository repository) {
        mView = view;
        mSchedulerProvider = schedulerProvider;
        mRepository = repository;
        // Created per presenter, so subscriptions are never shared between fragment instances.
        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

}

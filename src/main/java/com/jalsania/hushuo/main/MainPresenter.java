/*
 * Loads the main screen's data through the repository using RxJava, with work on the io scheduler
 * and most results delivered on the ui scheduler. Every subscription goes into one
 * CompositeSubscription, and unsubscribe clears it. setView must be called before subscribe or
 * queryFeaturingList, because the subscribers and callbacks use mView. subscribe starts the
 * reading-list and category loads, the default search word query and a bus listener for updated
 * stories. queryFeaturingList zips featured stories with promotions into one ordered list of swipe
 * cards.
 */
package com.jalsania.hushuo.main;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.bus.RxBus;
import com.jalsania.hushuo.data.entity.Promotion;
import com.jalsania.hushuo.data.entity.Story;
import com.jalsania.hushuo.data.entity.StoryCategory;
import com.jalsania.hushuo.data.entity.SwipeCard;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.MainRepository;
import com.jalsania.hushuo.image.FrescoHelper;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.network.handler.ConfigurableNetResultHandler;
import com.jalsania.hushuo.network.handler.EmptyNetResultHandler;
import com.jalsania.hushuo.util.CommonPrefs;
import com.jalsania.hushuo.util.ScreenUtil;
import com.jalsania.hushuo.util.schedulers.BaseSchedulerProvider;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

public class MainPresenter implements MainContract.Presenter {
    private MainContract.View mView;

    @NonNull
    private CompositeSubscription mSubscription;

    private BaseSchedulerProvider mSchedulerProvider;

    private MainRepository mMainRepository;

    /**
     * Null until the category query succeeds; it is written on an io thread because that query
     * observes on io.
     */
    private List<StoryCategory> mCachedCategory;

    public MainPresenter(MainRepository mainRepository, BaseSchedulerProvider schedulerProvider) {
        mMainRepository = mainRepository;
        mSchedulerProvider = schedulerProvider;
        mSubscription = new CompositeSubscription();
    }

    public static MainPresenter newInstance(MainRepository mainRepository, BaseSchedulerProvider schedulerProvider){
        return new MainPresenter(mainRepository, schedulerProvider);
    }

    @Override
    public void setView(MainContract.View view) {
        mView = view;
    }

    @Override
    public void queryFeaturingList(SwipeCard<Story> oldFirst) {
        // zip waits until both sources have emitted and combines one value from each; an error
        // from either source goes to onError.
        Subscription subscription = Observable.zip(mMainRepository.queryFeaturingList(), mMainRepository.queryPromotion(), new Func2<NetResult<List<Story>>, NetResult<List<Promotion>>, NetResult<List<SwipeCard>>>() {
            @Override
            public NetResult<List<SwipeCard>> call(NetResult<List<Story>> listNetResult, NetResult<List<Promotion>> promotion) {
                NetResult<List<SwipeCard>> result = new NetResult<>();
                result.data = new ArrayList<>();
                // Uses the stories' code when it is non-negative, otherwise the promotion's code;
                // for example, stories -1 and promotion 0 give 0.
                result.code = listNetResult.code >= 0 ? listNetResult.code : promotion.code;
                // Popups are kept only when the combined code is negative, preferring the stories'
                // popups over the promotion's.
                result.popups = result.code >= 0 ? null : (listNetResult.popups != null ? listNetResult.popups : promotion.popups);
                if (listNetResult.code >= 0 && listNetResult.data != null) {
                    int needLiftIndex = -1;
                    // A random story is lifted only on a load with no previous first card, and not
                    // on the first launch.
                    if (oldFirst == null && !CommonPrefs.getInstance().isFirstLaunch()) {
                        Random random = new Random(System.currentTimeMillis());
                        // nextInt(20) gives 0 to 19, capped at the last index; with 8 stories a
                        // draw of 15 gives 7. An empty list gives -1, so nothing is lifted.
                        needLiftIndex = Math.min(listNetResult.data.size() - 1, random.nextInt(20));
                    }
                    for (int i = 0; i < listNetResult.data.size(); i++) {
                        Story story = listNetResult.data.get(i);
                        SwipeCard<Story> card = new SwipeCard<>();
                        card.data = story;
                        // result.data has exactly i items at this point, so index i appends. The
                        // lifted story, or the story whose stable id matches oldFirst, is inserted
                        // at 0 instead; with A, B, C and needLiftIndex 2 the order becomes C, A,
                        // B.
                        result.data.add(needLiftIndex != i && (oldFirst == null || card.getStableId() != oldFirst.getStableId()) ? i : 0, card);
                    }

                }
                if (promotion.code >= 0 && promotion.data != null) {
                    for (Promotion promotion1 : promotion.data) {
                        if (promotion1.location == 0) {
                            SwipeCard<Promotion> card = new SwipeCard<>();
                            card.data = promotion1;
                            // Only the first promotion with location 0 is used; it goes in at
                            // index 2, or at the end when there are fewer than 2 cards (1 card
                            // gives index 1).
                            result.data.add(Math.min(result.data.size(), 2), card);
                            break;
                        }
                    }
                }
                return result;
            }
        }).subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.ui()).subscribe(new NetSubscriber<List<SwipeCard>>(mView) {
            @Override
            protected void onSuccess(int code, @Nullable Popup popup, @Nullable List<SwipeCard> data) {
                mView.loadFeaturingList(data);
            }

            @Override
            public void onError(Throwable e) {
                // The error is logged and the view shows a network error; there is no retry here.
                RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                mView.showNetError();
            }
        });
        mSubscription.add(subscription);
    }

    @Override
    public List<StoryCategory> getCachedCategory() {
        return mCachedCategory;
    }

    private void queryMainCache() {
        // Built from the view with toasts turned off for the reading-list query.
        ConfigurableNetResultHandler handler = new ConfigurableNetResultHandler.Builder(mView)
                .disableToast(true)
                .build();

        mSubscription.add(mMainRepository.queryReadingList()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new NetSubscriber<List<Story>>(handler) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable List<Story> data) {
                        // The view only learns whether at least one reading entry exists.
                        mView.notifyReading(data != null && data.size() > 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                    }
                }));

        // Both subscribeOn and observeOn use io, so the callback runs off the ui thread; it only
        // stores data and prefetches images, and touches no views.
        mSubscription.add(mMainRepository.queryCategoryList()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.io())
                .subscribe(new NetSubscriber<List<StoryCategory>>(new EmptyNetResultHandler()) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable List<StoryCategory> data) {
                        mCachedCategory = data;
                        if (data != null && data.size() > 0) {
                            for (StoryCategory category : data) {
                                // Each category cover is prefetched to the disk cache at a third
                                // of the screen width.
                                Fresco.getImagePipeline().prefetchToDiskCache(FrescoHelper.generateRequestByWidth(category.cover, ScreenUtil.getScreenWidth() / 3), null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                    }
                }));
    }

    @Override
    public void subscribe() {
        queryMainCache();
        queryDefaultSearchWord();
        // Every Story posted to the default RxBus is forwarded to the view on the ui scheduler
        // until unsubscribe clears it.
        mSubscription.add(RxBus.getDefault().toObservable(Story.class).observeOn(mSchedulerProvider.ui()).subscribe(new Action1<Story>() {
            @Override
            public void call(Story story) {
                mView.updateStory(story);
            }
        }));
    }

    private void queryDefaultSearchWord() {
        Subscription subscription = mMainRepository.queryDefaultSearchWord().subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new NetSubscriber<String>(mView) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable String data) {
                        mView.onGetDefaultSearchWord(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                    }
                });
        mSubscription.add(subscription);
    }

    @Override
    public void unsubscribe() {
        // clear() unsubscribes everything but leaves the composite usable, so subscribe can run
        // again later.
        mSubscription.clear();
    }
}

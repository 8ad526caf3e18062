/*
 * Fetches one story when subscribe is called, does the work on the io scheduler and delivers on
 * the ui scheduler, then passes only the story's id to the view. Network toasts and dialogs are
 * disabled, so a failure is only logged. Every request lives in one CompositeSubscription, which
 * unsubscribe clears in one step. setView must be called before subscribe because the result
 * handler is built from the view.
 */
package com.jalsania.hushuo.welcome.guide;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.data.GuideRepository;
import com.jalsania.hushuo.data.entity.Story;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.network.handler.ConfigurableNetResultHandler;
import com.jalsania.hushuo.util.schedulers.BaseSchedulerProvider;

import rx.subscriptions.CompositeSubscription;

public class GuidePresenter implements GuideContract.Presenter {

    private GuideContract.View mView;
    private GuideRepository mGuideRepository;
    private BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private CompositeSubscription mSubscription;

    public GuidePresenter(GuideRepository guideRepository, BaseSchedulerProvider schedulerProvider) {
        mGuideRepository = guideRepository;
        mSchedulerProvider = schedulerProvider;
        mSubscription = new CompositeSubscription();
    }

    public static GuidePresenter newInstance(GuideRepository guideRepository, BaseSchedulerProvider schedulerProvider) {
        return new GuidePresenter(guideRepository, schedulerProvider);
    }

    @Override
    public void subscribe() {
        // Built from mView, so setView must already have been called; with toasts and dialogs off,
        // the user sees nothing when the request fails.
        ConfigurableNetResultHandler handler = new ConfigurableNetResultHandler.Builder(mView).disableToast(true).disableDialog(true).build();
        mSubscription.add(
                mGuideRepository.queryTemptingStory()
                        .subscribeOn(mSchedulerProvider.io())
                        .observeOn(mSchedulerProvider.ui())
                        .subscribe(new NetSubscriber<Story>(handler) {

                            @Override
                            protected void onSuccess(int code, @Nullable Popup popup, @Nullable Story data) {
                                // Only the id crosses to the view; the rest of the Story is
                                // dropped.
                                mView.loadTemptingStory(data.id);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors are sent to the error logger here and go no further, so
                                // the view keeps its default of no story.
                                RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                            }
                        }));
    }

    @Override
    public void unsubscribe() {
        mSubscription.unsubscribe();
    }

    @Override
    public void setView(GuideContract.View view) {
        mView = view;
    }
}

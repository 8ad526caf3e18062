/*
 * Supplies avatars to the character editing dialog in two ways. uploadAvatar decodes the picked
 * image at a reduced size, flattens it onto white, writes it as a JPEG cache file and uploads that
 * file through the repository on the io scheduler, returning the URL to the view on the ui
 * scheduler. queryRoleAvatars fetches the preset avatar list once, caches it, and hands the view a
 * random entry each time. Every request is kept in one CompositeSubscription, which unsubscribe
 * clears.
 */
package com.jalsania.hushuo.writing.character;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.StoryWritingRepository;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.util.ImageUtil;
import com.jalsania.hushuo.util.ScreenUtil;
import com.jalsania.hushuo.util.schedulers.BaseSchedulerProvider;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Random;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class CharacterEditingDialogPresenter implements CharacterEditingDialogContract.Presenter {
    private CharacterEditingDialogContract.View mView;
    private StoryWritingRepository mRepository;

    /**
     * Holds every running request so unsubscribe can cancel them together; clear leaves it usable
     * for later requests.
     */
    @NonNull private CompositeSubscription mSubscription;
    private BaseSchedulerProvider mSchedulerProvider;

    /**
     * True while the preset list is loading, so repeated taps start no second query.
     */
    private boolean bQueryingAvatar;
    /**
     * Cached preset avatar URLs; null or empty means the next queryRoleAvatars call fetches them.
     */
    private List<String> mRoleAvatars;

    public CharacterEditingDialogPresenter(StoryWritingRepository repository, BaseSchedulerProvider schedulerProvider) {
        mRepository = repository;
        mSchedulerProvider = schedulerProvider;

        mSubscription = new CompositeSubscription();
    }

    public static CharacterEditingDialogPresenter newInstance(StoryWritingRepository repository, BaseSchedulerProvider schedulerProvider) {
        return new CharacterEditingDialogPresenter(repository, schedulerProvider);
    }

    @Override
    public void setView(CharacterEditingDialogContract.View view) {
        mView = view;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mSubscription.clear();
    }

    @Override
    public void uploadAvatar(final Context context, final String path) {
        // Loading is shown before the work begins and dismissed in each of the subscriber's
        // onSuccess, onFailure and onError.
        mView.showLoading();

        Subscription subscription = Observable.create(new Observable.OnSubscribe<String>() {
            @Override public void call(Subscriber<? super String> subscriber) {
                // Every upload writes to the same cache file, so a later upload overwrites the
                // earlier image.
                String saveFilePath = context.getCacheDir().getAbsolutePath() + "/tmp_avatar.jpg";
                try {
                    // The target size passed is one third of the screen, for example 360 by 640 on
                    // a 1080 by 1920 screen.
                    Bitmap bitmap = ImageUtil.decodeBitmapFromFileUri(context, path, ScreenUtil.getScreenWidth() / 3, ScreenUtil.getScreenHeight() / 3);
                    backgroundedAndCompress(bitmap, saveFilePath);
                } catch (IOException e) {
                    ExceptionAopReporter.aspectOf().beforeHandlerException(e);
                    e.printStackTrace();
                    // An IOException ends the stream here, and the subscriber's onError shows a
                    // network error and dismisses loading.
                    subscriber.onError(e);
                    return;
                }
                subscriber.onNext(saveFilePath);
                subscriber.onCompleted();
            }
        }).flatMap(new Func1<String, Observable<NetResult<String>>>() {
            @Override
            public Observable<NetResult<String>> call(String s) {
                // The local JPEG path becomes a File for the repository upload, with null as the
                // second argument.
                return mRepository.uploadAvatar(new File(s), null);
            }
        }).subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new NetSubscriber<String>(mView) {
                    // A null result still dismisses loading but leaves the current avatar
                    // unchanged.
                    @Override protected void onSuccess(int resultCode, @Nullable Popup popup, @Nullable String result) {
                        if (result != null) {
                            mView.loadAvatar(result);
                        }

                        mView.dismissLoading();
                    }

                    @Override protected void onFailure(int resultCode, @Nullable Popup popup, @Nullable String result) {
                        mView.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                        e.printStackTrace();
                        mView.showNetError();
                        mView.dismissLoading();
                    }
                });


        mSubscription.add(subscription);
    }

    // Puts the bitmap on a white background and writes it as JPEG.
    private void backgroundedAndCompress(Bitmap bitmap, String saveFilePath) throws IOException {
        File file = new File(saveFilePath);
        if (!file.exists()) {
            file.createNewFile();
        }
        // A fresh ARGB_8888 copy of the same size is drawn on, so the decoded bitmap itself is
        // left untouched.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);
        // DST_OVER paints white only behind the drawn pixels, so transparent areas become white
        // before the JPEG, which keeps no alpha, is written at quality 80.
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.DST_OVER);
        // Opening with append false truncates any earlier contents; the stream is closed in
        // finally even if compress or flush throws.
        FileOutputStream fileOutputStream = new FileOutputStream(file, false);
        try {
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
            fileOutputStream.flush();
        } finally {
            fileOutputStream.close();
        }
    }

    @Override
    public void queryRoleAvatars() {
        // While a query is in flight, calls are ignored; with a cached non-empty list, no request
        // is made and a new random pick is loaded instead.
        if (!bQueryingAvatar) {
            if (mRoleAvatars == null || mRoleAvatars.size() <= 0) {
                bQueryingAvatar = true;
                Subscription subscription = mRepository
                        .queryRoleAvatars()
                        .subscribeOn(mSchedulerProvider.io())
                        .observeOn(SchedulerProvider.getInstance().ui())
                        .subscribe(new NetSubscriber<List<String>>(mView) {
                            // An empty or null list is not cached, so the next call queries again.
                            @Override protected void onSuccess(int resultCode, @Nullable Popup popup, @Nullable List<String> result) {
                                if (result != null && result.size() > 0) {
                                    mRoleAvatars = result;
                                    loadRandomAvatar();
                                }
                            }

                            @Override
                            public void onCompleted() {
                                // The in-flight flag resets here on normal completion, and in
                                // onError on failure.
                                bQueryingAvatar = false;
                            }

                            @Override
                            public void onError(Throwable e) {
                                RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                                bQueryingAvatar = false;
                                mView.showNetError();
                            }
                        });
                mSubscription.add(subscription);
            } else {
                loadRandomAvatar();
            }
        }
    }

    private void loadRandomAvatar() {
        if (mRoleAvatars != null && mRoleAvatars.size() > 0) {
            // Seeded with the current time; for example, with five cached URLs, nextInt(5) picks
            // an index from 0 to 4.
            Random random = new Random(System.currentTimeMillis());
            mView.loadAvatar(mRoleAvatars.get(random.nextInt(mRoleAvatars.size())));
        }
    }
}

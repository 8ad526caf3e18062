/*
 * onCreate builds a three-column grid over mBackgrounds, which is the same list instance the
 * adapter renders, then loads the first page; scrolling to the bottom loads later pages through
 * loadBackgrounds. The adapter reports taps back through the three OnBackgroundClickListener
 * callbacks. A device tap goes through the photo picker and onActivityResult, and all three paths
 * end in store. store and loadBackgrounds change mBackgrounds, set the adapter's default flag and
 * then notify it, on the ui scheduler. Every request joins mSubscription, which onDestroy clears.
 */
package com.jalsania.hushuo.background;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.data.entity.Background;
import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.BackgroundSelectorRepository;
import com.jalsania.hushuo.data.source.remote.BackgroundSelectorRemoteDataSource;
import com.jalsania.hushuo.databinding.ActivityBackgroundSelectorBinding;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.photo.crop.PhotoPickerToRectCropDelegate;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.router.ParamFetcher;
import com.jalsania.hushuo.util.DisplayUtils;
import com.jalsania.hushuo.util.PagerHandler;
import com.jalsania.hushuo.util.ScreenUtil;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;
import com.jalsania.hushuo.widgets.loadmore.OnScrollBottomLoadMoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Chooses the reading background of the user's stories: a picture of the device (picked, cropped
 * to the screen's proportions and uploaded), the default background, or one of the online
 * backgrounds (paged). The choice is stored by the server for all stories (story id 0); the
 * default is sent as an empty url. With "shouldFinishWhenCompleted" the screen closes once a
 * choice is stored.
 */
public class BackgroundSelectorActivity extends BaseActivity implements BackgroundSelectorAdapter.OnBackgroundClickListener {

    /**
     * Story id meaning every story of the user.
     */
    private static final int ALL_STORIES = 0;
    /**
     * Matched in onActivityResult, so that only the picker launched by onDeviceClick leads to an
     * upload.
     */
    private static final int REQUEST_CODE_DEVICE_PICTURE = 1;

    private ActivityBackgroundSelectorBinding mBinding;
    private BackgroundSelectorRepository mRepository;
    private BackgroundSelectorAdapter mAdapter;
    private OnScrollBottomLoadMoreListener mLoadMoreListener;
    private final CompositeSubscription mSubscription = new CompositeSubscription();
    /**
     * Keeps the paging position: loadBackgrounds resets it on refresh, asks it for the next
     * offset, feeds it each page and asks it whether more can be loaded.
     */
    private final PagerHandler mPagerHandler = new PagerHandler();
    /**
     * Shared with the adapter, so any change here only shows after a notify call on mAdapter.
     */
    private final List<Background> mBackgrounds = new ArrayList<>();

    /**
     * Read once from the intent extras in onCreate; false when the extra is absent.
     */
    private boolean mShouldFinishWhenCompleted;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_background_selector);
        setToolbar(mBinding.toolbar, "");
        mShouldFinishWhenCompleted = ParamFetcher.getAsBoolean(getIntent().getExtras(), "shouldFinishWhenCompleted", false);
        mRepository = new BackgroundSelectorRepository(new BackgroundSelectorRemoteDataSource());

        mAdapter = new BackgroundSelectorAdapter(mBackgrounds, this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // The device row spans the width; the rest form rows of three.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 takes all three spans, so the default tile at position 1 starts the
                // first row of three, beside the first two online backgrounds.
                return position == 0 ? 3 : 1;
            }
        });
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.addItemDecoration(new PaddingItemDecoration(DisplayUtils.dp2px(10)));
        mBinding.recyclerView.setAdapter(mAdapter);
        // The listener only reports reaching the bottom; the canLoadMore check stops a request
        // past the last page.
        mLoadMoreListener = new OnScrollBottomLoadMoreListener() {
            @Override
            public void onScrollToBottom() {
                if (mPagerHandler.canLoadMore()) {
                    loadBackgrounds(false);
                }
            }
        };
        mBinding.recyclerView.addOnScrollListener(mLoadMoreListener);

        // refresh is true, so paging starts from its first offset.
        loadBackgrounds(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing drops pending list and store requests, so their callbacks never reach
        // views of a destroyed activity.
        mSubscription.clear();
    }

    private void loadBackgrounds(final boolean refresh) {
        if (refresh) {
            mPagerHandler.refresh();
        }
        // Turned off until a response arrives so that further scrolling cannot start an
        // overlapping page load; success and error both turn it back on as canLoadMore allows.
        mLoadMoreListener.setCanLoadMore(false);
        mSubscription.add(mRepository.list(ALL_STORIES, mPagerHandler.getNextOffset())
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<Pager<Background>>(this) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable Pager<Background> data) {
                        if (data == null) {
                            return;
                        }
                        mPagerHandler.update(data);
                        if (refresh) {
                            // Clearing only once the answer is in keeps the old grid visible while
                            // a refresh is loading.
                            mBackgrounds.clear();
                        }
                        if (data.datas != null) {
                            mBackgrounds.addAll(data.datas);
                        }
                        // The default tile is highlighted only when no listed online background
                        // carries the chosen flag.
                        mAdapter.setDefaultSelected(findChosen() == null);
                        mAdapter.notifyDataSetChanged();
                        mLoadMoreListener.setCanLoadMore(mPagerHandler.canLoadMore());
                    }

                    @Override
                    public void onError(Throwable e) {
                        showNetError();
                        mLoadMoreListener.setCanLoadMore(mPagerHandler.canLoadMore());
                    }
                }));
    }

    @Nullable
    private Background findChosen() {
        // Returns the first chosen entry; null for an empty list.
        for (Background background : mBackgrounds) {
            if (background.chosen) {
                return background;
            }
        }
        return null;
    }

    @Override
    public void onDeviceClick() {
        HashMap<String, String> params = new HashMap<>();
        params.put("limit", "1");
        // limit 1 allows a single picture, and the delegate class name selects the rect-crop step
        // after picking.
        params.put("delegate", PhotoPickerToRectCropDelegate.class.getName());
        // A crop of the screen's own proportions (width / height).
        params.put("ratio", String.valueOf(ScreenUtil.getScreenWidth() * 1.0f / ScreenUtil.getScreenHeight()));
        ActivityRouter.getInstance().startActivityForResult(this, "photoPicker", params, REQUEST_CODE_DEVICE_PICTURE);
    }

    @Override
    public void onDefaultClick() {
        // An empty url asks the server for the default background; chosenUrl is null, so no online
        // tile stays marked.
        store(mRepository.set(ALL_STORIES, ""), null);
    }

    @Override
    public void onOnlineClick(@NonNull Background background) {
        store(mRepository.set(ALL_STORIES, background.url), background.url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of other requests, a cancelled pick or an intent without data are ignored.
        if (requestCode == REQUEST_CODE_DEVICE_PICTURE && resultCode == Activity.RESULT_OK && data != null) {
            String path = data.getStringExtra("filePath");
            if (!TextUtils.isEmpty(path)) {
                // The cropped picture is uploaded as a file; it has no entry in the list, so
                // chosenUrl is null.
                store(mRepository.set(ALL_STORIES, new File(path)), null);
            }
        }
    }

    /**
     * Sends the choice; on success marks it (chosenUrl null: the default, or an uploaded picture
     * that is not in the list) and closes when asked to.
     */
    private void store(Observable<NetResult<String>> request, @Nullable final String chosenUrl) {
        showLoading();
        mSubscription.add(request
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<String>(this) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable String data) {
                        dismissLoading();
                        for (Background background : mBackgrounds) {
                            // Re-marks the whole list from chosenUrl: a matching url becomes the
                            // only chosen entry, and a null chosenUrl clears every flag.
                            background.chosen = chosenUrl != null && chosenUrl.equals(background.url);
                        }
                        // With chosenUrl null, an empty data answer highlights the default tile,
                        // while non-empty data (for example after a picture upload) leaves nothing
                        // highlighted.
                        mAdapter.setDefaultSelected(chosenUrl == null && TextUtils.isEmpty(data));
                        mAdapter.notifyDataSetChanged();
                        // The screen closes only after the server has accepted the choice, never
                        // on failure or error.
                        if (mShouldFinishWhenCompleted) {
                            finish();
                        }
                    }

                    @Override
                    protected void onFailure(int code, @Nullable Popup popup, @Nullable String data) {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        showNetError();
                    }
                }));
    }
}

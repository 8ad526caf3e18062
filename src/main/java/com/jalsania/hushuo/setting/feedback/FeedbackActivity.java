package com.jalsania.hushuo.setting.feedback;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.FeedBackRepository;
import com.jalsania.hushuo.data.source.remote.FeedBackRemoteDataSource;
import com.jalsania.hushuo.databinding.ActivityFeedbackBinding;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.photo.picker.delegate.DefaultPhotoPickerActivityDelegate;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.setting.feedback.image.ImageListAdapter;
import com.jalsania.hushuo.util.T;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * 意见反馈：填写内容，最多附三张图片。图片先逐张上传，再把内容和图片地址一起提交。
 */
public class FeedbackActivity extends BaseActivity {

    private static final int MAX_IMAGE_COUNT = 3;

    private ActivityFeedbackBinding mBinding;
    private ImageListAdapter mAdapter;
    private FeedBackRepository mRepository;
    private CompositeSubscription mSubscription = new CompositeSubscription();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        setToolbar(mBinding.toolbar, R.string.feedback);

        mRepository = FeedBackRepository.newInstance(FeedBackRemoteDataSource.newInstance());

        mAdapter = new ImageListAdapter(new ClickHandler1<String>() {
            @Override
            public void onClick(String url) {
                pickImages();
            }
        }, new ClickHandler1<String>() {
            @Override
            public void onClick(String url) {
                mAdapter.getData().remove(url);
                mAdapter.notifyDataSetChanged();
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void pickImages() {
        HashMap<String, String> params = new HashMap<>();
        params.put("limit", String.valueOf(MAX_IMAGE_COUNT - mAdapter.getData().size()));
        params.put("delegate", DefaultPhotoPickerActivityDelegate.class.getName());
        ActivityRouter.getInstance().startActivityForResult(this, "photoPicker", params, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("photoPaths");
            if (paths != null) {
                for (String path : paths) {
                    if (mAdapter.getData().size() < MAX_IMAGE_COUNT && !mAdapter.getData().contains(path)) {
                        mAdapter.getData().add(path);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void submit() {
        final String content = mBinding.editText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            T.show(getApplicationContext(), R.string.feedback_empty);
            return;
        }
        showLoading();
        List<Observable<NetResult<String>>> uploads = new ArrayList<>();
        for (String path : mAdapter.getData()) {
            // The picker answers file:// URIs.
            uploads.add(mRepository.uploadImage(new File(Uri.parse(path).getPath()), null));
        }
        mSubscription.add(Observable.concat(Observable.from(uploads))
                .toList()
                .flatMap(new Func1<List<NetResult<String>>, Observable<NetResult<Void>>>() {
                    @Override
                    public Observable<NetResult<Void>> call(List<NetResult<String>> results) {
                        String[] urls = new String[results.size()];
                        for (int i = 0; i < results.size(); i++) {
                            NetResult<String> result = results.get(i);
                            if (result.code < 0 || result.data == null) {
                                NetResult<Void> failure = new NetResult<>();
                                failure.code = result.code < 0 ? result.code : -1;
                                failure.popups = result.popups;
                                return Observable.just(failure);
                            }
                            urls[i] = result.data;
                        }
                        return mRepository.sendFeedBack(content, urls);
                    }
                })
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new NetSubscriber<Void>(this) {
                    @Override
                    protected void onSuccess(int code, @Nullable Popup popup, @Nullable Void data) {
                        dismissLoading();
                        T.show(getApplicationContext(), R.string.feedback_success);
                        finish();
                    }

                    @Override
                    protected void onFailure(int code, @Nullable Popup popup, @Nullable Void data) {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        T.show(getApplicationContext(), R.string.net_error);
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSubscription.clear();
    }
}

/*
 * Runs a photo picker screen. It reads three extras from the launching intent: a delegate class
 * name, an aspect ratio and a selection limit. It then builds one presenter and attaches a
 * photo-grid fragment and a folder-list fragment, and both fragments forward user actions to that
 * same presenter. The presenter calls back through the View methods to fill the grid, relabel the
 * completed button, toggle the folder list and publish the selection. Photos are loaded in
 * onResume only when a reload flag is set and storage permission is granted, and onPause
 * unsubscribes. Camera and preview results return through onActivityResult under request codes 2
 * and 3.
 */
package com.jalsania.hushuo.photo.picker;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.base.ApplicationState;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.data.entity.GalleryPhoto;
import com.jalsania.hushuo.data.entity.LocalPhotoFolder;
import com.jalsania.hushuo.databinding.ActivityPhotoPickerBinding;
import com.jalsania.hushuo.permission.StoragePermissionHelper;
import com.jalsania.hushuo.photo.picker.delegate.DefaultPhotoPickerActivityDelegate;
import com.jalsania.hushuo.photo.picker.delegate.IPhotoPickerActivityDelegate;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.router.ParamFetcher;
import com.jalsania.hushuo.util.ActivityUtils;
import com.jalsania.hushuo.util.AnimationUtil;
import com.jalsania.hushuo.util.T;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;

public class PhotoPickerActivity extends BaseActivity implements PhotoPickerContract.View {

    /**
     * Decides how a finished selection is delivered and whether the screen closes afterwards; set
     * in onCreate by initDelegate before anything can call publishResult.
     */
    @NonNull
    protected IPhotoPickerActivityDelegate mDelegate;

    /**
     * One presenter shared by the activity and both fragments, so selection state, limit and
     * current folder live in a single object.
     */
    @NonNull
    protected PhotoPickerContract.Presenter mPresenter;

    @NonNull
    protected PhotoPickerContentFragment mContentFragment;

    @NonNull
    protected PhotoPickerFolderListFragment mFolderListFragment;

    private ActivityPhotoPickerBinding mBinding;

    /**
     * Aspect ratio from the "ratio" extra, default 1; it is only passed on to the delegate in
     * publishResult.
     */
    private float mRatio;

    /**
     * When true, the next onResume starts a photo load; it is cleared as soon as that load starts.
     */
    private boolean mShouldUpdate;

    /**
     * Resolves the delegate by reflection. An empty name, a class that does not implement
     * IPhotoPickerActivityDelegate, or any exception during lookup or instantiation all end with
     * the default delegate, so mDelegate is never left unset.
     */
    private void initDelegate(String className) {
        if (!TextUtils.isEmpty(className)) {
            try {
                // A name that does not start with the package name gets it prepended as is, with
                // no separator added: under package "com.x", the name ".delegate.Foo" becomes
                // "com.x.delegate.Foo".
                if (!className.startsWith(getPackageName())) {
                    className = getPackageName().concat(className);
                }

                Class delegateClass;
                delegateClass = Class.forName(className);

                Object delegateObj;
                // newInstance needs an accessible no-argument constructor; without one the
                // exception lands in the catch below.
                delegateObj = delegateClass.newInstance();

                if (delegateObj instanceof IPhotoPickerActivityDelegate) {
                    mDelegate = (IPhotoPickerActivityDelegate) delegateObj;
                } else {
                    mDelegate = new DefaultPhotoPickerActivityDelegate();
                }
            } catch (Exception e) {
                // The exception is reported before falling back, so the screen still opens with
                // the default behaviour.
                ExceptionAopReporter.aspectOf().beforeHandlerException(e);

                mDelegate = new DefaultPhotoPickerActivityDelegate();
            }
        } else {
            mDelegate = new DefaultPhotoPickerActivityDelegate();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_photo_picker);
        setToolbar(mBinding.toolBar, null);

        // The delegate is resolved before anything else, because publishResult depends on it.
        String delegateClassName = ParamFetcher.getAsString(getIntent().getExtras(), "delegate", "");
        initDelegate(delegateClassName);

        mRatio = ParamFetcher.getAsFloat(getIntent().getExtras(), "ratio", 1);

        // Default limit is 9. A limit of zero or below skips setSelectedLimit, leaving whatever
        // limit the presenter already has.
        int limit = ParamFetcher.getAsInt(getIntent().getExtras(), "limit", 9);

        mPresenter = PhotoPickerInjection.providerInjectedPhotoPickerPresenter(this, this);
        if (limit > 0) {
            mPresenter.setSelectedLimit(limit);
        }
        // Selection state is restored here, before onResume triggers the first load.
        if (savedInstanceState != null) {
            mPresenter.recoverInstanceState(savedInstanceState);
        }

        mBinding.setFolderButtonClickHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                mPresenter.onFolderSelectorClick();
            }
        });

        // After recreation the fragment manager already holds both fragments, so they are reused
        // rather than added twice. The presenter is set either way because a new presenter is
        // built on every onCreate.
        mContentFragment = (PhotoPickerContentFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (mContentFragment == null) {
            mContentFragment = PhotoPickerContentFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), mContentFragment, R.id.contentFrame);
        }
        mContentFragment.setPresenter(mPresenter);

        mFolderListFragment = (PhotoPickerFolderListFragment) getSupportFragmentManager().findFragmentById(R.id.folderListFrame);
        if (mFolderListFragment == null) {
            mFolderListFragment = PhotoPickerFolderListFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), mFolderListFragment, R.id.folderListFrame);
        }
        mFolderListFragment.setPresenter(mPresenter);

        // The folder list starts hidden; switchFolderList and onPhotosLoaded animate it in and
        // out.
        mBinding.folderListFrame.setVisibility(View.GONE);

        // Guarantees that the first onResume loads photos.
        mShouldUpdate = true;

        mBinding.buttonCompleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.onCompleted();
            }
        });

        // Nothing is done on a grant here, because onResume checks the permission itself. On
        // denial the user sees a message and the screen backs out after 500 ms.
        StoragePermissionHelper.requestPermissionIfNeed(this, new StoragePermissionHelper.StoragePermissionListener() {
            @Override
            public void onResult(@NonNull int[] grantResults) {

            }

            @Override
            public void onPermissionDenied() {
                T.show(getApplicationContext(), R.string.please_give_storage_permission);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onBackPressed();
                    }
                }, 500);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        //程序从后台重新回到前台时需要重新加载
        if (ApplicationState.getInstance().isAppBackToForeground()) {
            mShouldUpdate = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // If permission is still missing, the flag stays set, so a later resume after the grant
        // still loads. Because the flag is cleared here and onPause does not set it, a plain pause
        // and resume does not reload unless the app came back from the background.
        if (mShouldUpdate && StoragePermissionHelper.checkPermission(this)) {
            showLoading();
            mPresenter.subscribe();
            mShouldUpdate = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Undoes the subscribe made in onResume.
        mPresenter.unsubscribe();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 2 is the camera launched by openCamera; code 3 is the preview launched by
        // showPhotoDetail.
        if (requestCode == 2) {
            if (Activity.RESULT_OK == resultCode) {
                // A photo taken with the camera is published at once as a one-item result,
                // independent of the grid selection. The retry check runs after publishing, so the
                // camera can reopen after the result is delivered.
                String photoPath = data.getExtras().getString("filePath");
                if (photoPath != null) {
                    int photoId = (int) Math.round(Math.random()) * 2;
                    ArrayList<Integer> selectedPhotoIds = Lists.newArrayList(photoId);
                    publishResult(Lists.newArrayList(photoPath), selectedPhotoIds);
                }

                //如果发生还需要重拍
                boolean retry = data.getExtras().getBoolean("retry");
                if (retry) {
                    //调用相机继续
                    openCamera();
                }
            }
        } else if (requestCode == 3) {
            if (Activity.RESULT_OK == resultCode) {
                // getLong returns 0 when the key is absent, so 0 is treated as "no photo" and the
                // selection is left alone.
                long photoId = data.getExtras().getLong("photoId");
                boolean selected = data.getExtras().getBoolean("selected");
                if (photoId != 0) {
                    mPresenter.setPhotoSelectedById(photoId, selected);
                }
            }
        } else {
            // Any other request code is handled by the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Pairs with recoverInstanceState in onCreate.
        mPresenter.saveInstanceState(outState);
    }

    @Override
    public void updateSelectedCount(int selectedPhotoCount) {
        String text;
        if (selectedPhotoCount > 0) {
            text = String.format(getResources().getString(R.string.photo_picker_complete_multi), selectedPhotoCount);
        } else {
            text = getResources().getString(R.string.complete);
        }
        mBinding.buttonCompleted.setText(text);
    }

    @Override
    public void onPhotosLoaded(@NonNull ArrayList<GalleryPhoto> photos, LocalPhotoFolder photoFolder) {
        dismissLoading();

        mContentFragment.setPhotos(photos);

        mBinding.setPhotoFolder(photoFolder);

        if (mBinding.folderListFrame.getVisibility() == View.VISIBLE) {
            AnimationUtil.playRotateAnimation(mBinding.arrowImageView, 180, 0, 300, null);
            AnimationUtil.playVerticalPackupAnimation(mBinding.folderListFrame, 300, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mBinding.folderListFrame.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    @Override
    public void switchFolderList() {
        if (mBinding.folderListFrame.getVisibility() != View.VISIBLE) {
            //此时显示出来
            mPresenter.fetchPhotoFolderList();
            AnimationUtil.playRotateAnimation(mBinding.arrowImageView, 0, 180, 300, null);
            AnimationUtil.playVerticalSpreadAnimation(mBinding.folderListFrame, 300, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    mBinding.folderListFrame.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } else {
            AnimationUtil.playRotateAnimation(mBinding.arrowImageView, 180, 0, 300, null);
            AnimationUtil.playVerticalPackupAnimation(mBinding.folderListFrame, 300, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mBinding.folderListFrame.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    @Override
    public void updateFolderList(ArrayList<LocalPhotoFolder> photoFolderList) {
        mFolderListFragment.setPhotoFolders(photoFolderList);
    }

    @Override
    public void onError(String msg) {
        dismissLoading();
    }

    @Override
    public void onSelectedOverLimit(int selectedLimit) {
        String text = String.format(getResources().getString(R.string.photo_picker_over_limit), selectedLimit);
        T.show(this, text);
    }

    @Override
    public void showPhotoDetail(GalleryPhoto photo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uri", photo.getPath());
        params.put("photoId", String.valueOf(photo.id));
        params.put("selected", String.valueOf(photo.isSelected()));
        params.put("index", photo.getSelectedOrder() == 0 ?
                String.valueOf(mPresenter.getSelectedPhotoCount() + 1) : String.valueOf(photo.getSelectedOrder()));
        params.put("limit", String.valueOf(mPresenter.getSelectedLimit()));
        ActivityRouter.getInstance().startActivityForResult(this, "localPhotoPreview", params, 3);
    }

    /**
     * Also reopened from onActivityResult when the camera result asks to retry.
     */
    public void openCamera() {
        ActivityRouter.getInstance().startActivityForResult(this, "camera", null, 2);
    }

    @Override
    public void publishResult(ArrayList<String> selectedPhotoPaths, ArrayList<Integer> selectedPhotoIds) {
        if (mDelegate.shouldCallbackByActivityResult(this)) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("photoPaths", selectedPhotoPaths);
            bundle.putIntegerArrayList("photoIds", selectedPhotoIds);

            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
        } else {
            mDelegate.onPhotoPickingCompleted(this, selectedPhotoPaths, selectedPhotoIds, new HashMap<String, String>(), 0, mRatio);
        }

        if (mDelegate.shouldFinishWhenCompleted(this)) {
            finish();
        }
    }
}

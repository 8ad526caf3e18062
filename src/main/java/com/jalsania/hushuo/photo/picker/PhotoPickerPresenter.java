/*
 * Drives a photo picker screen. It loads the folder list and a folder's photos from
 * PhotoAlbumDataSource through RxJava, tracks which photos are selected and in what order, and
 * pushes the results to the view. Both loaders store what they receive into fields before running
 * their callback, and they register each subscription in one composite that unsubscribe clears.
 * Positions coming from the view index into mPhotos, the list most recently delivered by
 * loadPhotos. Selections survive recreation: they are saved as JSON, parked on restore, and
 * matched against the photos loaded by the next fetchAllPhotos.
 */
package com.jalsania.hushuo.photo.picker;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.data.entity.GalleryPhoto;
import com.jalsania.hushuo.data.entity.LocalGalleryPhoto;
import com.jalsania.hushuo.data.entity.LocalPhotoFolder;
import com.jalsania.hushuo.data.source.PhotoAlbumDataSource;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class PhotoPickerPresenter implements PhotoPickerContract.Presenter {

    @NonNull
    private PhotoPickerContract.View mView;

    @NonNull
    private PhotoAlbumDataSource mPhotoAlbumRepository;

    @NonNull
    private CompositeSubscription mSubscription;

    /**
     * Folder whose photos are currently in mPhotos; null until a load completes.
     */
    private LocalPhotoFolder mCurrentLocalPhotoFolder;

    /**
     * Replaced wholesale by each folder load; fetchAllPhotos reuses it when it is non-empty
     * instead of reloading.
     */
    private ArrayList<LocalPhotoFolder> mLocalPhotoFolders;

    /**
     * Restored selections still waiting to be matched against loaded photos; null when none are
     * pending.
     */
    private ArrayList<GalleryPhoto> mSavedSelectedPhotos;

    /**
     * Selected photos in click order; each one's selectedOrder equals its index plus one.
     */
    private ArrayList<GalleryPhoto> mPhotos;

    private ArrayList<GalleryPhoto> mSelectedPhotos;

    /**
     * Maximum number of selectable photos; a value of 1 switches onPhotoClick into single-pick
     * mode.
     */
    private int mSelectedLimit = 9;


    public PhotoPickerPresenter(@NonNull PhotoPickerContract.View view,
                                @NonNull PhotoAlbumDataSource photoAlbumRepository) {
        mView = view;
        mPhotoAlbumRepository = photoAlbumRepository;
        // Collects every load subscription so unsubscribe can cancel pending loads in one call.
        mSubscription = new CompositeSubscription();
        mSelectedPhotos = new ArrayList<>();
        mLocalPhotoFolders = new ArrayList<>();
        mPhotos = new ArrayList<>();
    }


    @Override
    public int getSelectedLimit() {
        return mSelectedLimit;
    }

    @Override
    public void setSelectedLimit(int selectedLimit) {
        mSelectedLimit = selectedLimit;
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // 将已经选择好的照片进行序列化
        ArrayList<String> seletedPhotoJsons = new ArrayList<>();
        GsonBuilder builder = new GsonBuilder();
        // Only fields marked with @Expose are written, so the JSON holds just the annotated
        // GalleryPhoto fields.
        builder.excludeFieldsWithoutExposeAnnotation();
        Gson gson = builder.create();
        for (GalleryPhoto photo : mSelectedPhotos) {
            seletedPhotoJsons.add(gson.toJson(photo));
        }
        // The key must match the one read in recoverInstanceState.
        outState.putStringArrayList("seletedPhotoIds", seletedPhotoJsons);
    }

    @Override
    public void recoverInstanceState(Bundle savedInstanceState) {
        ArrayList<String> seletedPhotoJsons = savedInstanceState.getStringArrayList("seletedPhotoIds");
        if (seletedPhotoJsons != null && !seletedPhotoJsons.isEmpty()) {
            // The list is created lazily and appended to, so a second restore before matching adds
            // to the pending entries.
            if (mSavedSelectedPhotos == null) {
                mSavedSelectedPhotos = new ArrayList<>();
            }
            GsonBuilder builder = new GsonBuilder();
            builder.excludeFieldsWithoutExposeAnnotation();
            Gson gson = builder.create();
            for (String photoJson : seletedPhotoJsons) {
                // Each entry is rebuilt as a LocalGalleryPhoto, and entries that parse to null are
                // dropped.
                GalleryPhoto photo = gson.fromJson(photoJson, LocalGalleryPhoto.class);
                if (photo != null) {
                    mSavedSelectedPhotos.add(photo);
                }
            }
        }
    }

    @Override
    public int getSelectedPhotoCount() {
        return mSelectedPhotos.size();
    }

    @Override
    public void subscribe() {
        // 清除之前选择的数据
        if (mCurrentLocalPhotoFolder != null) {
            // Clears the folder so the reload below starts from the first folder again.
            mCurrentLocalPhotoFolder = null;
        }
        fetchAllPhotos();
    }

    @Override
    public void unsubscribe() {
        mSubscription.clear();
    }

    @Override
    public void onFolderSelectorClick() {
        mView.switchFolderList();
    }

    @Override
    public void onPhotoClick(int position) {
        // Only an index past the end is checked here; a negative index still fails inside
        // ArrayList.get.
        if (position >= mPhotos.size()) {
            throw new ArrayIndexOutOfBoundsException("选择的照片超出数据边界");
        }
        GalleryPhoto photo = mPhotos.get(position);

        // With a limit of 1, a tap replaces the selection and publishes it at once; otherwise the
        // tap only opens the detail view.
        if (getSelectedLimit() == 1) {
            // 清除之前已经选择的
            mSelectedPhotos.clear();
            // 添加新的照片到记录列表里面
            mSelectedPhotos.add(photo);

            // 调用回调函数的调用函数，从View里面给Activity提供了回调数据
            produceAndPublishResult();
        } else {
            mView.showPhotoDetail(photo);
        }
    }

    @Override
    public void onPhotoSelected(int position) {
        if (position >= mPhotos.size()) {
            throw new ArrayIndexOutOfBoundsException("选择的照片超出数据边界");
        }
        GalleryPhoto photo = mPhotos.get(position);
        // Tapping toggles the photo. With A(1), B(2), C(3) selected, deselecting B removes it and
        // renumbering gives A(1), C(2).
        if (photo.isSelected()) {
            photo.setSelected(false);
            photo.setSelectedOrder(0);

            mSelectedPhotos.remove(photo); // 需要在这里处理ArrayList
            // 更改所有已经选择照片的，被点击状态顺序
            rebuildPhotoSelectedOrder();
        } else {
            // A new selection is accepted only below the limit; its order is the list size after
            // adding, so the fourth pick gets 4.
            if (mSelectedPhotos.size() < mSelectedLimit) {
                photo.setSelected(true);
                mSelectedPhotos.add(photo);
                photo.setSelectedOrder(mSelectedPhotos.size()); // 需要在这里处理ArrayList
            } else {
                mView.onSelectedOverLimit(getSelectedLimit());
            }
        }
        mView.updateSelectedCount(mSelectedPhotos.size());
    }

    @Override
    public void setPhotoSelectedById(long photoId, boolean isSelected) {
        // Only the current folder's photos are searched; if no id matches, nothing changes and the
        // count is not updated.
        for (GalleryPhoto photo : mPhotos) {
            if (photo.id != photoId) {
                continue;
            }

            // Setting a photo to the state it already has leaves the order untouched but still
            // refreshes the count.
            if (photo.isSelected() != isSelected) {
                photo.setSelected(isSelected);

                if (isSelected) {
                    mSelectedPhotos.add(photo);
                    photo.setSelectedOrder(mSelectedPhotos.size());
                } else {
                    photo.setSelectedOrder(0);
                    mSelectedPhotos.remove(photo); // 需要在这里处理ArrayList
                    // 更改所有已经选择照片的，被点击状态顺序
                    rebuildPhotoSelectedOrder();
                }
            }
            mView.updateSelectedCount(mSelectedPhotos.size());
            break;
        }
    }

    @Override
    public void didSelectPhotoFolder(final int position) {
        if (mLocalPhotoFolders != null && mLocalPhotoFolders.size() > 0) {
            // The current folder is switched only once its photos arrive. Pending restored
            // selections are not merged on this path.
            final LocalPhotoFolder folder = mLocalPhotoFolders.get(position);
            // 如果由新切换的数据过来
            loadPhotos(folder, new Action1<ArrayList<GalleryPhoto>>() {
                @Override
                public void call(ArrayList<GalleryPhoto> list) {
                    mCurrentLocalPhotoFolder = folder;
                    mView.onPhotosLoaded(list, folder);
                }
            });
        } else {
            // With no folders cached, falls back to loading folders and then the first folder.
            fetchAllPhotos();
        }
    }

    @Override
    public void fetchPhotoFolderList() {
        loadFolders(new Action1<ArrayList<LocalPhotoFolder>>() {
            @Override
            public void call(ArrayList<LocalPhotoFolder> localPhotoFolders) {
                // mLocalPhotoFolders has already been replaced by loadFolders, so it is the same
                // list as the callback argument.
                mView.updateFolderList(mLocalPhotoFolders);
            }
        });
    }

    @Override
    public void onCompleted() {
        // Nothing is published when the selection is empty.
        if (mSelectedPhotos.size() > 0) {
            produceAndPublishResult();
        }
    }

    protected void fetchAllPhotos() {
        // The first folder is the default. If the folder load returns an empty list, no photos are
        // loaded and the view receives nothing.
        if (mLocalPhotoFolders != null && mLocalPhotoFolders.size() > 0) {
            mCurrentLocalPhotoFolder = mLocalPhotoFolders.get(0);
            // 如果由新切换的数据过来
            loadPhotos(mCurrentLocalPhotoFolder, new Action1<ArrayList<GalleryPhoto>>() {
                @Override
                public void call(ArrayList<GalleryPhoto> localGalleryPhotos) {
                    // 插入之前保存的已经选择好的照片
                    recoverSelectedPhotos(localGalleryPhotos);

                    // 将加载好的相册数据传递给UI进行绑定
                    mView.onPhotosLoaded(localGalleryPhotos, mCurrentLocalPhotoFolder);
                }
            });
        } else {
            loadFolders(new Action1<ArrayList<LocalPhotoFolder>>() {
                @Override
                public void call(ArrayList<LocalPhotoFolder> localPhotoFolders) {
                    if (localPhotoFolders != null && localPhotoFolders.size() > 0) {
                        mCurrentLocalPhotoFolder = localPhotoFolders.get(0);
                        // 如果由新切换的数据过来
                        loadPhotos(mCurrentLocalPhotoFolder, new Action1<ArrayList<GalleryPhoto>>() {
                            @Override
                            public void call(ArrayList<GalleryPhoto> localGalleryPhotos) {
                                recoverSelectedPhotos(localGalleryPhotos);

                                // 将加载好的相册数据传递给UI进行绑定
                                mView.onPhotosLoaded(localGalleryPhotos, mCurrentLocalPhotoFolder);
                            }
                        });
                    }
                }
            });
        }
    }

    protected void loadPhotos(LocalPhotoFolder folder, final Action1<ArrayList<GalleryPhoto>> action) {
        Subscription subscription = mPhotoAlbumRepository.loadLocalPhotos(folder.id)
                .subscribe(new Subscriber<ArrayList<GalleryPhoto>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged and their message is passed to the view; the callback
                        // is not invoked.
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(ArrayList<GalleryPhoto> localPhotos) {
                        // mPhotos is replaced before the callback runs, so any position the view
                        // reports afterwards indexes into the new list.
                        mPhotos = localPhotos;
                        action.call(localPhotos);
                    }
                });
        mSubscription.add(subscription);
    }

    protected void loadFolders(final Action1<ArrayList<LocalPhotoFolder>> action) {
        Subscription subscription = mPhotoAlbumRepository.loadLocalPhotoFolders()
                .subscribe(new Subscriber<ArrayList<LocalPhotoFolder>>(){
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(ArrayList<LocalPhotoFolder> photoFolders) {
                        // The cached folder list is replaced before the callback runs, so the
                        // callback and later calls see the new folders.
                        mLocalPhotoFolders = photoFolders;
                        action.call(photoFolders);
                    }
                });
        mSubscription.add(subscription);
    }

    private void recoverSelectedPhotos(ArrayList<GalleryPhoto> localGalleryPhotos) {
        if (mSavedSelectedPhotos != null) {
            ArrayList<GalleryPhoto> photosWillRemove = new ArrayList<>();
            for (GalleryPhoto savedPhoto : mSavedSelectedPhotos) {
                // 找到对应的新对象，并将旧数据拷贝给新数据
                int index = localGalleryPhotos.indexOf(savedPhoto);
                if (index < 0) {
                    continue;
                }
                GalleryPhoto realPhoto = localGalleryPhotos.get(index);
                realPhoto.setSelected(savedPhoto.isSelected());
                realPhoto.setSelectedOrder(savedPhoto.getSelectedOrder());
                // 将更新过的照片，添加到选择好的照片数组里面
                mSelectedPhotos.add(realPhoto);

                photosWillRemove.add(savedPhoto);
            }
            mSavedSelectedPhotos.removeAll(photosWillRemove);
            photosWillRemove.clear();

            if (mSavedSelectedPhotos.isEmpty()) {
                // Reset to null once every saved photo has been matched, so later loads skip the
                // merge.
                mSavedSelectedPhotos = null;
            }
        }
    }


    // ---------------------- Presenter 内部方法 -------------------------------



    private void rebuildPhotoSelectedOrder() {
        // Renumbers from 1 in list order, closing gaps left by a removal.
        for (int position = 0; position < mSelectedPhotos.size(); position ++) {
            GalleryPhoto photo = mSelectedPhotos.get(position);
            photo.setSelectedOrder(position+1);
        }
    }

    /***
     * 按照选择的照片，组装Activity返回的数据
     */
    private void produceAndPublishResult() {
        ArrayList<String> result = new ArrayList<>(mSelectedPhotos.size());
        ArrayList<Integer> ids = new ArrayList<>(mSelectedPhotos.size());
        int randomInt;
        int id;
        for (GalleryPhoto photo: mSelectedPhotos) {
            String path = photo.getPath();
            result.add(path);
            randomInt = (int)Math.round(Math.random());
            // The product binds as (randomInt * 2) % 10, which is 0 or 2, so a photo with id 57
            // yields 570 or 572.
            id = (int)(photo.id*10+randomInt * 2 % 10);
            ids.add(id);
        }
        mView.publishResult(result, ids);
    }
}

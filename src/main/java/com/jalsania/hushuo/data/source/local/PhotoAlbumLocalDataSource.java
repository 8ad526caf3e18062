/*
 * Builds the device photo album from MediaStore: every readable external image over 1 KB, newest
 * modified first, grouped by bucket into folders, with a leading all-photos folder of id -1. Each
 * load method creates an Observable whose OnSubscribe runs on the IO scheduler and holds the
 * instance lock. It rebuilds the album when the last build is over a minute old and emits shallow
 * copies of the cached lists on the UI scheduler. buildPhotoAlbumData replaces the folder list,
 * folder map and photo list. It reuses GalleryPhoto objects by MediaStore id across rebuilds
 * through mPhotosMap.
 */
package com.jalsania.hushuo.data.source.local;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;
import android.util.Log;

import com.jalsania.hushuo.data.entity.GalleryPhoto;
import com.jalsania.hushuo.data.entity.LocalGalleryPhoto;
import com.jalsania.hushuo.data.entity.LocalPhotoFolder;
import com.jalsania.hushuo.data.source.PhotoAlbumDataSource;
import com.jalsania.hushuo.logger.ErrorReporter;
import com.jalsania.hushuo.util.ImageUtil;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import java.io.File;
import java.io.InvalidObjectException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;

public class PhotoAlbumLocalDataSource implements PhotoAlbumDataSource {

    // 1 KB
    private static final long PHOTO_MIN_SIZE = 1024L;
    // 1 分钟
    private static final long PHOTO_ALBUM_CACHE_TIMEOUT = 1000L * 60 * 1;
    // 接受图片的类型
    public static final String[] VALID_PHOTO_TYPE = new String[]{"jpg", "jpeg", "png", "bmp"};

    @NonNull
    private final ContentResolver mContentResolver;
    @NonNull
    private Context mContext;

    /**
     * Replaced by each build. Index 0 is the all-photos folder, because buildAllPhotosFolder
     * inserts it before any bucket folder.
     */
    @NonNull
    private ArrayList<LocalPhotoFolder> mLocalPhotoFolders;
    /**
     * Folders by bucket id, without the all-photos folder, which is why
     * LocalPhotosLoaderOnSubscribe handles -1 separately.
     */
    @NonNull
    private LongSparseArray<LocalPhotoFolder> mPhotoFolderMap;

    /**
     * Every accepted photo in cursor order. The all-photos folder holds this same list object.
     */
    @NonNull
    private ArrayList<GalleryPhoto> mPhotos;
    /**
     * Photos from the last build that had rows, keyed by MediaStore id, so the next build updates
     * existing objects instead of creating new ones.
     */
    @NonNull
    private LongSparseArray<GalleryPhoto> mPhotosMap;

    /**
     * Time of the last build that found at least one row. Starting at 0 forces a build on the
     * first load, before which the folder collections are unset.
     */
    private long mAlbumLastBuildTime;

    public PhotoAlbumLocalDataSource(Context context) {
        mContext = context;
        mContentResolver = mContext.getContentResolver();
        mAlbumLastBuildTime = 0;
        mPhotosMap = new LongSparseArray<>();
    }

    public static PhotoAlbumLocalDataSource newInstance(Context context) {
        return new PhotoAlbumLocalDataSource(context);
    }

    /**
     * Maps image id to mini-thumbnail file path. Images without a thumbnail are absent, so their
     * lookup returns null.
     */
    protected LongSparseArray<String> indexThumbnail(){
        LongSparseArray<String> thumbnailMap = new LongSparseArray<>();
        String[] projection = {
                MediaStore.Images.Thumbnails._ID,
                MediaStore.Images.Thumbnails.IMAGE_ID,
                MediaStore.Images.Thumbnails.DATA
        };

        Cursor cursor = MediaStore.Images.Thumbnails.queryMiniThumbnails(
                mContentResolver,
                MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Thumbnails.MINI_KIND,
                projection);

        if (cursor.moveToFirst()) {
            int imageIdColumn = cursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
            int dataColumn = cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA);

            do {
                long imageId = cursor.getLong(imageIdColumn);
                String imagePath = cursor.getString(dataColumn);
                thumbnailMap.put(imageId, imagePath);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return thumbnailMap;
    }

    /**
     * The folder is given mPhotos itself, so it lists every photo added later in the same build.
     */
    private void buildAllPhotosFolder(){
        LocalPhotoFolder allPhotosFolder = new LocalPhotoFolder(
                -1,
                "全部图片",
                mPhotos
        );

        mLocalPhotoFolders.add(0,allPhotosFolder);
    }

    protected void buildPhotoAlbumData() {

        // The thumbnail index is built first, so each photo row can find its thumbnail path within
        // the single pass below.
        LongSparseArray<String> thumbnailIndex = indexThumbnail();

        // Fresh collections for each build, so folder lists handed out earlier keep their old
        // contents.
        mPhotoFolderMap = new LongSparseArray<>();
        mLocalPhotoFolders = new ArrayList<>();
        mPhotos = new ArrayList<>();
        LongSparseArray<GalleryPhoto> photosTempMap = new LongSparseArray<>();

        buildAllPhotosFolder();

        String[] fileInfo = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE
        };

        String orderBy = MediaStore.Images.Media.DATE_MODIFIED + " DESC";
        // MediaStore filters on size > 1024 bytes here. The loop below checks the size again,
        // together with the file name and type.
        String selection = MediaStore.Images.Media.SIZE + "> ?";

        Cursor cursor = MediaStore.Images.Media.query(
                mContentResolver,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                fileInfo,
                selection,
                new String[]{String.valueOf(PHOTO_MIN_SIZE)},
                orderBy);

        if (cursor.moveToFirst()) {

            int photoIdColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            int folderIdColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
            int folderNameColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int photoUriColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            int photoSizeColumn = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);

            do {
                String photoUri;

                try {
                    photoUri = cursor.getString(photoUriColumn);
                    File photoFile = new File(photoUri);
                    // Rows whose file is gone from disk are skipped. continue in a do-while jumps
                    // to the moveToNext condition, so the loop goes on with the next row.
                    if (!photoFile.exists()) {
                        continue;
                    }
                } catch (Exception err) {
                    Log.e("LocalPhotoDataSource", Log.getStackTraceString(err));
                    ErrorReporter.reportError(err);
                    continue;
                }

                try {
                    long photoSize = cursor.getLong(photoSizeColumn);
                    // The file name is the text after the last '/', with spaces removed. For
                    // example, /sdcard/DCIM/My Pic.JPG gives MyPic.JPG, type jpg and base name
                    // MyPic.
                    String photoFileName = photoUri.substring(photoUri.lastIndexOf("/") + 1, photoUri.length()).replaceAll(" ", "");
                    if (photoFileName.length() <= 0) {
                        continue;
                    }

                    String photoFileType = photoFileName.substring(photoFileName.lastIndexOf(".") + 1).toLowerCase(Locale.ENGLISH);
                    // With no dot, lastIndexOf returns -1 and this substring throws, so the catch
                    // below logs, reports and skips the row.
                    String photoFileNameWithoutType = photoFileName.substring(0, photoFileName.lastIndexOf("."));

                    // A name such as .png has an empty base name and is skipped.
                    if (photoFileNameWithoutType.length() <= 0) {
                        continue;
                    } else if (!Arrays.asList(VALID_PHOTO_TYPE).contains(photoFileType)) {
                        continue;
                    } else if (photoSize <= PHOTO_MIN_SIZE) {
                        continue;
                    }

                    long folderId = cursor.getLong(folderIdColumn);
                    // The first accepted photo of a bucket creates its folder, so folders follow
                    // the order of their newest photos.
                    LocalPhotoFolder folder = mPhotoFolderMap.get(folderId);
                    if (folder == null){
                        String folderName = cursor.getString(folderNameColumn);
                        folder = new LocalPhotoFolder(
                                folderId,
                                folderName,
                                new ArrayList<GalleryPhoto>()
                        );

                        mPhotoFolderMap.put(folderId,folder);
                        mLocalPhotoFolders.add(folder);
                    }

                    long photoId = cursor.getLong(photoIdColumn);

                    String thumbnailPath = thumbnailIndex.get(photoId);
                    // Reuses the object from the previous build when the id is known, so holders
                    // of that object see the updated fields.
                    GalleryPhoto photo = mPhotosMap.get(photoId);
                    if (photo == null){
                        photo = new LocalGalleryPhoto(photoId);
                    }

                    photo.size = photoSize;
                    photo.setPath(photoUri);
                    photo.setThumbnailPath(thumbnailPath);
                    // Reset before recomputing, since a reused photo may carry a value from the
                    // last build.
                    photo.rotationFix = 0;

                    // calculate rotation fix
                    if (!photo.getThumbnailUri().equals(photo.getUri())) {
                        int photoRotation  = ImageUtil.readPhotoRotation(mContentResolver,photo.getUri());
                        int thumbnailRotation = ImageUtil.readPhotoRotation(mContentResolver,photo.getThumbnailUri());
                        // For example, a photo rotation of 90 and a thumbnail rotation of 0 give
                        // 90. When the URIs are equal, the rotation reads are skipped and the
                        // value stays 0.
                        photo.rotationFix = photoRotation - thumbnailRotation;
                    }

                    folder.photos.add(photo);
                    // Only photos accepted in this build enter the new map, so ids gone from
                    // MediaStore drop out.
                    photosTempMap.put(photoId,photo);
                    mPhotos.add(photo);

                } catch (Exception err) {
                    Log.e("LocalPhotoDataSource", Log.getStackTraceString(err));
                    ErrorReporter.reportError(err);
                    continue;
                }
            } while (cursor.moveToNext());

            // The map and build time change only when the cursor had rows. With no images, every
            // load rebuilds.
            mPhotosMap = photosTempMap;
            mAlbumLastBuildTime = System.currentTimeMillis();
        }
        cursor.close();
    }

    @Override
    public Observable<ArrayList<LocalPhotoFolder>> loadLocalPhotoFolders() {
        return Observable.create(new LocalPhotoFoldersLoaderOnSubscribe())
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui());
    }

    @Override
    public Observable<ArrayList<GalleryPhoto>> loadLocalPhotos(long folderId){
        return Observable.create(new LocalPhotosLoaderOnSubscribe(folderId))
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui());
    }

    protected class LocalPhotoFoldersLoaderOnSubscribe implements Observable.OnSubscribe<ArrayList<LocalPhotoFolder>> {

        @Override
        public void call(Subscriber<? super ArrayList<LocalPhotoFolder>> subscriber) {
            // Both loaders lock the same instance, so a build never overlaps another build or a
            // read of the cached lists.
            synchronized (PhotoAlbumLocalDataSource.this) {

            long currentTime = System.currentTimeMillis();
            if (!subscriber.isUnsubscribed()) {
                // Builds when the last build is over a minute old; the first load always builds,
                // because mAlbumLastBuildTime starts at 0.
                if (currentTime - mAlbumLastBuildTime > PHOTO_ALBUM_CACHE_TIMEOUT){
                    buildPhotoAlbumData();
                }
            }

            if (!subscriber.isUnsubscribed()) {
                // A shallow copy: the subscriber owns the list, but the folder objects inside it
                // are shared.
                ArrayList<LocalPhotoFolder> folders = (ArrayList<LocalPhotoFolder>)mLocalPhotoFolders.clone();
                subscriber.onNext(folders);
                subscriber.onCompleted();
            }
            }
        }
    }

    protected class LocalPhotosLoaderOnSubscribe implements Observable.OnSubscribe<ArrayList<GalleryPhoto>> {

        private long mFolderId;

        public LocalPhotosLoaderOnSubscribe(long folderId) {
            mFolderId = folderId;
        }

        @Override
        public void call(Subscriber<? super ArrayList<GalleryPhoto>> subscriber) {
            synchronized (PhotoAlbumLocalDataSource.this) {

            long currentTime = System.currentTimeMillis();
            if (!subscriber.isUnsubscribed()) {
                if (currentTime - mAlbumLastBuildTime > PHOTO_ALBUM_CACHE_TIMEOUT) {
                    buildPhotoAlbumData();
                }
            }

            if (!subscriber.isUnsubscribed()) {

                ArrayList<GalleryPhoto> photos;

                // -1 is the id of the "all photos" folder
                if(mFolderId == -1L) {
                    photos = (ArrayList<GalleryPhoto>)mPhotos.clone();
                } else {
                    // An unknown id, such as a folder that has no photos left since the last
                    // build, is reported and ends the stream with onError.
                    LocalPhotoFolder folder = mPhotoFolderMap.get(mFolderId);
                    if (folder == null) {
                        InvalidObjectException exception = new InvalidObjectException("相册对象为null!");
                        ErrorReporter.reportError(exception);
                        subscriber.onError(exception);
                        return;
                    }

                    photos = (ArrayList<GalleryPhoto>)folder.photos.clone();
                }

                subscriber.onNext(photos);
                subscriber.onCompleted();
            }
            }
        }
    }
}

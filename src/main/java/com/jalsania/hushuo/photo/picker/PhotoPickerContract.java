/*
 * Pairs the picker's View and Presenter interfaces. The View, implemented by the activity,
 * receives loaded photos, folder lists, counts and the final selection. The Presenter receives
 * user actions by grid or folder position or by photo id, owns the selection count and limit, and
 * saves and restores its state through a Bundle.
 */
package com.jalsania.hushuo.photo.picker;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalsania.hushuo.base.BasePresenter;
import com.jalsania.hushuo.base.BaseView;
import com.jalsania.hushuo.data.entity.GalleryPhoto;
import com.jalsania.hushuo.data.entity.LocalPhotoFolder;

import java.util.ArrayList;

public class PhotoPickerContract {

    public interface View extends BaseView<Presenter> {
        void updateSelectedCount(int selectedPhotoCount);

        void onPhotosLoaded(@NonNull ArrayList<GalleryPhoto> photos, LocalPhotoFolder photoFolder);

        void switchFolderList();

        void updateFolderList(ArrayList<LocalPhotoFolder> photoFolderList);

        void onError(String msg);

        void onSelectedOverLimit(int selectedLimit);

        void showPhotoDetail(GalleryPhoto photo);

        void publishResult(ArrayList<String> selectedPhotoPaths, ArrayList<Integer> selectedPhotoIds);
    }

    public interface Presenter extends BasePresenter {
        int getSelectedPhotoCount();

        void onFolderSelectorClick();

        int getSelectedLimit();

        void didSelectPhotoFolder(int position);

        void onPhotoSelected(int position);

        void onPhotoClick(int position);

        /**
         * Takes an id rather than a position because the preview screen reports its answer by
         * photo id.
         */
        void setPhotoSelectedById(long photoId, boolean selected);

        void onCompleted();

        void fetchPhotoFolderList();

        void recoverInstanceState(Bundle savedInstanceState);

        void saveInstanceState(Bundle outState);

        void setSelectedLimit(int limit);
    }
}

/*
 * Default picker delegate that answers yes to both completion questions, so the picker closes
 * itself and hands its selection back as an activity result. Its completion callback does nothing.
 */
package com.jalsania.hushuo.photo.picker.delegate;

import android.support.annotation.Keep;

import com.jalsania.hushuo.base.BaseActivity;

import java.util.ArrayList;
import java.util.Map;

@Keep
public class DefaultPhotoPickerActivityDelegate implements IPhotoPickerActivityDelegate {
    @Override
    public boolean shouldFinishWhenCompleted(BaseActivity activity) {
        return true;
    }

    @Override
    public boolean shouldCallbackByActivityResult(BaseActivity activity) {
        return true;
    }


    /**
     * Empty; an implementation that needs the picked paths, ids or extra parameters handed to it
     * directly overrides this.
     */
    @Override
    public void onPhotoPickingCompleted(BaseActivity activity, ArrayList<String> imgPaths, ArrayList<Integer> imgIds,
                                        Map<String, String> extraParams, int galleryType, float ratio) {

    }
}
